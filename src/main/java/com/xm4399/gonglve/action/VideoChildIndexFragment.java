/*
 * Shows the main video list with a banner pager as a non-selectable list header. initUI sets mTag
 * to first, builds the header and the list, requests banners, and only then attaches the refresh,
 * item-click and scroll listeners. Banner results go to BannersResponseListener and failures to
 * VideoIndexRetryListener. loadVideoData requests category 1 video pages at the current pageNum
 * for VideoIndexResponseListener. A reload click repeats only the banner request.
 */
package com.xm4399.gonglve.action;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.xm4399.gonglve.R;
import com.xm4399.gonglve.action_base.BaseFragment;
import com.xm4399.gonglve.adapter.RecommendBannerAdapter;
import com.xm4399.gonglve.adapter.VideoAdapter;
import com.xm4399.gonglve.bean.Banners.Banner;
import com.xm4399.gonglve.bean.VideoEntity;
import com.xm4399.gonglve.dialog.ApiUrls;
import com.xm4399.gonglve.util.CommonUtils;
import com.xm4399.gonglve.util.ScrollTopButton;
import com.xm4399.gonglve.util.StoragePaths;
import com.xm4399.gonglve.view.CusViewPager;

import java.util.ArrayList;
import java.util.List;

public class VideoChildIndexFragment extends BaseFragment {
	// 视频列表
	PullToRefreshListView mListView;
	// 尾部视图
	View mFooterView;
	// 尾部视图进度条
	ProgressBar mFooterPB;
	// 尾部视图提示文字
	TextView mFooterPrompt;
	// 列表数据
	List<VideoEntity> mList;
	// 页码
	int pageNum = 1;
	// 视频适配
	VideoAdapter mVideoAdapter;
	boolean mContinueLoad = true;
	// 标识刷新，加载更多，刷新错误，加载错误
	String mTag;
	// 视频总数
	int mVideoTotalCounter;
	// 列表头部视图
	private View mHeaderView;
	// 轮播图控件
	CusViewPager mCusViewPager;
	// 轮播图适配
	RecommendBannerAdapter mRecommendBannerAdapter;
	// 轮播图数据
	List<Banner> mBannersList;

	// 回到顶部按钮
	ScrollTopButton abt;

	/**
	 * 初始化轮播图
	 */
	private void initHeadView() {
		mHeaderView = View.inflate(getActivity(), R.layout.item_recommend_banner, null);
		mBannersList = new ArrayList<Banner>();
		mRecommendBannerAdapter = new RecommendBannerAdapter(getActivity(), mBannersList);
		mCusViewPager = (CusViewPager) mHeaderView.findViewById(R.id.recommend_banner);
		// The height is StoragePaths.screenWidth divided by 2.3 and truncated to int, e.g. 1080
		// gives 469 pixels.
		mCusViewPager.getLayoutParams().height = (int) (StoragePaths.screenWidth / 2.3);
		mCusViewPager.setIndicatorStyle(R.drawable.point_focused, R.drawable.point_unfocus, 5);
		mCusViewPager.setAutoChangeInterval(true, 4000);
		mCusViewPager.setFriendlyLoopTouch(true);
		mCusViewPager.setAdapter(mRecommendBannerAdapter);
		// Four Banner objects that carry only a title are added before any server data arrives, so
		// the pager has loop items and showIndicators draws four indicators from the start.
		for (int i = 0; i < 4; i++) {
			Banner bannerInfourl = new Banner();
			bannerInfourl.setTitle("\u6691\u5047\u6e38\u620f\u5fc5\u5907");
			mBannersList.add(bannerInfourl);
		}
		// addLoopItems gets the same list object the adapter was built with, and
		// notifyDataSetChanged follows so the adapter reflects the four added items.
		mCusViewPager.addLoopItems(mBannersList);
		mRecommendBannerAdapter.notifyDataSetChanged();
		mCusViewPager.showIndicators(mBannersList.size());
		mCusViewPager.setOnPageClickListener(new BannerClickListener(this));
		mCusViewPager.setOnPageChangeListener(new BannerPageChangeListener(this));
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		// The header must exist first because it is added to the ListView before the adapter is
		// set.
		initHeadView();
		mListView = (PullToRefreshListView) findViewById(R.id.fragment_pullrefresh);
		mListView.setMode(Mode.PULL_FROM_START);
		mList = new ArrayList<VideoEntity>();
		mVideoAdapter = new VideoAdapter(getActivity(), mList);
		// The header goes in before setAdapter because ListView before API 19 rejects
		// addHeaderView once an adapter is set. The false flag makes the banner row unselectable,
		// so list item clicks are not delivered for it.
		mListView.getRefreshableView().addHeaderView(mHeaderView, null, false);
		mFooterView = View.inflate(getActivity(), R.layout.item_loading_footer, null);
		mFooterView.setEnabled(false);
		mFooterPrompt = (TextView) mFooterView.findViewById(R.id.load_more_tv);
		mFooterPB = (ProgressBar) mFooterView.findViewById(R.id.load_more_pb);
		mListView.setAdapter(mVideoAdapter);

		// 初始化回到顶部按钮
		abt = new ScrollTopButton(getActivity(), mListView);
		abt.show(R.drawable.back_top,CommonUtils.dpToPx(getActivity(), 10.0F), CommonUtils.dpToPx(getActivity(), 10.0F),2);
	}

	/**
	 * 加载轮播图数据
	 */
	final void loadBannerData() {
		// As in the category page, mTag must be non-null here. Only the first load and a reload
		// show the progress view and hide the no-network view.
		if (mTag.equals("first") || mTag.equals("onreload")) {
			showProgressBar(true);
			showNoWifi(false);
		}

		// Method 0 is Volley's GET, here for the sildebanner endpoint with category 3.
		JsonObjectRequest stringRequest = new JsonObjectRequest(0, ApiUrls.buildUrlCategory("sildebanner",
				3), new BannersResponseListener(this), new VideoIndexRetryListener(this));
		requestQueue.add(stringRequest);
	}

	/**
	 * 
	 * @param actionType
	 *            传给响应回调的请求类型
	 */
	final void loadVideoData(int actionType) {
		// The page comes from the pageNum field, not from actionType, so pageNum must be updated
		// before the call. actionType only travels to VideoIndexResponseListener.
		JsonObjectRequest strVideoListRequest = new JsonObjectRequest(0, ApiUrls.buildUrlCategoryPage(
				"videolist", 1, pageNum), new VideoIndexResponseListener(this, actionType),
				new VideoIndexErrorListener(this));
		requestQueue.add(strVideoListRequest);

	}

	/**
	 * 设置事件监听
	 */
	private void setListener() {
		mListView.setOnRefreshListener(new VideoIndexRefreshListener(this));
		mListView.setOnItemClickListener(new VideoIndexItemClickListener(this));
		mListView.setOnScrollListener(new VideoIndexScrollListener(this));
	}

	@Override
	protected void OnReloadClickListener() {
		// Only loadBannerData is repeated, so a reload starts again from the banner request.
		mTag = "onreload";
		loadBannerData();

	}

	@Override
	protected int getLayoutID() {
		return R.layout.fragment_pulltorefresh;
	}

	@Override
	protected void initUI() {
		mTag = "first";
		initViews();
		loadBannerData();
		setListener();
	}

	@Override
	protected boolean isWifiNeed() {
		return true;
	}

	@Override
	protected boolean isNavigateNeed() {
		return false;
	}

	@Override
	protected boolean isloadingNeed() {
		return true;
	}

	@Override
	protected int isNoWifiHintNeed() {
		return 0;

	}

}
