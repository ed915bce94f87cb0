/*
 * Passes each size change, such as the soft keyboard shrinking the window, to the one listener
 * set; with none set, the change only reaches LinearLayout.
 */
package com.xm4399.gonglve.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 尺寸改变（如软键盘弹出）时通知监听
 */
public class ResizeLayout extends LinearLayout {

	private OnViewportChangedListener resizeListener;

	public ResizeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnResizeListener(OnViewportChangedListener listener) {
		this.resizeListener = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (resizeListener != null) {
			resizeListener.onViewportChanged(w, h, oldw, oldh);
		}
	}
}
