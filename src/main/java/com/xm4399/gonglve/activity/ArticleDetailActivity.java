/*
 * Shows one article: a header view with title, author, date, source, a WebView for the body and a
 * related-articles list, followed by page-loaded comments in an XListView. initData reads the id
 * and name from the intent, takes the application's shared Volley queue, builds the views, starts
 * loading and then binds listeners. Every network action, from loading the article and comments to
 * collecting, commenting, replying and logging in, is a request added to that queue with success
 * and error listener objects bound to this activity. Visits are stored locally in the Record table
 * under type news.
 */
package com.xm4399.gonglve.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.DefaultRetryPolicy;
import com.xm4399.gonglve.R;
import com.xm4399.gonglve.adapter.CommentAdapter;
import com.xm4399.gonglve.adapter.OtherlookAdapter;
import com.xm4399.gonglve.base.BaseActivity;
import com.xm4399.gonglve.base.MyApplication;
import com.xm4399.gonglve.bean.ArcDownInfo;
import com.xm4399.gonglve.bean.ArticleDetailBean;
import com.xm4399.gonglve.bean.ArticleEntity;
import com.xm4399.gonglve.bean.CollectBean;
import com.xm4399.gonglve.bean.CommentBean;
import com.xm4399.gonglve.bean.CommentBean.CommentEntity;
import com.xm4399.gonglve.bean.IsCollectReturnBean;
import com.xm4399.gonglve.bean.OtherlookEntity;
import com.xm4399.gonglve.bean.UserBean;
import com.xm4399.gonglve.bean.UserCancelBean;
import com.xm4399.gonglve.db.DatabaseHelper;
import com.xm4399.gonglve.loader.ContentLoader;
import com.xm4399.gonglve.service.ApiRequest;
import com.xm4399.gonglve.service.ApiUrls;
import com.xm4399.gonglve.util.DateUtils;
import com.xm4399.gonglve.util.KeyboardUtils;
import com.xm4399.gonglve.util.SpUtils;
import com.xm4399.gonglve.view.CommentView;
import com.xm4399.gonglve.view.MyListView;
import com.xm4399.gonglve.view.ResizeLinearLayout;
import com.xm4399.gonglve.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章详情
 */
public class ArticleDetailActivity extends BaseActivity {

	/**
	 * Taken from MyApplication in initData before any request is queued; every request in this
	 * class is added to it.
	 */
	private RequestQueue requestQueue;

	String articleId;
	String articleName;
	ArticleEntity article;
	int pageIndex;
	int pageSize;
	int commentLimit;

	XListView contentList;
	TextView titleView;
	TextView authorView;
	TextView dateView;
	TextView sourceView;
	WebView contentWebView;
	private MyListView otherlookListView;
	TextView commentTitleView;
	List<CommentEntity> comments;
	List<OtherlookEntity> otherlookList;
	CommentAdapter commentAdapter;
	OtherlookAdapter otherlookAdapter;
	ContentLoader contentLoader;

	private ResizeLinearLayout keyboardLayout;
	View panelView;
	CommentView commentView;
	EditText commentInput;
	ImageView emojiButton;
	TextView replyCountView;
	TextView likeCountView;
	private TextView submitView;
	ImageView forwardButton;
	ImageView backButton;
	View otherlookHeader;//猜你喜欢

	/**
	 * sendReply sets this back to false.
	 */
	boolean isCommenting = false;//正在发表评论

	ArcDownInfo downloadInfo;
	boolean isFavorite = false;

	/**
	 * 打开文章详情页
	 * 
	 * @param context
	 * @param id
	 * @param title
	 */
	public static void start(Context context, String id, String title) {

		// The id and title travel as the extras id and name, which initData reads back.
		Intent intent = new Intent(context, ArticleDetailActivity.class);
		intent.putExtra("id", id);
		intent.putExtra("name", title);
		context.startActivity(intent);
	}

