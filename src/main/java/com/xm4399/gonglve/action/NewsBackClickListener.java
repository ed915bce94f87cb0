/*
 * Back button click handler that closes the news detail activity by calling finish on it.
 */
package com.xm4399.gonglve.action;

import android.view.View;

class NewsBackClickListener implements View.OnClickListener{
    final NewsDetailActivity activity;
    NewsBackClickListener(NewsDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
