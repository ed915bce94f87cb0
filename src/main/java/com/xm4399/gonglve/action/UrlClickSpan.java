/*
 * Clickable span for links in text. Article and video links that match known patterns open the
 * matching in-app screen directly. Any other URL is Base64-encoded and sent to a parse endpoint;
 * UrlRedirectListener turns the JSON reply into navigation, and UrlErrorListener logs failures.
 */
package com.xm4399.gonglve.action;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Base64;
import android.view.View;

import com.android.volley.toolbox.JsonObjectRequest;
import com.xm4399.gonglve.dialog.ApiUrls;

/**
 * 包含链接的文本点击
 */
class UrlClickSpan extends ClickableSpan {
  final VideoDetailActivity activity;
  private final URLSpan span;

  UrlClickSpan(VideoDetailActivity activity, URLSpan span) {
    this.activity = activity;
    this.span = span;
  }

  @Override
  public void onClick(View view) {
    String url = span.getURL();
    // The id is the digits between the last slash and the last dot, so ".../m/12345.html" gives
    // "12345".
    if (url.matches("^http://(?:m.|)news.4399.com/(?:[a-zA-Z0-9/]*?)/m/[0-9]+.html$")) {
      // 新闻跳转
      String id = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("."));
      Intent intent = new Intent(activity, NewsDetailActivity.class);
      intent.putExtra("id", id);
      activity.startActivity(intent);
    } else if (url.matches("^http://v.4399pk.com/(?:mobile.|)(?:[a-zA-Z0-9]*?)/video_[0-9]+.htm$")) {
      // 视频播放跳转
      String id = url.substring(url.lastIndexOf("_") + 1, url.lastIndexOf("."));
      Intent intent = new Intent(activity, VideoDetailActivity.class);
      intent.putExtra("id", id);
      activity.startActivity(intent);
    } else {
      // 其他 http 跳转
      StringBuilder parentUrl = new StringBuilder();
      parentUrl.append(ApiUrls.buildUrl("parseurl"));
      parentUrl.append("&url=");
      // getBytes uses the platform default charset. NO_WRAP keeps the Base64 on one line, and
      // Uri.encode then escapes characters such as + / = so the value survives as a query
      // parameter.
      byte[] urlBytes = url.getBytes();
      int length = urlBytes.length;
      parentUrl.append(Uri.encode(Base64.encodeToString(urlBytes, 0, length, Base64.NO_WRAP)));
      // Method 0 is GET, and the clicked url is handed to the success listener so that listener
      // can still open it in a browser.
      JsonObjectRequest request = new JsonObjectRequest(0, parentUrl.toString(), new UrlRedirectListener(this, url), new UrlErrorListener(this));
      activity.mRequestQueue.add(request);
    }
  }
}
