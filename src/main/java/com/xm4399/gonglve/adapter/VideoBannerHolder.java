/*
 * Holds the cover image view of a banner row in MixedListAdapter.
 */
package com.xm4399.gonglve.adapter;

import android.widget.ImageView;

class VideoBannerHolder {
    final MixedListAdapter parent;
    ImageView cover;

    VideoBannerHolder(MixedListAdapter parent) {
        this.parent = parent;
    }
}
