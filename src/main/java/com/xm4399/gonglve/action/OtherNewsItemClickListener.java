/*
 * Opens another NewsDetailActivity for an article tapped in a list backed by mAllLookArticles. It
 * passes tag "news" plus the article's title and id.
 */
package com.xm4399.gonglve.action;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.xm4399.gonglve.bean.NewEntity;

class OtherNewsItemClickListener implements AdapterView.OnItemClickListener {
        final NewsDetailActivity activity;

        OtherNewsItemClickListener(NewsDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {

            com.f.a.b.a(activity, "arc_othernews");
            // position indexes mAllLookArticles with no header offset. Each element has to be a
            // NewEntity or the cast throws.
            NewEntity mNonull = (NewEntity) activity.mAllLookArticles.get(position);
            Intent mIntent = new Intent(activity,
                    NewsDetailActivity.class);
            mIntent.putExtra("tag", "news");
            mIntent.putExtra("title", mNonull.getTitle());
            mIntent.putExtra("id", mNonull.getId());
            activity.startActivity(mIntent);

        }
    }
