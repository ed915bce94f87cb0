/*
 * Html.ImageGetter for CommentAdapter that ignores the image source string and returns the same
 * drawable resource for every img tag.
 */
package com.xm4399.gonglve.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;

class PlaceholderImageGetter implements Html.ImageGetter {

	final CommentAdapter adapter;

	PlaceholderImageGetter(CommentAdapter commentadapter) {
		adapter = commentadapter;
	}

	@Override
	public Drawable getDrawable(String s) {
		Drawable drawable = adapter.context.getResources().getDrawable(
				0x7f020104);
		// Bounds are set to the intrinsic size because Html draws the image span within the
		// drawable's bounds, which are otherwise empty.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable
				.getIntrinsicHeight());
		return drawable;
	}
}
