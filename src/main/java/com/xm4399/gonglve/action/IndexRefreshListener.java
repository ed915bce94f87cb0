/*
 * Starts a pull-to-refresh of the index page. It tags the request as "refresh", resets paging to
 * page 1, drops the old image item and arms its re-insertion, and removes the loading footer. It
 * then reloads the banners; both banner listeners continue by calling loadImageData.
 */
package com.xm4399.gonglve.action;

import android.widget.ListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class IndexRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final NewsChildIndexFragment owner;

    IndexRefreshListener(NewsChildIndexFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        owner.mTag = "refresh";
        owner.mImageLoad = true;
        owner.mSimpleNewEntity = null;
        owner.pageNum = 1;
        if (owner.mListView.getRefreshableView().getFooterViewsCount() != 1) {
            owner.mListView.getRefreshableView().removeFooterView(owner.mFooterView);
        }
        //头部banner刷新
        owner.loadBannerData();
    }
}
