package com.xm4399.gonglve.action;

import android.util.Log;

class MainLogErrorListener implements com.a.a.u_2 {
    final MainActivity activity;

    MainLogErrorListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.aa error) {
        Log.e("TAG", error.getMessage(), error);
    }
}
