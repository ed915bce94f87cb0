/*
 * Fills the more-videos list from a reply. It marks this load done, then on code "100" replaces
 * the contents of mMoreVideos with the result and refreshes the adapter.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.Videos;
import com.fenlatec.devtool.utils.json.JsonUtil;

import org.json.JSONObject;

class MoreVideosResponseListener implements Response.Listener<JSONObject> {

    final VideoDetailActivity activity;

    MoreVideosResponseListener(VideoDetailActivity a){
        activity = a;
    }

    @Override
    public void onResponse(JSONObject response) {
        activity.MoreVideoDataLoadComplete = true;
        activity.dataLoadComplete();

        Videos videos = JsonUtil.fromJson(Videos.class, response.toString());

        if (videos != null){
            //codeStr("100")表示返回正确的信息
            if (videos.getCode().equals("100")){

                // Clearing before addAll replaces the old entries rather than appending to them. A
                // null parse or a code other than "100" leaves the list as it was.
                if(activity.mMoreVideos != null) {
                    activity.mMoreVideos.clear();
                }

                activity.mMoreVideos.addAll(videos.getResult());
                activity.mMoreVideoAdapter.notifyDataSetChanged();

            }
        }
    }

}
