/*
 * Clickable span that replaces a URLSpan in a reply and decides where a tap leads. News and video
 * page URLs matching fixed patterns open the detail screen directly with the id cut from the URL.
 * Any other URL is sent, Base64-encoded, to a server lookup whose answer is handled by
 * LinkResponseListener.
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

class ReplyLinkSpan extends ClickableSpan {
    final CommentReplyAdapter parent;
    private final URLSpan span;

    ReplyLinkSpan(CommentReplyAdapter parent, URLSpan span) {
        this.parent = parent;
        this.span = span;
    }

    @Override
    public void onClick(View widget) {
        String url = span.getURL();

        // Known news and video pages open in the app; other links are resolved by the server
        if (url.matches("^http://(?:m.|)news.gamesite.example/(?:[a-zA-Z0-9/]*?)/m/[0-9]+.html$")) {
            // The id is the text between the last slash and the last dot, e.g. /m/12345.html gives
            // 12345.
            String id = url.substring(
                    url.lastIndexOf("/") + 1, url.lastIndexOf("."));

            Intent intent = new Intent(parent.context, NewsDetailActivity.class);
            intent.putExtra("id", id);
            parent.context.startActivity(intent);
        } else if (url.matches("^http://v.videohub.example/(?:mobile.|)(?:[a-zA-Z0-9]*?)/video_[0-9]+.htm$")) {
            // Here the id follows the last underscore, e.g. video_678.htm gives 678.
            String id = url.substring(
                    url.lastIndexOf("_") + 1, url.lastIndexOf("."));

            Intent intent = new Intent(parent.context, VideoDetailActivity.class);
            intent.putExtra("id", id);
            parent.context.startActivity(intent);
        } else {
            byte[] urlBytes = url.getBytes();
            // NO_WRAP keeps the Base64 on one line, and Uri.encode escapes characters such as +
            // and / so the value survives as a query parameter.
            String address = ApiUrls.buildUrl("parseurl") + "&url=" + Uri.encode(Base64.encodeToString(urlBytes, 0, urlBytes.length, Base64.NO_WRAP));
            JsonObjectRequest request = new JsonObjectRequest(0, address,new LinkResponseListener(this,url), new LinkErrorListener(this));

            parent.requestQueue.add(request);
        }
    }
}
