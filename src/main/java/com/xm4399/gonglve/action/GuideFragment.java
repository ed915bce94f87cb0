/*
 * Container page with two tabs: a ViewPager holding Guide_AllFragment at index 0 and
 * Guide_MineFragment at index 1, driven by the radio buttons in guide_rd_group. The click and page
 * listeners, built with this fragment, keep the radio group and the pager in step. On every
 * resume, the static TBA_FLAG picks which tab to re-select by simulating a click.
 */
package com.xm4399.gonglve.action;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.action_base.BaseFragment;
import com.xm4399.gonglve.adapter.ViewPageAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideFragment extends BaseFragment {
	private ViewPageAdapter mAdapter;

	/**
	 * 0 选中第一个标签，1 选中第二个标签
	 */
	public static int TBA_FLAG = 0;

	@Override
	protected int getLayoutID() {
		return R.layout.guide_mainpage_layout;
	}

	private Guide_MineFragment mGuideMineFragment;

	RadioGroup mRadioGroup;

	ViewPager mViewPager;

	private List<Fragment> mList;

	@Override
	protected void initUI() {

		mRadioGroup = (RadioGroup) findViewById(R.id.guide_rd_group);
		mViewPager = (ViewPager) findViewById(R.id.guide_main_viewPager);

		mList = new ArrayList<Fragment>();
		mList.add(new Guide_AllFragment());
		mGuideMineFragment = new Guide_MineFragment();
		mList.add(mGuideMineFragment);
		// The child fragment manager is used because the pages are nested inside this fragment.
		mAdapter = new ViewPageAdapter(getChildFragmentManager(), mList);
		mViewPager.setAdapter(mAdapter);
		for (int i = 0; i < mRadioGroup.getChildCount(); i++) {
			View child = mRadioGroup.getChildAt(i);
			child.setOnClickListener(new GuideFragmentClickListener(this));
		}
		mViewPager.setOnPageChangeListener(new GuideFragmentPageListener(this));
	}

	@Override
	protected int isNoWifiHintNeed() {
		return 0;
	}

	@Override
	protected boolean isloadingNeed() {

		return false;
	}

	@Override
	protected boolean isWifiNeed() {
		return false;
	}

	@Override
	protected boolean isNavigateNeed() {
		return false;
	}

	@Override
	public void onPause() {
		super.onPause();
		com.f.a.b.b("GuideFragment"); // 统计fragment
	}

	@Override
	public void onResume() {
		super.onResume();
		com.f.a.b.a("GuideFragment");
		RadioButton mRadioButton = null;
		Log.d("TAG", "TBA_FLAG=" + TBA_FLAG);
		if (TBA_FLAG == 0) {
			mRadioButton = (RadioButton) mRadioGroup.findViewById(R.id.rBtnOneKeyConf);
		} else if (TBA_FLAG == 1) {
			mRadioButton = (RadioButton) mRadioGroup.findViewById(R.id.rBtnManualConf);

		}
		if (mRadioButton != null) {
			// The simulated click runs the same GuideFragmentClickListener attached in initUI, so
			// tab selection follows one code path.
			mRadioButton.performClick();// 模拟点击
		}
	}

	public Guide_MineFragment getmGuideMineFragment() {
		// Returns null until initUI has created the fragment.
		return mGuideMineFragment != null ? mGuideMineFragment : null;
	}

}
