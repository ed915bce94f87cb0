/*
 * Holder of one row's icon and its count, title, subtitle and time text views, plus the
 * GuideAllAdapter it belongs to.
 */
package com.xm4399.gonglve.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class GuideAllViewHolder {
	final GuideAllAdapter adapter;
	ImageView icon;
	TextView countView;
	TextView titleView;
	TextView subtitleView;
	TextView timeView;

	GuideAllViewHolder(GuideAllAdapter adapter) {
		this.adapter = adapter;
	}
}
