/*
 * Hosts a four-page ViewPager of video lists under a RadioGroup tab bar. initUI builds the page
 * fragments and hands them to ViewPageAdapter through the child fragment manager. It gives each
 * tab button a VideoTabClickListener, and a VideoPageChangeListener follows swipes. Both listeners
 * receive this fragment and reach its package-private pager, group and divider.
 */
package com.xm4399.gonglve.action;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.action_base.BaseFragment;
import com.xm4399.gonglve.adapter.ViewPageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频
 */
public class VideoFragment extends BaseFragment {

	ViewPager mViewPager;
	private List<Fragment> mList;
	private ViewPageAdapter mAdapter;
	RadioGroup mRadioGroup;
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
		return R.layout.fragment_video;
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
		mViewPager = (ViewPager) findViewById(R.id.viewPage);
		mDividerView = findViewById(R.id.divider_top);
		mList = new ArrayList<Fragment>();
		// 页面顺序与radioButton1到radioButton4一致
		mList.add(new VideoChildIndexFragment());
		mList.add(new VideoChildFragment(VideoChildFragment.TAG_VIDEO_NEW));
		mList.add(new VideoChildFragment(VideoChildFragment.TAG_VIDEO_TOTAL));
		mList.add(new VideoChildFragment(VideoChildFragment.TAG_VIDEO_REAL));
		// The child fragment manager is used because the pages are nested inside this fragment.
		mAdapter = new ViewPageAdapter(getChildFragmentManager(), mList);
		mViewPager.setAdapter(mAdapter);
		mRadioGroup = (RadioGroup) findViewById(R.id.radioGroup);
		// Each button gets its own click listener, which fires on every tap, including a tap on
		// the button that is already checked.
		for (int i = 0; i < mRadioGroup.getChildCount(); i++) {
			mRadioGroup.getChildAt(i).setOnClickListener(new VideoTabClickListener(this));
		}
		mViewPager.setOnPageChangeListener(new VideoPageChangeListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Called with the same name string as the call in onPause, so each resume has a matching
		// pause.
		com.f.a.b.a("VideoFragment");
	}

	@Override
	public void onPause() {
		super.onPause();
		com.f.a.b.b("VideoFragment");
	}
}
