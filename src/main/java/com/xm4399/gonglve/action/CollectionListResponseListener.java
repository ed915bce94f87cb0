package com.xm4399.gonglve.action;

import android.util.Log;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.CommonObjects;
import com.fenlatec.devtool.utils.json.JsonUtil;

class CollectionListResponseListener implements Response.Listener<String> {
    final MyCollectionActivity activity;

    CollectionListResponseListener(MyCollectionActivity a) {
        this.activity = a;
    }

    /**
     * On code "100", the first page replaces mList and later pages are appended, and further
     * loading is re-enabled.
     */
    @Override
    public void onResponse(String response) {
        // 解析数据
        CommonObjects collection = JsonUtil.fromJson(CommonObjects.class, response.toString());
        if (collection != null && collection.getCode().equals("100")) {

            activity.mContinueLoad = true;

            if (activity.pageNum == 1) {
                activity.mList.clear();
            }

            activity.mList.addAll(collection.getResult().getData());

            // The footer is added once, when the first rows arrive. An unparsable count leaves
            // mTotalNum unchanged.
            if (activity.mList.size() != 0 && activity.mListView.getFooterViewsCount() == 0) {
                activity.mListView.addFooterView(activity.mFooterView,
                        null, false);
                try {
                    activity.mTotalNum = Integer.parseInt(collection
                            .getResult().getCount());
                } catch (NumberFormatException e) {
                    Log.d("TAG", "字符串转化为数字出错");
                }
            }
            activity.mCollectionAdapter.notifyDataSetChanged();
        }

        // 是否刷新时都传递一个tag字符串便于逻辑的处理
        if (activity.mTag.equals("normal")) {
            // Only the "normal" tag hides the progress bar and the no-network view, whether or not
            // the response parsed.
            activity.showProgressBar(false);
            activity.showNoWifi(false);
        }
    }
}
