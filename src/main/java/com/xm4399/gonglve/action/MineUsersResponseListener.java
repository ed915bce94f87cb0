/*
 * Saves the user record from a users reply through the fragment's insert, with the fragment's
 * activity as context, only when the code is "100" and the message is "success". Otherwise nothing
 * happens.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.Users;
import com.fenlatec.devtool.utils.json.JsonUtil;

class MineUsersResponseListener implements Response.Listener<String> {
    final MineFragment fragment;

    MineUsersResponseListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public void onResponse(String response) {
        Users newUser = JsonUtil.fromJson(Users.class, response.toString());
        if (newUser != null && newUser.getCode().equals("100")
                && newUser.getMessage().equals("success")) {
            fragment.insert(fragment.getActivity(), newUser.getResult());
        }
    }
}
