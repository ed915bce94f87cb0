/*
 * Shows each WordEntity's typename as one text row. A row is inflated only when no recycled view
 * is given; otherwise the HotWordHolder kept in the view's tag is reused. Positions double as item
 * ids.
 */
package com.xm4399.gonglve.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.bean.HotWords.WordEntity;

import java.util.List;

/** 热词适配器 */
public class HotWordsAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Held by reference as passed in; the owner's changes appear after notifyDataSetChanged.
	 */
	private List<WordEntity> words;

	public HotWordsAdapter(Context context, List<WordEntity> words) {
		super();
		this.context = context;
		this.words = words;
	}

	@Override
	public int getCount() {
		return words.size();
	}

	@Override
	public Object getItem(int position) {
		return words.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Rows are inflated with a null parent, so the inflater does not apply the root's layout
	 * parameters from the XML; the lint warning about that is suppressed.
	 */
	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WordEntity word = words.get(position);
		HotWordHolder holder = null;

		if (convertView == null) {
			holder = new HotWordHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.listitem_hotwords, null);
			holder.text = (TextView) convertView.findViewById(R.id.listitem_hotwords_text);
			convertView.setTag(holder);
		} else {
			holder = (HotWordHolder) convertView.getTag();
		}

		holder.text.setText(word.getTypename());

		return convertView;
	}

}
