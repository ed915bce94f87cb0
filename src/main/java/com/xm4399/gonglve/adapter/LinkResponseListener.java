/*
 * Acts on the server's answer for a link that ReplyLinkSpan could not map locally. The JSON is
 * parsed into AddressReturnBeans; on code "100" it either opens the original URL in an outside
 * viewer or picks an in-app screen by the returned type and passes the returned id. Any other
 * code, a parse failure or an unknown type starts nothing.
 */
package com.xm4399.gonglve.adapter;

import android.content.Intent;
import android.net.Uri;

import com.android.volley.Response;
import com.xm4399.gonglve.action.GameDetailActivity;
import com.xm4399.gonglve.action.ListActivity;
import com.xm4399.gonglve.action.NewsDetailActivity;
import com.xm4399.gonglve.action.VideoDetailActivity;
import com.xm4399.gonglve.bean.AddressReturnBeans;
import com.xm4399.gonglve.bean.AddressReturnBeans.AddressReturnBean;
import com.fenlatec.devtool.utils.json.JsonUtil;

import org.json.JSONObject;

class LinkResponseListener implements Response.Listener<JSONObject> {
    final ReplyLinkSpan parent;
    /**
     * The link as tapped, used as-is when the server says it should open externally.
     */
    private final String url;

    LinkResponseListener(ReplyLinkSpan parent, String url) {
        this.parent = parent;
        this.url = url;

    }

    @Override
    public void onResponse(JSONObject response) {
//把json串实例化为实例bean
        AddressReturnBeans entity = JsonUtil.fromJson(
                AddressReturnBeans.class, response.toString());
//        如果成功返回数据
        Intent intent = null;
        if (entity != null && entity.getCode().equals("100")) {
            AddressReturnBean result = entity.getResult();

            // open equal to 1 means the URL leaves the app through an ACTION_VIEW intent.
            if (result.getOpen() == 1) {
                intent = new Intent(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
            } else {
                // Type strings choose the screen; both list types go to ListActivity and differ
                // only in the tag extra, news or videos.
                if (result.getType().equals("topicindex")) {

                    intent = new Intent(parent.parent.context, GameDetailActivity.class);
                    intent.putExtra("id", result.getId());

                } else if (result.getType().equals("topiclist")) {

                    intent = new Intent(parent.parent.context, ListActivity.class);
                    intent.putExtra("id", result.getId());
                    intent.putExtra("tag", "news");

                } else if (result.getType().equals("vidindex")) {

                    intent = new Intent(parent.parent.context, ListActivity.class);
                    intent.putExtra("id", result.getId());
                    intent.putExtra("tag", "videos");

                } else if (result.getType().equals("arcpage")) {

                    intent = new Intent(parent.parent.context, NewsDetailActivity.class);
                    intent.putExtra("id", result.getId());


                } else if (result.getType().equals("vidpage")) {

                    intent = new Intent(parent.parent.context, VideoDetailActivity.class);
                    intent.putExtra("id", result.getId());

                }

            }

            // intent stays null for a type not matched above, so nothing is started.
            if (intent != null) {
                parent.parent.context.startActivity(intent);
            }
        }
    }
}
