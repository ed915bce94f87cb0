/*
 * A fixed message holding text, an int type and an optional bitmap. All three are set once in the
 * constructor and have no setters.
 */
package com.xm4399.gonglve.bean;

import android.graphics.Bitmap;

public class Msg {
	private String content;
	private int type;
	private Bitmap bitmap;

	public Msg(String content, int type, Bitmap bitmap) {
		this.content = content;
		this.type = type;
		this.bitmap = bitmap;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public String getContent() {
		return content;
	}

	public int getType() {
		return type;
	}
}
