/*
 * Combines a ViewPager and a bottom strip (a title TextView plus indicator dots) into one
 * RelativeLayout, with optional timed page changes. One of setAdapter, setResId, setResLayoutId or
 * setResLayoutView installs the pages and a page-change listener. When autoChange is set, that
 * call also starts a fresh scheduler running AutoScrollTask, which posts message 100 to
 * PageHandler so pages move on the handler's thread. Fields such as currentPage, indicatorCount,
 * touching and intervalMillis are package-visible and shared with those helper classes. Style,
 * loop and auto-change settings are read when pages or indicators are built, so set them before
 * those calls.
 */
package com.xm4399.gonglve.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 自定义viewpager（另加下方文字和指示点），可设置自动切换
 */
@SuppressLint("ClickableViewAccessibility")
public class CusViewPager extends RelativeLayout {

	/**
	 * Child 0 is titleView, added in initView, and indicator layouts come after it. That is why
	 * the cleanup loops stop at index 1.
	 */
	ViewGroup indicatorContainer;// 指示点容器
	ArrayList<View> pageViews;// 页面资源list
	ImageView[] indicatorViews;// 存储指示点的数组
	/**
	 * Number of pages the dots were built for. PageHandler treats indicatorCount - 1 as the last
	 * page when deciding to wrap back to 0.
	 */
	int indicatorCount = 0;// 指示点的总数
	int currentPage;// 当前索引位置
	float lastX = 0;// 上一次按下点的x坐标
	float lastY = 0;// 上一次按下点的y坐标

	private Context context;// 上下文对象
	private RelativeLayout tempPage;// 页面切换使用
	private TextView titleView;// 显示文字的View
	CusViewPager$CustomViewPager pager;// viewpager对象
	int indicatorNormalRes;// 默认背景
	int indicatorSelectedRes;// 选中背景
	/**
	 * In pixels, applied to the left and the right of each dot, so neighbouring dots sit 2 ×
	 * margin apart; the default 5 gives 10 px.
	 */
	private int indicatorMargin = 5;// 指示点之间的距离
	/**
	 * Milliseconds AutoScrollTask sleeps between posts. It is read on every pass of its loop, so a
	 * change applies from the next sleep.
	 */
	int intervalMillis = 5000;// 默认延迟时间
	private boolean clickChangePage = false;// 点击页面时是否切换到下一页
	private int[] resIds;
	boolean autoChange = true;// 是否自动切换页面
	/**
	 * While true, AutoScrollTask posts nothing and PageHandler does not move pages. ResetTouchTask
	 * sets it back to false.
	 */
	Boolean touching = false;// 按下状态
	boolean friendlyLoop = false;// 无缝轮播
	/**
	 * Each page setup replaces this with a new single-thread scheduler, after shutting the old one
	 * down.
	 */
	private ScheduledExecutorService scheduler;// 多线程管理
	OnPageIndexListener pageChangeListener;// 页面切换监听
	OnPageEdgeListener pageSelectedListener;// 页面选择监听
	OnPageClickListener pageClickListener;

	// 消息队列处理
	@SuppressLint("HandlerLeak")
	Handler handler = new PageHandler(this);
	/**
	 * One instance is reused across schedulers. Its run method loops internally while autoRunning
	 * holds, so the scheduler's 3-second delay mostly decides when the first post happens.
	 */
	private Runnable scrollTask = new AutoScrollTask(this);
	Runnable resetTouchTask = new ResetTouchTask(this);// 恢复非按下状态

