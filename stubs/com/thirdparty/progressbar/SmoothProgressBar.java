package com.thirdparty.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Stand-in for the repackaged SmoothProgressBar library: a plain ProgressBar, since the app only
 * shows and hides it.
 */
public class SmoothProgressBar extends ProgressBar {
	public SmoothProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
