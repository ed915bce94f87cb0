/*
 * Binds CommonObject records to rows showing a cover, a badge, a title, a relative time and a
 * selection marker. Rows whose object has display set show the marker, drawn checked or unchecked
 * from the object's checked flag. The badge shows only for type "2" and is sized to three quarters
 * of the cover height, which is computed once from the screen width.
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
import com.xm4399.gonglve.bean.CommonObjects.CommonObjectsResult.CommonObject;
import com.xm4399.gonglve.util.CommonUtils;
import com.xm4399.gonglve.util.StoragePaths;

import java.util.Date;
import java.util.List;

/**
 * 通用对象适配器，列表项为标题+缩略图+时间<br>
 * 列表项大小在构造时固定，需更改列表项大小只能通过更换adapter实现
 * 
 */
public class CommonObjectAdapter extends BaseAdapter {

	/** 上下文 */
	private Context context;
	/** 对象数组 */
	private List<CommonObject> objects;
	/** 图片加载辅助类 */
	private ImageLoaderHelper imageLoader;
	/** 列表项宽度 */
	private int itemWidth;

	/**
	 * The application context must be a GApplication for the image helper cast to succeed.
	 */
	public CommonObjectAdapter(Context context, List<CommonObject> objects) {
		super();
		this.context = context;
		this.objects = objects;
		this.imageLoader = ((GApplication) context.getApplicationContext()).getImageHelper();
		// Same rule as the search list: one sixth of screenWidth minus 20dp. For example, 1080
		// minus 60px gives a cover height of 170.
		this.itemWidth = (StoragePaths.screenWidth - CommonUtils.dpToPx(context, 20.0F)) / 6;
	}

	public CommonObject getObject(int position) {
		return this.objects.get(position);
	}

	@Override
	public int getCount() {
		return this.objects.size();
	}

	@Override
	public Object getItem(int position) {
		return getObject(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommonObject object = objects.get(position);
		CommonObjectHolder holder = null;

		if (convertView == null) {
			holder = new CommonObjectHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.listitem_common_object, null);
			holder.cover = (ImageView) convertView.findViewById(R.id.listitem_common_object_cover);
			holder.badge = (ImageView) convertView.findViewById(R.id.listitem_common_object_badge);
			holder.title = (TextView) convertView.findViewById(R.id.listitem_common_object_title);
			holder.time = (TextView) convertView.findViewById(R.id.listitem_common_object_time);
			holder.checkBox = (ImageView) convertView.findViewById(R.id.listitem_common_object_checkbox);
			// Selection state lives in the CommonObject and the marker only pictures it, so the
			// marker is kept from taking focus in touch mode.
			holder.checkBox.setFocusableInTouchMode(false);
			// Set only when a row is first inflated; recycled rows already carry this height.
			holder.cover.getLayoutParams().height = itemWidth;
			convertView.setTag(holder);
		} else {
			holder = (CommonObjectHolder) convertView.getTag();
		}

		// Visibility and background are each set on both branches, so a recycled row never shows
		// the previous object's marker state.
		if (object.isDisplay()) {
			holder.checkBox.setVisibility(View.VISIBLE);
		} else {
			holder.checkBox.setVisibility(View.GONE);
		}
		if (object.isChecked()) {
			holder.checkBox.setBackgroundResource(R.drawable.ic_cb_checked);
		} else {
			holder.checkBox.setBackgroundResource(R.drawable.ic_cb_normal);
		}
		imageLoader.display(object.getPic(), holder.cover, 0, 102);

		// For type 2 with a cover height of 170, the badge is 170 * 3 / 4 = 127 pixels square,
		// because integer division drops the remainder.
		if (object.getType() != null) {
			if (object.getType().equals("2")) {
				holder.badge.setVisibility(View.VISIBLE);
				holder.badge.getLayoutParams().height = itemWidth * 3 / 4;
				holder.badge.getLayoutParams().width = itemWidth * 3 / 4;
			} else {
				holder.badge.setVisibility(View.GONE);
			}
		}

		holder.title.setText(object.getTitle());
		long mtime = 0l;
		// mtime is in epoch seconds; a missing or malformed value falls back to 0, which
		// formatRelativeTime receives as the epoch.
		try {
			mtime = Long.valueOf(object.getMtime());
		} catch (Exception e) {
			System.out.println("字符串转换为Long失败");
		}
		String datestr = CommonUtils.formatRelativeTime(new Date(mtime * 1000), new Date(System.currentTimeMillis()));
		holder.time.setText(datestr);
		return convertView;
	}

}
