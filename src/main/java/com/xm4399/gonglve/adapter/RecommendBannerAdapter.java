/*
 * Pager adapter for recommendation banners: each page is freshly inflated from
 * item_recommend_banner, has its image loaded from the banner's litpic URL, and is removed again
 * when the pager destroys it. Because getItemPosition always returns POSITION_NONE,
 * notifyDataSetChanged makes the pager drop and rebuild every page, which keeps the pages in step
 * after the banner list changes.
 */
package com.xm4399.gonglve.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.action_base.GApplication;
import com.xm4399.gonglve.bean.Banners.Banner;
import com.xm4399.gonglve.helper.ImageLoaderHelper;

import java.util.List;

public class RecommendBannerAdapter extends PagerAdapter {

	private Context context;
	private List<Banner> banners;
	private ImageLoaderHelper app;

	public RecommendBannerAdapter(Context context, List<Banner> banners) {
		this.context = context;
		this.banners = banners;
		this.app = ((GApplication) context.getApplicationContext())
				.getImageHelper();
	}

	@Override
	public void destroyItem(View container, int index, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	/**
	 * ViewPager calls the ViewGroup overload; the View overload above performs the same removal
	 * for the deprecated signature.
	 */
	@Override
	public void destroyItem(ViewGroup container, int index,
			Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		if (banners != null) {
			return banners.size();
		}
		return 0;
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int index) {
		View view = View.inflate(context, R.layout.item_recommend_banner, null);
		assert view != null;
		ImageView imageView = (ImageView) view
				.findViewById(R.id.img_recommend_banner);
		app.display(banners.get(index).getLitpic(), imageView,
				0, 101);
		// The page view itself is returned as the key, which isViewFromObject matches with equals.
		container.addView(view);
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		return view.equals(obj);
	}

}
