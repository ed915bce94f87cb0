/*
 * Parses the delete-collection response into a ReturnBean. Only when the code is "100" and the
 * message is "success" does it reset the collect icon and label, store the id "0" and show a
 * toast. Any other outcome leaves the screen unchanged.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.xm4399.gonglve.R;
import com.xm4399.gonglve.bean.ReturnBean;
import com.xm4399.gonglve.util.CommonUtils;
import com.fenlatec.devtool.utils.json.JsonUtil;

/**
 * After a successful delete, resets the button to "collect".
 */
class ArticleCollectionDeleteResponseListener implements  Response.Listener<String> {
    final NewsDetailActivity activity;

    ArticleCollectionDeleteResponseListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String s) {

        ReturnBean mSubscribeBean;
        mSubscribeBean = JsonUtil.fromJson(ReturnBean.class, s.toString());
        // A body that does not parse gives null here. Then no UI change and no toast follow.
        if (mSubscribeBean != null) {
            if (mSubscribeBean.getCode().equals("100")) {
                if (mSubscribeBean.getMessage().equals("success")) {
                    activity.mCollectionIcon.setBackgroundResource(R.drawable.uncollection);
                    activity.mCollectionTitle.setText("收藏");
                    // Id "0" makes the next tap add the article again, matching the check in
                    // CollectionClickListener.
                    activity.returnBean.setId("0");
                    CommonUtils.showToast(activity,"删除收藏成功");

                }
            }
        }

    }
}
