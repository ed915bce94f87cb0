/*
 * Subclass that only forwards the (Context, AttributeSet) constructor used when inflating from XML
 * to GridViewWithHeaderAndFooter.
 */
package com.fenlatec.devtool.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

/**
 * 可加头部、尾部的GridView，供下拉刷新控件使用
 */
public class RefreshableGridView extends GridViewWithHeaderAndFooter {

	public RefreshableGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
