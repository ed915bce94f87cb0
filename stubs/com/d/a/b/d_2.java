package com.d.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/** Stand-in for Universal Image Loader's DisplayImageOptions: holds the real one. */
public class d_2 {
	final DisplayImageOptions options;

	d_2(DisplayImageOptions options) {
		this.options = options;
	}
}
