/*
 * Grid adapter that shows each guide as a square image, with its title below unless the mode is
 * 104. The mode given to the constructor fixes the image size from the screen width. Rows are
 * recycled through a GuideGridViewHolder stored in the tag. An item of type 103 shows a bundled
 * view-all picture; every other item loads its picture through the application's
 * ImageLoaderHelper.
 */
package com.xm4399.gonglve.adapter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.action_base.GApplication;
import com.xm4399.gonglve.bean.Guides;
import com.xm4399.gonglve.helper.ImageLoaderHelper;
import com.xm4399.gonglve.util.CommonUtils;
import com.xm4399.gonglve.util.StoragePaths;

import java.util.List;

/**
 * 攻略详情的adapter<br>
 * 名称：GuideGridAdapter.java<br>
 */
@SuppressLint("InflateParams")
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class GuideGridAdapter extends BaseAdapter {

	private Context context;
	/**
	 * 攻略
	 */
	private List<Guides.Guide> guides;
	/**
	 *模式
	 */
	private int mode;
	/**
	 * 图片大小
	 */
	private int itemSize;
	/**
	 * 图片载入器扩展类
	 */
	private ImageLoaderHelper app;
	/**
	 * 标题默认字号(px)
	 */
	private float defaultTitleSize;

	public GuideGridAdapter(Context context, List<Guides.Guide> guides, int mode) {
		super();
		this.context = context;
		this.guides = guides;
		this.mode = mode;
		// Each mode reserves its own margin and column count: 104 gives (width - 110dp) / 5, 105
		// gives (width - 75dp) / 4, 102 gives (width - 50dp) / 5, and any other mode gives (width
		// - 142dp) / 4. A 1080px screen at 3x density in mode 105 gives (1080 - 225) / 4 = 213px.
		if (mode == 104){
			itemSize = (StoragePaths.screenWidth - CommonUtils.dpToPx(context, 110)) / 5;
		}else if (mode == 105){
			itemSize = (StoragePaths.screenWidth - CommonUtils.dpToPx(context,75)) /4;
		}else if (mode == 102){
			itemSize = (StoragePaths.screenWidth - CommonUtils.dpToPx(context,50)) /5;
		}else {
			itemSize = (StoragePaths.screenWidth - CommonUtils.dpToPx(context, 142)) / 4;
		}
		app = ((GApplication) context.getApplicationContext()).getImageHelper();
	}

	@Override
	public int getCount() {
		// A null list counts as zero items.
		if (guides != null) {
			return guides.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return guides.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Guides.Guide guide = guides.get(position);
		GuideGridViewHolder holder;
		if (convertView == null) {
			holder = new GuideGridViewHolder(this);
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.item_guidegridview, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon_item_guidegridview);
			holder.titleView = (TextView) convertView.findViewById(R.id.titleview_item_guidegridview);
			// Records the layout's own title size in pixels when a row is inflated; it is the size
			// restored for ordinary guides after a recycled row was shrunk to 12sp.
			defaultTitleSize = holder.titleView.getTextSize();

			// Sizes are set only at inflation, because every row of one adapter shares the same
			// itemSize and a recycled row already carries it.
			holder.icon.getLayoutParams().height = itemSize;
			holder.icon.getLayoutParams().width = itemSize;
			holder.titleView.getLayoutParams().width = itemSize;

			convertView.setTag(holder);
		} else {
			holder = (GuideGridViewHolder) convertView.getTag();
		}

		// Type 103 is the view-all tile and uses a bundled drawable; all other types load their
		// picture from the guide's pic URL.
		if (guide.getType() == 103) {// 查看全部
			holder.icon.setImageResource(R.drawable.img_guide_viewall);
		} else {// 攻略
			app.display(guide.getPic(), holder.icon,
					30, 100);
		}

		// Visibility and text size are reset on every bind, since a recycled row may come from a
		// different item or type.
		if (mode == 104){
			holder.titleView.setVisibility(View.GONE);
		}else {
			holder.titleView.setVisibility(View.VISIBLE);
			// Types 104 and 105 get a fixed 12sp title; other types return to the recorded
			// default, which is given in pixels so it is not scaled a second time.
			if (guide.getType() == 104 || guide.getType() == 105){
				holder.titleView.setTextSize(12);
			} else {
				holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTitleSize);
			}
			holder.titleView.setText(guide.getTypename());
		}
		return convertView;
	}
}
