/*
 * Opens a new video detail screen for the tapped item in the more-videos list, passing its title
 * and vid as the "title" and "id" extras.
 */
package com.xm4399.gonglve.action;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.xm4399.gonglve.bean.VideoEntity;

class MoreVideoItemClickListener implements AdapterView.OnItemClickListener{

    final VideoDetailActivity activity;

    MoreVideoItemClickListener(VideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        com.f.a.b.a(activity, "videoplay_morevideo");
        // position indexes mMoreVideos directly, so the list must have no header rows before its
        // items.
        VideoEntity e = activity.mMoreVideos.get(position);
        Intent intent = new Intent(activity, VideoDetailActivity.class);
        intent.putExtra("title", e.getTitle());
        intent.putExtra("id", e.getVid());
        activity.startActivity(intent);

    }

}
