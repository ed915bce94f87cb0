package com.xm4399.gonglve.helper;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Runs the 500 call only the first time a URL delivers a bitmap; later loads of that URL skip it.
 */
class FadeInListener extends com.d.a.b.f.d {
	final ImageLoaderHelper owner;

	FadeInListener(ImageLoaderHelper loader) {
		this.owner = loader;
	}

	final List<String> displayedUrls = Collections
			.synchronizedList(new LinkedList<String>());

	@Override
	public void a(String paramString, View paramView,
			Bitmap paramBitmap) {
		// Null bitmaps are ignored. The view must be an ImageView or the cast throws.
		if (paramBitmap != null) {
			ImageView imageView = (ImageView) paramView;
			boolean firstDisplay = !this.displayedUrls.contains(paramString);
			if (firstDisplay) {
				com.d.a.b.c.b.a(imageView, 500);
				this.displayedUrls.add(paramString);
			}
		}
	}
}
