package com.xm4399.gonglve.action;

class MineNoWifiErrorListener implements com.a.a.u_2 {
    final MineFragment fragment;

    MineNoWifiErrorListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    /**
     * Any request error hides the progress bar and shows the no-network view.
     */
    @Override
    public void a(com.a.a.aa error) {
        fragment.showProgressBar(false);
        fragment.showNoWifi(true);
    }
}
