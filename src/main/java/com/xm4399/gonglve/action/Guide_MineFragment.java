/*
 * Shows the user's subscribed guides in a pull-to-refresh grid that ends with a fixed "add" entry.
 * A header switches between an empty or not-logged-in prompt and the list heading, and a footer
 * grid shows suggested guides. initUI builds the grid and adapter, then the header and footer,
 * then loads data and wires listeners. loadData always requests suggestions and requests
 * subscriptions only when logged in; dataLoadComplete hides the progress bar once the needed
 * requests have reported. EventBus guide events append or remove subscriptions while keeping the
 * add entry last, and integer codes clear or reload the list.
 */
package com.xm4399.gonglve.action;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridViewWithHeaderAndFooter;
import com.xm4399.gonglve.R;
import com.xm4399.gonglve.action_base.BaseFragment;
import com.xm4399.gonglve.adapter.GuideGridAdapter;
import com.xm4399.gonglve.adapter.GuideListAdapter;
import com.xm4399.gonglve.bean.Guides;
import com.xm4399.gonglve.dialog.ApiUrls;
import com.xm4399.gonglve.dialog.DesCipher;
import com.xm4399.gonglve.util.CommonUtils;
import com.xm4399.gonglve.util.Md5Util;
import com.xm4399.gonglve.view.MyGridView;


