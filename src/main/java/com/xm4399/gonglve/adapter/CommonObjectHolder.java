/*
 * Caches the views of one CommonObjectAdapter row, so getView looks them up only once, when the
 * row is inflated.
 */
package com.xm4399.gonglve.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 通用列表项缓存 图标 标题 时间 以及checkbox
 * 
 */
class CommonObjectHolder {

	final CommonObjectAdapter adapter;
	/** 图标，角标，选择框 */
	ImageView cover, badge, checkBox;
	TextView title, time;

	CommonObjectHolder(CommonObjectAdapter adapter) {
		super();
		this.adapter = adapter;
	}

}
