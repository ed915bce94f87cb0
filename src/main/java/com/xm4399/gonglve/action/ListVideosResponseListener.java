/*
 * Applies one page of video results to ListActivity, clearing mVideoList for page 1 and appending
 * for later pages. A parsed reply with code "100" re-enables scroll paging.
 */
package com.xm4399.gonglve.action;

import android.view.View;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.Videos;

import org.json.JSONObject;

import com.fenlatec.devtool.utils.json.JsonUtil;

class ListVideosResponseListener implements Response.Listener<JSONObject> {
    final ListActivity activity;
    private final int page;

    ListVideosResponseListener(ListActivity activity, int page) {
        super();
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onResponse(JSONObject response) {
        Videos listResponseBean = JsonUtil.fromJson(Videos.class, response.toString());
        // Only this branch sets mContinueLoad back to true, so a reply that fails to parse or
        // carries another code leaves paging stopped after a scroll-triggered load.
        if (listResponseBean != null && listResponseBean.getCode().equals("100")) {
            activity.mContinueLoad = true;
            if (page == 1 && activity.mVideoList != null) {
                activity.mVideoList.clear();
            }
            // An empty page 1 shows mNoContentRL; an empty later page changes nothing visible.
            if (listResponseBean.getResult().size() == 0) {
                if (page == 1) {
                    activity.mNoContentRL.setVisibility(View.VISIBLE);
                }
            } else {
                activity.mNoContentRL.setVisibility(View.GONE);
                activity.mVideoList.addAll(listResponseBean.getResult());
                activity.mVideoAdapter.notifyDataSetChanged();
            }
        }
        if (activity.mLoadTag.equals("normal")) {
            activity.showProgressBar(false);
        }
    }
}
