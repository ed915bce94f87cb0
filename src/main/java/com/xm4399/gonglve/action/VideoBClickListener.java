/*
 * Opens VideoDetailActivity for the second featured video, mVideoB, passing its title and id.
 * VideoDataResponseListener fills mVideoB only when at least two videos arrive, and hides the
 * right-hand block when only one does.
 */
package com.xm4399.gonglve.action;

import android.content.Intent;
import android.view.View;

class VideoBClickListener implements View.OnClickListener {
    private final GameDetailGuideFragment fragment;

    VideoBClickListener(final GameDetailGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        com.f.a.b.a(fragment.getActivity(),
                "zone_newvideo");
        Intent intent = new Intent(fragment.getActivity(),
                VideoDetailActivity.class);
        intent.putExtra("title", fragment.mVideoB.getTitle());
        intent.putExtra("id", fragment.mVideoB.getId());
        fragment.getActivity().startActivity(intent);
    }
}
