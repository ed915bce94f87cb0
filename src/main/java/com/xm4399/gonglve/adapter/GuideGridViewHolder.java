/*
 * Keeps one grid row's image and title views; GuideGridAdapter fills them in when it inflates a
 * row and stores the holder as that row's tag.
 */
package com.xm4399.gonglve.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 存放攻略item的控件<br>
 * 名称：GuideGridViewHolder.java<br>
 */
public class GuideGridViewHolder {
	/**
	 * 攻略图标
	 */
	ImageView icon;

	/**
	 * 攻略标题
	 */
	TextView titleView;
	final GuideGridAdapter adapter;

	public GuideGridViewHolder(GuideGridAdapter adapter) {
		this.adapter = adapter;
	}
}
