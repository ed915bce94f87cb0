/*
 * Onboarding screen that shows three swipeable launch images with dot indicators and skip/start
 * buttons. On other launches it jumps straight to MainActivity. startActivity decides which case
 * applies from the stored start counter and version code, and only builds the pager when the guide
 * is shown. Dot clicks and page changes keep the selected dot and the visible page in step through
 * setCurrentPoint and setCurrentView.
 */
package com.xm4399.gonglve.action;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.sharesdk.framework.ShareSDK;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.adapter.GuideViewPagerAdapter;
import com.xm4399.gonglve.util.AppPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导界面
 */
public class GuideActivity extends FragmentActivity implements View.OnClickListener {
	private AppPreferences mSharePreference;
	private ViewPager mViewPager; // 滚动界面ViewPager
	private List<View> mViews; // 滚动的具体界面
	private LinearLayout pointsLayout; // 下方引导小点布局
	private ImageView mbtnSkip; // 跳过按钮
	ImageView mbtnStart; // 立即体验按钮

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.guide_skipBtn: // 点击了跳过按钮
			startMainActivity();
			break;
		case R.id.guide_startBtn: // 点击了立即体验按钮
			startMainActivity();
			break;
		default:
			// Anything else clicked is a dot, whose Integer tag is the page index set in
			// initPoints.
			int index = (Integer) v.getTag();
			setCurrentPoint(index);
			setCurrentView(index);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_installfirst);
		ShareSDK.initSDK(this);

		com.f.a.b.a(false);
		mSharePreference = AppPreferences.getInstance(this);
		startActivity();
	}

	
	// 引导图片资源
	static final int[] images = { R.drawable.launch_01, R.drawable.launch_02, R.drawable.launch_03 };

	private ImageView[] points; // 引导小点点数组
	private int currentIndex; // 记录当前选中的小原点

	private void initDatas() {
		LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		for (int i = 0; i < images.length; i++) {
			ImageView image = new ImageView(this);
			image.setLayoutParams(mParams);
			image.setBackgroundResource(images[i]);
			mViews.add(image);
		}
		GuideViewPagerAdapter mAdapter = new GuideViewPagerAdapter(mViews);
		mViewPager.setAdapter(mAdapter);
		initPoints();

	}

	private void initPoints() {
		points = new ImageView[images.length];
		for (int i = 0; i < images.length; i++) {
			// Takes the first images.length children of the layout as the dots, so the layout must
			// hold at least that many ImageViews.
			points[i] = (ImageView) pointsLayout.getChildAt(i);
			points[i].setOnClickListener(this);
			points[i].setEnabled(true); // 都设为true代表白色，表示未选中
			points[i].setTag(i);
		}
		currentIndex = 0;
		// A disabled dot marks the selected page, so page 0 starts selected.
		points[currentIndex].setEnabled(false);
	}

	private void initView() {
		mViews = new ArrayList<View>();
		mViewPager = (ViewPager) findViewById(R.id.guide_viewPager);
		pointsLayout = (LinearLayout) findViewById(R.id.guide_pointsLayout);
		mbtnSkip = (ImageView) findViewById(R.id.guide_skipBtn);
		mbtnStart = (ImageView) findViewById(R.id.guide_startBtn);
	}

	private void setListener() {
		mbtnSkip.setOnClickListener(this);
		mbtnStart.setOnClickListener(this);
		mViewPager.setOnPageChangeListener(new GuideActivityPageListener(this));

	}

	/**
	 * 跳转主界面
	 */
	public void startMainActivity() {
		startActivity(new Intent(GuideActivity.this, MainActivity.class));
		// finish removes the guide, so Back from the main screen does not return to it.
		finish();
	}

	/**
	 * 设置小原点指示当前的是哪一个图片
	 * 
	 * @param position
	 */
	public void setCurrentPoint(int position) {
		// The old dot is re-enabled before the new one is disabled, so selecting the current index
		// again leaves it selected.
		points[currentIndex].setEnabled(true); // 代表此时是白色
		points[position].setEnabled(false); // 代表此时黄色
		currentIndex = position;
	}

	/**
	 * 设置当前的滚动界面
	 * 
	 * @param position
	 */
	public void setCurrentView(int position) {
		mViewPager.setCurrentItem(position);
	}

	/**
	 * 启动Activity。
	 */
	private void startActivity() {
		int counter = mSharePreference.getStartCounter();
		int appUpdataFlag = mSharePreference.getVersionCode();
		// Same version and counter above 0 means the guide was already seen for this version.
		// Example: counter 0 shows the guide and stores 1, so the next launch goes to main. After
		// an update the version differs, the guide is shown again and the new version is stored.
		if (appUpdataFlag == com.xm4399.gonglve.util.CommonUtils.getVersionCode(this)) {
			if (counter != 0) {
				startMainActivity();
			} else {
				mSharePreference.setStartCounter(++counter);
				initView();
				initDatas();
				setListener();
			}

		} else {
			mSharePreference.setVersionCode(com.xm4399.gonglve.util.CommonUtils.getVersionCode(this));
			mSharePreference.setStartCounter(++counter);
			initView();
			initDatas();
			setListener();
		}
	}
}
