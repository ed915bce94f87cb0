/*
 * Opens VideoDetailActivity for the first featured video, mVideoA, passing its title and id as
 * extras. VideoDataResponseListener fills mVideoA whenever at least one video arrives.
 */
package com.xm4399.gonglve.action;

import android.content.Intent;
import android.view.View;

class VideoAClickListener implements View.OnClickListener {
    private final GameDetailGuideFragment fragment;

    VideoAClickListener(final GameDetailGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        com.f.a.b.a(fragment.getActivity(),
                "zone_newvideo");
        Intent intent = new Intent(fragment.getActivity(),
                VideoDetailActivity.class);
        intent.putExtra("title", fragment.mVideoA.getTitle());
        intent.putExtra("id", fragment.mVideoA.getId());
        fragment.getActivity().startActivity(intent);
    }
}
