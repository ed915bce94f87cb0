package com.xm4399.gonglve.action;

import android.util.Log;

/**
 * Failures are only logged; the button keeps its previous state.
 */
class CollectionErrorListener2 implements com.a.a.u_2 {
    final NewsDetailActivity activity;

    CollectionErrorListener2(NewsDetailActivity activity) {
        this.activity = activity;

    }

    @Override
    public void a(com.a.a.aa error) {
        Log.e("TAG", error.getMessage(), error);
    }
}
