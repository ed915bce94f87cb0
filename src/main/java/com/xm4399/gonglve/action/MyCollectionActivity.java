/*
 * Shows the signed-in user's collection list and lets the user enter an edit mode to select items
 * for deletion. init sets up the title bar, builds the views and adapter, attaches listener
 * objects that each receive this activity, then requests page 1 of the list. The edit button's own
 * text, 编辑 or 完成, holds the edit-mode state. Entering edit mode shows each item's check box along
 * with the select-all and delete bars. Leaving it clears the check flags, the selection list and
 * the select-all state. Check and display flags live on the CommonObject items, so the adapter
 * must be refreshed after they change.
 */
package com.xm4399.gonglve.action;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.action_base.GFragmentActivity;
import com.xm4399.gonglve.adapter.CommonObjectAdapter;
import com.xm4399.gonglve.bean.CommonObjects.CommonObjectsResult.CommonObject;
import com.xm4399.gonglve.dialog.ApiUrls;
import com.xm4399.gonglve.util.CommonUtils;
import com.xm4399.gonglve.util.Md5Util;

import java.util.ArrayList;
import java.util.List;

//我的收藏
public class MyCollectionActivity extends GFragmentActivity {
	
	ListView mListView;LinearLayout mDeleteLL;TextView mDeleteNum;
	List<CommonObject> mList; CommonObjectAdapter mCollectionAdapter; String strIDs="";
	int pageNum=1;View mFooterView;TextView mFooterPrompt; ProgressBar mFooterPB; RelativeLayout mAllSelectRL;ImageView mAllSelectCB;
	/**
	 * When mTag is "normal", loadCollectionData shows the full-page progress bar; any other value
	 * loads without it.
	 */
	int mTotalNum;boolean mContinueLoad; String mTag; List<CommonObject> mSelectedList; boolean mCheckAllState;//用来标录现在的全选按钮的状态

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_list;
	}
	@Override
	protected void init(Bundle savedInstanceState) {
		mTag="normal";
		showProgressBar(true);
		showEidtText(true);
		setEditText("编辑");
		setNavigateBarTitle("我的收藏");
		// initView must run before setListener and loadData, because both use the list view and
		// adapter it creates.
		initView();
		setListener();
		loadData();
	}
	//初始化view
	private void initView(){
		mCheckAllState=false;
		mList=new ArrayList<>();
		mSelectedList=new ArrayList<>();
		mCollectionAdapter=new CommonObjectAdapter(this, mList);
		mListView=(ListView)findViewByIdGFragmentActivity(R.id.fragment_list_lv);
		mListView.setAdapter(mCollectionAdapter);
		mAllSelectRL=(RelativeLayout)findViewByIdGFragmentActivity(R.id.fragment_list_all_select_rl);
		mAllSelectCB=(ImageView)findViewByIdGFragmentActivity(R.id.fragment_list_all_select_cb);
		// Keeps the select-all icon from taking focus in touch mode; clicks are listened for on
		// the surrounding mAllSelectRL instead.
		mAllSelectCB.setFocusableInTouchMode(false);
		mDeleteLL=(LinearLayout)findViewByIdGFragmentActivity(R.id.fragment_list_ll_delete_ll);
		mDeleteNum=(TextView)findViewByIdGFragmentActivity(R.id.fragment_list_delete_count_tv);
		// The footer is inflated and disabled here but is not attached to the list.
		mFooterView=View.inflate(this,R.layout.listview_footer, null);
		mFooterView.setEnabled(false);
		mFooterPrompt=(TextView)mFooterView.findViewById(R.id.listview_footer_prompt);
		mFooterPB=(ProgressBar)mFooterView.findViewById(R.id.listview_footer_pb);
	}
	
	//异步加载数据
	final void loadCollectionData(int index){
		if(mTag.equals("normal")){

			showProgressBar(true);
		}
		String timeStamp =CommonUtils.currentTimeMillis()+""; 
		// The signature is the MD5 of uid|timestamp|access token followed by a fixed salt. It uses
		// the same timestamp that is passed to the request, so both must come from this one clock
		// read.
		String signStr = Md5Util.md5(mySharedPreferences.getUserUid()+"|"+timeStamp+"|"+mySharedPreferences.getUserAccessToken()+"YOUR_SIGN_SALT");
		CollectionListRequest data = new CollectionListRequest(this, 1, 
				ApiUrls.buildUrlPage("usercollect", index),
				new CollectionListResponseListener(this),new CollectionErrorListener(this),timeStamp,signStr);
		mRequestQueue.add(data);
	}
	private void loadData(){
		loadCollectionData(1);
	}
	//重新设置mList中CheckBox的状态
	final  void setCheckBoxCheckedState(boolean checkState) {
		for(int i=0;i<mList.size();i++){
			mList.get(i).setChecked(checkState);
		}
	}
	//重新设置mList中CheckBox的显示状态
	private  void setCheckBoxDisplayState(boolean display) {
		for(int i=0;i<mList.size();i++){
			mList.get(i).setDisplay(display);
		}
	}
	/**
	 * 描述：设置监听
	 */
	private void setListener() {
		mListView.setOnScrollListener(new CollectionScrollListener(this)); 
	    mListView.setOnItemClickListener(new CollectionItemClickListener(this));
	    mAllSelectRL.setOnClickListener(new CollectionSelectAllClickListener(this));
	    mDeleteLL.setOnClickListener(new CollectionDeleteClickListener(this));
	}
	@Override
	protected void onEditTextClickListener() {
		//编辑的时候
		if(getEditText().equals("编辑")){
			// With no items there is nothing to edit, so only a toast is shown and the button
			// stays 编辑.
			if(mList==null||mList.size()==0){
				CommonUtils.showToast(this, "您还未有任何收藏");
			}else{
				setEditText("完成");
				mAllSelectRL.setVisibility(View.VISIBLE);
				mDeleteLL.setVisibility(View.VISIBLE);
				setCheckBoxDisplayState(true);
				mCollectionAdapter.notifyDataSetChanged();
				// The delete counter is reset to （0） each time edit mode opens.
				mDeleteNum.setText("（0）");
			}
		}else{//完成的时候
			setEditText("编辑");
			mAllSelectRL.setVisibility(View.GONE);
			mDeleteLL.setVisibility(View.GONE);
			// Check flags are cleared before the adapter refresh so rows redraw unchecked.
			// mCheckAllState, the selection list and the select-all icon are reset too, so the
			// next edit session starts with nothing selected.
			setCheckBoxCheckedState(false);
			setCheckBoxDisplayState(false);
			mCheckAllState=false;
			mCollectionAdapter.notifyDataSetChanged();
			if(mSelectedList!=null){
				mSelectedList.clear();
			}
			mAllSelectCB.setBackgroundResource(R.drawable.selector_radio_small_unchecked);
			mDeleteNum.setText("（0）");
			
		}
	}
}
