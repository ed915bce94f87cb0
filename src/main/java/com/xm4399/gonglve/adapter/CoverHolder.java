/*
 * Plain holder for a picture, a title and a preview view, tied to a GuideListAdapter.
 */
package com.xm4399.gonglve.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class CoverHolder {
    final GuideListAdapter parent;
    ImageView picture;
    TextView title;
    ImageView preview;

    public CoverHolder(GuideListAdapter parent) {
        this.parent = parent;
    }
}
