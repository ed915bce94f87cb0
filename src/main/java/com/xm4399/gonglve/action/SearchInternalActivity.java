/*
 * Site search screen scoped by a title passed in the "title" intent extra, with a spinner choosing
 * between article ("文章") and video results. resetUIData reads the trimmed search box, clears and
 * shows the list for the chosen type, hides the other list and requests page 1. The load methods
 * queue Volley StringRequests whose listener objects receive this activity. pageNum and mTotalNum
 * go back to 1 and 0 with each new search, so paging starts over.
 */
package com.xm4399.gonglve.action;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.toolbox.StringRequest;
import com.xm4399.gonglve.R;
import com.xm4399.gonglve.action_base.GFragmentActivity;
import com.xm4399.gonglve.adapter.SearchResultAdapter;
import com.xm4399.gonglve.adapter.StringArrayAdapter;
import com.xm4399.gonglve.bean.SearchResults.SearchResultEntity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 站内搜索
 * 
 */
public class SearchInternalActivity extends GFragmentActivity {
	private Spinner mSpinner;
	String mStrSearchContent;
	EditText mSearchContent;
	List<SearchResultEntity> mNewsResultList;
	List<SearchResultEntity> mVideoResultList;
	SearchResultAdapter mSeachResultNewsAdapter;
	SearchResultAdapter mSeachResultVideoAdapter;
	int mTotalNum;
	private ImageView mSearch;
	ListView mResultNewsListView;
	ListView mResultVideoListView;
	View mFooterView;//foot
	TextView mFooterPrompt;
	ProgressBar mFooterPB;
	boolean mVideoContinueLoad = true;
	boolean mNewContinueLoad = true;
	int pageNum ;
	private String mTitle;
	@Override
	protected int getLayoutId() {
		return R.layout.activity_search_internal;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		// pageNum starts at 1 before any search, and resetUIData sets it back to 1 on each new
		// non-empty search.
		pageNum =1;
		mTitle = getIntent().getStringExtra("title");
		initView();
		setListener();
	}
	private void initView() {
		setNavigateBarTitle("搜索");
		mSpinner = (Spinner) findViewById(R.id.search_snipper);
		// These labels are compared verbatim in resetUIData: "文章" selects the article list, and
		// any other selection falls through to videos.
		String[] className = { 
				"文章",
				"视频",
		};
		StringArrayAdapter classAdapter = new StringArrayAdapter(this, className);
		mSpinner.setAdapter(classAdapter);
		
		//typeList
		mNewsResultList = new ArrayList<SearchResultEntity>();
		mSeachResultNewsAdapter = new SearchResultAdapter(this, mNewsResultList,"newentity");
		mResultNewsListView = (ListView) findViewById(R.id.search_result_news_lv);
		mResultNewsListView.setAdapter(mSeachResultNewsAdapter);
		//typelist
		mVideoResultList = new ArrayList<SearchResultEntity>();
		mSeachResultVideoAdapter = new SearchResultAdapter(this, mVideoResultList,"videoentity");
		mResultVideoListView = (ListView) findViewById(R.id.search_result_video_lv);
		mResultVideoListView.setAdapter(mSeachResultVideoAdapter);
		
		
		mSearchContent = (EditText) findViewById(R.id.search_content);
		mSearchContent.setHint("输入想搜索的游戏攻略");
		mSearch = (ImageView) findViewById(R.id.search_all_btn);
		// The footer is inflated and disabled here, but this class never adds it to either list.
		mFooterView = View.inflate(this, R.layout.include_listview_load, null);
		mFooterView.setEnabled(false);
		mFooterPrompt = (TextView) mFooterView.findViewById(R.id.load_prompt);
		mFooterPB = (ProgressBar) mFooterView.findViewById(R.id.progress_bar);
		showProgressBar(false);
	}
	final void loadSearchNewsData(String keyword,int p) {
		String url ="";
		try {
			// The title and keyword are GBK-encoded separately and joined with no separator in q.
			// For example, title "lol" and keyword "guide" with p=2 give q=lolguide and p=2. If
			// encoding throws, url stays empty and the request is still built and queued with it.
			url = "http://so3.search.example/api_search_json_format.php?q="+URLEncoder.encode(mTitle, "GBK")+URLEncoder.encode(keyword, "GBK")+"&tag=mobile&p="+p;
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		StringRequest stringRequest = new StringRequest(url,
				new SearchNewsResponseListener(this),new SearchNewsErrorListener(this));
		mRequestQueue.add(stringRequest);
	}
	final void loadSearchVideoData(String keyword,int p) {
		String url ="";
		try {
			// Same scheme as the article query, with the video tag first; q is again the encoded
			// title followed directly by the encoded keyword, and p is the page number.
			url = "http://so3.search.example/api_video_json_format.php?tag=sjyx&q="+URLEncoder.encode(mTitle, "GBK")+URLEncoder.encode(keyword, "GBK")+"&p="+p;
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		StringRequest stringRequest = new StringRequest(url,
				new SearchInternalVideoListener(this),new SearchVideoErrorListener(this));
		mRequestQueue.add(stringRequest);
	}
	
	
	private void setListener() {
		setOnSearchTextListener();
		setSearchBtnListener();
		setNewsListListener();
		setVideoListListener();
	}
	
	private void setNewsListListener() {
		mResultNewsListView.setOnItemClickListener(new SearchNewsItemClickListener(this));
		mResultNewsListView.setOnScrollListener(new SearchNewsScrollListener(this));
		mSpinner.setOnItemSelectedListener(new SearchSpinnerSelectListener(this));
	}

	private void setOnSearchTextListener() {
		mSearchContent.setOnClickListener(new SearchEditClickListener(this));
		mSearchContent.addTextChangedListener(new Search_InternalTextWatcher(this));
	}

	private void setSearchBtnListener() {
		mSearch.setOnClickListener(new SearchResetClickListener(this));
	}
	
	private void setVideoListListener() {
		mResultVideoListView.setOnItemClickListener(new SearchVideoItemClickListener(this));
		mResultVideoListView.setOnScrollListener(new SearchVideoScrollListener(this));
	}
	protected void resetUIData(){
		// The text is trimmed, so input of only spaces counts as empty; in that case nothing is
		// cleared, shown or requested.
		mStrSearchContent = mSearchContent.getText().toString().trim();
		if (!TextUtils.isEmpty(mStrSearchContent)) {
			if (mSpinner.getSelectedItem().toString().equals("文章")) {
				if(mNewsResultList!=null)
					mNewsResultList.clear();
				mResultNewsListView.setVisibility(View.VISIBLE);
				// Re-attaching the adapter after clearing its backing list makes the list view
				// rebind to the now-empty data before page 1 arrives.
				mResultNewsListView.setAdapter(mSeachResultNewsAdapter);
				mResultVideoListView.setVisibility(View.GONE);
				loadSearchNewsData(mStrSearchContent, 1);//加载数据
			} else{
				if(mVideoResultList!=null)
					mVideoResultList.clear();
				mResultVideoListView.setVisibility(View.VISIBLE);
				mResultVideoListView.setAdapter(mSeachResultVideoAdapter);
				mResultNewsListView.setVisibility(View.GONE);
				loadSearchVideoData(mStrSearchContent, 1);//加载数据
			}
			// These resets happen only for non-empty text, so an empty search leaves the earlier
			// paging state untouched.
			pageNum =1;
			mTotalNum = 0;
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		com.f.a.b.b(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		com.f.a.b.a(this);
	}
}