import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class Guide_MineFragment extends BaseFragment {
	/**
	 * When "normal", loadData shows the progress bar; the 301301 event sets "login", which skips
	 * it.
	 */
	String mTag;
	@Override
	protected int getLayoutID() {
		return R.layout.guide_root_mine_fragment;
	}
	
	PullToRefreshGridViewWithHeaderAndFooter mGridView;
	GuideListAdapter mGuideGridAdapter;
	/**
	 * Placeholder with type 103 and name "添加". Whenever the list holds subscriptions, it is kept
	 * as the last element of mList.
	 */
	Guides.Guide mAddGuide;
	List<Guides.Guide> mList;
	/**-------------headView---------------**/
	private View mHeaderView;
	TextView mPrompt;
	View mNoneView,mExistView;
	private ImageView mGuideMineHeadAdd;
	/**----------footerView-------------**/
	private View mFooterView;
	GuideGridAdapter mFooterGuideGridAdapter;
	List<Guides.Guide> mFooterList;
	private MyGridView mMyGridView;
	/**
	 * Must run before initViews, which attaches the header, footer and adapter to this grid. The
	 * adapter wraps mList itself, and the grid only refreshes when pulled from the top.
	 */
	private void initRefreshRefreshGridViewWithHeaderAndFooterView(){
		mAddGuide = new Guides.Guide();
		mAddGuide.setTypename("添加");
		mAddGuide.setType(103);
		mList = new ArrayList<Guides.Guide>();
		mGridView = (PullToRefreshGridViewWithHeaderAndFooter)findViewById(R.id.PullToRefreshGridViewWithHeaderAndFooter);
		mGuideGridAdapter = new GuideListAdapter(getActivity(),mList,requestQueue,mySharedPreferences);
		mGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
	}
	/**
	 * The header and footer are added before setAdapter, the order these list-style views require.
	 */
	private void initViews(){
		mHeaderView = View.inflate(getActivity(), R.layout.guide_root_mine_fragment_headview, null);
		mPrompt = (TextView)mHeaderView.findViewById(R.id.id_tv_guide_mine_head_prompt);
		mNoneView = mHeaderView.findViewById(R.id.id_ll_guide_mine_head_none);
		mGuideMineHeadAdd = (ImageView)mNoneView.findViewById(R.id.id_tv_guide_mine_head_add);
		mExistView = mHeaderView.findViewById(R.id.id_ll_guide_mine_head_group_none);
		mGridView.getRefreshableView().addHeaderView(mHeaderView, null, false);
		//////--------------FootView----------------------------------
		mFooterView = View.inflate(getActivity(), R.layout.guide_root_mine_fragment_footerview, null);
		mMyGridView = (MyGridView)mFooterView.findViewById(R.id.id_gridview);
		mFooterList = new ArrayList<Guides.Guide>();
		mFooterGuideGridAdapter = new GuideGridAdapter(getActivity(),mFooterList,105);
		mMyGridView.setAdapter(mFooterGuideGridAdapter);
		mGridView.getRefreshableView().addFooterView(mFooterView, null, false);
		mGridView.setAdapter(mGuideGridAdapter);
	}
	/**
	 * Logged out, the list heading is hidden and a login prompt is shown. Suggestions are
	 * requested in either case.
	 */
	final void loadData() {
		if (mTag.equals("normal")) {
			showProgressBar(true);
		}
		if(mySharedPreferences.isUserLoginState()){
			loadUserGameData();
		}else{
			mExistView.setVisibility(View.GONE);
			mPrompt.setText("您还未登录，请登录后查看");
		}
		loadMaybeYouLikeData();
	}
	private void loadMaybeYouLikeData() {
		JsonObjectRequest request = new JsonObjectRequest(0,ApiUrls.buildUrl("guesslike"),new MineGuidesResponseListener(this), new MineErrorListener(this));
		requestQueue.add(request);
	}
	boolean userSubscribeDataLoadComplete = false;
	boolean  guessYouLikeDataLoadComplete = false;
	/**
	 * Logged in, both flags must be true before the bar is hidden; logged out, only the
	 * suggestions flag counts.
	 */
	final void dataLoadComplete(){
			if (mySharedPreferences.isUserLoginState()) {
				if (userSubscribeDataLoadComplete && guessYouLikeDataLoadComplete) {
					showProgressBar(false);
				}
			} else {
				if (guessYouLikeDataLoadComplete) {
					showProgressBar(false);
				}
			}
	}
	/**
	 * Builds the same MD5 token as the other subscription loader: access token, "|", timestamp,
	 * "|", uid, then the decrypted constant, which stays empty if decryption throws.
	 */
	private void loadUserGameData() {
		String fieldIdServer = "";//固定
		DesCipher desCipher = new DesCipher("leemdnz");
		try {
			fieldIdServer = desCipher.decryptHexString("2cb99f6d00beee053a3cb33201a502fd9e4704e950661de1cdcfe816e5170604cc7448be05d937a6");
		} catch (Exception e) {
			e.printStackTrace();
		}
		String timestamp = ""+CommonUtils.currentTimeMillis();
		String m = mySharedPreferences.getUserAccessToken()+ "|" + timestamp + "|" +mySharedPreferences.getUserUid()+ fieldIdServer;
		String md5 = Md5Util.md5(m);// md5值
		MineRequest request = new MineRequest(this,1,ApiUrls.buildUrl("usersubscribe"), new MineSubscribeResponseListener(this),new MineSubscribeErrorListener(this),timestamp,md5);
		requestQueue.add(request);
	}
	private void setListener(){
		mGridView.setOnRefreshListener(new MineRefreshListener(this));
		mGuideMineHeadAdd.setOnClickListener(new MineAddGuideClickListener(this));
		mMyGridView.setOnItemClickListener(new MineGuideItemClickListener(this));
	}

	@Override
	protected void OnReloadClickListener() {
		mTag = "normal";
		showProgressBar(true);
		showNoWifi(false);
		loadData();
	}

	@Override
	protected int isNoWifiHintNeed() {
		return 0;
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
	protected boolean isNavigateNeed() {
		return false;
	}

	@Override
	protected void initUI() {
		// Loading starts before the listeners are set; loadData touches only views and the request
		// queue.
		mTag = "normal";
		initRefreshRefreshGridViewWithHeaderAndFooterView();
		initViews();
		loadData();
		setListener();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}
	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	@Subscribe
	public void onEvent(Guides.Guide guide) {
		// A new subscription removes the add entry, appends the guide, then re-appends the add
		// entry so it stays last. For example, [A, add] plus B becomes [A, B, add], and an empty
		// list plus B becomes [B, add].
		if(guide.getDistinguish().equals("GuideAllAdapter")||
				guide.getDistinguish().equals("GameDetailActivity_Subscribe")
				||guide.getDistinguish().equals("GameDetailGuideFragment_Subscribe")){//订阅了攻略
			if(mNoneView.getVisibility()==View.VISIBLE||mExistView.getVisibility()==View.GONE){
				mNoneView.setVisibility(View.GONE);
				mExistView.setVisibility(View.VISIBLE);
			}
			if(mList.size()>0){
				mList.remove(mAddGuide);
			}
			mList.add(guide);
			mList.add(mAddGuide);
			mGuideGridAdapter.notifyDataSetChanged();
		}else if(guide.getDistinguish().equals("GuideAllAdapter_02")||
		guide.getDistinguish().equals("GameDetailActivity_unSubscribe")
		||guide.getDistinguish().equals("GameDetailGuideFragment_unSubscribe")){//取消订阅了攻略
			// Matching entries are removed, and i steps back so the next element is not skipped.
			// If only the add entry is left, it is removed as well and the empty state is shown.
			// For example, [A, add] minus A leaves [add], which then becomes [] with the prompt.
			for(int i=0;i<mList.size();i++){
				if(mList.get(i)!=mAddGuide&&mList.get(i).getZid().equals(guide.getZid())){
					mList.remove(i);
					i--;
					mGuideGridAdapter.notifyDataSetChanged();
				}
				if(mList.size()==1){//列表存在固定的添加
					mList.remove(mAddGuide);
					mGuideGridAdapter.notifyDataSetChanged();
					if(mNoneView.getVisibility()==View.GONE||mExistView.getVisibility()==View.VISIBLE){
						mNoneView.setVisibility(View.VISIBLE);
						mExistView.setVisibility(View.GONE);
					}
					mPrompt.setText("您还未订阅游戏攻略，快点点击添加按钮添加吧");
				}
			}
		}else if(guide.getDistinguish().equals("MyGuideGridAdapter")){//从我的攻略取消订阅过来的
			// Here the event carries the list's own guide object, so that object is removed
			// directly rather than matched by zid.
			mList.remove(guide);
			mGuideGridAdapter.notifyDataSetChanged();
			if(mList.size()==1){//列表存在固定的添加
				mList.remove(mAddGuide);
				mGuideGridAdapter.notifyDataSetChanged();
				if(mNoneView.getVisibility()==View.GONE||mExistView.getVisibility()==View.VISIBLE){
					mNoneView.setVisibility(View.VISIBLE);
					mExistView.setVisibility(View.GONE);
				}
				mPrompt.setText("您还未订阅游戏攻略，快点点击添加按钮添加吧");
			}
		}

	}
	@Subscribe
	public void onEvent(Integer code){
		// 301103 empties the list and shows the login prompt. 301301 sets mTag to "login", shows
		// the list heading and reloads only the subscriptions; the suggestions are not requested
		// again.
		if(code==301103){
			mExistView.setVisibility(View.GONE);
			mPrompt.setText("您还未登录，请登录后查看");
			if(mList!=null){
				mList.clear();
			}
			mGuideGridAdapter.notifyDataSetChanged();
			mNoneView.setVisibility(View.VISIBLE);
		}else if(code==301301){
			mTag = "login";
			mExistView.setVisibility(View.VISIBLE);
			mNoneView.setVisibility(View.GONE);
			loadUserGameData();
		}
	}
}
