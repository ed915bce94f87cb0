package com.d.a.b.c;

import android.view.View;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/** Stand-in for Universal Image Loader's FadeInBitmapDisplayer: a(view, ms) is animate. */
public class b {
	public static void a(View view, int durationMillis) {
		FadeInBitmapDisplayer.animate(view, durationMillis);
	}
}
