/*
 * Saves the user record from a users reply through the activity's insert, only on code "100" with
 * message "success". It then calls loadAssociatedWordData in every case, even if the reply failed
 * to parse.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.Users;
import com.fenlatec.devtool.utils.json.JsonUtil;

class MainUsersResponseListener implements Response.Listener<String> {
    final MainActivity activity;

    MainUsersResponseListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onResponse(String response) {
        Users newUser = JsonUtil.fromJson(Users.class, response.toString());
        if (newUser != null && newUser.getCode().equals("100")
                && newUser.getMessage().equals("success")) {
            activity.insert(activity, newUser.getResult());
        }
        activity.loadAssociatedWordData();
    }
}
