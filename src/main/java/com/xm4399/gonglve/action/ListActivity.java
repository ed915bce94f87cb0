/*
 * Shows a paged list of either articles or videos for one id passed in the launching Intent. init
 * reads the extras, initView picks the adapter and title by the "tag" extra ("news" means
 * articles, any other value means videos), and loadData fetches page 1 through Volley. Responses,
 * errors, item clicks and scrolling are handled by separate listener classes, and each of them is
 * handed this activity.
 */
package com.xm4399.gonglve.action;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.android.volley.toolbox.JsonObjectRequest;
import com.xm4399.gonglve.R;
import com.xm4399.gonglve.action_base.GFragmentActivity;
import com.xm4399.gonglve.adapter.NewsGridAdapter;
import com.xm4399.gonglve.adapter.VideoAdapter;
import com.xm4399.gonglve.bean.NewEntity;
import com.xm4399.gonglve.bean.VideoEntity;
import com.xm4399.gonglve.dialog.ApiUrls;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据ID及TAG(news\video)通用列表，视频、文章
 */

public class ListActivity extends GFragmentActivity {

	private ListView mListView;
	List<VideoEntity> mVideoList;
	VideoAdapter mVideoAdapter;
	List<NewEntity> mNewList;
	NewsGridAdapter mNewAdapter;
	private String mId;
	/**
	 * mLoadTag starts as "normal" in init; the load methods show the progress bar only while it
	 * holds that value.
	 */
	String mTag,mLoadTag;
	private String mTitle;
	boolean mContinueLoad = true;
	/**
	 * Starts at 1, which is the page loadData requests first.
	 */
	int pageNum = 1;
	RelativeLayout mNoContentRL;

	@Override
    protected int getLayoutId() {
		return R.layout.activity_list;
	}


	@Override
    protected void init(Bundle savedInstanceState) {
		// Set before initView and loadData, because both load methods call equals on it and would
		// throw on a null field.
		mLoadTag = "normal";
		Intent intent = getIntent();
		mId = intent.getStringExtra("id");
		mTag = intent.getStringExtra("tag");
		mTitle = intent.getStringExtra("title");
		initView();
	    setListener();
		loadData();
	}

	private void initView() {
		mListView = (ListView) findViewByIdGFragmentActivity(R.id.listview);
		// An explicit "title" extra wins; otherwise the title falls back to the article or video
		// wording, chosen by tag.
		if(mTitle != null){
			setNavigateBarTitle(mTitle);
		}else{


			if (mTag.equals("news")) {
				setNavigateBarTitle("文章列表");
			} else {
				setNavigateBarTitle("视频列表");
			}
		}

		// Only one of the two list and adapter pairs is created, so the other stays null for the
		// activity's life.
		if (mTag.equals("news")) {

			mNewList = new ArrayList<NewEntity>();
			mNewAdapter = new NewsGridAdapter(this, mNewList);
			mListView.setAdapter(mNewAdapter);

		} else {

			mVideoList = new ArrayList<VideoEntity>();
			mVideoAdapter = new VideoAdapter(this, mVideoList);
			mListView.setAdapter(mVideoAdapter);
		}

		mNoContentRL = (RelativeLayout) findViewById(R.id.no_content_layout);
	}

	private void loadData() {
		if (mTag.equals("news")) {
			loadNewsData(1);
		} else {
			loadVideosData(1);
		}
	}

	/**
	 * 获取关联资讯
	 */
	final void loadNewsData(int page) {
		//1、联网
		if (mLoadTag.equals("normal")) {
			showProgressBar(true);
		}
		// Method 0 is a Volley GET. The page number goes both into the URL and into the response
		// listener, so the reply can be matched to its page.
		JsonObjectRequest request
				= new JsonObjectRequest(0,
				ApiUrls.buildUrlIdPage("arclistwithtypeid",mId,page),
				new ListNewsResponseListener(this,page),
				new ListNewsErrorListener(this));
		mRequestQueue.add(request);

	}

	/**
	 * 获取关联游戏视频
	 */
	final void loadVideosData(int page) {
		//1、联网
		if (mLoadTag.equals("normal")) {
			showProgressBar(true);
		}
		JsonObjectRequest request
				= new JsonObjectRequest(0,
				ApiUrls.buildUrlIdPage("vidlistwithgameid",mId,page),
				new ListVideosResponseListener(this,page),
				new ListErrorListener(this));
		mRequestQueue.add(request);


	}
	private void setListener() {

		mListView.setOnItemClickListener(new ListItemClickListener(this));
		mListView.setOnScrollListener(new ListScrollListener(this));
	}
	@Override
    protected void setOnGotoTop() {
		mListView.setSelection(0);
	}
}
