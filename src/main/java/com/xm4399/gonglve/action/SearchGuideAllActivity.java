/*
 * Screen for searching game topic areas. It builds the views and two adapter-backed lists,
 * attaches listener objects that each receive this activity, and then loads saved associated words
 * from preferences. A keyword search GBK-encodes the keyword into the shared field mWord. It then
 * queues a "searchtopic" API request on the inherited request queue, with response and error
 * handlers that also receive this activity.
 */
package com.xm4399.gonglve.action;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.action_base.GFragmentActivity;
import com.xm4399.gonglve.adapter.GameProjectAdapter;
import com.xm4399.gonglve.adapter.HotWordsAdapter;
import com.xm4399.gonglve.dialog.ApiUrls;
import com.xm4399.gonglve.bean.GameProjects.GameProjectEntity;
import com.xm4399.gonglve.bean.HotWords;
import com.xm4399.gonglve.bean.HotWords.WordEntity;
import com.fenlatec.devtool.utils.json.JsonUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 全站搜索联想词，专区搜索
 * 
 */
public class SearchGuideAllActivity extends GFragmentActivity{
	ListView mAssociatedListView;
	List<WordEntity> mAssociatedWordList;
	HotWordsAdapter mAssociatedWordAdatper;
	ListView mResultListView;
	EditText mSearchContent;
	String mStrSearchContent;
	private ImageView mSearch;
	List<WordEntity> mWordList;
	List<GameProjectEntity> mGameProjectList;
	String mWord;
	GameProjectAdapter mSeachResultAdapter;
	@Override
	protected int getLayoutId() {
		return R.layout.activity_search_guideall;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		// Order matters: initView creates mWordList and the views that setListener and loadData
		// use, so running either of them first would hit null fields.
		initView();
		setListener();
		loadData();
	}
	private void initView() {
		setNavigateBarTitle("游戏专题搜索");
		// Holds words parsed from preferences, kept apart from mAssociatedWordList, which is the
		// list the associated-word view actually shows.
		mWordList = new ArrayList<WordEntity>();
		//关联词
		mAssociatedWordList = new ArrayList<WordEntity>();
		mAssociatedWordAdatper = new HotWordsAdapter(this, mAssociatedWordList);
		mAssociatedListView = (ListView) findViewById(R.id.search_associate_lv);
		mAssociatedListView.setAdapter(mAssociatedWordAdatper);
		//typeList
		mGameProjectList = new ArrayList<GameProjectEntity>();
		mSeachResultAdapter = new GameProjectAdapter(this, mGameProjectList);
		mResultListView = (ListView) findViewByIdGFragmentActivity(R.id.search_result_lv);
		mResultListView.setAdapter(mSeachResultAdapter);
		
		mSearchContent = (EditText) findViewByIdGFragmentActivity(R.id.search_content);
		mSearchContent.setHint("输入想搜索的游戏专区");
		mSearch = (ImageView) findViewByIdGFragmentActivity(R.id.search_all_btn);
		showProgressBar(false);
	}
	private void loadAssociatedWordData() {
		String data =mySharedPreferences.getSearchAssociatedWord();
		// An empty stored string means nothing was saved, so mWordList stays empty; otherwise the
		// parsed result list is appended to it.
		if(!data.equals("")){
			HotWords hotWords =JsonUtil.fromJson(HotWords.class,data.toString());			
			mWordList.addAll(hotWords.getResult());
		}
	}
	private void loadData() {
		loadAssociatedWordData();
	
	}
	final void loadGameProjectData(String keyword) {
		try {
			// If encoding fails, mWord becomes an empty string rather than the raw keyword. The
			// keyword is not passed to the request, which receives this activity instead.
			mWord =	URLEncoder.encode(keyword, "GBK");
		} catch (UnsupportedEncodingException e1) {
			mWord = "";
			e1.printStackTrace();
		}
		SearchWordRequest stringRequest = new SearchWordRequest(this , 1,ApiUrls.buildUrl("searchtopic"),
				new GameProjectResponseListener(this),new GameProjectErrorListener(this));
		mRequestQueue.add(stringRequest);
	}
	private void setListener() {
		mSearchContent.setOnClickListener(new SearchCursorClickListener(this));
		mSearchContent.addTextChangedListener(new SearchTextWatcher(this));
		mSearch.setOnClickListener(new SearchGuideAllClickListener(this));
		mAssociatedListView.setOnItemClickListener(new AssociatedWordClickListener(this));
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
