/*
 * Success handler for the link-parse request. It parses the JSON reply into AddressReturnBeans
 * and, when the code is "100", picks a screen to open for the clicked url. The result either asks
 * for the external browser or gives an in-app target type with an id. That type maps to the game
 * detail, list, article or video screen.
 */
package com.xm4399.gonglve.action;

import android.content.Intent;
import android.net.Uri;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.AddressReturnBeans;
import com.xm4399.gonglve.bean.AddressReturnBeans.AddressReturnBean;
import com.fenlatec.devtool.utils.json.JsonUtil;

import org.json.JSONObject;

/**
 * 链接处理
 */
class UrlRedirectListener implements Response.Listener<JSONObject> {
  final UrlClickSpan parent;
  private final String url;

  UrlRedirectListener(UrlClickSpan parent, String url) {
    this.parent = parent;
    this.url = url;
  }

  @Override
  public void onResponse(JSONObject response) {
    AddressReturnBeans bean = JsonUtil.fromJson(AddressReturnBeans.class, response.toString());
    // A null parse result or any other code means the reply is ignored and nothing opens.
    if (bean != null && bean.getCode().equals("100")) {
      AddressReturnBean result = bean.getResult();
      Intent intent = null;
      // When open is 1, the clicked url itself, not the returned id, goes into an ACTION_VIEW
      // intent for the external browser.
      if (result.getOpen() == 1) {//1建议外部浏览器打开
        // 外部浏览器
        intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
      } else {
        // 内部跳转链接
        if (result.getType().equals("topicindex")) {
          // 游戏首页
          intent = new Intent(parent.activity, GameDetailActivity.class);
          intent.putExtra("id", result.getId());
        } else if (result.getType().equals("topiclist")) {
          // 新闻列表
          intent = new Intent(parent.activity, ListActivity.class);
          // Both list types open ListActivity with the same id. They differ only in the tag extra,
          // "news" here and "videos" below.
          intent.putExtra("id", result.getId());
          intent.putExtra("tag", "news");
        } else if (result.getType().equals("vidindex")) {
          // 视频列表
          intent = new Intent(parent.activity, ListActivity.class);
          intent.putExtra("id", result.getId());
          intent.putExtra("tag", "videos");
        } else if (result.getType().equals("arcpage")) {
          // 新闻页面
          intent = new Intent(parent.activity, NewsDetailActivity.class);
          intent.putExtra("id", result.getId());
        } else if (result.getType().equals("vidpage")) {
          // 视频播放页面
          intent = new Intent(parent.activity, VideoDetailActivity.class);
          intent.putExtra("id", result.getId());
        }
      }
      // An unrecognised type leaves intent null, so no screen is started.
      if (intent != null) {
        parent.activity.startActivity(intent);
      }
    }
  }
}
