/*
 * Site-wide search fragment with three result types chosen by a spinner: "专区" for game topic
 * areas, "文章" for articles and, for any other label, videos. initUI fetches shared helpers, fills
 * the ten recommended-word slots and the history from preferences, builds the views, wires
 * listeners that each receive this fragment, and then loads saved associated words. Searches come
 * from those listeners or as plain String events on the default EventBus. resetUIData prepares the
 * list for the selected type, and the load methods queue requests whose handlers get the fragment
 * and the keyword.
 */
package com.xm4399.gonglve.action;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.toolbox.StringRequest;
import com.xm4399.gonglve.R;
import com.xm4399.gonglve.action_base.BaseFragment;
import com.xm4399.gonglve.action_base.GApplication;
import com.xm4399.gonglve.adapter.GameProjectAdapter;
import com.xm4399.gonglve.adapter.HotWordsAdapter;
import com.xm4399.gonglve.adapter.SearchResultAdapter;
import com.xm4399.gonglve.adapter.StringArrayAdapter;
import com.xm4399.gonglve.dialog.ApiUrls;
import com.xm4399.gonglve.bean.GameProjects.GameProjectEntity;
import com.xm4399.gonglve.bean.HotWords;
import com.xm4399.gonglve.bean.HotWords.WordEntity;
import com.xm4399.gonglve.bean.SearchRecommendWords;
import com.xm4399.gonglve.bean.SearchResults.SearchResultEntity;
import com.xm4399.gonglve.helper.ImageLoaderHelper;
import com.xm4399.gonglve.util.AppPreferences;
import com.xm4399.gonglve.util.SearchHistoryHelper;
import com.xm4399.gonglve.view.HistoryRecordView;
import com.xm4399.gonglve.view.HotWordView;
import com.fenlatec.devtool.utils.json.JsonUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 全站搜索
 * 
 */
public class SearchgFragment extends BaseFragment {

	ListView mAssociatedListView;
	List<WordEntity> mAssociatedWordList;
	HotWordsAdapter mAssociatedWordAdatper;
	ListView mResultNewsListView;
	ListView mResultVideoListView;
	ListView mResultGameProjectListView;
	EditText mSearchContent;
	String mStrSearchContent;
	private ImageView mSearch;
	List<WordEntity> mWordList;
	List<SearchResultEntity> mNewsResultList;
	List<SearchResultEntity> mVideoResultList;
	List<GameProjectEntity> mGameProjectEntityList;
	SearchResultAdapter mSeachResultNewsAdapter;
	SearchResultAdapter mSeachResultVideoAdapter;
	GameProjectAdapter mSeachGameProjectResultAdapter;
	int pageNum;
	int mTotalNum;
	View mFooterView;
	TextView mFooterPrompt;
	ProgressBar mFooterPB;
	boolean mVideoContinueLoad = true;
	boolean mNewContinueLoad = true;
	String mWord;// encoding
	private Spinner mSpinner;
	/**
	 * resetUIData sets this to "gameProject", "news" or "videos" to match the spinner selection.
	 */
	String mTag = "";// 用于区分三种结果的传值
	ImageLoaderHelper mImageHelper;
	AppPreferences mySharedPreferences;
	GameProjectEntity mGameProjectEntity;
	private TextView mGameProjectEnter;
	TextView mGameProjectTitle;
	TextView mGameProjectType;
	LinearLayout mPromptLayout;
	TextView mGameProjectIntroduction;
	ImageView mGameProjectIcon;
	View mGameProjectView;
	SearchHistoryHelper mSearchHistoryHelper;
	List<String> mHistoryRecords;
	HistoryRecordView hisview;
	/**
	 * Ten slots for the hot-word view, filled by loadData before initView hands the array to
	 * HotWordView.
	 */
	private String[] NAMES = new String[10];

	@Override
	protected int getLayoutID() {
		return R.layout.fragment_searchg;
	}

	@Override
	protected boolean isNavigateNeed() {
		return true;
	}

