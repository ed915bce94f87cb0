package com.thirdparty.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Stand-in for the repackaged SmoothProgressBar library, which no repository serves: a plain
 * ProgressBar.
 */
public class SmoothProgressBar extends ProgressBar {
	public SmoothProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
