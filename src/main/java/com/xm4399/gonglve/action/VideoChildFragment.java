/*
 * Shows one pull-to-refresh video list for a category chosen when the fragment is created. The tag
 * constructor maps a tag to category 2, 3 or 4 and stores it in the arguments. initUI reads it
 * back, builds the list, requests page 1 and then sets the refresh, click and scroll listeners.
 * loadVideoData queues a Volley GET whose success and failure go to VideoChildResponseListener and
 * VideoChildErrorListener, and mTag decides whether the full-page progress view shows. A reload
 * click drops the footer and asks for page 1 again.
 */
package com.xm4399.gonglve.action;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.xm4399.gonglve.R;
import com.xm4399.gonglve.action_base.BaseFragment;
import com.xm4399.gonglve.adapter.VideoAdapter;
import com.xm4399.gonglve.bean.VideoEntity;
import com.xm4399.gonglve.dialog.ApiUrls;
import com.xm4399.gonglve.util.CommonUtils;
import com.xm4399.gonglve.util.ScrollTopButton;

import java.util.ArrayList;
import java.util.List;

public class VideoChildFragment extends BaseFragment {
	// 视频最新
	public static int TAG_VIDEO_NEW = 101;
	// 视频总排行
	public static int TAG_VIDEO_TOTAL = 102;
	// 视频实时排行
	public static int TAG_VIDEO_REAL = 103;
	// 列表视图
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
	// 视频类型--最新
	private int mCategory = 2;

	// 回到顶部按钮
	ScrollTopButton abt;

	/**
	 * The system re-creates the page with this constructor; initUI takes the category back from
	 * the arguments.
	 */
	public VideoChildFragment() {
	}

	/**
	 * 构造函数传值，判断视频排行的按照什么排序
	 */
	public VideoChildFragment(int tag) {
		// Any other tag keeps the default category 2: TAG_VIDEO_TOTAL (102) gives 3, while an
		// unknown 999 gives 2.
		if (tag == TAG_VIDEO_NEW) {
			mCategory = 2;
		} else if (tag == TAG_VIDEO_TOTAL) {
			mCategory = 3;
		} else if (tag == TAG_VIDEO_REAL) {
			mCategory = 4;
		}
		// initUI takes the category only from these arguments; the field alone would fall back to
		// its initial 2 in a re-created fragment.
		Bundle args = new Bundle();
		args.putInt("category", mCategory);
		setArguments(args);

	}

	/**
	 * 初始化所有控件
	 */
	private void initViews() {
		mList = new ArrayList<VideoEntity>();
		mVideoAdapter = new VideoAdapter(getActivity(), mList);

		mListView = (PullToRefreshListView) findViewById(R.id.fragment_pullrefresh);
		mListView.setMode(Mode.PULL_FROM_START);
		// 初始化尾部视图
		mFooterView = View.inflate(getActivity(), R.layout.item_loading_footer, null);
		// The footer is inflated and set up here but not attached to the list in this method.
		mFooterView.setEnabled(false);
		mFooterPrompt = (TextView) mFooterView.findViewById(R.id.load_more_tv);
		mFooterPB = (ProgressBar) mFooterView.findViewById(R.id.load_more_pb);
		mListView.setAdapter(mVideoAdapter);

		// 初始化回到顶部按钮
		abt = new ScrollTopButton(getActivity(), mListView);
		abt.show(R.drawable.back_top,CommonUtils.dpToPx(getActivity(), 10.0F), CommonUtils.dpToPx(getActivity(), 10.0F),2);
	}

	/**
	 * 
	 * @param actionType
	 *            请求的页码，同时传给响应回调
	 */
	final void loadVideoData(int actionType) {
		// mTag must be set before this call, since equals is called on it. Only the first load and
		// a reload show the progress view and hide the no-network view.
		if (mTag.equals("onreload") || mTag.equals("first")) {
			showProgressBar(true);
			showNoWifi(false);
		}

		// Method 0 is Volley's GET. actionType is both the page number in the URL and the value
		// handed to the response listener.
		JsonObjectRequest strVideoListRequest = new JsonObjectRequest(0, ApiUrls.buildUrlCategoryPage(
				"videolist", mCategory, actionType), new VideoChildResponseListener(
				VideoChildFragment.this, actionType), new VideoChildErrorListener(VideoChildFragment.this));
		requestQueue.add(strVideoListRequest);

	}

	/**
	 * 设置监听器
	 */
	private void setListener() {
		mListView.setOnRefreshListener(new VideoChildRefreshListener(this));
		mListView.setOnItemClickListener(new VideoChildItemClickListener(this));
		mListView.setOnScrollListener(new VideoChildScrollListener(this));

	}

	@Override
	protected void OnReloadClickListener() {
		mTag = "onreload";
		// The check counts any attached footer; if there is one, mFooterView is removed so page 1
		// loads without it.
		if (mListView.getRefreshableView().getFooterViewsCount() != 0) {
			mListView.getRefreshableView().removeFooterView(mFooterView);

		}
		loadVideoData(1);

	}

	@Override
	protected int getLayoutID() {
		return R.layout.fragment_pulltorefresh;
	}

	@Override
	protected void initUI() {
		mTag = "first";
		// Reads the value written by the tag constructor, so getArguments() must not be null here.
		mCategory = getArguments().getInt("category");
		initViews();
		loadVideoData(1);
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
