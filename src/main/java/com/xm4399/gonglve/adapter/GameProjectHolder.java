/*
 * Caches the title, date, hits, subtitle and image views of one GameProjectAdapter row for reuse
 * with recycled views.
 */
package com.xm4399.gonglve.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class GameProjectHolder {

	final GameProjectAdapter adapter;

	public TextView title, date, hits, subtitle;
	public ImageView image;

	GameProjectHolder(GameProjectAdapter adapter) {
		super();
		this.adapter = adapter;
	}

}
