/*
 * Caches the container, badge, image, title and time views of one SearchResultAdapter row for
 * recycled views.
 */
package com.xm4399.gonglve.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class SearchResultHolder {

	final SearchResultAdapter adapter;

	View container;
	ImageView badge, image;
	TextView title, time;

	SearchResultHolder(SearchResultAdapter adapter) {
		super();
		this.adapter = adapter;
	}

}
