/*
 * Pull-to-refresh handler for the news list. It tags the load as a refresh, resets pageNum to 1,
 * removes the extra footer and reloads the first page.
 */
package com.xm4399.gonglve.action;

import android.widget.ListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NewsRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final NewsChildFragment fragment;

    NewsRefreshListener(NewsChildFragment newsChildFragment) {
        this.fragment = newsChildFragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.mTag = "refresh";
        fragment.pageNum = 1;
        //刷新之前先判断是否已经移除了之前刷新多余的所有FooterView
        if (fragment.mListView.getRefreshableView().getFooterViewsCount() != 1) {
            fragment.mListView.getRefreshableView().removeFooterView(fragment.mFooterView);
        }

        fragment.loadNewsData(1);
    }
}
