/*
 * Binds SearchResultEntity records to rows with an image, a title, a relative time and a badge,
 * all rows sharing one height fixed from the screen width. The keyword given at construction picks
 * the row style for the whole list. "newentity" hides the badge and dates rows from the date
 * field; any other keyword shows the badge and dates rows from the created field. The image comes
 * from litpic when it is non-null, else from pic.
 */
package com.xm4399.gonglve.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.helper.ImageLoaderHelper;
import com.xm4399.gonglve.action_base.GApplication;
import com.xm4399.gonglve.bean.SearchResults.SearchResultEntity;
import com.xm4399.gonglve.util.CommonUtils;
import com.xm4399.gonglve.util.StoragePaths;

import java.util.Date;
import java.util.List;

/** 搜索结果适配器 */
public class SearchResultAdapter extends BaseAdapter {

	private Context context;
	private List<SearchResultEntity> results = null;
	/**
	 * Read in getView with equals, so it must not be null.
	 */
	private String keyword;
	private ImageLoaderHelper imageLoader;
	private int itemWidth;

	public SearchResultAdapter(Context context, List<SearchResultEntity> results, String keyword) {
		super();
		this.context = context;
		this.results = results;
		this.keyword = keyword;
		// The application context must be a GApplication for this cast.
		this.imageLoader = ((GApplication) context.getApplicationContext()).getImageHelper();
		// Item width is one sixth of screenWidth minus 20dp. For example, 1080 with 20dp as 60px
		// gives 170. It is used as the row height and as the base for the badge size.
		this.itemWidth = (StoragePaths.screenWidth - CommonUtils.dpToPx(context, 20.0F)) / 6;
	}

	public SearchResultEntity getResult(int position) {
		return results.get(position);
	}
	
	@Override
	public int getCount() {
		return results.size();
	}

	@Override
	public Object getItem(int position) {
		return getResult(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchResultHolder holder = null;

		if (convertView == null) {
			holder = new SearchResultHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.listitem_searchresult, null);
			holder.container = convertView.findViewById(R.id.listitem_searchresult_container);
			holder.badge = (ImageView) convertView.findViewById(R.id.listitem_common_object_badge);
			holder.image = (ImageView) convertView.findViewById(R.id.listitem_searchresult_image);
			holder.title = (TextView) convertView.findViewById(R.id.listitem_searchresult_title);
			holder.time = (TextView) convertView.findViewById(R.id.listitem_searchresult_time);
			convertView.setTag(holder);
		} else {
			holder = (SearchResultHolder) convertView.getTag();
		}

		// Set on every bind, not only at inflation, so recycled rows also get the height.
		holder.container.getLayoutParams().height = itemWidth;
		SearchResultEntity result = results.get(position);
		// Each branch sets the badge visibility, so a recycled row never keeps the other style.
		if (this.keyword.equals("newentity")) {
			holder.badge.setVisibility(View.GONE);
			// The date string goes through CommonUtils.parseDateTime rather than being read as
			// epoch seconds as in the other adapters.
			String datestr = CommonUtils.formatRelativeTime(CommonUtils.parseDateTime(result.getDate()), new Date(System.currentTimeMillis()));
			holder.time.setText(datestr);
		} else {
			// With an item width of 170, the badge is 170 * 3 / 4 = 127 pixels square.
			holder.badge.getLayoutParams().height = itemWidth * 3 / 4;
			holder.badge.getLayoutParams().width = itemWidth * 3 / 4;
			holder.badge.setVisibility(View.VISIBLE);
			String datestr = CommonUtils.formatRelativeTime(CommonUtils.parseDateTime(result.getCreated()), new Date(System.currentTimeMillis()));
			holder.time.setText(datestr);
		}

		// Only null falls back to pic; an empty litpic string is still passed to the loader.
		if (result.getLitpic() != null) {
			imageLoader.display(result.getLitpic(), holder.image, 0, 102);
		} else {
			imageLoader.display(result.getPic(), holder.image, 0, 102);
		}
		holder.title.setText(result.getTitle());
		return convertView;
	}
}
