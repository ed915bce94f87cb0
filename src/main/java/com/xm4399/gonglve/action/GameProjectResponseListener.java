/*
 * Handles the string reply for a game project search. Only when parsing succeeds with code "100"
 * does it replace the contents of mGameProjectList with the result, hide the suggestion list and
 * tell the result adapter to redraw. The list is cleared and refilled in place, so the adapter
 * keeps the same list object.
 */
package com.xm4399.gonglve.action;

import android.view.View;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.GameProjects;
import com.fenlatec.devtool.utils.json.JsonUtil;

class GameProjectResponseListener implements Response.Listener<String> {
    final SearchGuideAllActivity activity;

    GameProjectResponseListener(final SearchGuideAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String json) {
        GameProjects gameProjects = JsonUtil.fromJson(GameProjects.class, json.toString());
        if (gameProjects != null && gameProjects.getCode().equals("100")) {
            if (activity.mGameProjectList != null)
                activity.mGameProjectList.clear();
            activity.mAssociatedListView.setVisibility(View.GONE);
            activity.mGameProjectList.addAll(gameProjects.getResult());
            activity.mSeachResultAdapter.notifyDataSetChanged();
        }
    }
}
