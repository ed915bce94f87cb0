package com.xm4399.gonglve.action;

class DetailReloadErrorListener implements com.a.a.u_2 {
    final NewsDetailActivity owner;

    DetailReloadErrorListener(NewsDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void a(com.a.a.aa volleyError) {
        // A reload failure shows the no-network view without logging.
        owner.showProgressBar(false);
        owner.showNoWifi(true);
        // A failed further page gives its number back, so a later scroll asks for it again.
        if (owner.mTag.equals("loadingMore")) {
            owner.pageNum--;
            owner.mContinueLoad = true;
        }

    }
}
