/*
 * Draws a filled rounded rectangle behind one keyword. It is as wide as its TextView at draw time
 * and as tall as the view's itemHeight.
 */
package com.xm4399.gonglve.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.shapes.Shape;
import android.widget.TextView;

class HotWordBackgroundShape extends Shape {

    final HotWordView hotWordView;

    private final int color;
    private final TextView textView;

    HotWordBackgroundShape(HotWordView hotWordView, int color, TextView textView) {
        this.hotWordView = hotWordView;
        this.color = color;
        this.textView = textView;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        paint.setColor(color);
        RectF rect = new RectF(0, 0, textView.getWidth(), hotWordView.itemHeight);
        // Both radii are half the height, which rounds each end fully: itemHeight 40 gives radius
        // 20.
        canvas.drawRoundRect(rect, hotWordView.itemHeight / 2, hotWordView.itemHeight / 2, paint);
    }
}
