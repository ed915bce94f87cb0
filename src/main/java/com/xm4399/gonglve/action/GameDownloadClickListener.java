/*
 * On a download tap, checks whether any installed activity handles the GAME_DETAILS action. If one
 * does, it opens that activity with the guide's game id as game_id. If none does, it calls the
 * fragment's load4399GameBox, whose response GameBoxAddressListener turns into a download popup.
 */
package com.xm4399.gonglve.action;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import java.util.List;

class GameDownloadClickListener implements View.OnClickListener {

    private final GameDetailGuideFragment fragment;

    GameDownloadClickListener(final GameDetailGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        com.f.a.b.a(fragment.getActivity(), "zone_down");
        // 跳转到游戏盒子下载游戏
        Intent intent = new Intent("com.m4399.gamecenter.action.GAME_DETAILS");
        // queryIntentActivities serves as an install check: an empty list means no installed app
        // accepts this intent.
        List<ResolveInfo> services = fragment.getActivity().getPackageManager()
                .queryIntentActivities(intent, PackageManager.GET_INTENT_FILTERS);
        if (services.size() != 0) {
            intent.putExtra("game_id", fragment.guideInfo.getA_game_id());
            // The activity is started through the fragment with request code 0, so any result
            // comes back to the fragment.
            fragment.startActivityForResult(intent, 0);
        } else {
            fragment.load4399GameBox();
        }

    }
}
