/*
 * Handles the server reply to a collection removal. On code "100" with message "success" it
 * switches the collect button back to its uncollected icon and label and shows a toast. A null
 * parse or any other code or message leaves the button as it was.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.xm4399.gonglve.R;
import com.xm4399.gonglve.bean.ReturnBean;
import com.xm4399.gonglve.util.CommonUtils;
import com.fenlatec.devtool.utils.json.JsonUtil;

class CancelCollectionResponseListener implements Response.Listener<String> {

    final VideoDetailActivity activity;

    CancelCollectionResponseListener(VideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onResponse(String response) {

        ReturnBean returnBean = JsonUtil.fromJson(ReturnBean.class, response.toString());
        if (returnBean != null) {
            //codeStr("100")表示返回正确的信息
            if (returnBean.getCode().equals("100")) {
                if (returnBean.getMessage().equals("success")) {
                    activity.mCollectionIcon.setBackgroundResource(R.drawable.video_uncollection_ic);

                    activity.mCollectionTitle.setText("收藏");

                    // CollectClickListener reads id "0" as not collected, so the next click
                    // collects again instead of cancelling.
                    activity.returnBean.setId("0");

                    CommonUtils.showToast(activity, "删除收藏成功");
                }
            }
        }

    }

}
