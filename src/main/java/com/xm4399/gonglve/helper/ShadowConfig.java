/*
 * Holds the shadow blur radius, color and offsets, with setters that return the config so calls
 * can be chained.
 */
package com.xm4399.gonglve.helper;

import java.io.Serializable;

public class ShadowConfig implements Serializable {
	private int radius;
	private int color;
	private int dx;
	private int dy;

	public int getPaddingTotal() {
		return getSpread() * 2;
	}

	public ShadowConfig setColor(int color) {
		this.color = color;
		return this;
	}

	/**
	 * Spread is zero without a positive radius, else radius plus the larger offset: radius 4, dx
	 * 2, dy 3 gives 7, and getPaddingTotal gives 14.
	 */
	public int getSpread() {
		return radius <= 0 ? 0 : radius + Math.max(dx, dy);
	}

	public ShadowConfig setRadius(int radius) {
		this.radius = radius;
		return this;
	}

	public int getColor() {
		return color;
	}

	public ShadowConfig setDy(int dy) {
		this.dy = dy;
		return this;
	}

	public int getRadius() {
		return radius;
	}

	public int getDx() {
		return dx;
	}

	public int getDy() {
		return dy;
	}

}
