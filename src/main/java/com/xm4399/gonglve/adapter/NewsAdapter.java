/*
 * Lists news entries as rows showing a title and a month-day publish date. NewsViewHolder is
 * stored in each row's tag, so recycled rows skip inflation and view lookups. getEntity gives
 * typed access to the same list that getItem returns.
 */
package com.xm4399.gonglve.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.bean.NewEntity;
import com.xm4399.gonglve.util.CommonUtils;

import java.util.List;

public class NewsAdapter extends BaseAdapter {

	private List<NewEntity> entities;
	private Context context;

	public NewsAdapter(Context context, List<NewEntity> entities) {
		this.context = context;
		this.entities = entities;
	}

	public NewEntity getEntity(int position) {
		return entities.get(position);
	}

	@Override
	public int getCount() {
		return entities.size();
	}

	@Override
	public Object getItem(int position) {
		return getEntity(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change if entries are reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NewsViewHolder holder;
		NewEntity entity = entities.get(position);
		NewsViewHolder holder1;
		// Only a null convertView is inflated; otherwise the holder set on first inflation is read
		// back from the tag.
		if (convertView == null) {
			holder1 = new NewsViewHolder(this);
			convertView = View.inflate(context, R.layout.news_item, null);
			holder = holder1;
			holder.title = (TextView) convertView
					.findViewById(R.id.news_item_title);
			holder.date = (TextView) convertView
					.findViewById(R.id.news_item_date);
			convertView.setTag(holder);
		} else {
			holder = (NewsViewHolder) convertView.getTag();
		}
		holder.title.setText(entity.getTitle());
		// pubdate goes to CommonUtils.formatTimestampAsMonthDay, which decides the shown format.
		holder.date.setText(CommonUtils.formatTimestampAsMonthDay(entity.getPubdate()));
		return convertView;
	}
}
