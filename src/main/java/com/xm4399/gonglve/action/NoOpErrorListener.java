package com.xm4399.gonglve.action;

/**
 * Error listener that ignores failures entirely.
 */
class NoOpErrorListener implements com.a.a.u_2 {
    final NewsDetailActivity activity;

    NoOpErrorListener(NewsDetailActivity activity) {
        this.activity = activity;

    }

    @Override
    public void a(com.a.a.aa error) {
    }
}
