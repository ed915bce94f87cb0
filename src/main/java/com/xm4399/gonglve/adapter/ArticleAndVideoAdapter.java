/*
 * ListView adapter that binds each ArticleAndVideoBean to a row with a thumbnail, a title, a
 * relative time and an extra icon shown only for video items. Rows are recycled through an
 * ItemHolder kept in the view's tag. The row height is worked out once in the constructor from the
 * screen width, and images load through the application's shared ImageLoaderHelper.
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
import com.xm4399.gonglve.action_base.GApplication;
import com.xm4399.gonglve.bean.ArticleAndVideoBean;
import com.xm4399.gonglve.helper.ImageLoaderHelper;
import com.xm4399.gonglve.util.CommonUtils;
import com.xm4399.gonglve.util.StoragePaths;

import java.util.Date;
import java.util.List;

/**
 * 攻略动态的adapter
 * 
 */
public class ArticleAndVideoAdapter extends BaseAdapter {
	private Context context;
	private List<ArticleAndVideoBean> articles;
	private ImageLoaderHelper app;
	private int itemWidth;

	public ArticleAndVideoAdapter(Context context, List<ArticleAndVideoBean> articles) {
		this.context = context;
		this.articles = articles;
		this.app = ((GApplication)context.getApplicationContext()).getImageHelper();
		// Row height is the screen width minus 20dp, divided by 6: a 1080px screen at 3x density
		// gives (1080 - 60) / 6 = 170px. StoragePaths.screenWidth is read once here, so it must
		// already hold the screen width.
		this.itemWidth = (StoragePaths.screenWidth- CommonUtils.dpToPx(context,20))/6;
	}

	public ArticleAndVideoBean getArticle(int position){
		return this.articles.get(position);
	}

	@Override
	public int getCount() {
		return articles.size();
	}

	@Override
	public Object getItem(int position) {
		return getArticle(position);
	}

	@Override
	public long getItemId(int position) {
		return position;//返回每个子项的行号
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder holder;
		// A new row is inflated only when no recycled view is passed in; its child views are
		// cached in an ItemHolder set as the tag, and recycled rows reuse that holder.
		if (convertView == null) {
			holder = new ItemHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_talk_video, null);
			holder.view = convertView.findViewById(R.id.view_item_talk_video);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon_item_video);
			holder.thumb = (ImageView) convertView.findViewById(R.id.thumb_item_talk_video);
			holder.nameView = (TextView) convertView.findViewById(R.id.name_item_talk_video);
			holder.descView = (TextView) convertView.findViewById(R.id.desc_item_talk_video);
			convertView.setTag(holder);
		}else {
			holder = (ItemHolder) convertView.getTag();
		}
		ArticleAndVideoBean article =  articles.get(position);

		// Reapplied on every bind, because a recycled row keeps whatever layout params it was
		// given before.
		holder.view.getLayoutParams().height = itemWidth;
		// The icon shows only when the type equals "video", at three quarters of the row height
		// (170 gives 127px after integer division); a null or any other type hides it, which also
		// clears a recycled video row's icon.
		if (article.getType()!=null) {
			if (article.getType().equals("video")) {
				holder.icon.setVisibility(View.VISIBLE);
				holder.icon.getLayoutParams().height = itemWidth *3/4;
				holder.icon.getLayoutParams().width = itemWidth *3/4;
			}else {
				holder.icon.setVisibility(View.GONE);
			}
		} else {
			holder.icon.setVisibility(View.GONE);
		}
		app.display(article.getPicUrl(),holder.thumb,0,102);
		holder.nameView.setText(article.getTitle());

		// The time string is parsed as milliseconds; if it is null or not a number the parse
		// throws, the message is printed and created_at stays 0, so the epoch start goes to
		// formatRelativeTime.
		long created_at=0;
		try {
			created_at = Long.valueOf(article.getTime());
		} catch (Exception e) {
			System.out.println("字符串转换为Long失败");
		}

		String createdString = CommonUtils.formatRelativeTime(new Date(created_at),
				new Date(System.currentTimeMillis()));
		holder.descView.setText(createdString);
		return convertView;
	}

}
