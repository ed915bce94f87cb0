/*
 * Handles the JSON reply to an article-link lookup by parsing it into AddressReturnBeans. On code
 * "100" it either opens the looked-up URL in an external viewer or picks an in-app screen by the
 * reply's type, passing the reply's id as the "id" extra. Intents and the launch go through
 * owner.owner, so the enclosing web view client's owner must be a usable Context when the reply
 * arrives.
 */
package com.xm4399.gonglve.action;

import android.content.Intent;
import android.net.Uri;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.AddressReturnBeans;
import com.fenlatec.devtool.utils.json.JsonUtil;

import org.json.JSONObject;

class ArticleLinkResponseListener  implements  Response.Listener<JSONObject> {
    final DetailWebViewClient owner;
    /**
     * The link that was looked up, reused as the data URI when the reply says to open it outside
     * the app.
     */
    private final String url;

    ArticleLinkResponseListener(DetailWebViewClient  owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        AddressReturnBeans mAddressBean;
        Intent mIntent = null;
        mAddressBean = JsonUtil.fromJson(AddressReturnBeans.class, jsonObject.toString());
        // A null parse result or any code other than "100" leaves the link unhandled and opens
        // nothing.
        if (mAddressBean != null &&  mAddressBean.getCode().equals("100"))
        {

            com.xm4399.gonglve.bean.AddressReturnBeans.AddressReturnBean mAddress = mAddressBean.getResult();
            // An open value of 1 sends the original URL to an ACTION_VIEW intent; any other value
            // routes by the reply's type string.
            if (mAddress.getOpen()==1) {
                mIntent = new Intent("android.intent.action.VIEW");
                mIntent.setData(Uri.parse(this.url));
            } else {
                if (mAddress.getType().equals("topicindex")) {
                    mIntent = new Intent(owner.owner, GameDetailActivity.class);
                    mIntent.putExtra("id", mAddress.getId());
                } else if (mAddress.getType().equals("topiclist")) {
                    mIntent = new Intent(owner.owner, ListActivity.class);
                    mIntent.putExtra("id", mAddress.getId());
                    mIntent.putExtra("tag", "news");
                } else if (mAddress.getType().equals("vidindex")) {
                    mIntent = new Intent(owner.owner, ListActivity.class);
                    mIntent.putExtra("id", mAddress.getId());
                    mIntent.putExtra("tag", "videos");
                } else if (mAddress.getType().equals("arcpage")) {
                    mIntent = new Intent(owner.owner, NewsDetailActivity.class);
                    mIntent.putExtra("id", mAddress.getId());
                } else if (mAddress.getType().equals("vidpage")) {
                    mIntent = new Intent(owner.owner, VideoDetailActivity.class);
                    mIntent.putExtra("id", mAddress.getId());
                }
            }

            // unknown link types leave no screen to open
            if (mIntent != null) {
                owner.owner.startActivity(mIntent);
            }

        }
    }
}
