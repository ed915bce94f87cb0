/*
 * Home tab of the news section: a banner carousel sits as a list header above a pull-to-refresh
 * list that mixes news items with one single-image entry. onCreateView reads three cached JSON
 * strings from shared preferences. initViews uses them to fill the carousel and the list before
 * any request returns, and without a banner cache four placeholder banners are shown. initUI then
 * starts with the banner request, while loadImageData and loadNewsData fetch the single image and
 * the news pages through listener objects that each receive this fragment. OnReloadClickListener
 * resets the single-image state and begins again from the banner request.
 */
package com.xm4399.gonglve.action;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.xm4399.gonglve.R;
import com.xm4399.gonglve.action_base.BaseFragment;
import com.xm4399.gonglve.adapter.MixedListAdapter;
import com.xm4399.gonglve.adapter.RecommendBannerAdapter;
import com.xm4399.gonglve.bean.Banners;
import com.xm4399.gonglve.bean.Banners.Banner;
import com.xm4399.gonglve.bean.NewEntity;
import com.xm4399.gonglve.bean.NewEntitys;
import com.xm4399.gonglve.dialog.ApiUrls;
import com.xm4399.gonglve.util.CommonUtils;
import com.xm4399.gonglve.util.StoragePaths;
import com.xm4399.gonglve.util.ScrollTopButton;
import com.xm4399.gonglve.view.CusViewPager;
import com.fenlatec.devtool.utils.json.JsonUtil;

import java.util.ArrayList;
import java.util.List;

//最新资讯,资讯--首页
public class NewsChildIndexFragment extends BaseFragment {

	//头部ViewPager相关
	CusViewPager mCusViewPager;private View mHeaderView;
	List<Banner> mBannersList; RecommendBannerAdapter mRecommendBannerAdapter; Banner mSimpleBanner;//只是一张图的Banner
	PullToRefreshListView mListView;List<NewEntity> mList; 
	MixedListAdapter mCommonAdapter; View mFooterView; TextView mFooterPrompt;
	ProgressBar mFooterPB; int mNewTotalCounter;
	int pageNum=1;boolean mContinueLoad=true; NewEntity mSimpleNewEntity//含一张图的新闻Item，插在前五条新闻之后
	;ScrollTopButton abt; String mTag;
	boolean mImageLoad=true; private String mNewsBannerCache,mNewsHotNewsCache,mNewsImageCache;private int onlyOne=1;
	@Override
	protected int getLayoutID() {
		return R.layout.fragment_pull_to_refresh_list;
	}

	@Override
	protected boolean isNavigateNeed() {
		return false;
	}
	@Override 
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The three caches are read here so initHeadView and initViews can test them. Both methods
		// call equals on these strings, so each getter must return a non-null string.
		mNewsBannerCache=mySharedPreferences.getNewsBanner();
		mNewsHotNewsCache=mySharedPreferences.getNewsHotnews();
		mNewsImageCache=mySharedPreferences.getNewImage();
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	@Override
	protected void initUI() {
		mTag="first";
		initViews();
		loadBannerData();
		setListener();
	}
	final void initAnimationView(){
		// onlyOne starts at 1 and is incremented here, so the fade runs at most once per fragment
		// instance.
		if(onlyOne==1){
			this.onlyOne++;
			getActivity().findViewById(R.id.fragment_main_statc_rl).setVisibility(View.VISIBLE);
			// The static overlay stays fully shown for the 800 ms start offset, then fades to
			// transparent over 800 ms, 1.6 s in all.
			anime=new AlphaAnimation(1.0f, 0.0f);
			anime.setDuration(800);
			anime.setRepeatCount(0);
			anime.setStartOffset(800);
			getActivity().findViewById(R.id.fragment_main_statc_rl).setAnimation(anime);
			anime.setAnimationListener(new AnimationEndListener(this));
		} 
	}
	private AlphaAnimation anime;
	//初始化HeaderView
	private void initHeadView(){
		mHeaderView=View.inflate(getActivity(),R.layout.news_list_head,null);
		mBannersList=new ArrayList<>();
		mRecommendBannerAdapter=new RecommendBannerAdapter(getActivity(), mBannersList);
		mCusViewPager=(CusViewPager)mHeaderView.findViewById(R.id.news_list_head_slide_cp);
		//设置指定图片宽高比 2.3:1
		mCusViewPager.getLayoutParams().height = (int) (StoragePaths.screenWidth/2.3);
		mCusViewPager.setIndicatorStyle(R.drawable.selector_viewpager_indicator_red, R.drawable.shape_viewpager_indicator_grey, 5);
		mCusViewPager.setAutoChangeInterval(true, 4000);
		mCusViewPager.setFriendlyLoopTouch(true);
		mCusViewPager.setAdapter(mRecommendBannerAdapter);
		
		// Four placeholder banners fill the carousel until a cached banner list replaces them, so
		// showIndicators draws four dots when there is no cache.
		for(int i=0;i<4;i++){
			Banner banner=new Banner();
			banner.setTitle("暑假游戏必备");
			mBannersList.add(banner);
		}
		if(!mNewsBannerCache.equals("")){
			mBannersList.clear();
			mBannersList.addAll(JsonUtil.fromJson(Banners.class, mNewsBannerCache).getResult());
		}
		mCusViewPager.addLoopItems(mBannersList);
		mRecommendBannerAdapter.notifyDataSetChanged();
		mCusViewPager.showIndicators(mBannersList.size());
		mCusViewPager.setOnPageClickListener(new NewsBannerClickListener(this));
		mCusViewPager.setOnPageChangeListener(new BannerPageTitleListener(this));
	}
	
