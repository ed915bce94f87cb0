package com.xm4399.gonglve.action;

import android.util.Log;

/**
 * Failures are only logged; no screen is opened and the user sees nothing.
 */
class ArticleLinkErrorListener implements com.a.a.u_2 {
    final DetailWebViewClient owner;

    ArticleLinkErrorListener(DetailWebViewClient owner) {
        this.owner = owner;
    }

    @Override
    public void a(com.a.a.aa error) {
        Log.e("TAG",error.getMessage(),error);
    }
}
