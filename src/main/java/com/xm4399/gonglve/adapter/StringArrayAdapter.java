/*
 * Shows a String array as text rows, one per element, reusing the StringItemHolder kept in a
 * recycled view's tag. The array is held as given, so position, item id and array index are the
 * same number.
 */
package com.xm4399.gonglve.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xm4399.gonglve.R;

/**
 * 字符串适配器
 */
public class StringArrayAdapter extends BaseAdapter {

	private Context context;
	private String[] items;

	public StringArrayAdapter(Context context, String[] items) {
		super();
		this.context = context;
		this.items = items;
	}

	/** 获取列表某项对应地字符串 */
	public String getString(int position) {
		// A position outside 0 to length minus one throws ArrayIndexOutOfBoundsException.
		return this.items[position];
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return getString(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StringItemHolder holder = null;

		// Only a missing convertView triggers inflation; a recycled one must carry a
		// StringItemHolder tag.
		if (convertView == null) {
			holder = new StringItemHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.listitem_string, null);
			holder.text = (TextView) convertView.findViewById(R.id.listitem_string_text);
			convertView.setTag(holder);
		} else {
			holder = (StringItemHolder) convertView.getTag();
		}

		holder.text.setText(items[position]);

		return convertView;
	}

}
