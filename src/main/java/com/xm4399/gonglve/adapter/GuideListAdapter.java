/*
 * Adapter that shows each subscribed guide as a square cover with its title and a small marker
 * that appears when isnew is 1. Rows are recycled through a CoverHolder in the tag, and the cover
 * size comes once from the screen width. Click handlers are rebound on every bind: each item but
 * the last opens the guide on a click and offers unsubscribing on a long press, while the last
 * item runs AddVideoClickListener and has no long-press action. The context, request queue and
 * preferences are package-visible fields, which is how listener classes such as
 * GuideItemClickListener reach the context.
 */
package com.xm4399.gonglve.adapter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.xm4399.gonglve.R;
import com.xm4399.gonglve.action_base.GApplication;
import com.xm4399.gonglve.bean.Guides;
import com.xm4399.gonglve.helper.ImageLoaderHelper;
import com.xm4399.gonglve.util.AppPreferences;
import com.xm4399.gonglve.util.CommonUtils;
import com.xm4399.gonglve.util.StoragePaths;

import java.util.List;

@SuppressLint("InflateParams")
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class GuideListAdapter extends BaseAdapter {
	private ImageLoaderHelper app;
	Context context;
	RequestQueue requestQueue;
	AppPreferences preferences;

	/**
	 * 攻略
	 */
	private List<Guides.Guide> guides;
	/**
	 * 图片大小
	 */
	private int itemSize;

	public GuideListAdapter(Context context, List<Guides.Guide> guides,
	                        RequestQueue requestQueue, AppPreferences preferences) {
		super();
		this.context = context;
		this.guides = guides;
		this.requestQueue = requestQueue;
		this.preferences = preferences;
		app = ((GApplication) context.getApplicationContext()).getImageHelper();
		// Four columns after 60dp of margins: a 1080px screen at 3x density gives (1080 - 180) / 4
		// = 225px per cover.
		itemSize = (StoragePaths.screenWidth - CommonUtils.dpToPx(context,
				60)) / 4;
	}


	@Override
	public int getCount() {
		// A null list counts as zero items.
		return guides != null ? guides.size() : 0;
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
		CoverHolder holder;
		if (convertView == null) {
			holder = new CoverHolder(this);
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.item_coverview, null);
			holder.picture = (ImageView) convertView
					.findViewById(R.id.icon_item_coverview);
			holder.preview = (ImageView) convertView
					.findViewById(R.id.preview_item_coverview);
			holder.title = (TextView) convertView
					.findViewById(R.id.titileview_item_coverview);
			// The marker is sized from the cover, a third of its width by a fifth of its height:
			// 75 by 45px for a 225px cover.
			holder.picture.getLayoutParams().width = itemSize;
			holder.picture.getLayoutParams().height = itemSize;
			holder.title.getLayoutParams().width = itemSize;
			holder.preview.getLayoutParams().width = itemSize / 3;
			holder.preview.getLayoutParams().height = itemSize / 5;
			convertView.setTag(holder);
		} else {
			holder = (CoverHolder) convertView.getTag();
		}
		if (guide.getType() == 103) {// 查看全部
			holder.picture.setImageResource(R.drawable.img_guide_viewall);
		} else {
			app.display(guide.getPic(), holder.picture, 30,
					100);
		}
		holder.title.setText(guide.getTypename());

		if (guide.getIsnew() == 1) {//订阅有更新
			// Set both ways on every bind, because a recycled row may still show the previous
			// item's marker.
			holder.preview.setVisibility(View.VISIBLE);
		} else {
			holder.preview.setVisibility(View.GONE);
		}

		// The last position is treated as the add tile whatever its type, so the list is expected
		// to end with that entry; clearing the long-click listener keeps a recycled guide row from
		// carrying its unsubscribe handler onto that tile.
		if (position != guides.size() - 1) {
			holder.picture
					.setOnClickListener(new GuideItemClickListener(this, guide));
			holder.picture
					.setOnLongClickListener(new GuideLongClickListener(this, guide));
		} else {
			holder.picture.setOnClickListener(new AddVideoClickListener(this));
			holder.picture.setOnLongClickListener(null);
		}
		return convertView;
	}
}
