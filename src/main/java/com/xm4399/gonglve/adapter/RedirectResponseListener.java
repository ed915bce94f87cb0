/*
 * Handles the JSON reply to a link lookup made for a UrlClickSpan and turns it into navigation. A
 * reply with code "100" either opens the stored url in an external viewer or maps the result type
 * to an in-app screen with the result id. Any other reply, a null parse or an unknown type starts
 * nothing. Screens are started from the context of the span's adapter.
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

class RedirectResponseListener implements Response.Listener<JSONObject> {

	private final String url;
	final UrlClickSpan span;

	RedirectResponseListener(UrlClickSpan urlclickspan, String s) {
		span = urlclickspan;
		url = s;
	}

	@Override
	public void onResponse(JSONObject obj) {
		// fromJson may return null, which is checked next; getCode must not be null for the
		// comparison.
		AddressReturnBeans bean = JsonUtil.fromJson(AddressReturnBeans.class, obj.toString());
		Intent intent;
		String type;
		if (bean != null && bean.getCode().equals("100")) {
			AddressReturnBeans.AddressReturnBean result;
			result = bean.getResult();
			// When open is 1, the url held by this listener, not anything in the reply, is opened
			// with ACTION_VIEW.
			if (result.getOpen() == 1) {
				// open the link in an external browser
				intent = new Intent("android.intent.action.VIEW");
				intent.setData(Uri.parse(url));
			} else {
                // topicindex maps to GameDetailActivity, and topiclist and vidindex map to
                // ListActivity with tag "news" or "videos". arcpage and vidpage map to the news
                // and video detail screens. For example, type vidindex with id 12 starts
                // ListActivity with id 12 and tag "videos".
                type = result.getType();
                if (type.equals("topicindex")) {
                    intent = new Intent(span.adapter.context, GameDetailActivity.class);
                    intent.putExtra("id", result.getId());
                } else if (type.equals("topiclist")) {
                    intent = new Intent(span.adapter.context, ListActivity.class);
                    intent.putExtra("id", result.getId());
                    intent.putExtra("tag", "news");
                } else if (type.equals("vidindex")) {
                    intent = new Intent(span.adapter.context, ListActivity.class);
                    intent.putExtra("id", result.getId());
                    intent.putExtra("tag", "videos");
                } else if (type.equals("arcpage")) {
                    intent = new Intent(span.adapter.context, NewsDetailActivity.class);
                    intent.putExtra("id", result.getId());
                } else if (type.equals("vidpage")) {
                    intent = new Intent(span.adapter.context, VideoDetailActivity.class);
                    intent.putExtra("id", result.getId());
                } else {
                    intent = null;
                }
			}
			// intent is null only when the type matched none of the known values.
			if (intent != null) {
				span.adapter.context.startActivity(intent);
			}
		}
	}
}
