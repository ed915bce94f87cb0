/*
 * Opens the target of a tapped pager banner on the index page. A position outside mBannersList
 * does nothing. A banner with open == 1 opens its URL in WebActivity. Otherwise "arcpage" opens
 * the article with its id, while "topicindex" and "vidpage" open the game or video screen with id
 * and title. Any other type starts nothing.
 */
package com.xm4399.gonglve.action;

import android.content.Intent;

import com.xm4399.gonglve.bean.Banners;
import com.xm4399.gonglve.view.OnPageClickListener;

class NewsBannerClickListener implements OnPageClickListener {
    final NewsChildIndexFragment owner;

    NewsBannerClickListener(NewsChildIndexFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageClick(int position) {
        com.f.a.b.a(owner.getActivity(), "news_shuffling");
        Intent intent = null;
        if (owner.mBannersList != null) {
            // The pager's position indexes mBannersList directly, so a negative or too-large value
            // is dropped here rather than throwing.
            if (position >= 0 && position < owner.mBannersList.size()) {
                Banners.Banner banner = owner.mBannersList.get(position);
                if (banner.getOpen() == 1) {
                    intent = new Intent(owner.getActivity(), WebActivity.class);
                    intent.putExtra("url", banner.getUrl());
                } else {
                    if (banner.getType().equals("arcpage")) {
                        intent = new Intent(owner.getActivity(), NewsDetailActivity.class);
                        intent.putExtra("id", banner.getId());
                    } else if (banner.getType().equals("topicindex")) {
                        intent = new Intent(owner.getActivity(), GameDetailActivity.class);
                        intent.putExtra("id", banner.getId());
                        intent.putExtra("title", banner.getTitle());
                    } else if (banner.getType().equals("vidpage")) {
                        intent = new Intent(owner.getActivity(), VideoDetailActivity.class);
                        intent.putExtra("id", banner.getId());
                        intent.putExtra("title", banner.getTitle());
                    }
                }
                // intent is still null when the type matched none of the three names.
                if (intent != null) {
                    owner.startActivity(intent);
                }
            }
        }
    }
}
