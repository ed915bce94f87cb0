/*
 * Caches the title TextView of one MoreGuideAdapter row, kept as that row view's tag.
 */
package com.xm4399.gonglve.adapter;

import android.widget.TextView;

class MoreGuideViewHolder {

	TextView title;
	final MoreGuideAdapter adapter;

	MoreGuideViewHolder(MoreGuideAdapter moreguideadapter) {
		adapter = moreguideadapter;
	}
}
