package com.d.a.b;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/** Stand-in for Universal Image Loader's ImageLoaderConfiguration: holds the real one. */
public class h {
	final ImageLoaderConfiguration configuration;

	h(ImageLoaderConfiguration configuration) {
		this.configuration = configuration;
	}
}
