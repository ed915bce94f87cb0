/*
 * Intercepts each link tapped inside the article's web view. Article-page links open another
 * NewsDetailActivity, and video-page links open VideoDetailActivity. Any other link is sent to the
 * "parseurl" API, whose listeners get the original URL. Returning true means the web view never
 * loads the tapped URL itself.
 */
package com.xm4399.gonglve.action;

import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.volley.toolbox.JsonObjectRequest;
import com.xm4399.gonglve.dialog.ApiUrls;

class DetailWebViewClient extends WebViewClient {
    final NewsDetailActivity owner;

    DetailWebViewClient(NewsDetailActivity owner) {
        this.owner=owner;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        //处理文章内容的链接
        //攻略站
        if (url.matches("^http://(?:m.|)articles.guidesite.example/(?:[a-zA-Z0-9/]*?)/m/[0-9]+.html$")) {
            // The id is the text between the last slash and the last dot, e.g. "/m/12345.html"
            // gives "12345".
            String id = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("."));
            Intent intent = new Intent(owner, NewsDetailActivity.class);
            intent.putExtra("id",id);
            owner.startActivity(intent);
        }else if((url.matches("^http://clips.videosite.example/(?:mobile.|)(?:[a-zA-Z0-9]*?)/video_[0-9]+.htm$"))){
            // Here the id follows the last underscore, e.g. "video_678.htm" gives "678".
            String id = url.substring(url.lastIndexOf("_")+1, url.lastIndexOf("."));
            Intent intent = new Intent(owner, VideoDetailActivity.class);
            intent.putExtra("id",id);
            owner.startActivity(intent);
        } else {
            // The URL bytes are Base64-encoded without line breaks and then percent-encoded, so
            // the whole link travels as one query parameter.
            String ConvUrl = ApiUrls.buildUrl("parseurl") + "&url=" +Uri.encode(Base64.encodeToString(url.getBytes(), Base64.NO_WRAP));
            // Method 0 is Volley's GET.
            JsonObjectRequest getRequest = new JsonObjectRequest(0, ConvUrl,
                    new ArticleLinkResponseListener(DetailWebViewClient.this, url),
                    new ArticleLinkErrorListener(DetailWebViewClient.this));
            owner.mRequestQueue.add(getRequest);

        }
        return true;
    }
}
