package com.d.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

/** Stand-in for Universal Image Loader's DisplayImageOptions.Builder under its obfuscated name. */
public class f_2 extends DisplayImageOptions.Builder {
	public f_2 a(boolean cache) {
		cacheInMemory(cache);
		return this;
	}

	public f_2 b(boolean cache) {
		cacheOnDisk(cache);
		return this;
	}

	public f_2 c(boolean consider) {
		considerExifParams(consider);
		return this;
	}

	public f_2 a(Bitmap.Config config) {
		bitmapConfig(config);
		return this;
	}

	public f_2 a(int imageRes) {
		showImageOnLoading(imageRes);
		return this;
	}

	public f_2 b(int imageRes) {
		showImageForEmptyUri(imageRes);
		return this;
	}

	public f_2 c(int imageRes) {
		showImageOnFail(imageRes);
		return this;
	}

	public f_2 a(BitmapDisplayer displayer) {
		displayer(displayer);
		return this;
	}

	public d_2 a() {
		return new d_2(build());
	}
}
