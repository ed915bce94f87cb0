/*
 * Shows a game's guide tab: a search bar and a grid of guide columns at the top, a list of the
 * latest articles in the middle, two guide videos at the bottom, and subscribe, share and download
 * buttons. initUI reads the arguments set by newInstance, builds the views, starts the Volley
 * requests and then attaches listeners. The per-source completion flags feed dataLoadComplete,
 * which announces on EventBus when every source has loaded. EventBus events also re-run loading or
 * refresh the subscribe button. Scroll callbacks are forwarded to baseListener, and its
 * resetListViewState and resetHeaderView calls move the list and the top spacer.
 */
package com.xm4399.gonglve.action;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.xm4399.gonglve.R;
import com.xm4399.gonglve.action_base.GApplication;
import com.xm4399.gonglve.adapter.MoreGuideAdapter;
import com.xm4399.gonglve.adapter.NewsAdapter;
import com.xm4399.gonglve.bean.CollectionReturnBeans;
import com.xm4399.gonglve.bean.FragmentPassObjectEntity;
import com.xm4399.gonglve.bean.GuideInfos;
import com.xm4399.gonglve.bean.MoreGuideBeans;
import com.xm4399.gonglve.bean.NewEntity;
import com.xm4399.gonglve.bean.SubscribeReturnBeans;
import com.xm4399.gonglve.bean.VideoEntity;
import com.xm4399.gonglve.dialog.ApiUrls;
import com.xm4399.gonglve.dialog.DesCipher;
import com.xm4399.gonglve.helper.ImageLoaderHelper;
import com.xm4399.gonglve.util.CommonUtils;
import com.xm4399.gonglve.util.Md5Util;
import com.xm4399.gonglve.util.StoragePaths;
import com.xm4399.gonglve.view.MyGridView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏详情-攻略
 */
public class GameDetailGuideFragment extends TabBaseFragment implements AbsListView.OnScrollListener {
	boolean isOpen;
	String mId; // 游戏ID
	// 头部
	private View mHeaderView; // 头部
	/**
	 * Holds no value in the code shown here; the listener classes receive the fragment and can
	 * reach its package-private fields.
	 */
	GuideInfos.GuideInfo guideInfo;
	private MyGridView mMoreGridView; // 更多攻略
	View mMoreGridViewRL; // 更多攻略 title

	ImageView mivMoreGuide; // 更多攻略 title

	private RelativeLayout mSearchLL; // 搜索攻略Layout
	private TextView mtvInput; // 搜索内容

	// 中间
	ListView mListView; // 之后攻略信息
	NewsAdapter mNewsAdapter; // 之后攻略 adapter
	List<NewEntity> mNewsList; // 之后攻略 list
	// 尾部
	View mFooterView; // 视频攻略

	LinearLayout mVidelRightLL;

	// 尾部 A
	ImageView mAVideoIcon; // 视频 ICON
	TextView mAVideoTitle; // 视频 Title
	VideoEntity mVideoA; // VideoEntity A

	// 尾部 B
	ImageView mBVideoIcon; // 视频 Icon
	TextView mBVideoTitle; // 视频 title
	VideoEntity mVideoB; // VideoEntity B

	// 功能按钮
	ImageView mSubscribeIcon; // 订阅 icon
	TextView mSubscribeTitle; // 订阅 Title
	private LinearLayout mSubscribeLL; // 订阅 LinearLayout

	TextView mDownLoad; // 下载

	private LinearLayout mShareLL; // 分享

	CollectionReturnBeans.CollectionReturnBean mCollectionReturnBean;

	/**
	 * Completion flags checked by dataLoadComplete; userDataLoadComplete is only required when a
	 * user is logged in, because only then is the subscription request sent.
	 */
	boolean userDataLoadComplete = false; // 是否完成用户数据加载
	boolean gameDataLoadComplete = false; // 游戏攻略手册数据

	boolean dataAllDataLoadComplete = false; // 攻略数据
	boolean latestNewsDataLoadComplete = false; // 最新资讯
	boolean videoDataLoadComplete = false; // 视频攻略
	
