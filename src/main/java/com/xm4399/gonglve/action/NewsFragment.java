/*
 * Hosts the news tab as a ViewPager of six child pages, one index fragment and five
 * NewsChildFragment categories, with a RadioGroup of tab buttons above it. Each child of the radio
 * group gets a NewsTabClickListener, and the pager gets a NewsPageChangeListener; both are given
 * this fragment. On each resume, the static TBA_FLAG picks one radio button and clicks it
 * programmatically, so the selected tab follows whatever value was last stored there.
 */
package com.xm4399.gonglve.action;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.action_base.BaseFragment;
import com.xm4399.gonglve.adapter.ViewPageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯
 */
public class NewsFragment extends BaseFragment {

	ViewPager mViewPager;
	private List<Fragment> mList;
	private ViewPageAdapter mAdapter;
	RadioGroup mRadioGroup;
	/**
	 * Static, so it is shared by every instance and outlives fragment recreation within the
	 * process. Only values 1 to 6 select a button in onResume; any other value leaves the current
	 * tab unchanged.
	 */
	public static int TBA_FLAG = 1;
	View mDividerView;
	@Override
	protected boolean isNavigateNeed() {
		return false;
	}

	@Override
	protected int isNoWifiHintNeed() {
		return 0;
	}

	@Override
	protected int getLayoutID() {
		return R.layout.activity_news_new;
	}

	@Override
	protected boolean isWifiNeed() {
		return false;
	}

	@Override
	protected boolean isloadingNeed() {
		return false;
	}

	@Override
	protected void initUI() {
		initViews();
	}

	
	private void initViews() {
		mViewPager=(ViewPager) findViewById(R.id.viewPage);
		mDividerView=findViewById(R.id.divider_top);
		mList=new ArrayList<Fragment>();
		//新闻的自定义fragment
		Fragment indexFragment=new NewsChildIndexFragment();
		Fragment newFragment=new NewsChildFragment(NewsChildFragment.TAG_NEW);
		Fragment tjFragment=new NewsChildFragment(NewsChildFragment.TAG_SUBJECT);
		Fragment xgFragment=new NewsChildFragment(NewsChildFragment.TAG_RIYOU);
		Fragment mhFragment=new NewsChildFragment(NewsChildFragment.TAG_INDUSTRY);
		Fragment gkFragment=new NewsChildFragment(NewsChildFragment.TAG_HARDWARE);
		// List order fixes the page index: the index fragment is page 0 and the five categories
		// are pages 1 to 5.
		mList.add(indexFragment);
		mList.add(newFragment);
		mList.add(tjFragment);
		mList.add(xgFragment);
		mList.add(mhFragment);
		mList.add(gkFragment);
		// The child fragment manager is used because these pages live inside this fragment rather
		// than directly in the activity.
		mAdapter=new ViewPageAdapter(getChildFragmentManager(),mList);
		mViewPager.setAdapter(mAdapter);
		mRadioGroup=(RadioGroup) findViewById(R.id.radioGroup);
		// The listener is attached to every child of the group, not only to RadioButtons.
		for (int i = 0; i < mRadioGroup.getChildCount(); i++) {
			View b = mRadioGroup.getChildAt(i);
			b.setOnClickListener(new NewsTabClickListener(this));
		}
		mViewPager.setOnPageChangeListener(new NewsPageChangeListener(this));
	}
	
	@Override
	public void onResume() {
		super.onResume();
		com.f.a.b.a("NewsFragment");
		RadioButton newradioButton=null;
		// For example, TBA_FLAG 3 looks up radio_game_news_linghuo; the lookup is by view id, not
		// by position in the group.
		if (NewsFragment.TBA_FLAG == 1) {
			newradioButton = (RadioButton) mRadioGroup.findViewById(R.id.radio_game_news_guanfang);
		} else if (NewsFragment.TBA_FLAG == 2) {
			newradioButton = (RadioButton) mRadioGroup.findViewById(R.id.radio_game_news_gonglue);
		} else if (NewsFragment.TBA_FLAG == 3) {
			newradioButton = (RadioButton) mRadioGroup.findViewById(R.id.radio_game_news_linghuo);
		} else if (NewsFragment.TBA_FLAG == 4) {
			newradioButton = (RadioButton) mRadioGroup.findViewById(R.id.radio_game_news_yingwen);
		} else if (NewsFragment.TBA_FLAG == 5) {
			newradioButton = (RadioButton) mRadioGroup.findViewById(R.id.radio_game_news_gonggao);
		} else if (NewsFragment.TBA_FLAG == 6) {
			newradioButton = (RadioButton) mRadioGroup.findViewById(R.id.radio_game_news_zixun);
		}
		//其实就是跳到相应fragment的意思，因为一个new button对应一个fragment
		if (newradioButton != null) {
			// performClick runs the NewsTabClickListener attached in initViews, exactly as a user
			// tap would.
			newradioButton.performClick();
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		com.f.a.b.b("NewsFragment");
	}
}
