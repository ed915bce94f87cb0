/*
 * Background drawable that fills a rounded rectangle with a Paint carrying a shadow layer taken
 * from a ShadowConfig. ShadowHelper creates it and installs it as the view background.
 * ShadowLayoutListener sets its bounds after layout, and onBoundsChange then records the size that
 * draw uses.
 */
package com.xm4399.gonglve.helper;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class ShadowDrawable extends Drawable {

	private RectF bounds = new RectF();
	private ShadowConfig config;
	private Paint paint;
	private int width, height;
	/**
	 * Equals the config's padding total; draw leaves this much unfilled on the left and bottom,
	 * the same sides ShadowHelper pads, so the shadow has room.
	 */
	private int inset;
	final ShadowHelper helper;
	private float radiusX, radiusY;

	public ShadowDrawable(ShadowHelper helper, ShadowConfig config, int color,
			float radiusX, float radiusY) {
		super();
		this.helper = helper;
		this.config = config;
		this.inset = config.getPaddingTotal();
		this.radiusX = radiusX;
		this.radiusY = radiusY;
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(color);
		paint.setShadowLayer(config.getRadius(), config.getDx(), config.getDy(),
				config.getColor());
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.drawRoundRect(
				new RectF(inset, 0, width, height - inset),
				radiusX, radiusY, paint);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.UNKNOWN;
	}

	@Override
	public void setAlpha(int alpha) {
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);

		// Empty bounds are ignored, so width and height keep their previous values, which are zero
		// before the first real layout.
		if (((bounds.right - bounds.left) > 0)
				&& ((bounds.bottom - bounds.top) > 0)) {
			this.bounds.left = bounds.left;
			this.bounds.right = bounds.right;
			this.bounds.top = bounds.top;
			this.bounds.bottom = bounds.bottom;

			width = (int) (this.bounds.right - this.bounds.left);
			height = (int) (this.bounds.bottom - this.bounds.top);

			invalidateSelf();
		}
	}

}
