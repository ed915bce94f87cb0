/*
 * Caches the cover, title, date and text container views of a NewsGridAdapter row so getView looks
 * them up only once.
 */
package com.xm4399.gonglve.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class NewsGridHolder {
    final NewsGridAdapter parent;
    ImageView cover;
    TextView titleView;
    TextView dateView;
    LinearLayout container;

    NewsGridHolder(NewsGridAdapter parent) {
        this.parent = parent;
    }
}
