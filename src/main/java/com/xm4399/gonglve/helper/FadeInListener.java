package com.xm4399.gonglve.helper;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Fades a bitmap in over 500 ms only the first time its URL delivers it; later loads of that URL skip it.
 */
class FadeInListener extends SimpleImageLoadingListener {
	final ImageLoaderHelper owner;

	FadeInListener(ImageLoaderHelper loader) {
		this.owner = loader;
	}

	final List<String> displayedUrls = Collections
			.synchronizedList(new LinkedList<String>());

	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		// Null bitmaps are ignored. The view must be an ImageView or the cast throws.
		if (loadedImage != null) {
			ImageView imageView = (ImageView) view;
			boolean firstDisplay = !this.displayedUrls.contains(imageUri);
			if (firstDisplay) {
				FadeInBitmapDisplayer.animate(imageView, 500);
				this.displayedUrls.add(imageUri);
			}
		}
	}
}
