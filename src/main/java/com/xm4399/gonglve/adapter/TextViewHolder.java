/*
 * Holder for a GuideAllAdapter row made of one TextView.
 */
package com.xm4399.gonglve.adapter;

import android.widget.TextView;

class TextViewHolder {
	final GuideAllAdapter adapter;
	TextView textView;

	TextViewHolder(GuideAllAdapter adapter) {
		this.adapter = adapter;
	}
}
