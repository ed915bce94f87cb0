package com.xm4399.gonglve.dialog;

import android.util.Log;

class UserInitErrorListener implements com.a.a.u_2 {
    final AlertPopup popup;

    UserInitErrorListener(AlertPopup popup) {
        this.popup = popup;
    }
    @Override
    public void a(com.a.a.aa response) {
        Log.e("TAG", response.getMessage(), response);
    }
}
