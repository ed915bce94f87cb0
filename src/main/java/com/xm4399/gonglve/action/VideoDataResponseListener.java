/*
 * Fills the two featured-video slots from the video-data response. It marks video data as loaded
 * and calls dataLoadComplete before parsing, so completion is reported even if parsing fails. With
 * code "100", two or more results fill slots A and B from the first two entries. A single result
 * fills slot A and hides the right-hand block, and an empty result removes mFooterView from the
 * list.
 */
package com.xm4399.gonglve.action;

import android.view.View;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.Videos;
import com.fenlatec.devtool.utils.json.JsonUtil;

import org.json.JSONObject;

class VideoDataResponseListener implements Response.Listener<JSONObject> {

    private final GameDetailGuideFragment fragment;

    VideoDataResponseListener(GameDetailGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        fragment.videoDataLoadComplete = true;
        fragment.dataLoadComplete();
        Videos videos = JsonUtil.fromJson(Videos.class, response.toString());
        if (videos != null && videos.getCode().equals("100")) {
            // Entries after the second are ignored; for example, 5 results show only indexes 0 and
            // 1.
            if (videos.getResult().size() > 1) {
                fragment.mVideoA = videos.getResult().get(0);
                fragment.mVideoB = videos.getResult().get(1);
                fragment.mAVideoTitle.setText(fragment.mVideoA.getTitle());
                fragment.mImageHelper.display(fragment.mVideoA.getSmallpic(),
                        fragment.mAVideoIcon, 15, 102);
                fragment.mBVideoTitle.setText(fragment.mVideoB.getTitle());
                fragment.mImageHelper.display(fragment.mVideoB.getSmallpic(),
                        fragment.mBVideoIcon, 15, 102);
            } else if (videos.getResult().size() == 0) {
                fragment.mListView.removeFooterView(fragment.mFooterView);
            } else if (videos.getResult().size() == 1) {
                fragment.mVideoA = videos.getResult().get(0);
                fragment.mAVideoTitle.setText(fragment.mVideoA.getTitle());
                fragment.mImageHelper.display(fragment.mVideoA.getSmallpic(),
                        fragment.mAVideoIcon, 15, 102);
                // Only slot A is filled, so the right-hand block that would hold slot B is hidden.
                fragment.mVidelRightLL.setVisibility(View.GONE);
            }
        }
    }
}
