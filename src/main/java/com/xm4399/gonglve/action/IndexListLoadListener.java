/*
 * Merges an index news-list response into mList. A "100" response is cached when it has data. A
 * count of "0" resets paging and drops the loading footer. Any other count stores the total,
 * replaces or extends mList, inserts the image item when armed, restores the footer and ends the
 * refresh or progress state. Paging is then re-enabled, and on the first load the entry animation
 * runs.
 */
package com.xm4399.gonglve.action;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.NewEntitys;
import com.fenlatec.devtool.utils.json.JsonUtil;

import org.json.JSONObject;

class IndexListLoadListener implements Response.Listener<JSONObject> {
    final NewsChildIndexFragment owner;
    /**
     * A loadType of 1 clears mList before adding, so the response replaces the list; any other
     * value appends.
     */
    private final int loadType;


    IndexListLoadListener(NewsChildIndexFragment owner, int loadtype) {
        this.owner = owner;
        this.loadType = loadtype;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        NewEntitys newEntitys = JsonUtil.fromJson(NewEntitys.class, jsonObject.toString());
        if (newEntitys != null && newEntitys.getCode().equals("100")) {//数据请求正常
            if (newEntitys.getResult().getData().size() != 0) {
                owner.mySharedPreferences.setNewsHotnews(jsonObject.toString());
            }

            if (newEntitys.getResult().getCount() != null) {
                if (newEntitys.getResult().getCount().equals("0")) {
                    owner.pageNum = 1;
                    // The footer count is compared with 1: mFooterView is removed only when the
                    // count is not 1, and the step below adds it back when the count is 1.
                    if (owner.mListView.getRefreshableView().getFooterViewsCount() != 1) {
                        owner.mListView.getRefreshableView().removeFooterView(owner.mFooterView);
                    }

                } else {
                    try {
                        // A non-numeric count is only logged, so mNewTotalCounter keeps its old
                        // value; IndexScrollListener compares it with mList's size to decide when
                        // everything is shown.
                        owner.mNewTotalCounter = Integer.parseInt(newEntitys.getResult().getCount());//获取资讯总条数
                    } catch (NumberFormatException e) {
                        Log.d("TAG", "字符串转化为数字出错");
                    }
                    if (loadType == 1) {
                        if (owner.mList != null) {
                            owner.mList.clear();
                        }
                    }

                    // When mImageLoad is set, the image item goes after the first five news items,
                    // e.g. 20 items give news in rows 0-4, the image in row 5 and news in rows
                    // 6-20. With five or fewer items it goes last, and with no image entity
                    // nothing is inserted. Clearing the flag makes later pages append plainly.
                    if (owner.mImageLoad) {
                        for (int i = 0; i < 5 && i < newEntitys.getResult().getData().size(); i++) {
                            owner.mList.add(newEntitys.getResult().getData().get(i));
                        }
                        if (owner.mSimpleNewEntity != null) {
                            owner.mList.add(owner.mSimpleNewEntity);
                        }
                        for (int j = 5; j < newEntitys.getResult().getData().size(); j++) {
                            owner.mList.add(newEntitys.getResult().getData().get(j));
                        }
                        owner.mImageLoad = false;
                    } else {
                        owner.mList.addAll(newEntitys.getResult().getData());
                    }


                    if (owner.mListView.getRefreshableView().getFooterViewsCount() == 1) {
                        owner.mListView.getRefreshableView().addFooterView(owner.mFooterView, null, false);
                        owner.mFooterPB.setVisibility(View.VISIBLE);
                        owner.mFooterPrompt.setText("正在加载中......");//设置底部提示

                    }
                    owner.mCommonAdapter.notifyDataSetChanged();
                    if (owner.mTag.equals("refresh")) {
                        owner.mListView.onRefreshComplete();//取消下拉刷新
                    }
                    if (owner.mTag.equals("first") || owner.mTag.equals("onreload")) {
                        owner.showProgressBar(false);
                    }

                }

            }

            // Runs for every "100" response, including ones whose count is missing, so paging is
            // not left switched off.
            owner.mContinueLoad = true;//滑到底部重新加载开关
            if (owner.mTag.equals("first")) {
               owner.initAnimationView();
                // Same fallback as the error path: the no-network view appears only if nothing has
                // ever been cached.
                if (owner.mySharedPreferences.getNewsHotnews().equals("")) {
                    owner.showProgressBar(false);
                    owner.showNoWifi(true);
                }
            }

        }
    }
}
