/*
 * Parses the user-init reply into Users and saves the contained user only when the code is "100"
 * and the message is "success"; any other reply is dropped without notice.
 */
package com.xm4399.gonglve.dialog;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.Users;
import com.fenlatec.devtool.utils.json.JsonUtil;

class UserInitSuccessListener implements Response.Listener<String> {
    final AlertPopup popup;

    UserInitSuccessListener(AlertPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onResponse(String response) {
        Users users = JsonUtil.fromJson(Users.class, response.toString());
        // users is null-checked first, but a parsed reply must have non-null code and message.
        if(users != null && users.getCode().equals("100") && users.getMessage().equals("success")) {
            popup.saveUser(popup.context, users.getResult());
        }
    }
}
