/*
 * Opens a screen for a tapped row of the index news list. A row whose type is null opens its
 * article, passing its title and aid. A row with a type, such as the image item that
 * IndexListLoadListener inserts, is routed by the fragment's mSimpleBanner rather than by the row
 * itself. That routing follows the same rules NewsBannerClickListener applies to pager banners.
 */
package com.xm4399.gonglve.action;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class IndexItemClickListener implements AdapterView.OnItemClickListener {
    final NewsChildIndexFragment owner;

    IndexItemClickListener(NewsChildIndexFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        Intent intent = null;
        // The adapter position counts the list's header views, so they are subtracted before
        // indexing mList; e.g. with one header, tapped position 3 is mList item 2.
        int Position = position - owner.mListView.getRefreshableView().getHeaderViewsCount();//由于父类中有HeaderView
        if (owner.mList.get(Position).getType() == null) {//默认跳转
            intent = new Intent(owner.getActivity(), NewsDetailActivity.class);
            intent.putExtra("title", owner.mList.get(Position).getTitle());
            intent.putExtra("id", owner.mList.get(Position).getAid());
            owner.getActivity().startActivity(intent);
        } else {
            com.f.a.b.a(owner.getActivity(), "news_banner");
            // If mSimpleBanner is null, a typed row opens nothing.
            if (owner.mSimpleBanner != null) {
                // open == 1 opens the banner's URL in WebActivity. Otherwise the type picks the
                // screen, and an unrecognised type leaves intent null, so nothing starts.
                if (owner.mSimpleBanner.getOpen() == 1) {
                    intent = new Intent(owner.getActivity(), WebActivity.class);
                    intent.putExtra("url", owner.mSimpleBanner.getUrl());
                } else {
                    if (owner.mSimpleBanner.getType().equals("arcpage")) {
                        intent = new Intent(owner.getActivity(), NewsDetailActivity.class);
                        intent.putExtra("id", owner.mSimpleBanner.getId());
                    } else if (owner.mSimpleBanner.getType().equals("topicindex")) {
                        intent = new Intent(owner.getActivity(), GameDetailActivity.class);
                        intent.putExtra("id", owner.mSimpleBanner.getId());
                        intent.putExtra("title", owner.mSimpleBanner.getTitle());
                    } else if (owner.mSimpleBanner.getType().equals("vidpage")) {
                        intent = new Intent(owner.getActivity(), VideoDetailActivity.class);
                        intent.putExtra("id", owner.mSimpleBanner.getId());
                        intent.putExtra("title", owner.mSimpleBanner.getTitle());
                    }
                }
                if (intent != null) {
                    owner.startActivity(intent);
                }
            }

        }
    }
}
