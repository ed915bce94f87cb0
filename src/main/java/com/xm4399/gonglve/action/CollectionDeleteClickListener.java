/*
 * Sends the delete request for the checked favourites. It joins the ids in mSelectedList into
 * activity.strIDs and builds an MD5 token from the stored access token, a timestamp, the uid and a
 * DES-decrypted value. It then queues a Volley POST (method 1) whose response and error listeners
 * hold this listener. With nothing selected it only shows a toast.
 */
package com.xm4399.gonglve.action;

import android.view.View;

import com.xm4399.gonglve.dialog.ApiUrls;
import com.xm4399.gonglve.dialog.DesCipher;
import com.xm4399.gonglve.util.CommonUtils;
import com.xm4399.gonglve.util.Md5Util;

class CollectionDeleteClickListener implements View.OnClickListener {
    final MyCollectionActivity activity;

    CollectionDeleteClickListener(MyCollectionActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        // 拼接用户所选收藏项的ID，以“|”分隔
        if (activity.mSelectedList.size() != 0) {
            activity.strIDs = "";
            // Example: ids 12 and 40 build "12|40|", and the substring below cuts the trailing
            // separator to leave "12|40".
            for (int j = 0; j < activity.mSelectedList.size(); j++) {
                activity.strIDs += activity.mSelectedList.get(j).getId() + "|";
            }
            activity.strIDs = activity.strIDs.substring(0, activity.strIDs.length() - 1);
            String secret = "";
            DesCipher cipher = new DesCipher("DES_KEY_PLACEHOLDER");
            // A decryption failure is only printed, and the token is still built and the request
            // still queued.
            try {
                secret = cipher
                        .decryptHexString("2cb99f6d00beee053a3cb33201a502fd9e4704e950661de1cdcfe816e5170604cc7448be05d937a6");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The request receives this same timestamp string as its time field, matching the
            // value hashed into the token.
            String tempTime = "" + CommonUtils.currentTimeMillis();
            String newToken = Md5Util.md5(activity.mySharedPreferences.getUserAccessToken() + "|"
                    + tempTime + "|" + activity.mySharedPreferences.getUserUid() + secret);
            CollectionDeleteRequest jsonObjectRequest2 = new CollectionDeleteRequest(
                    this, 1, ApiUrls
                    .buildUrl("delusercollect"),
                    new CollectionDeleteResponseListener(this),
                    new CollectionDeleteErrorListener(this),
                    tempTime, newToken);
            // CollectionDeleteRequest reads strIDs again when it builds its parameters, so strIDs
            // must not change before the request is sent.
            activity.mRequestQueue.add(jsonObjectRequest2);
        } else {
            // 用户还未选择需要删除的收藏项
            CommonUtils.showToast(activity, "您还未选择删除项");
        }
    }
}
