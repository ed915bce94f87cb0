/*
 * Draws the scan overlay: a translucent mask over everything outside a centred square, and a white
 * border inside the square's edge; drawViewfinder only asks for a redraw.
 */
package com.xm4399.gonglve.scan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Laid over the camera preview: darkens it around a centred square frame and outlines the frame. */
public final class ViewfinderView extends View {
	private static final int MASK_COLOR = 0x60000000;
	private static final int FRAME_WIDTH = 4;

	private final Paint paint = new Paint();

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void drawViewfinder() {
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth();
		int height = getHeight();
		// The square is three quarters of the shorter side; for a 480×800 view, side = 360, left =
		// 60 and top = 220.
		int side = Math.min(width, height) * 3 / 4;
		int left = (width - side) / 2;
		int top = (height - side) / 2;
		paint.setColor(MASK_COLOR);
		canvas.drawRect(0, 0, width, top, paint);
		canvas.drawRect(0, top, left, top + side, paint);
		canvas.drawRect(left + side, top, width, top + side, paint);
		canvas.drawRect(0, top + side, width, height, paint);
		paint.setColor(Color.WHITE);
		// The border's four bars lie inside the square and are FRAME_WIDTH pixels thick, so they
		// cover the clear area, not the mask.
		canvas.drawRect(left, top, left + side, top + FRAME_WIDTH, paint);
		canvas.drawRect(left, top + side - FRAME_WIDTH, left + side, top + side, paint);
		canvas.drawRect(left, top, left + FRAME_WIDTH, top + side, paint);
		canvas.drawRect(left + side - FRAME_WIDTH, top, left + side, top + side, paint);
	}
}
