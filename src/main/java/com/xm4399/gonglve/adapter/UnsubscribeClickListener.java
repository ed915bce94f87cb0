/*
 * Dialog button handler that unsubscribes the user from a guide. It decrypts a private key, signs
 * the access token, current time and user id with MD5, and posts an UnsubscribeRequest carrying
 * those values to the request queue of the adapter that owns the long-click listener.
 */
package com.xm4399.gonglve.adapter;

import android.content.DialogInterface;

import com.xm4399.gonglve.bean.Guides.Guide;
import com.xm4399.gonglve.dialog.ApiUrls;
import com.xm4399.gonglve.dialog.DesCipher;
import com.xm4399.gonglve.util.CommonUtils;
import com.xm4399.gonglve.util.Md5Util;

class UnsubscribeClickListener implements DialogInterface.OnClickListener {
    final GuideLongClickListener parent;
    private final Guide guide;

    UnsubscribeClickListener(GuideLongClickListener parent, Guide guide) {
        this.parent = parent;
        this.guide = guide;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String privateKey="";
        DesCipher instance = new DesCipher("YOUR_DES_KEY");
        try {
            privateKey = instance.decryptHexString("2cb920b612b7bee949ed2d159ecacb8defab939482d3dc82605fb4ce1b64d620a85a88588da3b364");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The same time string goes into both the signature and the request, so both sides hash
        // identical values.
        String time = "" + CommonUtils.currentTimeMillis();
        // Request signature: md5(access_token|time|uid + private key)
        String md5access_token = Md5Util.md5(parent.adapter.preferences.getUserAccessToken()+ "|" +time+ "|" +parent.adapter.preferences.getUserUid()+privateKey);

        UnsubscribeRequest request = new UnsubscribeRequest(this, 1, ApiUrls.buildUrl("unsubscribetopic")
                , new UnsubscribeSuccessListener(this,guide), new UnsubscribeErrorListener(this),guide,time,md5access_token);
        parent.adapter.requestQueue.add(request);
    }
}