	/**
	 * 添加文章到访问记录
	 * 
	 * @param articleEntity
	 */
	private void saveRecord(ArticleEntity articleEntity) {

		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			// 获取数据库连接
			DatabaseHelper dbHelper = DatabaseHelper.getInstance();
			db = dbHelper.getWritableDatabase();
			// An existing row is matched by the field articleId, not by an id taken from the
			// entity, together with the fixed type news.
			cursor = db.query("Record", null, "record_id = ? and type = ?",
					new String[] { articleId, "news" }, null, null, null);
			// On a repeat visit only the time is refreshed, so the stored title and picture stay
			// as first saved; a first visit inserts a full row with an empty url.
			if (cursor.moveToFirst()) {// 存在该数据
				ContentValues cV = new ContentValues();
				cV.put("time", System.currentTimeMillis());
				db.update("Record", cV, "record_id = ? and type = ?",
						new String[] { articleId, "news" });
			} else {// 不存在，添加
				ContentValues values = new ContentValues();
				values.put("record_id", articleId);
				values.put("title", articleEntity.getTitle());
				values.put("picUrl", articleEntity.getLitpic());
				values.put("type", "news");
				values.put("time", System.currentTimeMillis());
				values.put("url", "");
				db.insert("Record", null, values);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (cursor != null) {
					cursor.close();
				}
				if (db != null) {
					db.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 评论回复
	 * 
	 * @param replyID
	 */
	private void sendReply(final String replyID) {

		// The input is reset to the reply hint and emptied, and the keyboard hidden, before the
		// request is queued, so the UI does not wait for the network.
		commentInput.setHint(getResources().getString(
				R.string.comment_replyof_anotheruser));
		commentInput.setText("");
		KeyboardUtils.hideSoftInput(commentInput, ArticleDetailActivity.this);
		isCommenting = false;
		// Method 1 is Volley's POST; replyID goes both to the request and to the success listener.
		ReplyRequest request = new ReplyRequest(ArticleDetailActivity.this,
				1, ApiUrls
						.getCommentUrl("reply"), new ReplySuccessListener(
						ArticleDetailActivity.this, replyID),
				new ReplyErrorListener(ArticleDetailActivity.this),
				replyID);
		requestQueue.add(request);

	}

	/**
	 * 显示隐藏评论栏
	 * 
	 * @param visible
	 */
	private void setContentVisible(boolean visible) {
		if (visible) {
			keyboardLayout.setVisibility(View.VISIBLE);
		} else {
			keyboardLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 初始化内容视图
	 */
	private void initViews() {

		keyboardLayout = (ResizeLinearLayout) findViewById(R.id.layout_keyboard);
		panelView = findViewById(R.id.layout_panel);
		emojiButton = (ImageView) findViewById(R.id.btn_emoji);
		replyCountView = (TextView) findViewById(R.id.text_reply_count);
		likeCountView = (TextView) findViewById(R.id.text_like_count);
		submitView = (TextView) findViewById(R.id.tv_submit);
		backButton = (ImageView) findViewById(R.id.btn_back);
		forwardButton = (ImageView) findViewById(R.id.btn_forward);
		// Back and forward start disabled, and nothing in initViews enables them.
		backButton.setEnabled(false);
		forwardButton.setEnabled(false);

		contentList = (XListView) findViewById(R.id.article_content_list);
		contentList.setPullRefreshEnable(false);
		contentList.setPullLoadEnable(true);

		comments = new ArrayList<CommentEntity>();
		commentAdapter = new CommentAdapter(this, comments);

		commentView = (CommentView) findViewById(R.id.comment_view);
		commentInput = (EditText) commentView.findViewById(R.id.editView);

		// The header is inflated with the list as parent but not attached, so its layout params
		// are those of the list.
		View header = LayoutInflater.from(ArticleDetailActivity.this).inflate(
				R.layout.layout_article_header, contentList, false);
		titleView = (TextView) header.findViewById(R.id.tv_title);
		authorView = (TextView) header.findViewById(R.id.tv_author);
		dateView = (TextView) header.findViewById(R.id.tv_date);
		sourceView = (TextView) header.findViewById(R.id.tv_source);
		contentWebView = (WebView) header.findViewById(R.id.article_content);
		WebSettings settings = contentWebView.getSettings();
		// Overview mode zooms out to the content width and SINGLE_COLUMN narrows the layout to one
		// column, so the article HTML fits the screen width.
		settings.setLoadWithOverviewMode(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		otherlookHeader = header.findViewById(R.id.other_like);
		otherlookListView = (MyListView) header
				.findViewById(R.id.article_other_like_list);
		otherlookList = new ArrayList<OtherlookEntity>();
		otherlookAdapter = new OtherlookAdapter(this, otherlookList);
		otherlookListView.setAdapter(otherlookAdapter);
		commentTitleView = (TextView) header.findViewById(R.id.comment_title);
		// The header is added before setAdapter, the order plain ListView requires on older
		// Android releases, and as not selectable so taps on it are not treated as item clicks.
		contentList.addHeaderView(header, null, false);
		contentList.setAdapter(commentAdapter);
	}

	/**
	 * 加载收藏状态
	 */
	private void loadCollectState() {

		// Without an id neither the collect check nor the article request is made.
		if (TextUtils.isEmpty(articleId)) {
			return;
		}
		// A non-empty stored user_uid counts as logged in; only then is the collect state checked,
		// and on that branch the article request is not queued here.
		if (!(SpUtils.getString("user_uid", "")).equals("")) {
			checkCollect();
		} else {
			loadArticle();
		}
	}

	/**
	 * 检查当前文章是否已收藏
	 */
	private void checkCollect() {

		CheckCollectRequest checkCollectRequest = new CheckCollectRequest(
				ArticleDetailActivity.this,
				1, ApiUrls
						.getApiUrl("checkCollect"), IsCollectReturnBean.class,
				null, new CheckCollectSuccessListener(
						ArticleDetailActivity.this),
				new CheckCollectErrorListener(ArticleDetailActivity.this));
		requestQueue.add(checkCollectRequest);
	}

	/**
	 * 加载文章内容，填充视图
	 */
	final void loadArticle() {

		// The article URL is built from the getArcPage action and the article id.
		ApiRequest<ArticleDetailBean> request = new ApiRequest<ArticleDetailBean>(
				ApiUrls.getUrlWithId("getArcPage", articleId),
				ArticleDetailBean.class, null,
				new ArticleSuccessListener(ArticleDetailActivity.this),
				new ArticleErrorListener(ArticleDetailActivity.this));
		// Volley policy: 10000 ms initial timeout, one retry, backoff multiplier 1.0 so the retry
		// also waits 10000 ms.
		request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
		requestQueue.add(request);
	}

	/**
	 * 加载文章评论
	 */
	final void loadComments() {

		// The path uses the id's number modulo 10000 as a directory, then the id and the adapter's
		// page; e.g. if DateUtils.toNumber gives 123456 for id 123456 on page 1, the path ends
		// 3456/123456_1_json.html.
		String address = "http://comment.site.example/shouji/"
				+ DateUtils.toNumber(articleId) % 10000 + "/" + articleId + "_"
				+ commentAdapter.getPage() + "_" + "json.html";
		ApiRequest<CommentBean> request = new ApiRequest<CommentBean>(address,
				CommentBean.class, null, new CommentsSuccessListener(
						ArticleDetailActivity.this),
				new CommentsErrorListener(ArticleDetailActivity.this));
		request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
		requestQueue.add(request);
	}

	/**
	 * 绑定事件监听
	 */
	private void bindListeners() {

		forwardButton.setOnClickListener(new ArticleForwardClickListener(this));
		contentList.setXListViewListener(new RefreshListener(this));
		keyboardLayout.setOnKeyboardChangedListener(new KeyboardChangedListener(
				this));
		commentView.setOnCommentSendClickListener(new CommentSendListener(this));
		commentAdapter.setOnCommentItemListener(new CommentItemListener(this));
		otherlookListView.setOnItemClickListener(new OtherlookItemClickListener(
				this));
		backButton.setOnClickListener(new ArticleBackClickListener(this));
		contentWebView.setWebViewClient(new ContentWebViewClient(this));
		submitView.setOnClickListener(new SubmitClickListener(this));
	}

	/**
	 * 添加至我的收藏
	 */
	final void addCollect() {

		AddCollectRequest addCollectRequest = new AddCollectRequest(
				ArticleDetailActivity.this,
				1, ApiUrls
						.getApiUrl("addCollect"), CollectBean.class, null,
				new AddCollectSuccessListener(ArticleDetailActivity.this),
				new AddCollectErrorListener(ArticleDetailActivity.this));
		requestQueue.add(addCollectRequest);
	}

	/**
	 * 取消收藏
	 */
	final void delCollect() {

		DelCollectRequest delCollectRequest = new DelCollectRequest(
				ArticleDetailActivity.this,
				1, ApiUrls
						.getApiUrl("delCollect"), UserCancelBean.class, null,
				new DelCollectSuccessListener(ArticleDetailActivity.this),
				new DelCollectErrorListener(ArticleDetailActivity.this));
		requestQueue.add(delCollectRequest);
	}

	/**
	 * 用户评论
	 * 
	 * @param content
	 *            评论信息内容
	 * @param score
	 */
	private void sendComment(final String content, final float score) {

		// article must be non-null here; a zero pid is overwritten with 59 on the object itself,
		// so later reads of the article see 59 too.
		if (article.getPid() == 0) {
			article.setPid(59);
		}
		// As with replies, the input is cleared and the keyboard hidden before the network
		// answers; content and score go to both the request and its success listener.
		commentInput.setText("");
		KeyboardUtils.hideSoftInput(commentInput, ArticleDetailActivity.this);
		CommentRequest requeste = new CommentRequest(
				ArticleDetailActivity.this,
				1, ApiUrls
						.getCommentUrl("comment"), new CommentSuccessListener(
						ArticleDetailActivity.this, score, content),
				new CommentErrorListener(ArticleDetailActivity.this),// 失败请求
				content, score);
		requestQueue.add(requeste);

	}

	/**
	 * 用户登陆
	 */
	private void userLogin(String s1, cn.m4399.common.c.a_2 callback, String s2) {

		// s1 and the callback go to the request, while s2 goes only to the success listener.
		UserLoginRequest loginRequest = new UserLoginRequest(
				ArticleDetailActivity.this,
				1,
				ApiUrls.getApiUrl("userLogin"), UserBean.class, null,
				new UserLoginSuccessListener(ArticleDetailActivity.this, s2),
				new UserLoginErrorListener(ArticleDetailActivity.this), s1,
				callback);
		requestQueue.add(loginRequest);
	}

	/**
	 * 分享
	 */
	final void showShare() {

		cn.m4399.operate.a_2.a().a(this, new ShareListener(this));
	}

	@Override
	protected void initData(Bundle savedInstanceState) {

		// A missing intent or id leaves articleId null, which makes loadCollectState return
		// without loading; the id is trimmed so stray spaces do not reach the request URLs.
		Intent intent = getIntent();
		if (intent != null) {
			String id = intent.getStringExtra("id");
			this.articleId = id != null ? id.trim() : null;
			this.articleName = intent.getStringExtra("name");
		}
		if (articleName != null) {
			setTitleText(articleName);
		}

		// The queue must be set before loadCollectState, which adds requests to it.
		requestQueue = MyApplication.requestQueue;
		initViews();
		loadCollectState();
		bindListeners();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_article_detail;
	}

	@Override
	protected int getTitleLayoutId() {
		return R.layout.layout_article_detail_titlebar;
	}

	@Override
	protected boolean showTitleBar() {
		return true;
	}

	@Override
	protected boolean showBackButton() {
		return false;
	}

	@Override
	protected boolean useFullScreen() {
		return true;
	}

	@Override
	protected boolean enableSwipeBack() {
		return true;
	}

	@Override
	protected void onRefresh() {

		// 页面所有数据不可访问，重新请求
		setContentVisible(true);
		showLoading(true);
		loadCollectState();
	}

}
