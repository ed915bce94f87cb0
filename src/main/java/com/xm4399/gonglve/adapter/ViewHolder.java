/*
 * Caches the views of one CommentAdapter row so they can be reused from the row's tag; the fields
 * cover text, image, rating, container and nested list views.
 */
package com.xm4399.gonglve.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

final class ViewHolder {

	RatingBar ratingBar;
	public TextView title;
	public TextView date;
	public TextView count;
	public ImageView icon;
	public TextView summary;
	public TextView extra;
	public TextView subtitle;
	public LinearLayout container;
	public ListView list;
	final CommentAdapter adapter;

	ViewHolder(CommentAdapter commentadapter) {
		adapter = commentadapter;
	}
}
