/*
 * ListView that grows to the full height of its items. onMeasure swaps the height spec for AT_MOST
 * with a very large size.
 */
package com.xm4399.gonglve.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyListView extends ListView {
	public MyListView(Context context) {
		this(context, null);
	}
	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}
	public MyListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Shifting by 2 keeps the size within the 30 bits a MeasureSpec has for its size.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
