/*
 * One tab of the news section, listing a single category of news in a pull-to-refresh list fetched
 * page by page from the newslist API. The category constructor maps a public TAG_* value to the
 * API category number and stores it in the fragment arguments. initUI reads it back from there, so
 * the value survives the system re-creating the fragment. initUI then builds the list, requests
 * page 1 and attaches listener objects that each receive this fragment. mTag tells loadNewsData
 * whether to show the full-page loading state.
 */
package com.xm4399.gonglve.action;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.xm4399.gonglve.R;
import com.xm4399.gonglve.action_base.BaseFragment;
import com.xm4399.gonglve.adapter.NewsGridAdapter;
import com.xm4399.gonglve.bean.NewEntity;
import com.xm4399.gonglve.dialog.ApiUrls;
import com.xm4399.gonglve.util.CommonUtils;
import com.xm4399.gonglve.util.ScrollTopButton;

import java.util.ArrayList;
import java.util.List;

//最新资讯,专题推荐，游戏攻略,行业动态，硬件评测 碎片
public class NewsChildFragment extends BaseFragment {
	PullToRefreshListView mListView; List<NewEntity> mList;NewsGridAdapter mNewAdapter;
	View mFooterView;TextView mFooterPrompt; ProgressBar mFooterPB;int mNewTotalCounter;
	int pageNum=1;boolean mContinueLoad=true; ScrollTopButton abt;
	public static int TAG_NEW=101;public static int TAG_SUBJECT=102; 
	public static int TAG_RIYOU=103;public static int TAG_INDUSTRY=104;public static int TAG_HARDWARE=105;
	private int mCategory=2;String mTag;
	// The system re-creates the page with this constructor; initUI takes the category back from
	// the arguments.
	public NewsChildFragment(){
	}
	//判断是哪个资讯内容页面
	public NewsChildFragment(int category){
		if(category==TAG_NEW){
			mCategory=2;
		}else if(category==TAG_SUBJECT){
			mCategory=3;
		}else if(category==TAG_RIYOU){
			mCategory=4;
		}else if(category==TAG_INDUSTRY){
			mCategory=5;
		}else if(category==TAG_HARDWARE){
			mCategory=6;
		} 
		Bundle args=new Bundle();
		args.putInt("category",mCategory);
		setArguments(args);
	}
	@Override
	protected int getLayoutID() {
		return R.layout.fragment_pull_to_refresh_list;
	}

	@Override
	protected boolean isNavigateNeed() {
		return false;
	}

	@Override
	protected void initUI() {
		mCategory=getArguments().getInt("category");
		mTag="first";
		initViews();
		loadNewsData(1);
		setListener();
	}
	private void initViews(){
		mList=new ArrayList<>();
		mNewAdapter=new NewsGridAdapter(getActivity(), mList);
		mListView=(PullToRefreshListView)findViewById(R.id.fragment_pull_to_refresh_list_prtlv);
		// Only pulling down from the top of the list triggers a refresh.
		mListView.setMode(Mode.PULL_FROM_START);
		mFooterView=View.inflate(getActivity(), R.layout.listview_footer, null);
		mFooterView.setEnabled(false);
		mFooterPrompt=(TextView)mFooterView.findViewById(R.id.listview_footer_prompt);
		mFooterPB=(ProgressBar)mFooterView.findViewById(R.id.listview_footer_pb);
		mListView.setAdapter(mNewAdapter);
		abt=new ScrollTopButton(getActivity(),mListView);
		abt.show(R.drawable.listview_divider_shape_bg, 
				CommonUtils.dpToPx(getActivity(), 10.0f), CommonUtils.dpToPx(getActivity(), 10.0f), 2);
	}
	final void loadNewsData(int index){
		// Only the first load and a reload from the no-network hint show the full-page progress
		// bar and hide that hint; every other load skips both.
		if(mTag.equals("onreload")||mTag.equals("first")){
			showProgressBar(true);
			showNoWifi(false);
		}
		// Method 0 is Volley's GET. The URL carries the category and the requested page, and the
		// page index is also handed to the load listener.
		JsonObjectRequest getRequest = new JsonObjectRequest(0,ApiUrls.buildUrlCategoryPage("newslist",mCategory,index),new NewsListLoadListener(this,index),new NewsListErrorListener(this));
		requestQueue.add(getRequest);
	}
	private void setListener(){
		mListView.setOnRefreshListener(new NewsRefreshListener(this));
		mListView.setOnItemClickListener(new NewsChildItemClickListener(this));
		mListView.setOnScrollListener(new NewsScrollListener(this));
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
		// The footer is removed only if one is attached, so a reload starts again at page 1
		// without the load-more footer.
		if(((ListView)mListView.getRefreshableView()).getFooterViewsCount()!=0){
			((ListView)mListView.getRefreshableView()).removeFooterView(mFooterView); 
		}
		loadNewsData(1);
	}
}
