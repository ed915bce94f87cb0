/*
 * Holds the title and date views of one NewsAdapter row.
 */
package com.xm4399.gonglve.adapter;

import android.widget.TextView;

class NewsViewHolder {

	TextView title;
	TextView date;
	final NewsAdapter adapter;

	NewsViewHolder(NewsAdapter newsadapter) {
		adapter = newsadapter;
	}
}
