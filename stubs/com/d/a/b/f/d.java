package com.d.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/** Stand-in for Universal Image Loader's SimpleImageLoadingListener: a(uri, view, bitmap) is onLoadingComplete. */
public class d extends SimpleImageLoadingListener implements a_2 {
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		a(imageUri, view, loadedImage);
	}

	public void a(String imageUri, View view, Bitmap loadedImage) {
	}
}
