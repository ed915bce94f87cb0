/*
 * Shows every game guide topic in a pinned-section list, topped by a header with a hot-topics
 * grid, a search box and a strip of the user's subscriptions, and followed by a loading footer.
 * initUI builds the list and its adapter first, then adds the header and footer to that list,
 * wires the listeners and starts loading. loadData sends the hot-topics and all-topics requests,
 * plus a subscription request when logged in. The listener objects all receive this fragment, and
 * dataLoadComplete hides the progress bar once every request needed for the current login state
 * has reported. EventBus events from other screens adjust subscription counts in place, and
 * integer codes clear or reload the data.
 */
package com.xm4399.gonglve.action;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshPinnedSectionListView;
import com.xm4399.gonglve.R;
import com.xm4399.gonglve.action_base.BaseFragment;
import com.xm4399.gonglve.adapter.GuideAllAdapter;
import com.xm4399.gonglve.adapter.GuideGridAdapter;
import com.xm4399.gonglve.bean.Guides;
import com.xm4399.gonglve.dialog.ApiUrls;
import com.xm4399.gonglve.dialog.DesCipher;
import com.xm4399.gonglve.util.CommonUtils;
import com.xm4399.gonglve.util.Md5Util;
import com.xm4399.gonglve.util.ScrollTopButton;
import com.xm4399.gonglve.view.MyGridView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class Guide_AllFragment extends BaseFragment {
	/**
	 * Set to "normal" on first load and on reload, and to "login" when the 301301 event arrives.
	 */
	String mTag;
	int mTotalNum;
	@Override
	protected int getLayoutID() {
		return R.layout.guide_root_all_fragment;
	}
	/**
	 * Page of the all-topics list; reset to 1 in initRefreshPinnedSectionListView and on the
	 * 301301 event.
	 */
	int pageNum = 1;
	boolean mContinueLoad = true;
	PullToRefreshPinnedSectionListView mListView;
	GuideAllAdapter mAdapter;
	List<Guides.Guide> mList;
	ScrollTopButton abt;
	/**---------footer-----------------**/
	private View mFooterView;
	ProgressBar mFooterPB;
	TextView mFooterPrompt;
	/**-------------headView---------------**/
	private View mHeaderView;
	GuideGridAdapter mGuideAllGridAdapter, mRadioGuideGridAdapter;
	List<Guides.Guide> mHeaderList, mRadiosList,mRadiosUserList;
	private MyGridView mGridView, mRadioMyGridView;
	private RelativeLayout mSearchLL,mLayoutUserSubscribe;
	private TextView mtvInput;
	List<Guides.Guide> mCurrentPageList;
	List<Guides.Guide> mCharacterList;
	List<String> mLetterIndexList;
	/*---------------用户订阅----------------*/
 	TextView mUserSubscribeNum;
 	LinearLayout mUserSubscribeLL;
	// 三个数据加载完成
	boolean loadHotGameDataComplete = false;
	boolean loadAllGameDataComplete = false;
	boolean mUserSubscribeDataLoadComplete = false;
	/**
	 * The number of flags required depends on the login state: logged in, all three must be true;
	 * logged out, the subscription flag is ignored. For example, logged out with hot topics done
	 * but the topic list pending, the bar stays visible.
	 */
	final void dataLoadComplete(){
		if(mySharedPreferences.isUserLoginState()){
			if(loadAllGameDataComplete && loadHotGameDataComplete && mUserSubscribeDataLoadComplete){
				showProgressBar(false);
			}
		}else{
			if(loadAllGameDataComplete && loadHotGameDataComplete){
				showProgressBar(false);
			}
		}
		
	}
	/**
	 * Must run after initRefreshPinnedSectionListView, because it uses mListView and mAdapter. The
	 * header and footer are added before setAdapter, the order ListView has long required for
	 * header and footer views.
	 */
	private void initHeadView() {
		mHeaderView = View.inflate(getActivity(),
				R.layout.guide_root_all_headview, null);
		mGridView = (MyGridView) mHeaderView.findViewById(R.id.gridview);
		mSearchLL = (RelativeLayout) mHeaderView.findViewById(R.id.id_rl_searchbox);
		mtvInput = (TextView) mSearchLL.findViewById(R.id.search_input);
		mtvInput.setHint("输入想搜索的游戏专区");
		//-------用户订阅---------
		mLayoutUserSubscribe = (RelativeLayout)mHeaderView.findViewById(R.id.id_rl_user_subscribe);
		mUserSubscribeLL = (LinearLayout) mHeaderView.findViewById(R.id.id_ll_user_subscribe);
		mUserSubscribeNum = (TextView)mHeaderView.findViewById(R.id.id_tv_user_subscribe_num);
		mRadiosList = new ArrayList<Guides.Guide>();//最多5个
		mRadiosUserList = new ArrayList< Guides.Guide>();//用来存储该用户已经订阅的攻略
		mRadioGuideGridAdapter = new GuideGridAdapter(getActivity(), mRadiosList,104);
		mRadioMyGridView = (MyGridView) mHeaderView.findViewById(R.id.id_gridview_user_subscribe);
		mRadioMyGridView.setAdapter(mRadioGuideGridAdapter);
		mHeaderList = new ArrayList<Guides.Guide>();
		mGuideAllGridAdapter = new GuideGridAdapter(getActivity(), mHeaderList,102);
		mGridView.setAdapter(mGuideAllGridAdapter);
		// Passing false makes the header unselectable, so taps on it are not treated as list
		// items.
		mListView.getRefreshableView().addHeaderView(mHeaderView, null, false);
		mFooterView = View.inflate(getActivity(), R.layout.all_refresh_footer,
				null);
		// The footer only shows load progress and text, so it is disabled and added as
		// unselectable.
		mFooterView.setEnabled(false);
		mFooterPrompt = (TextView) mFooterView
				.findViewById(R.id.pull_to_refresh_text);
		mFooterPB = (ProgressBar) mFooterView
				.findViewById(R.id.pull_to_refresh_progress);
		mListView.getRefreshableView().addFooterView(mFooterView, null, false);
		mListView.setAdapter(mAdapter);
		// 返回顶部按钮
		abt = new ScrollTopButton(getActivity(), mListView);
		abt.show(R.drawable.ranklist_backtop_icon, CommonUtils.dpToPx(getActivity(), 10.0F),
				CommonUtils.dpToPx(getActivity(), 10.0F),
				2);

	}

	/**
	 * mAdapter wraps mList itself, so later edits to mList appear after notifyDataSetChanged.
	 * Pull-to-refresh is turned off for this list.
	 */
	private void initRefreshPinnedSectionListView() {
		pageNum = 1;
		mList = new ArrayList<Guides.Guide>();
		mLetterIndexList = new ArrayList<String>();
		mCurrentPageList = new ArrayList<Guides.Guide>();
		mCharacterList = new ArrayList<Guides.Guide>();
		mAdapter = new GuideAllAdapter(getActivity(), mList,requestQueue,mySharedPreferences);
		mListView = (PullToRefreshPinnedSectionListView) findViewById(R.id.PullToRefreshPinnedSectionListView);
		mListView.setMode(PullToRefreshBase.Mode.DISABLED);
	}
	/**
	 * Method 0 is a Volley GET. Logged out, only the paged URL is sent. Logged in, uid, time,
	 * access token and a token are appended; the token is the MD5 of "accessToken|time|uid"
	 * followed by the decrypted constant. For example, token "abc", time 1000 and uid 7 hash
	 * "abc|1000|7" plus that constant. If decryption throws, the constant stays empty and the hash
	 * is built without it.
	 */
	final void loadAllGameData(int pageNum){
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
		String url = ApiUrls.buildUrlPage("sometopic",pageNum);
		//登录了就去取订阅的数据，针对后面添加订阅按钮
		if(mySharedPreferences.isUserLoginState()){
			url = ApiUrls.buildUrlPage("sometopicwithuid",pageNum)+"&uid="+mySharedPreferences.getUserUid()
					+"&time="+timestamp+"&access_token="+mySharedPreferences.getUserAccessToken()+"&token="+md5;
		}
		JsonObjectRequest request = new JsonObjectRequest(0,url,new GuideAllListener(this), new GuideAllErrorListener(this));
		requestQueue.add(request);
	}
	/**
	 * The progress bar goes up before any request, and dataLoadComplete takes it down. Logged out,
	 * the subscription strip is hidden and no subscription request is sent.
	 */
	private void loadData() {
		showProgressBar(true);
		if(mySharedPreferences.isUserLoginState()){
			loadUserGameData();
		}else{
			mUserSubscribeLL.setVisibility(View.GONE);
		}
		loadHotGameData();
		loadAllGameData(1);
	}
	private void loadHotGameData(){
		JsonObjectRequest request = new JsonObjectRequest(0,
				ApiUrls.buildUrl("hottopic"), new HotGameListener(this),new HotGameErrorListener(this));
		requestQueue.add(request);
	}
	/**
	 * Each listener holds this fragment so it can reach the fields and views set up in
	 * initHeadView.
	 */
	private void setListener() {
		mLayoutUserSubscribe.setOnClickListener(new GuideAllTabClickListener(this));
		mRadioMyGridView.setOnItemClickListener(new RadiosItemClickListener(this));
		mListView.setOnItemClickListener(new GuideAllItemClickListener(this));
		mListView.setOnScrollListener(new GuideAllScrollListener(this));
		// 热门专区gridView item 监听
		mGridView.setOnItemClickListener(new HotZoneItemClickListener(this));
		// 搜索　监听
		mSearchLL.setOnClickListener(new GuideAllSearchClickListener(this));
	}

	/**
	 * Clears the no-network view and repeats the first load with mTag back at "normal".
	 */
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
	protected void initUI() {
		// The order matters: the list and adapter must exist before initHeadView attaches to them,
		// and the views must exist before listeners and loading use them.
		mTag = "normal";
		initRefreshPinnedSectionListView();
		initHeadView();
		setListener();
		loadData();
	}

	@Override
	protected boolean isNavigateNeed() {
		return false;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered for the fragment's whole life and unregistered in onDestroy, so the bus stops
		// delivering to a destroyed fragment.
		EventBus.getDefault().register(this);
	}
	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	@Subscribe
	public void onEvent(Guides.Guide guide) {
		// For unsubscribe events, the entry with the matching zid is dropped from the full
		// subscription list, the count text is updated, and the visible strip is rebuilt from the
		// remaining entries. Rows in the topic list are matched by type name, not by zid.
		// Subscribe events raise the matching rows' counts and store the guide id as their
		// subscription id.
		if(guide.getDistinguish().equals("MyGuideGridAdapter")||
				guide.getDistinguish().equals("GameDetailActivity_unSubscribe")
				||guide.getDistinguish().equals("GameDetailGuideFragment_unSubscribe")
				||guide.getDistinguish().equals("MyGuideGridAdapter")){
			for(int i = 0;i<mRadiosUserList.size();i++){
				//如果一个对象的id和取消订阅的游戏相同，就将其去除
				if(mRadiosUserList.get(i).getZid().equals(guide.getZid())){
					mRadiosUserList.remove(mRadiosUserList.get(i));
					mUserSubscribeNum.setText(mRadiosUserList.size()+"款");//因为已经减了一个，所以在text上面说减完之后的个数
					if(mRadiosList!=null){
						mRadiosList.clear();
					} 
					// Up to five entries go into the strip. For example, with 7 subscriptions and
					// one removed, 6 remain: the count reads "6款" and the strip shows the first 5.
					if(mRadiosUserList.size()<6){
						mRadiosList.addAll(mRadiosUserList);
					}else{
						for(int i1 = 0;i1<5;i1++){
							mRadiosList.add(mRadiosUserList.get(i1));
						}
					}
				}
			}
			mRadioGuideGridAdapter.notifyDataSetChanged();
			// Once no subscriptions remain, the whole strip is hidden.
			if(mRadiosList.size()==0){
				mUserSubscribeLL.setVisibility(View.GONE);	
				mRadioGuideGridAdapter.notifyDataSetChanged();
			}
			for(int i = 0;i<mList.size();i++){
				// Clearing subscribeid to "0" marks the row as not subscribed while its count
				// drops by one.
				if(mList.get(i).getTypename().equals(guide.getTypename())){
					mList.get(i).setSubscribe(mList.get(i).getSubscribe()-1);
					mList.get(i).setSubscribeid("0");
					mAdapter.notifyDataSetChanged();
				}
			}
		}else if(guide.getDistinguish().equals("GameDetailActivity_Subscribe")||
				guide.getDistinguish().equals("GameDetailGuideFragment_Subscribe")){
			for(int i = 0;i<mList.size();i++){
				if(mList.get(i).getTypename().equals(guide.getTypename())){
					mList.get(i).setSubscribe(mList.get(i).getSubscribe()+1);
					mList.get(i).setSubscribeid(guide.getId());
					mAdapter.notifyDataSetChanged();
				}
			}
		}
	}
	@Subscribe
	public void onEvent(Integer code){
		// 301103 clears the strip and marks every row unsubscribed. 301301 sets mTag to "login",
		// shows the strip and reloads both the subscriptions and the list from page 1. 6666
		// reloads the subscriptions only when logged in.
		if(code == 301103){
			if(mRadiosList!=null){
				mRadiosList.clear();
			}
			mUserSubscribeLL.setVisibility(View.GONE);	
			mRadioGuideGridAdapter.notifyDataSetChanged();
			for(int i = 0;i<mList.size();i++){
				mList.get(i).setSubscribeid("0");
				mAdapter.notifyDataSetChanged();
			}
		}else if(code == 301301){
			mTag = "login";
			mUserSubscribeLL.setVisibility(View.VISIBLE);	
			//1 取用户订阅数据
			loadUserGameData();
			//2 取攻略数据
			if(mList!=null){
				// The list and index data are cleared and the adapter notified before page 1 is
				// requested, so old rows are not mixed with the new ones.
				mList.clear();
			}
			mAdapter.notifyDataSetChanged();
			if(mLetterIndexList!=null){
				mLetterIndexList.clear();
			}
			mCharacterList.clear();
			pageNum = 1;
			loadAllGameData(1);
		}else if(code == 6666){
			if(mySharedPreferences.isUserLoginState()){
				loadUserGameData();
			}else{
				mUserSubscribeLL.setVisibility(View.GONE);
			}
		}
	}
	/**
	 * Uses the same timestamp and MD5 token as loadAllGameData, and passes both into
	 * GuideAllRequest for the "usersubscribe" endpoint.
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
			GuideAllRequest request = new GuideAllRequest(this,1,
					ApiUrls.buildUrl("usersubscribe"), new UserSubscribeListener(this),new UserSubscribeErrorListener(this),timestamp,md5);
			requestQueue.add(request);
	}
}