	@Override
	protected void initUI() {
		pageNum = 1;
		mImageHelper = ((GApplication) getActivity().getApplicationContext())
				.getImageHelper();
		mySharedPreferences = AppPreferences.getInstance(getActivity());
		mSearchHistoryHelper = SearchHistoryHelper.getInstance();
		// loadData must run after mySharedPreferences and mSearchHistoryHelper are set and before
		// initView, which passes the filled NAMES to the hot-word view. loadAssociatedWordData
		// must follow initView, which creates mWordList.
		loadData();
		initView();
		setListener();
		loadAssociatedWordData();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered from onCreate until onDestroy, so onEvent receives String events posted on
		// the default bus for as long as the fragment exists.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		// Unregistering before super.onDestroy stops the default bus from holding this fragment or
		// delivering events to it after destruction.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Subscribe
	public void onEvent(String event) {
		// These three strings share the String event type but are status events, so they are
		// ignored; every other string is taken as a search keyword.
		if (event.equals("GameDetailGuideFragment_DataLoadComplete")||event.equals("dataloadError")||event.equals("GameDetailActivity")) {
			return;
		} else {
			mStrSearchContent = event;
			mSearchContent.setText(mStrSearchContent);
			// The keyword is put in the box and the result views are reset for the selected type.
			// The game topic request is then queued whatever type the spinner shows.
			resetUIData();
			loadGameProjectData(mStrSearchContent);//加载数据
				
		}
	}

	@Override
	protected boolean isWifiNeed() {
		return true;
	}

	@Override
	protected boolean isloadingNeed() {
		return false;
	}

	@Override
	protected int isNoWifiHintNeed() {
		return 0;
	}

	private void initView() {

		setNavTitle(getActivity().getString(R.string.text_hot_word));

		mSpinner = (Spinner) findViewById(R.id.search_snipper);
		String[] className = getResources().getStringArray(
				R.array.search_list);
		StringArrayAdapter classAdapter = new StringArrayAdapter(getActivity(),
				className);
		mSpinner.setAdapter(classAdapter);
		
		//点击清空搜索记录按钮。
			findViewById(R.id.his_clear).setOnClickListener(new ClearHistoryClickListener(this));

		HotWordView hwView = (HotWordView) findViewById(R.id.hot_word_view);
		// NAMES is already filled at this point, because initUI runs loadData before initView.
		hwView.setKeywords(NAMES);
		mPromptLayout = (LinearLayout)findViewById(R.id.prompt_layout);
		//关联词
		mWordList = new ArrayList<WordEntity>();
		//关联词
		mAssociatedWordList = new ArrayList<WordEntity>();
		mAssociatedWordAdatper = new HotWordsAdapter(getActivity(), mAssociatedWordList);
		mAssociatedListView = (ListView) findViewById(R.id.search_associate_lv);
		mAssociatedListView.setAdapter(mAssociatedWordAdatper);
		//news
		mNewsResultList = new ArrayList<SearchResultEntity>();
		mSeachResultNewsAdapter = new SearchResultAdapter(getActivity(),
				mNewsResultList,"newentity");
		mResultNewsListView = (ListView) findViewById(R.id.search_result_news_lv);
		mResultNewsListView.setAdapter(mSeachResultNewsAdapter);
		//video
		mVideoResultList = new ArrayList<SearchResultEntity>();
		mSeachResultVideoAdapter = new SearchResultAdapter(getActivity(),
				mVideoResultList,"videoentity");
		mResultVideoListView = (ListView) findViewById(R.id.search_result_video_lv);
		mResultVideoListView.setAdapter(mSeachResultVideoAdapter);
		//typeList
		mGameProjectEntityList = new ArrayList<GameProjectEntity>();
		mSeachGameProjectResultAdapter = new GameProjectAdapter(getActivity(),
				mGameProjectEntityList);
		mResultGameProjectListView = (ListView) findViewById(R.id.search_result_zq_lv);
		mResultGameProjectListView.setAdapter(mSeachGameProjectResultAdapter);
		
		mSearchContent = (EditText) findViewById(R.id.search_content);
		mSearchContent.setHint("输入想搜索的游戏攻略");
		mSearch = (ImageView) findViewById(R.id.search_all_btn);
		
		mGameProjectView = findViewById(R.id.search_game_project_layout);
		mGameProjectIcon = (ImageView) mGameProjectView.findViewById(R.id.category_iv);
		mGameProjectTitle = (TextView) findViewById(R.id.name_tv);
		mGameProjectType = (TextView) findViewById(R.id.mcategory_tv);
		mGameProjectIntroduction= 
		 (TextView) findViewById(R.id.introduction_tv);
		mGameProjectEnter= (TextView) findViewById(R.id.in_btn);
		mFooterView = View.inflate(getActivity(), R.layout.include_listview_load, null);
		mFooterView.setEnabled(false);
		mFooterPrompt = (TextView) mFooterView.findViewById(R.id.load_prompt);
		mFooterPB = (ProgressBar) mFooterView.findViewById(R.id.progress_bar);
	}

	private void loadAssociatedWordData() {
		String data =mySharedPreferences.getSearchAssociatedWord();
		// An empty stored string means no saved words and leaves mWordList empty; otherwise the
		// parsed result list is appended.
		if(!data.equals("")){
			HotWords hotWords =JsonUtil.fromJson(HotWords.class,data.toString());			
			mWordList.addAll(hotWords.getResult());
		}
	}

	private void loadData() {
		hisview=(HistoryRecordView) findViewById(R.id.hr_hisview);
		//load recommend word, padded with blanks to ten entries
		String recommendData =mySharedPreferences.getSearchRecommendWord();
		if(!recommendData.equals("")){
			SearchRecommendWords recommendWords =JsonUtil.fromJson(SearchRecommendWords.class,recommendData.toString());	
			// Example: with 3 words, slots 0 to 2 get the words and slots 3 to 9 get three spaces.
			// With 15 words, only the first 10 are used. With nothing stored, all ten slots are
			// three spaces.
			if(recommendWords.getResult().size()<10){
				for(int i=0;i<recommendWords.getResult().size();i++)
					NAMES[i]=recommendWords.getResult().get(i);
				for(int i=recommendWords.getResult().size();i<10;i++)
					NAMES[i]="   ";
			}else{
				for(int i=0;i<10;i++)
					NAMES[i]=recommendWords.getResult().get(i);
			}
		}else{
			for(int i=0;i<10;i++)
				NAMES[i]="   ";
		}
		
		mHistoryRecords = mSearchHistoryHelper.getHistory(mySharedPreferences);
		// A history list holding only one empty string is cleared, so the history view gets an
		// empty list instead of one blank record.
		if(mHistoryRecords.size()==1&&mHistoryRecords.get(0).equals("")){
			mHistoryRecords.clear();
		}
		hisview.setRecords(mHistoryRecords);
	}

	final void loadGameProjectData(String keyword) {
		try {
			// On encoding failure mWord becomes empty. The request gets this fragment, and its
			// response listener also receives the raw, unencoded keyword.
			mWord = URLEncoder.encode(keyword, "GBK");
		} catch (UnsupportedEncodingException e1) {
			mWord = "";
			e1.printStackTrace();
		}
		SearchgWordRequest stringRequest = new SearchgWordRequest(this,
				1,
				ApiUrls.buildUrl("searchtopic"),
				new SearchgProjectResponseListener(this,keyword),
				new IgnoreSearchErrorListener(this));
		requestQueue.add(stringRequest);
	}

	final void loadSearchNewsData(String keyword,int p) {
		String url ="";
		try {
			// Only the keyword is encoded into q, and p is passed straight through as the page
			// number. If encoding throws, url stays empty and that request is still queued.
			url = "http://so3.search.example/api_search_json_format.php?q="+URLEncoder.encode(keyword, "GBK")+"&tag=mobile&p="+p;
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		StringRequest stringRequest = new StringRequest(url,
				new SearchgNewsResponseListener(this,keyword),new SearchgNewsErrorListener(this));
		requestQueue.add(stringRequest);
	}
	final void loadSearchVideoData(String keyword,int p) {
		String url ="";
		try {
			// Same scheme as the article query, with the video tag placed before q.
			url = "http://so3.search.example/api_video_json_format.php?tag=sjyx&q="+URLEncoder.encode(keyword, "GBK")+"&p="+p;
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		StringRequest stringRequest = new StringRequest(url,
				new SearchVideoResponseListener(this,keyword),new SearchgVideoErrorListener(this));
		requestQueue.add(stringRequest);
	}

	private void setListener() {
		setOnSearchTextListener();
		setSearchBtnListener();
		mAssociatedListView.setOnItemClickListener(new SearchgWordClickListener(this));
		setSimpleGameProjectListener();
		setNewsListListener();
		setVideoListListener();
		setGameProjectListListener();
		mSpinner.setOnItemSelectedListener(new SearchTypeSelectedListener(this));
	}

	private void setNewsListListener() {
		mResultNewsListView.setOnItemClickListener(new NewsResultItemClickListener(this));
		mResultNewsListView.setOnScrollListener(new NewsResultScrollListener(this));
	}
	private void setOnSearchTextListener() {
		mSearchContent.setOnClickListener(new ShowCursorClickListener(this));
		mSearchContent.addTextChangedListener(new SearchgTextWatcher(this));
	}
	private void setSearchBtnListener() {
		mSearch.setOnClickListener(new SearchButtonClickListener(this));
	}
	private void setSimpleGameProjectListener() {
		mGameProjectEnter.setOnClickListener(new GameProjectDetailClickListener(this));
	}

	private void setVideoListListener() {
		mResultVideoListView.setOnItemClickListener(new VideoResultItemClickListener(this));
		mResultVideoListView.setOnScrollListener(new VideoResultScrollListener(this));
	}
	private void setGameProjectListListener() {
		mResultGameProjectListView.setOnItemClickListener(new GameProjectItemClickListener(this));
	}
	final void resetUIData(){
		// Hiding the cursor, the associated-word list, the prompt layout and the single game topic
		// card leaves only the result list for the chosen type visible.
		mSearchContent.setCursorVisible(false);
		mAssociatedListView.setVisibility(View.GONE);
		mPromptLayout.setVisibility(View.GONE);
		mGameProjectView.setVisibility(View.GONE);
		// Cleared so that no game topic entity from the earlier search stays set.
		mGameProjectEntity = null;
		// Labels come from R.array.search_list and are compared verbatim; a label matching neither
		// "专区" nor "文章" falls to the video branch.
		if (mSpinner.getSelectedItem().toString().equals("专区")) {
			mTag = "gameProject";
			if(mGameProjectEntityList!=null)
				mGameProjectEntityList.clear();
			mResultGameProjectListView.setVisibility(View.VISIBLE);
			// Re-setting the adapter after clearing its list makes the view rebind to the empty
			// data.
			mResultGameProjectListView.setAdapter(mSeachGameProjectResultAdapter);
			mResultNewsListView.setVisibility(View.GONE);
			mResultVideoListView.setVisibility(View.GONE);
		}else if (mSpinner.getSelectedItem().toString().equals("文章")) {
			mTag = "news";
			if(mNewsResultList!=null)
				mNewsResultList.clear();
			mResultNewsListView.setVisibility(View.VISIBLE);
			mResultNewsListView.setAdapter(mSeachResultNewsAdapter);
			mResultVideoListView.setVisibility(View.GONE);
			mResultGameProjectListView.setVisibility(View.GONE);
		} else {
			mTag = "videos";
			if(mVideoResultList!=null)
				mVideoResultList.clear();
			mResultVideoListView.setVisibility(View.VISIBLE);
			mResultVideoListView.setAdapter(mSeachResultVideoAdapter);
			mResultNewsListView.setVisibility(View.GONE);
			mResultGameProjectListView.setVisibility(View.GONE);
		}
		// This method queues no request itself, so callers such as onEvent must load the first
		// page after calling it.
		pageNum =1;
		mTotalNum = 0;
	}
}
