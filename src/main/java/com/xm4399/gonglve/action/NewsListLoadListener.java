/*
 * Merges a news-list response into a news channel page's list, like IndexListLoadListener but with
 * no caching and no image item. For a "100" reply, a count of "0" resets paging and drops the
 * loading footer. Any other count stores the total, replaces (loadType 1) or extends mList, and
 * restores the footer. Paging is then re-enabled, the progress bar or refresh state is ended, and
 * mTag becomes "second".
 */
package com.xm4399.gonglve.action;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.NewEntitys;
import com.fenlatec.devtool.utils.json.JsonUtil;

import org.json.JSONObject;

class NewsListLoadListener implements Response.Listener<JSONObject> {
    final NewsChildFragment owner;
    private final int loadType;

    NewsListLoadListener(NewsChildFragment owner, int loadtype) {
        this.owner = owner;
        this.loadType = loadtype;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        NewEntitys newEntitys = JsonUtil.fromJson(NewEntitys.class, jsonObject.toString());
        if (newEntitys != null && newEntitys.getCode().equals("100")) {
            if (newEntitys.getResult().getCount().equals("0")) {
                owner.pageNum = 1;
                if (owner.mListView.getRefreshableView().getFooterViewsCount()!=1) {
                    owner.mListView.getRefreshableView().removeFooterView(owner.mFooterView);
                }

            } else {
                try {
                    // A non-numeric count is only logged, so mNewTotalCounter keeps its old value.
                    owner.mNewTotalCounter = Integer.parseInt(newEntitys.getResult().getCount());//获取资讯总条数
                } catch (NumberFormatException e) {
                    Log.d("TAG", "字符串转化为数字出错");
                }
                if (loadType == 1) {
                    if (owner.mList!=null) {
                        owner.mList.clear();
                    }
                }
                owner.mList.addAll(newEntitys.getResult().getData());
                owner.mNewAdapter.notifyDataSetChanged();
                // A footer count of 1 is taken to mean mFooterView is not attached, so it is added
                // back as a non-selectable footer with the loading text.
                if (owner.mListView.getRefreshableView().getFooterViewsCount() == 1) {
                    owner.mListView.getRefreshableView().addFooterView(owner.mFooterView, null, false);
                    owner.mFooterPB.setVisibility(View.VISIBLE);
                    owner.mFooterPrompt.setText("正在加载中......");
                }
            }
            owner.mContinueLoad = true;
            if (owner.mTag.equals("onreload")||owner.mTag.equals("first"))
             owner.showProgressBar(false);
            if (owner.mTag.equals("refresh")) {
                owner.mListView.onRefreshComplete();
            }
            // While mTag is "second", a failed request matches none of NewsListErrorListener's
            // tagged cases.
            owner.mTag = "second";
        }
    }
}
