/*
 * Opens the video detail screen for a tapped video result and passes its id and title as the
 * extras "id" and "title". Both come from mVideoResultList at the tapped position, so the list
 * rows must line up with that list.
 */
package com.xm4399.gonglve.action;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SearchVideoItemClickListener implements AdapterView.OnItemClickListener {
    final SearchInternalActivity activity;

    SearchVideoItemClickListener(final SearchInternalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, VideoDetailActivity.class);
        intent.putExtra("id", activity.mVideoResultList.get(position).getId());
        intent.putExtra("title", activity.mVideoResultList.get(position).getTitle());
        activity.startActivity(intent);
    }
}
