/*
 * Pull-to-refresh on the fragment's grid sets mTag to "refresh" before loadData. The Mine
 * listeners then end the refresh with onRefreshComplete and skip the first-load completion flags.
 */
package com.xm4399.gonglve.action;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.fenlatec.devtool.widget.view.RefreshableGridView;

class MineRefreshListener implements PullToRefreshBase.OnRefreshListener<RefreshableGridView> {
    final Guide_MineFragment fragment;

    MineRefreshListener(Guide_MineFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RefreshableGridView> refreshView) {
        fragment.mTag = "refresh";
        fragment.loadData();
    }
}
