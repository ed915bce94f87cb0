/*
 * Opens a detail screen for the tapped row. ListActivity's mTag "news" leads to NewsDetailActivity
 * and any other tag to VideoDetailActivity, passing that item's title and id as extras.
 */
package com.xm4399.gonglve.action;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final ListActivity activity;

    ListItemClickListener(ListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent;
        // position is used as the list index, so rows must map one-to-one onto mNewList or
        // mVideoList, with no header rows ahead of them.
        if (activity.mTag.equals("news")) {
            intent = new Intent(activity, NewsDetailActivity.class);
            intent.putExtra("title", activity.mNewList.get(position).getTitle());
            intent.putExtra("id", activity.mNewList.get(position).getId());
        } else {
            intent = new Intent(activity, VideoDetailActivity.class);
            intent.putExtra("title", activity.mVideoList.get(position).getTitle());
            intent.putExtra("id", activity.mVideoList.get(position).getId());
        }
        activity.startActivity(intent);
    }
}
