package com.xm4399.gonglve.adapter;

import android.util.Log;

class LinkErrorListener implements com.a.a.u_2 {
    final ReplyLinkSpan parent;

    LinkErrorListener(ReplyLinkSpan parent) {
        this.parent = parent;
    }

    @Override
    public void a(com.a.a.aa err) {
        Log.e("TAG", err.getMessage(), err);
    }
}
