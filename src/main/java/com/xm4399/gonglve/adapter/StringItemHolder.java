/*
 * Caches the text view of one StringArrayAdapter row, so it is looked up only once.
 */
package com.xm4399.gonglve.adapter;

import android.widget.TextView;

class StringItemHolder {
	
	final StringArrayAdapter adapter;
	TextView text;

	StringItemHolder(StringArrayAdapter adapter) {
		super();
		this.adapter = adapter;
	}

}
