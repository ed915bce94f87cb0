/*
 * Retry click handler that resets the activity's load mode to "normal", unlike the "loadingMore"
 * mode used for paging, then reloads the page data.
 */
package com.xm4399.gonglve.action;

import android.view.View;

class RetryLoadClickListener implements View.OnClickListener {
        final NewsDetailActivity activity;

        RetryLoadClickListener(NewsDetailActivity activity) {
            this.activity = activity;
        }

        /**
         * 点击刷新页面加载数据
         */
        @Override
        public void onClick(View view) {
            activity.mTag = "normal";
            activity.loadData();
        }
    }
