/*
 * Gives a view a shadowed background: create builds a helper with a white fill and square corners,
 * and the constructor applies it at once.
 */
package com.xm4399.gonglve.helper;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

@TargetApi(11)
public class ShadowHelper {
	private ShadowConfig config;
	View view;
	ShadowDrawable shadowDrawable;

	private float radiusX, radiusY;
	private int color;

	private ShadowHelper(ShadowConfig config, View view, int color,
			float radiusX, float radiusY) {
		this.config = config;
		this.view = view;
		this.color = color;
		this.radiusX = radiusX;
		this.radiusY = radiusY;
		apply();
	}

	public static ShadowHelper create(ShadowConfig config, View view) {
		return new ShadowHelper(config, view, Color.WHITE, 0, 0);
	}

	private void apply() {
		if (Build.VERSION.SDK_INT >= 11) {
			// Paint shadow layers on shapes are drawn only in software rendering, so the view is
			// moved off the hardware layer.
			view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		int padding = config.getPaddingTotal();
		// Left and bottom padding grow by twice the spread, the strip ShadowDrawable leaves
		// unfilled for the shadow.
		view.setPadding(view.getPaddingLeft() + padding, view.getPaddingTop(),
				view.getPaddingRight(), view.getPaddingBottom() + padding);
		shadowDrawable = new ShadowDrawable(this, config, color, radiusX,
				radiusY);
		view.getViewTreeObserver().addOnGlobalLayoutListener(
				new ShadowLayoutListener(this));
		if (Build.VERSION.SDK_INT < 16) {
			view.setBackgroundDrawable(shadowDrawable);
		} else {
			view.setBackground(shadowDrawable);
		}
	}
}
