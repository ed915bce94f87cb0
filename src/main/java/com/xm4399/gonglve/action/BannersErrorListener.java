package com.xm4399.gonglve.action;

class BannersErrorListener implements com.a.a.u_2 {
    final NewsChildIndexFragment owner;

    BannersErrorListener(NewsChildIndexFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(com.a.a.aa volleyError) {
        // A banner failure still proceeds to the image request, so the news list still loads.
        owner.loadImageData();
    }
}
