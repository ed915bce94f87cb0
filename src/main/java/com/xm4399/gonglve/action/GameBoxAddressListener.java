/*
 * Parses the game-box address response with JsonUtil. When the code is "100" and the result
 * carries a non-empty apk value, it shows a browser-type popup offering to download the 4399 game
 * box from that address. Any other response, including one that fails to parse, is dropped without
 * feedback.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.AlertEntity;
import com.xm4399.gonglve.bean.GameBoxAddresss;
import com.xm4399.gonglve.dialog.AlertPopup;
import com.fenlatec.devtool.utils.json.JsonUtil;

import org.json.JSONObject;

class GameBoxAddressListener implements Response.Listener<JSONObject> {
    private final GameDetailGuideFragment fragment;

    GameBoxAddressListener(GameDetailGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        GameBoxAddresss gameBoxAddresss = JsonUtil.fromJson(GameBoxAddresss.class,
                response.toString());
        // A null parse result is skipped, and the code is compared as the string "100" rather than
        // as a number.
        if (gameBoxAddresss != null && gameBoxAddresss.getCode().equals("100")) {

            if (gameBoxAddresss.getResult().getApk() != null
                    && !gameBoxAddresss.getResult().getApk().equals("")) {
                AlertEntity entity = new AlertEntity();
                entity.setType("browser");
                entity.setTitle("");
                entity.setContent("下载游戏需要安装4399游戏盒");
                entity.setCancelContent("取消");
                entity.setConfirmContent("去下载");
                // The apk value becomes the popup's URL, which the browser type opens when the
                // user confirms.
                entity.setUrl(gameBoxAddresss.getResult().getApk());
                // This uses the two-argument AlertPopup constructor, unlike the login popups,
                // which also pass the request queue and preferences.
                AlertPopup alert = new AlertPopup(fragment.getActivity(), entity);
                alert.show();
            }
        }
    }
}
