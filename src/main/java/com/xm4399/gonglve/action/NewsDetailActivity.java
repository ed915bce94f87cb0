/*
 * Shows one news article: a list header with title, author, time and a WebView body, a second
 * header with related articles and the comment count, then a paged comment list with a bottom bar
 * for rating, commenting, collecting and sharing. onCreate reads the article id from the intent
 * and calls loadData, which sends the article-detail and related-list requests, plus a
 * collection-state check when logged in, through one shared Volley queue. The four load-complete
 * flags are package-visible fields, and dataLoadComplete hides the loading overlay once every flag
 * that applies to the login state is true. Collection add, delete and check requests are signed
 * with an MD5 of access token, timestamp, uid and a decrypted suffix. parseHtml trims fetched page
 * HTML before it is shown in the WebView.
 */
package com.xm4399.gonglve.action;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.xm4399.gonglve.R;
import com.xm4399.gonglve.action_base.GApplication;
import com.xm4399.gonglve.adapter.CommentAdapter;
import com.xm4399.gonglve.adapter.TextListAdapter;
import com.xm4399.gonglve.bean.ArticleAndVideoBean;
import com.xm4399.gonglve.bean.Articles;
import com.xm4399.gonglve.bean.CollectionReturnBeans;
import com.xm4399.gonglve.bean.CommentEntitys;
import com.xm4399.gonglve.bean.NewEntity;
import com.xm4399.gonglve.dialog.ApiUrls;
import com.xm4399.gonglve.dialog.DesCipher;
import com.xm4399.gonglve.dialog.GuideDatabase;
import com.xm4399.gonglve.util.AppPreferences;
import com.xm4399.gonglve.util.CommonUtils;
import com.xm4399.gonglve.util.Md5Util;
import com.xm4399.gonglve.view.MyListView;
import com.xm4399.gonglve.view.ResizeLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Attribute;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 新闻
 */
public class NewsDetailActivity extends Activity {

	private static final int MSG_RESIZE = 1;
	private TextView mNavigateTitle;
	private ImageView mNavigateBack;
	ListView mListView;
	Articles.Article mArticle;
	List<CommentEntitys.CommentEntity> mComments;
	TextView mArticleTitle;
	TextView mArticleAuthor;
	TextView mArticleTime;
	TextView mArticleScanCounter;
	WebView mWebView;
	TextListAdapter mHeaderAdapter;
	CommentAdapter mCommentAdapter;
	View mFooterView;
	ProgressBar mFooterPB;
	TextView mFooterPrompt;
	/**
	 * Package-visible state read and written by the listener classes, which each receive this
	 * activity; none of these are set here beyond their initial values.
	 */
	boolean mContinueLoad = true;
	String mTag;
	private View mNoNetworkView;
	private Button mNoNetworkRefresh;
	private RelativeLayout mLoadingLL;
	int pageNum;
	String mId;
	TextView mtvCommentTotalNum;
	TextView mtvNoComment;
	private MyListView mMyListView;
	private GuideDatabase mDbHelper;
	List<NewEntity> mAllLookArticles;
	EditText mCommentContent;
	Button mSendComment;
	RequestQueue mRequestQueue;
	LinearLayout mlayoutCollect;
	ImageView mCollectionIcon;
	TextView mCollectionTitle;
	LinearLayout mlayoutShare;
	AppPreferences mMySharedPreferences;
	RatingBar mRatingBar;//评分控件
	int mCommentTotalNum;//评论的总数量
	boolean isReplay;//是否回复
	String mPid;//提交评论返回的信息的文档id
	int mCommentPostion;//评论的位置信
	RelativeLayout mRelativeLayoutScore;//分数评分项
	String html;
	CollectionReturnBeans.CollectionReturnBean returnBean;
	
	/**
	 * 各部分数据是否加载完成的标志
	 */
	boolean UserCollectionDataLoadComplete=false,NewDetailDataLoadComplete=false,NewOtherLookDataLoadComplete=false,CommentDataLoadComplete=false;	
	
	/**
	 * Both handlers are built as field initializers, before onCreate runs, and each keeps a
	 * reference to this activity.
	 */
	CommentVisibilityHandler mUiHandler=new CommentVisibilityHandler(this);
	
	@SuppressLint("HandlerLeak")
	Handler mHandler=new DetailMessageHandler(this);

