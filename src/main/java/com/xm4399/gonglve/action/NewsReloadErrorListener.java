package com.xm4399.gonglve.action;

class NewsReloadErrorListener implements com.a.a.u_2 {
    final NewsChildIndexFragment owner;

    NewsReloadErrorListener(NewsChildIndexFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(com.a.a.aa volleyError) {
        // On failure, news page 1 is still requested.
        owner.loadNewsData(1);
    }
}
