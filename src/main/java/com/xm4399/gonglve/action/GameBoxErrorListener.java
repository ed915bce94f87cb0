package com.xm4399.gonglve.action;

import android.util.Log;

/**
 * Logs the failure only. No prompt and no event follow.
 */
class GameBoxErrorListener implements com.a.a.u_2 {
    private final GameDetailGuideFragment fragment;

    GameBoxErrorListener(final GameDetailGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.a.a.aa error) {
        Log.e("TAG", error.getMessage(), error);
    }
}
