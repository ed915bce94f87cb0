/*
 * Handles the guide info response for GameDetailGuideFragment: it marks this load done, parses the
 * JSON and, on code "100", stores the result in owner.guideInfo and posts it on the default
 * EventBus.
 */
package com.xm4399.gonglve.action;

import android.graphics.Color;

import com.android.volley.Response;
import com.xm4399.gonglve.R;
import com.xm4399.gonglve.bean.GuideInfos;
import com.fenlatec.devtool.utils.json.JsonUtil;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

class GuideInfoListener implements Response.Listener<JSONObject> {
    final GameDetailGuideFragment owner;

    GuideInfoListener(GameDetailGuideFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Completion is flagged before parsing, so a response that fails to parse still counts
        // toward dataLoadComplete.
        owner.gameDataLoadComplete = true;
        owner.dataLoadComplete();
        GuideInfos guideInfos = JsonUtil.fromJson(GuideInfos.class, response.toString());
        if (guideInfos != null && guideInfos.getCode().equals("100")) {
            owner.guideInfo = guideInfos.getResult();
            // An a_game_id of 0 greys out and disables the download button and gives it a
            // no-download label.
            if((owner.guideInfo!=null)&&(owner.guideInfo.getA_game_id()==0)){
                owner.mDownLoad.setBackgroundResource(R.drawable.shape_offline04);
                owner.mDownLoad.setText("暂无游戏下载");
                owner.mDownLoad.setTextColor(Color.parseColor("#ffffff"));
                owner.mDownLoad.setEnabled(false);
            }
            EventBus.getDefault().post(owner.guideInfo);
        }
    }
}
