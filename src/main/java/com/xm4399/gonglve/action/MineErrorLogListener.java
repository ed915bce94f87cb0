package com.xm4399.gonglve.action;

import android.util.Log;

class MineErrorLogListener implements com.a.a.u_2 {
    final MineFragment fragment;

    MineErrorLogListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    /**
     * This only logs the error and leaves the fragment's views unchanged.
     */
    @Override
    public void a(com.a.a.aa error) {
        Log.e("TAG", error.getMessage(), error);
    }
}
