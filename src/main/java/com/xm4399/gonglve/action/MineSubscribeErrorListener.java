package com.xm4399.gonglve.action;

class MineSubscribeErrorListener implements com.a.a.u_2 {
    final Guide_MineFragment fragment;

    MineSubscribeErrorListener(Guide_MineFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void a(com.a.a.aa error) {
        fragment.showProgressBar(false);
        fragment.showNoWifi(true);
        if (fragment.mTag.equals("refresh")) {
            fragment.mGridView.onRefreshComplete();
        }
    }
}
