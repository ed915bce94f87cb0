/*
 * Holds one MsgAdapter row's left and right layouts, their text views and the image view, cached
 * in the row's tag.
 */
package com.xm4399.gonglve.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class MsgViewHolder {
	final MsgAdapter adapter;
	LinearLayout leftLayout;
	LinearLayout rightLayout;
	ImageView image;
	TextView leftText;
	TextView rightText;

	MsgViewHolder(MsgAdapter adapter) {
		this.adapter = adapter;
	}
}
