/*
 * Caches the cover, title, date and text container views of a news row in MixedListAdapter, stored
 * in the row's tag.
 */
package com.xm4399.gonglve.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class MixedNewsHolder {
    final MixedListAdapter parent;
    ImageView cover;
    TextView titleView;
    TextView dateView;
    LinearLayout container;

    MixedNewsHolder(MixedListAdapter parent) {
        this.parent = parent;
    }
}