	ImageLoaderHelper mImageHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The fragment registers in onCreate and unregisters in onDestroy, so the @Subscribe
		// handlers are live for its whole lifetime, including while the view is being built.
		super.onCreate(savedInstanceState);
		// 注册EventBus
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		// Unregistering before super.onDestroy stops any event from reaching views that are being
		// torn down.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	protected int getLayoutID() {
		return R.layout.game_detail_guide_layout;
	}

	// 数据加载完成
	final void dataLoadComplete() {
		// The two branches mirror loadData, which only requests subscription data when logged in.
		// A broadcast is posted on every call made while all the required flags are true. This
		// fragment also receives the string itself through onEvent(String), which ignores it.
		if (mySharedPreferences.isUserLoginState()) {
			if (userDataLoadComplete && gameDataLoadComplete && dataAllDataLoadComplete && latestNewsDataLoadComplete
					&& videoDataLoadComplete)
				// 发送广播
				EventBus.getDefault().post("GameDetailGuideFragment_DataLoadComplete");
		} else {
			if (gameDataLoadComplete && dataAllDataLoadComplete && latestNewsDataLoadComplete && videoDataLoadComplete)
				// 发送广播
				EventBus.getDefault().post("GameDetailGuideFragment_DataLoadComplete");
		}

	}

	List<MoreGuideBeans.MoreGuideBean> mMoreGuides;
	List<MoreGuideBeans.MoreGuideBean> mNineGuides;

	List<MoreGuideBeans.MoreGuideBean> mTotalGuides;

	private int mHeaderHeight = 0;

	MoreGuideAdapter mMoreGuideAdapter;

	private void initView() {
		mSubscribeIcon = (ImageView) findViewById(R.id.game_detail_download_gallery_image);
		mSubscribeTitle = (TextView) findViewById(R.id.game_detail_download_TV);

		mSubscribeLL = (LinearLayout) findViewById(R.id.game_detail_download_LL);
		mDownLoad = (TextView) findViewById(R.id.game_detail_download_info_download);

		mNewsList = new ArrayList<NewEntity>();
		mNewsAdapter = new NewsAdapter(getActivity(), mNewsList);


		mListView = (ListView) findViewById(R.id.game_detail_guide_infos);
		// Transparent spacer added as the first header (position 0). Its top padding starts at the
		// height passed in the arguments and is changed later by resetHeaderView, so the real
		// content sits below whatever overlays the top of the list.
		placeHolderView = LayoutInflater.from(getActivity()).inflate(
				R.layout.placeholder_guide_layout_game_detail, mListView, false);
		placeHolderView.setPadding(0, mHeaderHeight, 0, 0);
		mListView.addHeaderView(placeHolderView, null, false);

		mHeaderView = LayoutInflater.from(getActivity()).inflate(
				R.layout.game_detail_guide_list_top_layout, mListView, false);

		mtvInput = (TextView) mHeaderView.findViewById(R.id.gallery_down_title_TV);
		mtvInput.setHint("输入想搜索的游戏攻略");

		mMoreGridViewRL = mHeaderView.findViewById(R.id.more_strategy_til_LL);
		mivMoreGuide = (ImageView) mHeaderView.findViewById(R.id.more_strategy_til_Image);
		mSearchLL = (RelativeLayout) mHeaderView.findViewById(R.id.gallery_down_search_LL);
		mMoreGuides = new ArrayList<MoreGuideBeans.MoreGuideBean>();
		mNineGuides = new ArrayList<MoreGuideBeans.MoreGuideBean>();
		mTotalGuides = new ArrayList<MoreGuideBeans.MoreGuideBean>();
		mMoreGuideAdapter = new MoreGuideAdapter(getActivity(), mMoreGuides);

		mMoreGridView = (MyGridView) mHeaderView.findViewById(R.id.more_guide_list);
		mMoreGridView.setAdapter(mMoreGuideAdapter);

		// mHeaderView becomes list position 1, which is the position resetListViewState scrolls
		// to.
		mListView.addHeaderView(mHeaderView, null, false);

		mFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.game_detail_guide_bottom_layout, mListView,
				false);

		mWidth = CommonUtils.getScreenWidth(getActivity());

		mVidelRightLL = (LinearLayout) mFooterView.findViewById(R.id.guide_video_right_LL);
		mAVideoIcon = (ImageView) mFooterView.findViewById(R.id.guide_video_left_image);
		// Two video tiles share the screen width minus 60dp. For example, on a 1080px screen at
		// density 3, (1080 - 180) / 2 = 450px wide, and each icon is 225px high, which keeps a 2:1
		// ratio.
		mWidth = (StoragePaths.screenWidth - CommonUtils.dpToPx(getActivity(), 60.0F)) / 2;
		mAVideoIcon.getLayoutParams().width = mWidth;
		mAVideoIcon.getLayoutParams().height = mWidth / 2;
		mAVideoTitle = (TextView) mFooterView.findViewById(R.id.guide_video_left_title);
		mAVideoTitle.getLayoutParams().width = mWidth;

		mBVideoIcon = (ImageView) mFooterView.findViewById(R.id.guide_video_right_image);
		mBVideoIcon.getLayoutParams().width = mWidth;
		mBVideoIcon.getLayoutParams().height = mWidth / 2;
		mBVideoTitle = (TextView) mFooterView.findViewById(R.id.guide_video_right_title);
		mBVideoTitle.getLayoutParams().width = mWidth;

		// Headers and footers are added before setAdapter, because on older Android versions
		// ListView rejects addHeaderView after an adapter is set.
		mListView.addFooterView(mFooterView, null, false);

		// 分享
		mShareLL = (LinearLayout) findViewById(R.id.game_detail_download_share_LL);

		mListView.setOnScrollListener(this);
		mListView.setAdapter(mNewsAdapter);

		baseListener.restScrollState();

	}

	// 加载数据
	private void loadData() {
		// 是否登录
		if (mySharedPreferences.isUserLoginState()) {// 登录了
			// 获取用户的订阅信息
			loadUserSubscribeInfo();
		}

		// 游戏信息
		loadGameInfo();

		// 更多攻略
		loadMoreGuideData();
		// 最新资讯
		loadMoreNewsData();
		// 视频攻略
		loadVideosData();
	}

	// 加载游戏信息
	private void loadGameInfo() {
		// 游戏 ID(详情)
		JsonObjectRequest gameInfoRequest = new JsonObjectRequest(0, ApiUrls.buildUrlId("topictopinfo", mId),
				new GuideInfoListener(this), new GuideInfoErrorListener(this));
		// Volley method 0 is GET. Each load method depends on mRequestQueue, so initUI must create
		// the queue before calling loadData.
		mRequestQueue.add(gameInfoRequest);
	}

	// 加载更多攻略数据
	private void loadMoreGuideData() {
		JsonObjectRequest guideInfosRequest = new JsonObjectRequest(0, ApiUrls.buildUrlId("topicmorecolumns", mId),
				new MoreGuideListener(this), new MoreGuideErrorListener(this));
		mRequestQueue.add(guideInfosRequest);
	}

	RequestQueue mRequestQueue;

	// 加载更多资讯数据
	private void loadMoreNewsData() {
		JsonObjectRequest newsInfosRequest = new JsonObjectRequest(0, ApiUrls.buildUrlId("topiclatestarcs", mId),
				new NewsListener(this), new NewsErrorListener(this));
		mRequestQueue.add(newsInfosRequest);
	}

	// 加载用户订阅信息
	private void loadUserSubscribeInfo() {
		// The request is signed as MD5 of uid|time|accessToken followed by a decrypted value. The
		// same time string is sent with the sign so both travel together. A decryption exception
		// is only printed, and signing continues with the value salt already had.
		String mKey = "leemdnz";
		DesCipher des = new DesCipher(mKey);
		String jiami = "2cb99f6d00beee053a3cb33201a502fd9e4704e950661de1cdcfe816e5170604cc7448be05d937a6";// 加密后
		String salt = "";// 原文
		try {
			salt = des.decryptHexString(jiami);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		String time = CommonUtils.currentTimeMillis() + "";

		String sign = Md5Util.md5(mySharedPreferences.getUserUid() + "|" + time + "|"
				+ mySharedPreferences.getUserAccessToken() + salt);
		// Volley method 1 is POST.
		GuideZidsRequest mCollectionRequest = new GuideZidsRequest(this, 1,
				ApiUrls.buildUrl("checkusersubscribe"), new UserDataResponseListener(this),
				new UserDataErrorListener(this), time, sign);
		mRequestQueue.add(mCollectionRequest);
	}

	// 加载视频信息
	private void loadVideosData() {
		JsonObjectRequest videoInfosRequest = new JsonObjectRequest(0, ApiUrls.buildUrlId("topictowvideos", mId),
				new VideoDataResponseListener(this), new VideoDataErrorListener(this));
		mRequestQueue.add(videoInfosRequest);
	}

	/**
	 * 新建
	 */
	public final static GameDetailGuideFragment newInstance(FragmentPassObjectEntity passArugments) {
		GameDetailGuideFragment fragment = new GameDetailGuideFragment();
		Bundle bundle = new Bundle();
		// The key must match the one initUI reads back; the entity supplies both the game id and
		// the spacer height.
		bundle.putSerializable("GameDetailGuideFragment_constructor", passArugments);
		fragment.setArguments(bundle);
		return fragment;
	}

	private int mWidth;

	// 设置监听
	private void setListener() {
		// Must run after initView, because every view referenced here is assigned there.
		mListView.setOnItemClickListener(new NewsItemClickListener(this));

		mSearchLL.setOnClickListener(new GuideSearchClickListener(this));

		mMoreGridViewRL.setOnClickListener(new MoreGuidesClickListener(this));

		// 视频
		mAVideoIcon.setOnClickListener(new VideoAClickListener(this));
		mBVideoIcon.setOnClickListener(new VideoBClickListener(this));
		mShareLL.setOnClickListener(new GuideShareClickListener(this));

		mSubscribeLL.setOnClickListener(new SubscribeClickListener(this));

		mDownLoad.setOnClickListener(new GameDownloadClickListener(this));
	}

	@Override
	protected void initUI() {
		// 获取传递值
		FragmentPassObjectEntity tmp = (FragmentPassObjectEntity) getArguments().getSerializable(
				"GameDetailGuideFragment_constructor");
		// The arguments are read before initView, because initView uses mHeaderHeight to pad the
		// spacer.
		mHeaderHeight = tmp.getHeight();
		mId = tmp.getId(); // id

		GApplication application = (GApplication) this.getActivity().getApplicationContext();
		mImageHelper = application.getImageHelper();

		// A new request queue is created on every initUI call rather than being shared
		// application-wide.
		mRequestQueue = Volley.newRequestQueue(getActivity());

		isOpen = false;
		// 界面初始化
		initView();
		// 数据加载
		loadData();
		// 监听
		setListener();
	}

	// 是否需要加载 默认加载
	@Override
	protected boolean isloadingNeed() {
		return true;
	}

	// 是否需要 Wifi提醒 默认不需要
	@Override
	protected boolean isWifiNeed() {
		return false;
	}

	@Override
	protected int isNoWifiHintNeed() {
		return 0;
	}

	// 是否需要重新访问网络。 如果否，提示重新刷新。 相反。提示重新刷新
	@Override
	protected boolean isNavigateNeed() {
		return false;
	}

	@Override
	public void onPause() {
		super.onPause();
		com.f.a.b.b("GameDetailGuideFragment"); // 统计fragment
	}

	@Override
	public void onResume() {
		super.onResume();
		com.f.a.b.a("GameDetailGuideFragment");
	}

	// 取消订阅
	protected void cancelSubscribeGame() {
		// Built the same way as the sign in loadUserSubscribeInfo, but posted to the unsubscribe
		// endpoint. Errors go to EmptyErrorListener.
		String mKey = "leemdnz";
		DesCipher des = new DesCipher(mKey);
		String jiami = "2cb99f6d00beee053a3cb33201a502fd9e4704e950661de1cdcfe816e5170604cc7448be05d937a6";// 加密后
		String salt = "";// 原文
		try {
			salt = des.decryptHexString(jiami);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		String time = CommonUtils.currentTimeMillis() + "";

		String sign = Md5Util.md5(mySharedPreferences.getUserUid() + "|" + time + "|"
				+ mySharedPreferences.getUserAccessToken() + salt);
		UnsubscribeRequest mCollectionRequest = new UnsubscribeRequest(this, 1,
				ApiUrls.buildUrl("unsubscribetopic"), new UnsubscribeResponseListener(this),
				new EmptyErrorListener(this), time, sign);
		mRequestQueue.add(mCollectionRequest);
	}

	// 订阅
	protected void determineSubscribeGame() {
		// Built the same way as the sign in loadUserSubscribeInfo, and posted to the subscribe
		// endpoint.
		String mKey = "leemdnz";
		DesCipher des = new DesCipher(mKey);
		String jiami = "2cb99f6d00beee053a3cb33201a502fd9e4704e950661de1cdcfe816e5170604cc7448be05d937a6";// 加密后
		String salt = "";// 原文
		try {
			salt = des.decryptHexString(jiami);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		String time = CommonUtils.currentTimeMillis() + "";

		String sign = Md5Util.md5(mySharedPreferences.getUserUid() + "|" + time + "|"
				+ mySharedPreferences.getUserAccessToken() + salt);
		GuideDetailRequest mCollectionRequest = new GuideDetailRequest(this, 1,
				ApiUrls.buildUrl("subscribetopic"), new SubscribeResponseListener(this), new SubscribeErrorListener(
						this), time, sign);
		mRequestQueue.add(mCollectionRequest);
	}

	// 加载游戏盒安装包信息
	protected void load4399GameBox() {
		JsonObjectRequest gameBoxRequest = new JsonObjectRequest(0, ApiUrls.buildUrl("gameboxapk"),
				new GameBoxAddressListener(this), new GameBoxErrorListener(this));
		mRequestQueue.add(gameBoxRequest);
	}

	/**
	 * Last state reported by onScrollStateChanged; onScroll uses it to decide when to forward
	 * events.
	 */
	private int scrollState = SCROLL_STATE_IDLE;

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
	}

	private View placeHolderView = null;

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// All items fit on screen, so the list cannot actually scroll. Headers and footer are
		// counted: two headers, a footer and no news give 3. In this case the event is forwarded
		// only while idle, and later resets are suppressed.
		if (visibleItemCount == totalItemCount && totalItemCount > 1) {
			if (baseListener != null && scrollState == SCROLL_STATE_IDLE) {
				baseListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
			}
			isNoRestListView = true;
		} else {
			isNoRestListView = false;
		}

		// While the user is dragging or flinging, every scroll event is forwarded so the outer
		// header can follow the list.
		if (baseListener != null && scrollState != SCROLL_STATE_IDLE) {
			baseListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	private boolean isNoRestListView = false;

	@Override
	public void resetListViewState(int higth) {
		if (!isNoRestListView && mListView != null) {
			// A zero offset would snap back to the header, so nothing happens when the user has
			// already scrolled past the spacer (first visible position of 1 or more). Otherwise
			// mHeaderView is placed higth pixels from the top.
			if (higth == 0 && mListView.getFirstVisiblePosition() >= 1) {
				return;
			}
			mListView.setSelectionFromTop(1, higth);
		}
	}

	@Override
	public void resetHeaderView(int offSet) {
		if (placeHolderView != null)
			placeHolderView.setPadding(0, offSet, 0, 0);
	}

	@Subscribe
	public void onEvent(SubscribeReturnBeans.SubscribeReturnBean eventJson) {
		// An id of "0" means not subscribed, and any other non-null id means subscribed. A null
		// bean or null id leaves the button unchanged.
		if (eventJson != null && eventJson.getId() != null) {
			if (eventJson.getId().equals("0")) {
				// 设置界面 未订阅
				mSubscribeIcon.setBackgroundResource(R.drawable.common_star_empty);
				mSubscribeTitle.setText("订阅");
			} else {
				// 设置界面 已订阅
				mSubscribeIcon.setBackgroundResource(R.drawable.common_star);
				mSubscribeTitle.setText("已订阅");
			}

		}
	}

	@Subscribe
	public void onEvent(String event) {
		// Only "GameDetailActivity" triggers a full reload; every other string, including this
		// fragment's own completion broadcast, is ignored.
		if (event.equals("GameDetailActivity")) {
			loadData();
		}
	}

	@Subscribe
	public void onEvent(Integer event) {
		// Only this exact code re-queries the subscription state; any other integer is ignored.
		if (event == 301301) {
			// 重新获取该游戏是否订阅
			loadUserSubscribeInfo();
		}
	}

}