	private void initViews(){
		initHeadView();
		mListView=(PullToRefreshListView)findViewById(R.id.fragment_pull_to_refresh_list_prtlv);
		mListView.setMode(Mode.PULL_FROM_START);
		mList=new ArrayList<>();
		if(!mNewsHotNewsCache.equals("")){
			NewEntitys newEntitys=JsonUtil.fromJson(NewEntitys.class, mNewsHotNewsCache);
			// The first five cached news items go in first; the i<size test stops early if fewer
			// than five are cached.
			for(int i=0;i<5&&i<newEntitys.getResult().getData().size();i++){
				mList.add(newEntitys.getResult().getData().get(i));
			}
			if(!mNewsImageCache.equals("")){
				Banners banners=JsonUtil.fromJson(Banners.class, mNewsImageCache);
				// Only the first banner of the image cache is used, turned into a list entry of
				// type image.
				mSimpleBanner=banners.getResult().get(0);
				mSimpleNewEntity=new NewEntity();
				mSimpleNewEntity.setLitpic(banners.getResult().get(0).getLitpic());
				mSimpleNewEntity.setType("image");
				mList.add(mSimpleNewEntity);
			}
			
			// The remaining cached items follow the image entry. For example, 8 cached items plus
			// an image cache give news 0-4, the image at position 5, then news 5-7, nine rows in
			// all. With five or fewer items the image ends the list.
			for(int i=5;i<newEntitys.getResult().getData().size();i++){
				mList.add(newEntitys.getResult().getData().get(i));
			}
		}
		// The header is added before setAdapter, as older ListView versions require. It is marked
		// not selectable, so the list's item click listener is not invoked for it.
		mCommonAdapter=new MixedListAdapter(getActivity(), mList);
		((ListView)mListView.getRefreshableView()).addHeaderView(mHeaderView,null,false);
		mFooterView=View.inflate(getActivity(), R.layout.listview_footer, null);
		mFooterView.setEnabled(false);
		mFooterPrompt=(TextView)mFooterView.findViewById(R.id.listview_footer_prompt);
		mFooterPB=(ProgressBar)mFooterView.findViewById(R.id.listview_footer_pb);
		mListView.setAdapter(mCommonAdapter);
		abt=new ScrollTopButton(getActivity(),mListView);
		abt.show(R.drawable.listview_divider_shape_bg, 
				CommonUtils.dpToPx(getActivity(), 10.0f), CommonUtils.dpToPx(getActivity(), 10.0f), 2);
	}
	
	//轮换图片请求
	final void loadBannerData(){
		if(mTag.equals("first")||mTag.equals("onreload")){
			showProgressBar(true);
			showNoWifi(false);
		}
		// Method 0 is Volley's GET. This asks sildebanner for category 2 for the carousel, while
		// loadImageData asks it for category 5 for the single image.
		JsonObjectRequest imageGetRequest2 = new JsonObjectRequest(0,ApiUrls.buildUrlCategory("sildebanner",2),new BannersLoadListener(this),new BannersErrorListener(this));
		requestQueue.add(imageGetRequest2);
	}
	
	//只有一张静态图片的请求
	final void loadImageData(){
		JsonObjectRequest stageImageRequest = new JsonObjectRequest(0,ApiUrls.buildUrlCategory("sildebanner",5),new SimpleBannerLoadListener(this),new NewsReloadErrorListener(this));
		requestQueue.add(stageImageRequest);
	} 
	
	final void loadNewsData(int index){
		// The page in the URL comes from the pageNum field, with category 1; index is passed only
		// to the load listener.
		JsonObjectRequest getRequest = new JsonObjectRequest(0,ApiUrls.buildUrlCategoryPage("newslist",1,pageNum),
				new IndexListLoadListener(this,index),new IndexListErrorListener(this));
		requestQueue.add(getRequest);
	}
	
	private void setListener(){
		mListView.setOnRefreshListener(new IndexRefreshListener(this));
		mListView.setOnItemClickListener(new IndexItemClickListener(this));
		mListView.setOnScrollListener(new IndexScrollListener(this));
	}
	@Override
	protected boolean isloadingNeed() {
		return true;
	}
	@Override
	protected boolean isWifiNeed() {
		return true;
	}
	@Override
	protected int isNoWifiHintNeed() {
		return View.VISIBLE;
	}
	@Override
	protected void OnReloadClickListener() {
		mTag="onreload";
		// Clearing mSimpleNewEntity and setting mImageLoad back to true restores the state of a
		// first load before loading restarts with the banner request.
		mSimpleNewEntity=null;
		mImageLoad=true;
		loadBannerData();
	}
}
