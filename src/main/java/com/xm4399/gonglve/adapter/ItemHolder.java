/*
 * Caches a thumbnail, name, description, icon and the row view for an ArticleAndVideoAdapter row.
 */
package com.xm4399.gonglve.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ItemHolder {
    final ArticleAndVideoAdapter parent;
    ImageView thumb;
    TextView nameView;
    TextView descView;
    ImageView icon;
    View view;

    ItemHolder(ArticleAndVideoAdapter parent) {
        this.parent = parent;
    }
}
