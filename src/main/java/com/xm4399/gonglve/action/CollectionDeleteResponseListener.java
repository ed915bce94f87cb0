/*
 * Applies a delete reply to the favourites screen. The reply must have code "100", message
 * "success", and as many result entries as were selected. Then the selected items leave mList,
 * mTotalNum drops by that count, and the selection, counter and strIDs reset. Any other reply
 * changes nothing.
 */
package com.xm4399.gonglve.action;

import android.view.View;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.ReturnBean;
import com.xm4399.gonglve.util.CommonUtils;
import com.fenlatec.devtool.utils.json.JsonUtil;

class CollectionDeleteResponseListener implements Response.Listener<String> {
    final CollectionDeleteClickListener listener;

    CollectionDeleteResponseListener(CollectionDeleteClickListener collectionDeleteClickListener) {
        this.listener = collectionDeleteClickListener;
    }

    @Override
    public void onResponse(String response) {
        // 处理删除收藏的返回结果
        ReturnBean bean = JsonUtil.fromJson(ReturnBean.class, response.toString());
        if (bean != null && bean.getCode().equals("100")
                && bean.getMessage().equals("success")) {
            // 比较删除的条目和应删除的条目是否一致
            if (bean.getResult().size() == listener.activity.mSelectedList.size()) {
                listener.activity.mList.removeAll(listener.activity.mSelectedList);
                // mTotalNum falls with the list so the scroll listener's size check still spots
                // the end. Example: with 20 shown of 35, deleting 3 leaves 17 of 32.
                listener.activity.mTotalNum -= listener.activity.mSelectedList.size();
                if (listener.activity.mSelectedList != null) {
                    listener.activity.mSelectedList.clear();
                }
                // 刷新数据适配器
                listener.activity.mCollectionAdapter.notifyDataSetChanged();

                listener.activity.mDeleteNum.setText("（0）");
                CommonUtils.showToast(listener.activity, "删除成功");
                listener.activity.strIDs = "";
                // An empty list hides the select-all and delete bars, shows the empty prompt in
                // the footer and sets the edit toggle back to "编辑".
                if (listener.activity.mList.size() == 0) {
                    listener.activity.mAllSelectRL.setVisibility(View.GONE);
                    listener.activity.mDeleteLL.setVisibility(View.GONE);
                    listener.activity.mFooterPrompt.setText("已经没有任何收藏了，赶紧去添加吧");
                    listener.activity.setEditText("编辑");
                }
            }
        }
    }
}
