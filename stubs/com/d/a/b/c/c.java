package com.d.a.b.c;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/** Stand-in for Universal Image Loader's RoundedBitmapDisplayer under its obfuscated name. */
public class c extends RoundedBitmapDisplayer {
	public c(int cornerRadiusPixels) {
		super(cornerRadiusPixels);
	}
}
