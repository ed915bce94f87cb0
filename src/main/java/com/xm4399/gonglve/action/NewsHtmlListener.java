/*
 * Takes the fetched article HTML, hands it to parseHtml, marks the detail data as loaded, calls
 * dataLoadComplete, and then requests comment page 1.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;


class NewsHtmlListener implements Response.Listener<String> {
    final NewsDetailActivity activity;

    NewsHtmlListener(final NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String html) {
        activity.parseHtml(html);
        activity.NewDetailDataLoadComplete = true;
        activity.dataLoadComplete();
        activity.loadCommentData(1);
    }
}
