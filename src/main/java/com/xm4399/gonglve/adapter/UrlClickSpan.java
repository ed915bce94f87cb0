/*
 * Handles a click on a link inside a comment body. News article links open NewsDetailActivity and
 * video page links open VideoDetailActivity, each given the numeric id cut from the URL. Every
 * other link is handed to a server lookup sent through the adapter's request queue.
 */
package com.xm4399.gonglve.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Base64;
import android.view.View;

import com.android.volley.toolbox.JsonObjectRequest;
import com.xm4399.gonglve.action.NewsDetailActivity;
import com.xm4399.gonglve.action.VideoDetailActivity;
import com.xm4399.gonglve.dialog.ApiUrls;

class UrlClickSpan extends ClickableSpan {

	final CommentAdapter adapter;
	private final URLSpan span;

	UrlClickSpan(CommentAdapter adapter, URLSpan span) {
		super();
		this.adapter = adapter;
		this.span = span;
	}

	@Override
	public void onClick(View widget) {
		String regex = span.getURL();
		// matches must cover the whole URL, so a query string or fragment after the page name
		// makes the link fall through to the server lookup.
		if (regex.matches("^http://(?:m.|)news.4399.com/(?:[a-zA-Z0-9/]*?)/m/[0-9]+.html$")) {
			// The id is the text between the last slash and the last dot, so a path ending in
			// /m/12345.html gives 12345.
			String matchnewsId = regex.substring(regex.lastIndexOf("/") + 1, regex.lastIndexOf("."));
			Intent intent = new Intent(adapter.context, NewsDetailActivity.class);// 创建Intent对象
			intent.putExtra("id", matchnewsId);// 将id对象添加到Intent的附加信息里面
			// 链接符合新闻规则，则打开对应的新闻详情页
			adapter.context.startActivity(intent);
		} else if (regex
				.matches("^http://v.4399pk.com/(?:mobile.|)(?:[a-zA-Z0-9]*?)/video_[0-9]+.htm$")) {
			// Here the id is the text between the last underscore and the last dot, so
			// video_678.htm gives 678.
			String matchnewsId = regex.substring(regex.lastIndexOf("_") + 1, regex.lastIndexOf("."));
			Intent intent = new Intent(adapter.context, VideoDetailActivity.class);// 创建Intent对象
			intent.putExtra("id", matchnewsId);// 将id对象添加到Intent的附加信息里面
			// 链接符合视频规则，则打开对应的视频详情页
			adapter.context.startActivity(intent);
		} else {
			// 用于网址的base64编码，然后访问数据接口获取服务器返回的内容
			byte[] urlBytes = regex.getBytes();
			// Any other link is Base64 encoded without line breaks, escaped and sent to the parseurl
			// endpoint. The response goes to RedirectResponseListener and errors go to
			// LogErrorListener.
			String string = Base64.encodeToString(urlBytes, 0, urlBytes.length, Base64.NO_WRAP);
			// The Base64 text can contain +, / and = characters, so it is escaped with Uri.encode
			// before going into the query string; method 0 below is Volley's GET.
			String requestUrl = ApiUrls.buildUrl("parseurl") + "&url=" + Uri.encode(string);
			// 创建请求对象
			JsonObjectRequest request3 = new JsonObjectRequest(0, requestUrl,
					new RedirectResponseListener(
							UrlClickSpan.this, regex), new LogErrorListener(
							UrlClickSpan.this));
			// 将请求加入请求队列
			adapter.queue.add(request3);
		}
	}
}