	private static final int BIGGER = 1;
	private static final int SMALLER = 2;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_detail);
		
		/**注册事件处理器*/
		EventBus.getDefault().register(this);
		
		mTag = "normal";
		// May be null when the launching intent carries no "id" extra; loadNewDetailData passes it
		// unchanged to ApiUrls.buildUrlId.
		mId = getIntent().getStringExtra("id");
		
		// Must be created before initView, because initView hands this queue to CommentAdapter;
		// created later, the adapter would receive null.
		mRequestQueue = Volley.newRequestQueue(this);
		mMySharedPreferences = AppPreferences.getInstance(this);
		mDbHelper = ((GApplication)getApplicationContext()).getLocalDb();
		// Comment pages are numbered from 1, and this number goes straight into the comment file
		// name built by loadCommentData.
		pageNum = 1;
		// Order matters: loadData calls showProgressBar and showNoWifi, which use views found in
		// initView, and setListener attaches to those same views.
		initView();
		loadData();
		setListener();
	}
	
	
	/**
	 * Sends a POST (Volley method 1) to delusercollect. It is signed the same way as
	 * determineCollectionNews and loadUserCollectionInfo. If decryption throws, the exception is
	 * only printed and the request is still built.
	 */
	final void cancelCollectionNews(){
		DesCipher mDesCipher=new DesCipher("leemdnz");
		String decrypt="";
		try {
			decrypt = mDesCipher.decryptHexString("2cb99f6d00beee053a3cb33201a502fd9e4704e950661de1cdcfe816e5170604cc7448be05d937a6");
		} catch (Exception e) {
			e.printStackTrace();
		}
		String currentTime=CommonUtils.currentTimeMillis()+"";
		// The key is token, time and uid joined by "|", with the suffix appended directly after
		// the uid. For example, token "t", time "1000" and uid "7" give "t|1000|7" followed by the
		// suffix.
		String utoken_key=mMySharedPreferences.getUserAccessToken()+"|"+currentTime+"|"+mMySharedPreferences.getUserUid()+decrypt;
		String utoken_value=Md5Util.md5(utoken_key);
		ArticleCollectionDeleteRequest mRequest=new ArticleCollectionDeleteRequest(this, 1,ApiUrls.buildUrl("delusercollect") , new ArticleCollectionDeleteResponseListener(this), new NoOpErrorListener(this), currentTime, utoken_value);
		mRequestQueue.add(mRequest);
	}

	/**
	 * 检测是否符合条件
	 */
	final void dataLoadComplete(){
		// When logged in, loadData also requests the collection state, so that flag must be set
		// too; when logged out, that request is never sent and its flag is ignored.
		if(mMySharedPreferences.isUserLoginState()){
			if(this.UserCollectionDataLoadComplete&&this.NewDetailDataLoadComplete&&this.NewOtherLookDataLoadComplete&&this.CommentDataLoadComplete){
				showProgressBar(false);
			}
		}else{
			if(this.NewDetailDataLoadComplete&&this.NewOtherLookDataLoadComplete&&this.CommentDataLoadComplete){
				showProgressBar(false);
			}
		}
	}
	
	/**
	 * Only switches between GONE and VISIBLE; an overlay left INVISIBLE by other code is not
	 * changed by either call.
	 */
	protected void showProgressBar(boolean show) {
		if (show) {
			if (mLoadingLL.getVisibility() == View.GONE) {
				mLoadingLL.setVisibility(View.VISIBLE);
			}
		} else {
			if (mLoadingLL.getVisibility() == View.VISIBLE) {
				mLoadingLL.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Same signing as cancelCollectionNews, but POSTs to addusercollect with its own success and
	 * error listeners.
	 */
	final void determineCollectionNews(){
		DesCipher mDesCipher=new DesCipher("leemdnz");
		String decrypt="";
		try {
			decrypt = mDesCipher.decryptHexString("2cb99f6d00beee053a3cb33201a502fd9e4704e950661de1cdcfe816e5170604cc7448be05d937a6");
		} catch (Exception e) {
			e.printStackTrace();
		}
		String currentTime=CommonUtils.currentTimeMillis()+"";
		String utoken_key=mMySharedPreferences.getUserAccessToken()+"|"+currentTime+"|"+mMySharedPreferences.getUserUid()+decrypt;
		String utoken_value=Md5Util.md5(utoken_key);
		CollectionAddRequest mRequest=new CollectionAddRequest(this, 1, ApiUrls.buildUrl("addusercollect"), new CollectionAddResponseListener(this), new ArticleCollectionErrorListener(this), currentTime, utoken_value);
		mRequestQueue.add(mRequest);
	}
	
	/**
	 * Both headers and the footer are added before setAdapter; older ListView versions reject
	 * addHeaderView and addFooterView once an adapter is set.
	 */
	private void initView(){
		ResizeLayout mResizeLayout=(ResizeLayout) findViewById(R.id.layout_resize);
		mResizeLayout.setOnResizeListener(new ScoreChangeListener(this));
		View navigateBar=findViewById(R.id.navigate_bar);
		mNavigateBack=(ImageView) navigateBar.findViewById(R.id.navigation_bar_back);
		mNavigateTitle=(TextView) navigateBar.findViewById(R.id.navigation_bar_title);
		mNavigateTitle.setText("资讯详情");
		mNoNetworkView=findViewById(R.id.layout_nowifi);
		mNoNetworkRefresh=(Button) findViewById(R.id.buttonRefresh);
		mLoadingLL=(RelativeLayout) findViewById(R.id.layout_progressbar);
		mComments = new ArrayList<CommentEntitys.CommentEntity>();
		mCommentAdapter = new CommentAdapter(this, mComments, mHandler, mRequestQueue);
		mListView = (ListView) findViewById(R.id.listView);
		View headerView=View.inflate(this, R.layout.header_activity_new_detail, null);
		mArticleTitle = (TextView) headerView.findViewById(R.id.textViewTitle);
		mArticleAuthor = (TextView) headerView.findViewById(R.id.textViewAuthor);
		mArticleTime = (TextView) headerView.findViewById(R.id.textViewTime);
		mArticleScanCounter = (TextView) headerView.findViewById(R.id.textViewScanCounter);
		mWebView = (WebView) headerView.findViewById(R.id.webView1);

		mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		WebSettings webSettings = mWebView.getSettings();
		// parseHtml keeps the page's script elements, so JavaScript must be on for them to run
		// inside the trimmed page.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);//支持dom 响应式布局有用
		webSettings.setLoadWithOverviewMode(true);//以最大适配展示
		// Uses cached content whenever it exists, even if expired, and goes to the network only on
		// a cache miss.
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		// Passing false makes the header unselectable, so taps on it are not list item clicks.
		mListView.addHeaderView(headerView, null, false);
		
		View lookHeaderView=View.inflate(this, R.layout.header_activity_new_detail_look, null);
		
		mAllLookArticles = new ArrayList<NewEntity>();
		mHeaderAdapter = new TextListAdapter(NewsDetailActivity.this, mAllLookArticles);
		mMyListView = (MyListView) lookHeaderView.findViewById(R.id.listview);
		
		
		mMyListView.setAdapter(mHeaderAdapter);
		mtvCommentTotalNum=(TextView) lookHeaderView.findViewById(R.id.tv_commentTotalNum);
		mtvNoComment=(TextView) lookHeaderView.findViewById(R.id.tv_noComment_notice);
		mListView.addHeaderView(lookHeaderView, null, false);
		// add footer
		mFooterView = View.inflate(this, R.layout.footer_activity_new_detail, null);
		// The footer is disabled and is added as non-selectable below, so it never counts as a
		// clickable comment row.
		mFooterView.setEnabled(false);
		mFooterPrompt = (TextView) mFooterView.findViewById(R.id.tv_text);
		mFooterPB = (ProgressBar) mFooterView.findViewById(R.id.pb);
		mListView.addFooterView(mFooterView, null, false);
		mListView.setAdapter(mCommentAdapter);
		
		View commentView=findViewById(R.id.inc_comment);
		mRatingBar = (RatingBar) commentView.findViewById(R.id.ratingBar_comment_new1);
		mCommentContent = (EditText) commentView.findViewById(R.id.et_comment_newest_nocode1);
		mSendComment = (Button) commentView.findViewById(R.id.btn_comment_send_new1);
		mlayoutCollect=(LinearLayout) commentView.findViewById(R.id.btn_comment_collect);
		mCollectionIcon=(ImageView) commentView.findViewById(R.id.iv_comment_collect_image);
		mCollectionTitle=(TextView) commentView.findViewById(R.id.tv_comment_collect_title);
		mlayoutShare=(LinearLayout) commentView.findViewById(R.id.btn_comment_share);
		mRelativeLayoutScore=(RelativeLayout) commentView.findViewById(R.id.layout_score_tache);
	}
	
	/**
	 * Sends a GET (method 0) for one comment page as JSON. For example, id "123456" and page 2
	 * give 123456 % 10000 = 3456 and ".../shouji/3456/123456_2_json.html". A non-numeric id leaves
	 * the directory empty ("shouji//..."). A null mArticle hides the loader and shows the
	 * no-network view instead.
	 */
	final void loadCommentData(int pageNum){
		if (mArticle != null) {
			String trimStr = "";
			try {
				int id = Integer.parseInt(mArticle.getId());
				// 评论文件按id对10000取余分目录存放
				trimStr = "" + id % 10000;
			} catch (NumberFormatException e) {
				Log.d("TAG", "字符串转化为数字出错");
			}
			
			String url = "http://comment.guide.example/shouji/" + trimStr + "/"
					+ mArticle.getId()  + "_" + pageNum  + "_json.html";
			JsonObjectRequest mGetRequest=new JsonObjectRequest(0, url, new CommentsLoadListener(NewsDetailActivity.this), new DetailReloadErrorListener(NewsDetailActivity.this));
			mRequestQueue.add(mGetRequest);
		}else {
			showProgressBar(false);
			showNoWifi(true);
		}
	}
	
	final void loadData(){
		// Comments and the article body are not requested here; loadCommentData and
		// loadNewBodyData both do nothing useful until mArticle is set.
		showProgressBar(true);
		showNoWifi(false);
		
		if (mMySharedPreferences.isUserLoginState()) {
			loadUserCollectionInfo();
		}

		loadNewDetailData();
		loadNewOtherLookData();
		
	}
	
	/**
	 * Does nothing when there is no article or no URL, so the WebView stays empty in those cases.
	 */
	final void loadNewBodyData(){
		if (mArticle != null && mArticle.getUrl() != null) {
			StringRequest mBodyRequest = new StringRequest(mArticle.getUrl(), new NewsHtmlListener(this), new ArticleBodyErrorListener(this));
			mRequestQueue.add(mBodyRequest);
		}

	}

	private void loadNewDetailData() {
		JsonObjectRequest mGetRequest=new JsonObjectRequest(0, ApiUrls.buildUrlId("arcpage", mId), new ArticleResponseListener(NewsDetailActivity.this), new NewsBodyErrorListener(NewsDetailActivity.this));
		mRequestQueue.add(mGetRequest);
	}
	private void loadNewOtherLookData() {
		JsonObjectRequest mGetRequest=new JsonObjectRequest(0, ApiUrls.buildUrl("arcpageotherlook"), new OtherLookLoadListener(NewsDetailActivity.this), new DetailErrorListener(NewsDetailActivity.this));
		mRequestQueue.add(mGetRequest);
	}
	
	
	/**
	 * Also re-run from onEvent, so the collection state can be refreshed after the first load.
	 */
	private void loadUserCollectionInfo() {
		DesCipher mDesCipher=new DesCipher("leemdnz");
		String decrypt="";
		try {
			decrypt = mDesCipher.decryptHexString("2cb99f6d00beee053a3cb33201a502fd9e4704e950661de1cdcfe816e5170604cc7448be05d937a6");
		} catch (Exception e) {
			e.printStackTrace();
		}
		String currentTime=CommonUtils.currentTimeMillis()+"";
		String utoken_key=mMySharedPreferences.getUserAccessToken()+"|"+currentTime+"|"+mMySharedPreferences.getUserUid()+decrypt;
		String utoken_value=Md5Util.md5(utoken_key);
		NewsDetailRequest mScoreRequest=new NewsDetailRequest(this, 1, ApiUrls.buildUrl("checkusercollect"), new CollectionStateResponseListener(NewsDetailActivity.this), new NoWifiErrorListener(NewsDetailActivity.this), currentTime, utoken_value);
		mRequestQueue.add(mScoreRequest);
	}
	
 final void onFocusChange(boolean focus){
	 // The 100 ms delay is posted on a Handler bound to the calling thread's looper, which is the
	 // UI thread when called from a focus listener.
	 new Handler().postDelayed(new KeyboardToggleRunnable(this, focus), 100);
	 }

	/**
	 * Keeps only the arcContent element. Its children are replaced by the arcBDBody markup, its
	 * class is removed and an inline padding and white background are added, then the body's
	 * script tags are re-appended after it. If either id is missing, getElementById returns null,
	 * the resulting exception is caught and the untrimmed HTML is used. Empty or null input loads
	 * nothing.
	 */
	final void parseHtml(final String html) {
		if (!TextUtils.isEmpty(html)) {
			Document doc = Jsoup.parse(html);
			try {
				Element time = doc.getElementById("arcBDBody");
				Element content = doc.getElementById("arcContent");
				content.children().remove();
				content.append(time.toString());
				// 去掉class属性
				content.removeAttr("class");
				Attribute className = new Attribute("style", "padding: 10px;background:#fff;");

				content.attributes().put(className);

				// Scripts are collected before the body's children are removed; the Elements list
				// keeps the removed nodes, so their markup can still be appended afterwards.
				Elements elements = doc.body().getElementsByTag("script");
				doc.body().children().remove();
				doc.body().append(content.toString());
				doc.body().append(elements.toString());
				this.html = doc.toString();
			}  catch (Exception e) {
				this.html = html;
			}
			// Posting to the UI thread lets this method be called from a network callback thread.
			runOnUiThread(new LoadHtmlRunnable(this));
		}
	}

	final List<ArticleAndVideoBean> query(Context context, String id, String type){
		return mDbHelper.query(ArticleAndVideoBean.class, true, idTypeWhere(id, type), null, null, null, null);
	}

	final boolean update(Context context, ArticleAndVideoBean entity, String id, String type){
		return mDbHelper.updateObject(entity, idTypeWhere(id, type));
	}

	/**
	 * Both values go through String.valueOf, so null becomes the text "null", and sqlEscapeString
	 * quotes each value and doubles embedded single quotes. For example, id "12" and type "news"
	 * give "id = '12' and type = 'news'".
	 */
	static String idTypeWhere(String id, String type) {
		return "id = " + DatabaseUtils.sqlEscapeString(String.valueOf(id))
				+ " and type = " + DatabaseUtils.sqlEscapeString(String.valueOf(type));
	}

	private void setListener(){
		
		// Every listener is a separate class given this activity, and they read and change its
		// package-visible fields.
		mWebView.setWebViewClient(new DetailWebViewClient(this));
		mMyListView.setOnItemClickListener(new OtherNewsItemClickListener(this));//新闻下端其他资讯
		mNavigateBack.setOnClickListener(new NewsBackClickListener(this));
		mCommentContent.setOnFocusChangeListener(new CommentFocusChangeListener(this));
		mCommentContent.setOnClickListener(new ArticleReplyCancelClickListener(this));
		mCommentContent.addTextChangedListener(new ArticleCommentTextWatcher(this));
		mSendComment.setOnClickListener(new ArticleCommentSendClickListener(this));
		mlayoutCollect.setOnClickListener(new CollectionClickListener(this));
		mlayoutShare.setOnClickListener(new ShareClickListener(this));
		mListView.setOnScrollListener(new CommentScrollListener(this));
		mNoNetworkRefresh.setOnClickListener(new RetryLoadClickListener(this));
	}
	
	protected void showNoWifi(boolean show) {
		if (show) {
			if (mNoNetworkView.getVisibility() == View.GONE) {
				mNoNetworkView.setVisibility(View.VISIBLE);
			}
		} else {
			if (mNoNetworkView.getVisibility() == View.VISIBLE) {
				mNoNetworkView.setVisibility(View.GONE);
			}
		}
	}
	
	protected void comment(String parms){
		// The same parms string is given to the POST request as its body data and to the success
		// listener.
		CommentPostRequest mCommentPostRequest = new CommentPostRequest(this, 1, ApiUrls.buildCommentUrl("comment"), new CommentPostResponseListener(this,parms), new ArticleCommentErrorListener(NewsDetailActivity.this), parms);
		mRequestQueue.add(mCommentPostRequest);
	}
	
	protected void reply(String parms){
		ReplyPostRequest mReplyPostRequest=new ReplyPostRequest(this, 1, ApiUrls.buildCommentUrl("reply"), new ReplyPostResponseListener(this,parms), new ReplyPostErrorListener(this), parms);
		mRequestQueue.add(mReplyPostRequest);
	}

	public boolean insert(Context context, ArticleAndVideoBean e){
		return mDbHelper.saveObject(e);
	}
	
	@Override
	public void onDestroy() {
		/**注销事件处理器*/
		EventBus.getDefault().unregister(this);
		// Unregistering before super.onDestroy matches the register call in onCreate; without it
		// EventBus keeps delivering to, and holding, a destroyed activity.
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		com.f.a.b.a("NewsDetailActivity");
		com.f.a.b.a(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		com.f.a.b.b("NewsDetailActivity");
		com.f.a.b.b(this);
	}
	
	@Subscribe
	public void onEvent(Integer result){
		// Comparing the Integer with an int literal unboxes it, so this compares by value; only
		// this code refreshes the collection state, and all other integers are ignored.
		if(result == 301301){
			loadUserCollectionInfo();
		}
	}

}
