/*
 * Caches the single text view of a HotWordsAdapter row, so recycled rows skip the lookup.
 */
package com.xm4399.gonglve.adapter;

import android.widget.TextView;

final class HotWordHolder {

	final HotWordsAdapter adapter;

	public TextView text;

	HotWordHolder(HotWordsAdapter adapter) {
		super();
		this.adapter = adapter;
	}

}