	public CusViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView(context);
	}

	public CusViewPager(Context context) {
		super(context);
		this.context = context;
		initView(context);
	}

	/**
	 * -1 is RelativeLayout.TRUE, the value addRule expects for verb rules such as
	 * ALIGN_PARENT_BOTTOM.
	 */
	private RelativeLayout.LayoutParams createRuleParams(int rule1, int rule2) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(rule1, -1);
		params.addRule(rule2, -1);
		return params;
	}

	/**
	 * Each of the three page click listeners calls this. The click listener gets the current index
	 * first. Then, if clickChangePage is set and this is not the adapter's last page, the pager
	 * moves one page on. On the last page nothing moves, so clicks do not wrap to page 0.
	 */
	final void handlePageClick() {
		if (pageClickListener != null) {
			pageClickListener.onPageClick(currentPage);
		}
		// 点击切换下一页
		if (currentPage < pager.getAdapter().getCount() - 1 && clickChangePage) {
			// 2 is View.FOCUS_FORWARD, which ViewPager handles as a move one page to the right.
			pager.arrowScroll(2);
		}
	}

	// 动态创建指示点
	private void createIndicators(int count) {
		indicatorCount = count;
		indicatorViews = new ImageView[indicatorCount];
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.rightMargin = CommonUtils.dpToPx(context, 10.0F);
		LinearLayout indicLayout = new LinearLayout(context);
		indicLayout.setLayoutParams(params);
		for (int i = 0; i < indicatorCount; i++) {
			ImageView view = new ImageView(context);
			LinearLayout.LayoutParams indicParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			indicParams.setMargins(indicatorMargin, 0, indicatorMargin, 0);
			view.setLayoutParams(indicParams);
			indicatorViews[i] = view;
			// Outside loop mode every dot is added, and the first one starts selected.
			if (!friendlyLoop) {
				if (i == 0) {
					indicatorViews[i].setBackgroundResource(indicatorSelectedRes);// 初始化是选中第一个点
				} else {
					indicatorViews[i].setBackgroundResource(indicatorNormalRes);
				}
				indicLayout.addView(indicatorViews[i]);
			}
		}
		// In loop mode, count includes the two copies made by addLoopItems. Views are created for
		// all of them, but only the first count - 2 are added: for 3 real pages count is 5 and 3
		// dots appear.
		if (friendlyLoop) {
			for (int i = 0; i < indicatorCount - 2; i++) {
				if (i == 0) {
					indicatorViews[i].setBackgroundResource(indicatorSelectedRes);// 初始化是选中第一个点
				} else {
					indicatorViews[i].setBackgroundResource(indicatorNormalRes);
				}
				indicLayout.addView(indicatorViews[i]);
			}
		}
		// The new layout is appended after titleView. Callers that want a single set of dots must
		// remove earlier layouts before calling this.
		indicatorContainer.addView(indicLayout);// 添加指示点图层
	}

	/**
	 * 显示指示点，textview
	 * 
	 * @param count 指示点数量
	 */
	public void showIndicators(int count) {
		indicatorContainer.setVisibility(View.VISIBLE);// 指示点容器可以显示
		if (indicatorContainer.getVisibility() == View.VISIBLE) {
			if (indicatorContainer.getChildCount() > 1) {// 在1时为textview
				// Removing from the end keeps the lower indices valid while views are taken out.
				for (int i = indicatorContainer.getChildCount() - 1; i >= 1; i--) {
					indicatorContainer.removeViewAt(i);// 清理旧的指示点
				}
			}
			createIndicators(count);// 动态创建指示点
			// An adapter must be set before this call, because getAdapter() is dereferenced here.
			if (pager.getAdapter().getCount() > 0) {
				// Item 0 is the copy of the last page, so item 1 is the first real page.
				if (friendlyLoop) {
					pager.setCurrentItem(1);// 无缝轮播，直接从第一个引导页跳转到第二个里的item
				}
			}
			requestLayout();
		}
	}

	/**
	 * 设置指示点背景
	 */
	public void setIndicatorStyle(int selectedRes, int normalRes, int margin) {
		// Takes effect the next time dots are created; dots that already exist keep their
		// backgrounds.
		indicatorSelectedRes = selectedRes;
		indicatorNormalRes = normalRes;
		this.indicatorMargin = margin;
	}

	public void initView(Context context) {
		pager = new CusViewPager$CustomViewPager(this, context);
		pager.setSoundEffectsEnabled(false);// 按键不发声

		indicatorContainer = new RelativeLayout(context);
		indicatorContainer.setVisibility(View.INVISIBLE);// 初始化不可见，设置后动态添加指示点

		RelativeLayout.LayoutParams indicParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		indicParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// Fixes the strip at 25 dp tall, overriding the WRAP_CONTENT passed above.
		indicParams.height = CommonUtils.dpToPx(this.context, 25.0F);
		indicatorContainer.setLayoutParams(indicParams);
		indicatorContainer.setBackgroundResource(R.drawable.banner_indicator_bg);

		titleView = new TextView(this.context);
		RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tvParams.addRule(RelativeLayout.CENTER_VERTICAL);
		tvParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		tvParams.leftMargin = CommonUtils.dpToPx(this.context, 10.0F);
		titleView.setLayoutParams(tvParams);
		titleView.setTextColor(Color.parseColor("#FFFFFF"));
		titleView.setTextSize(16);
		titleView.setSingleLine(true);
		indicatorContainer.addView(titleView);

		// The pager is added before the strip, so the strip draws over the bottom of the pages.
		addView(pager);
		addView(indicatorContainer);

		// 默认的选中、未选中指示点图片
		indicatorSelectedRes = R.drawable.dotsel;
		indicatorNormalRes = R.drawable.dotunsel;
	}

	/**
	 * Changes source in place for loop mode: [A, B, C] becomes [C, A, B, C, A], so swiping past
	 * either end lands on a copy. The list must not be empty, because get(size - 1) fails on an
	 * empty list. Nothing happens unless setFriendlyLoopTouch(true) was called first.
	 */
	public <T> void addLoopItems(List<T> source) {
		if (friendlyLoop) {
			List<T> loopItems = new ArrayList<T>();
			loopItems.add(source.get(source.size() - 1));
			loopItems.addAll(source);
			loopItems.add(source.get(0));
			source.clear();
			source.addAll(loopItems);
		}
	}

	/**
	 * AutoScrollTask keeps looping while this stays true.
	 */
	boolean autoRunning = true;// 自动切换线程是否继续循环

	/**
	 * 设置是否自动切换及间隔
	 * 
	 * @param autoChange 是否自动切换
	 * @param time 切换时间
	 */
	public void setAutoChangeInterval(boolean autoChange, int time) {
		// autoChange is checked when pages are set, so set it before then. time is in
		// milliseconds.
		this.autoChange = autoChange;
		this.intervalMillis = time;
	}

	/**
	 * 获取当前索引
	 */
	public int getCurIndex() {
		return currentPage;
	}

	public TextView getCusTextView() {
		return titleView;
	}

	/**
	 * pageViews is reset to an empty list because the caller's adapter supplies the pages. Unlike
	 * the resource setters, this path also installs a touch listener on the pager.
	 */
	public void setAdapter(PagerAdapter adapter) {
		pageViews = new ArrayList<View>();
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(new CusViewPagerPageChangeListener(this));
		pager.setOnTouchListener(new CusViewPagerTouchListener(this));
		if (autoChange) {
			if (scheduler != null) {
				scheduler.shutdownNow();// 停止旧的轮播线程
			}
			// With the default 5000 ms interval, the first post comes about 3 s after this call
			// and later ones about every 5 s, because AutoScrollTask sleeps intervalMillis between
			// posts instead of returning.
			scheduler = Executors.newSingleThreadScheduledExecutor();
			scheduler.scheduleWithFixedDelay(scrollTask, 3, 3, TimeUnit.SECONDS);// scrollTask开启延迟执行任务，延迟3秒执行，间隔3秒
		}
	}

	/**
	 * 设置是否自动切换
	 */
	public void setAutoChangePage(boolean b) {
		autoChange = b;
	}

	/**
	 * 设置页面默认显示
	 * 
	 * @param id 第几个
	 */
	public void setCurrentPage(int id) {
		// The id goes straight to the ViewPager, with none of the bounds checking done in
		// setPagerCurrentItem.
		pager.setCurrentItem(id);
	}

	/**
	 * 设置指示点距离底部margin值
	 */
	public void setDotMarginBottom(int pix) {
		// These params replace the full width and 25 dp height set in initView with WRAP_CONTENT,
		// centred horizontally.
		RelativeLayout.LayoutParams params = createRuleParams(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.CENTER_HORIZONTAL);
		params.bottomMargin = pix;
		indicatorContainer.setLayoutParams(params);
		requestLayout();
	}

	/**
	 * 无缝轮播模式
	 */
	public void setFriendlyLoopTouch(boolean b) {
		// Read by createIndicators, addLoopItems and showIndicators, so set it before adding items
		// or showing dots.
		this.friendlyLoop = b;
	}

	/**
	 * 设置指示点背景图
	 */
	public void setIndicatorBackground(int res) {
		indicatorContainer.setBackgroundResource(res);
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	/**
	 * 设置指示点背景图（API 16以上）
	 */
	public void setIndicatorBackground(Drawable background) {
		// View.setBackground exists from API 16 on, hence the TargetApi annotation.
		indicatorContainer.setBackground(background);
	}

	/**
	 * 设置点击页面时是否切换到下一页
	 * 
	 * @param isClick 是否点击切换
	 */
	public void setIsClickChangePage(boolean isClick) {
		clickChangePage = isClick;
	}

	/**
	 * 设置页面切换监听
	 */
	public void setOnPageChangeListener(OnPageIndexListener listener) {
		this.pageChangeListener = listener;
	}

	/**
	 * 设置点击事件
	 */
	public void setOnPageClickListener(OnPageClickListener listener) {
		this.pageClickListener = listener;
	}

	/**
	 * 设置页面监听事件
	 */
	public void setOnPageSelectedListener(OnPageEdgeListener listener) {
		this.pageSelectedListener = listener;
	}

	/**
	 * 设置viewpager能否左右滑动
	 */
	public void setPagerCanScroll(boolean b) {
		// Delegates to CusViewPager$CustomViewPager, which then ignores touches and scrollTo
		// calls.
		if (pager != null) {
			pager.setScanScroll(b);
		}
	}

	/**
	 * 设置viewpager默认显示页面
	 */
	public void setPagerCurrentItem(int arg) {
		// Acts only for an index below pageViews.size(). pageViews stays null until one of the
		// page setters runs.
		if ((pageViews != null && pager != null)) {
			if (arg < pageViews.size() && (arg < pageViews.size() || arg == pageViews.size())) {
				pager.setCurrentItem(arg);
			}
		}
	}

	/**
	 * 资源文件id集合，设置资源图
	 */
	public void setResId(int[] resIds) {
		this.resIds = resIds;
		pageViews = new ArrayList<View>();
		for (int i = 0; i < this.resIds.length; i++) {
			// Each id becomes the background of a new RelativeLayout page, and tempPage ends up
			// holding the last one.
			tempPage = new RelativeLayout(context);
			tempPage.setBackgroundResource(this.resIds[i]);
			tempPage.setOnClickListener(new ResClickListener(this));
			pageViews.add(tempPage);
		}
		pager.setAdapter(new ViewListPagerAdapter(this));
		pager.setOnPageChangeListener(new CusViewPagerPageChangeListener(this));
		if (autoChange) {
			if (scheduler != null) {
				scheduler.shutdownNow();// 停止旧的轮播线程
			}
			scheduler = Executors.newSingleThreadScheduledExecutor();
			scheduler.scheduleWithFixedDelay(scrollTask, 3, 3, TimeUnit.SECONDS);// scrollTask开启延迟执行任务，延迟3秒执行，间隔3秒
		}
		// Dots are rebuilt only once showIndicators has made the strip visible. The count used is
		// the raw array length.
		if (indicatorContainer.getVisibility() == View.VISIBLE) {
			for (int i = indicatorContainer.getChildCount() - 1; i >= 1; i--) {
				indicatorContainer.removeViewAt(i);// 清理旧的指示点
			}
			createIndicators(resIds.length);
		}
	}

	/**
	 * 资源文件id集合，设置view图
	 */
	public void setResLayoutId(int[] resIds) {
		pageViews = new ArrayList<View>();
		for (int i = 0; i < resIds.length; i++) {
			// With a null parent, the root's layout_ attributes from the XML are not applied.
			View v = LayoutInflater.from(context).inflate(resIds[i], null);
			v.setOnClickListener(new LayoutClickListener(this));
			pageViews.add(v);
		}
		pager.setAdapter(new ViewListPagerAdapter(this));
		pager.setOnPageChangeListener(new CusViewPagerPageChangeListener(this));
		if (autoChange) {
			if (scheduler != null) {
				scheduler.shutdownNow();// 停止旧的轮播线程
			}
			scheduler = Executors.newSingleThreadScheduledExecutor();
			scheduler.scheduleWithFixedDelay(scrollTask, 3, 3, TimeUnit.SECONDS);// scrollTask开启延迟执行任务，延迟3秒执行，间隔3秒
		}
		if (indicatorContainer.getVisibility() == View.VISIBLE) {
			createIndicators(resIds.length);
		}
	}

	/**
	 * 资源文件View集合，设置view图
	 */
	public void setResLayoutView(ArrayList<View> views) {
		pageViews = new ArrayList<View>();
		for (int i = 0; i < views.size(); i++) {
			View v = views.get(i);
			// Any click listener the caller had set on these views is replaced.
			v.setOnClickListener(new ViewClickListener(this));
			pageViews.add(v);
		}
		pager.setAdapter(new ViewListPagerAdapter(this));
		pager.setOnPageChangeListener(new CusViewPagerPageChangeListener(this));
		if (autoChange) {
			if (scheduler != null) {
				scheduler.shutdownNow();// 停止旧的轮播线程
			}
			scheduler = Executors.newSingleThreadScheduledExecutor();
			scheduler.scheduleWithFixedDelay(scrollTask, 3, 3, TimeUnit.SECONDS);
		}
		if (indicatorContainer.getVisibility() == View.VISIBLE) {
			createIndicators(views.size());
		}
	}
}
