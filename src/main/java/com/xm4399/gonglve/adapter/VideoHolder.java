package com.xm4399.gonglve.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the cover, thumb, title, time and container views of one VideoAdapter row, sized once at
 * inflation.
 */
class VideoHolder {

	final VideoAdapter adapter;
	ImageView cover;
	ImageView thumb;
	TextView title, time;
	LinearLayout container;

	VideoHolder(VideoAdapter adapter) {
		super();
		this.adapter = adapter;
	}

}
