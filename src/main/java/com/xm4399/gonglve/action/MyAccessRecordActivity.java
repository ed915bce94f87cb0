/*
 * Lists the locally stored article and video visit records, newest first, and lets the user clear
 * them. init builds the list with an empty adapter, fills it from the database, then attaches
 * click and scroll listeners. The bar's edit-text button, labelled to clear, opens a confirmation
 * dialog whose positive action goes to AccessRecordClearConfirmListener.
 */
package com.xm4399.gonglve.action;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.action_base.GApplication;
import com.xm4399.gonglve.action_base.GFragmentActivity;
import com.xm4399.gonglve.adapter.ArticleAndVideoAdapter;
import com.xm4399.gonglve.bean.ArticleAndVideoBean;
import com.xm4399.gonglve.dialog.GuideDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * activity 我的访问记录界面
 */
public class MyAccessRecordActivity extends GFragmentActivity{
	
	private ListView mListView;
	List<ArticleAndVideoBean> mList;
	ArticleAndVideoAdapter mListAdapter;
	private GuideDatabase mDbHelper;
	
	@Override
    protected void init(Bundle savedInstanceState) {
		initView();
		loadDataFromDB();
	    setListener();
	}
	
	@Override
    protected int getLayoutId() {
		return R.layout.activity_accessrecord;
	}
	
	private void initView() {
		setNavigateBarTitle("访问记录");
		showEidtText(true);
		setEditText("清空");
		mDbHelper = ((GApplication) getApplicationContext()).getLocalDb();
		mList = new ArrayList<ArticleAndVideoBean>();
		mListAdapter = new ArticleAndVideoAdapter(this, mList);
		mListView = (ListView) findViewByIdGFragmentActivity(R.id.listview_access_record);
		mListView.setAdapter(mListAdapter);
	}

	private void loadDataFromDB() {
		// Replaces the list contents in place because the adapter holds this same list, then
		// notifies the adapter and hides the progress bar.
		mList.clear();
		List<ArticleAndVideoBean> list = query(this);
		mList.addAll(list);
		mListAdapter.notifyDataSetChanged();
		showProgressBar(false);	
	}
	
	/**
	 *  查询表，按时间倒序
	 */
	private List<ArticleAndVideoBean> query(Context context){
		// Returns distinct rows of the whole table, ordered by the time column descending, with no
		// selection or limit.
		return mDbHelper.query(ArticleAndVideoBean.class, true,null,  null, null, "time desc", null);
	}
	
	private void setListener() {
		mListView.setOnItemClickListener(new AccessRecordItemClickListener(this));
		mListView.setOnScrollListener(new AccessRecordScrollListener(this));
	}
	
	@Override
    protected void setOnGotoTop() {
		mListView.setSelection(0);
	}
	
	/**
	 * 清除浏览记录
	 */
	@Override
    protected void onEditTextClickListener() {
		// With an empty list the clear button does nothing.
		if (mList.size() != 0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("确认清空浏览记录吗？");
			builder.setTitle("提示");
			builder.setPositiveButton("确定",
					new AccessRecordClearConfirmListener(this));
	
			builder.setNegativeButton("取消",new DismissDialogListener(this));
	
			builder.create().show();
		}
	}	
	
	/**
	 *  清空表
	 */
   final void delete(Context context){
		// Deletes every ArticleAndVideoBean row; the displayed list is not changed here.
		mDbHelper.delete(ArticleAndVideoBean.class);
   }
   @Override
	protected void onPause() {
		super.onPause();
		com.f.a.b.a(this);
	}


	@Override
	protected void onResume() {
		super.onResume();
		com.f.a.b.b(this);
	}
}
