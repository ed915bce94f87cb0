/*
 * Shows one video, chosen by the "id" extra, in a MediaPlayer drawn on a SurfaceView. Below it sit
 * a header with details and more videos, a paged comment list, and a bottom bar for commenting,
 * rating, collecting and sharing. init reads the extras, builds the views, queues the Volley
 * requests and then attaches the listener objects. Each listener gets this activity and reads or
 * writes its package-private fields directly. dataLoadComplete checks four load flags to hide the
 * loading bar, and collection requests are signed by buildToken. Rotation toggles a full-screen
 * video layout. onDestroy unregisters from EventBus and releases the player.
 */
package com.xm4399.gonglve.action;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.xm4399.gonglve.R;
import com.xm4399.gonglve.action_base.GApplication;
import com.xm4399.gonglve.action_base.GFragmentActivity;
import com.xm4399.gonglve.adapter.CommentAdapter;
import com.xm4399.gonglve.adapter.VideoAdapter;
import com.xm4399.gonglve.bean.ArticleAndVideoBean;
import com.xm4399.gonglve.bean.CollectionReturnBeans;
import com.xm4399.gonglve.bean.CommentEntitys;
import com.xm4399.gonglve.bean.VideoDetails;
import com.xm4399.gonglve.bean.VideoEntity;
import com.xm4399.gonglve.dialog.ApiUrls;
import com.xm4399.gonglve.dialog.DesCipher;
import com.xm4399.gonglve.dialog.GuideDatabase;
import com.xm4399.gonglve.util.CommonUtils;
import com.xm4399.gonglve.util.Md5Util;
import com.xm4399.gonglve.view.MyListView;
import com.xm4399.gonglve.view.ResizeLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * 视频
 */
public class VideoDetailActivity extends GFragmentActivity {

	private View mNavigateBar;
	private ImageView mNavigateBack;
	TextView mNavigateTitle;
	ListView mListView;
	VideoDetails.VideoDetail mVideo;
	/**
	 * Created once in initView and given to CommentAdapter. VideoCommentPostResponseListener
	 * inserts new entries at index 0 of this list and then calls notifyDataSetChanged on that
	 * adapter.
	 */
	List<CommentEntitys.CommentEntity> mComments;
	CommentAdapter mCommentAdapter;
	private MyListView mMoreVideoListView;
	List<VideoEntity> mMoreVideos;
	VideoAdapter mMoreVideoAdapter;
	View mFooterView;
	ProgressBar mFooterPB;
	TextView mFooterPrompt;
	/**
	 * Cleared by VideoCommentPostResponseListener once a posted comment has been inserted locally.
	 */
	boolean mContinueLoad = true;
	String mTag;
	/**
	 * Set to 1 in init. loadCommentData takes its page as a parameter and builds it into the file
	 * name as id_page.
	 */
	int pageNum;
	String mId;
	String mTitle;
	TextView mVideoTime;
	TextView mVideoAuthor;
	TextView mVideoIntroduction;
	TextView mtvCommentTotalNum;
	TextView mtvNoComment;
	private GuideDatabase mDbHelper;
	private View mCommentBar;
	EditText mCommentContent;
	Button mSendComment;
	LinearLayout mlayoutCollect;
	ImageView mCollectionIcon;
	TextView mCollectionTitle;
	LinearLayout mlayoutShare;
	RatingBar mRatingBar;//评分控件
	int mCommentTotalNum;//评论的总数量
	/**
	 * VideoCommentSendClickListener reads this to choose reply over comment, and sets it back to
	 * false after every send attempt that passes the length check.
	 */
	boolean isReplay;//是否回复
	String mPid;//提交评论返回的信息的文档id
	int mCommentPostion;//评论的位置信
	RelativeLayout mRelativeLayoutScore;//分数评分项
	CollectionReturnBeans.CollectionReturnBean returnBean;

	// 播放器部分
	MediaPlayer mMediaPlayer;
	String mUrl;
	private View mVideoLayout;
	private int mVideoHeight;
	SurfaceView mVideoSurfaceView;
	ProgressBar mVideoProgressBar;
	ImageView mVideoIcon;
	LinearLayout mVideoTopPart;
	TextView mHorizontalVideoTitle;
	LinearLayout mVideoButtomPart;
	Button mbtnVideoPlay;
	TextView mVideoPlayTime;
	SeekBar mVideoSeekBar;
	TextView mVideoDurationTime;
	int mPostSize;//暂停或离开时的播放位置
	boolean flag;//进度条更新线程是否运行
	/**
	 * Built during field initialisation with this activity, so one SeekBarUpdater instance serves
	 * the activity's whole lifetime.
	 */
	Runnable mUpDateSeekBar = new SeekBarUpdater(this);

	/**
	 * 各部分数据是否加载完成的标志
	 */
	boolean UserCollectionDataLoadComplete=false,VideoDetailDataLoadComplete=false,MoreVideoDataLoadComplete=false,CommentDataLoadComplete=false;

	/**
	 * Handles code 1, which switches the bottom bar mode, and code 2, a video that failed to
	 * prepare. It is created with the activity, so its messages run on the main thread.
	 */
	Handler mUiHandler = new VideoDetailUiHandler(this);

	/**
	 * Handed to CommentAdapter in initView, separate from the UI handler above.
	 */
	Handler mHandler = new VideoDetailHandler(this);

	@Override
	protected int getLayoutId() {
		return R.layout.activity_video_detail;
	}

	@Override
	protected boolean hasToolbar() {
		return false;
	}

	@Override
	protected boolean hasTopbtn() {
		return false;
	}

	/**
	 * Order matters here. mId and mTitle must be read before initView, which puts mTitle in the
	 * navigation bar, and loadData needs mId and the views. Registration here pairs with
	 * unregister in onDestroy.
	 */
	@Override
	protected void init(Bundle savedInstanceState) {
		/**注册事件处理器*/
		EventBus.getDefault().register(this);

		mTag = "normal";
		mId = getIntent().getStringExtra("id");
		mTitle = getIntent().getStringExtra("title");
		mDbHelper = ((GApplication) getApplicationContext()).getLocalDb();
		pageNum = 1;
		initView();
		loadData();
		setListener();
	}

	/**
	 * 签名：access_token|time|uid 加密钥后的md5
	 */
	private String buildToken(String currentTime) {
		DesCipher mDesCipher=new DesCipher("leemdnz");
		String decrypt="";
		try {
			decrypt = mDesCipher.decryptHexString("2cb99f6d00beee053a3cb33201a502fd9e4704e950661de1cdcfe816e5170604cc7448be05d937a6");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The decrypted string is appended straight after the uid with no separator. Callers pass
		// the same time string both here and into the request, so the signed time is the one sent.
		return Md5Util.md5(mySharedPreferences.getUserAccessToken()+"|"+currentTime+"|"+mySharedPreferences.getUserUid()+decrypt);
	}

	/**
	 * Method 1 is a Volley POST, sent to delusercollect with a fresh time and its matching token.
	 * CancelCollectionResponseListener handles the reply.
	 */
	final void cancelCollectionNews(){
		String currentTime=CommonUtils.currentTimeMillis()+"";
		CancelCollectionRequest mRequest=new CancelCollectionRequest(this, 1, ApiUrls.buildUrl("delusercollect"), new CancelCollectionResponseListener(this), new SubscribeErrorLogListener(this), currentTime, buildToken(currentTime));
		mRequestQueue.add(mRequest);
	}

	/**
	 * Same signing pattern, posting to addusercollect, with CollectResponseListener on success.
	 */
	final void determineCollectionNews(){
		String currentTime=CommonUtils.currentTimeMillis()+"";
		CollectionStatusRequest mRequest=new CollectionStatusRequest(this, 1, ApiUrls.buildUrl("addusercollect"), new CollectResponseListener(this), new CollectionErrorLogListener(this), currentTime, buildToken(currentTime));
		mRequestQueue.add(mRequest);
	}

	/**
	 * Posts to checkusercollect. loadData calls this only for a logged-in user, and onEvent calls
	 * it again on event 301301.
	 */
	private void loadUserCollectionInfo() {
		String currentTime=CommonUtils.currentTimeMillis()+"";
		DeleteCollectionRequest mRequest=new DeleteCollectionRequest(this, 1, ApiUrls.buildUrl("checkusercollect"), new CollectionStatusResponseListener(this), new DetailLoadErrorListener(this), currentTime, buildToken(currentTime));
		mRequestQueue.add(mRequest);
	}

	/**
	 * 检测是否符合条件
	 */
	final void dataLoadComplete(){
		// Logged-in users wait for four loads, including the collection check. Everyone else waits
		// for three, because loadData skips that request when logged out. Example: logged out,
		// with detail, more videos and comments done, the bar hides even though the collection
		// flag is still false.
		if(mySharedPreferences.isUserLoginState()){
			if(this.UserCollectionDataLoadComplete&&this.VideoDetailDataLoadComplete&&this.MoreVideoDataLoadComplete&&this.CommentDataLoadComplete){
				showProgressBar(false);
			}
		}else{
			if(this.VideoDetailDataLoadComplete&&this.MoreVideoDataLoadComplete&&this.CommentDataLoadComplete){
				showProgressBar(false);
			}
		}
	}

	private void initView(){
		ResizeLayout mResizeLayout=(ResizeLayout) findViewByIdGFragmentActivity(R.id.activity_video_detail_root_layout);
		mResizeLayout.setOnResizeListener(new PlayerSizeChangeListener(this));
		mNavigateBar=findViewByIdGFragmentActivity(R.id.navigate_bar);
		mNavigateBack=(ImageView) mNavigateBar.findViewById(R.id.navigation_bar_back);
		mNavigateTitle=(TextView) mNavigateBar.findViewById(R.id.navigation_bar_title);
		mNavigateTitle.setText(mTitle);

		// The player must exist before setListener attaches its prepared, buffering and completion
		// callbacks.
		mMediaPlayer = new MediaPlayer();
		mVideoLayout = findViewByIdGFragmentActivity(R.id.activity_video_detail_negative);
		// Captured before any rotation can change it. onConfigurationChanged puts this value back
		// in portrait after landscape sets MATCH_PARENT.
		mVideoHeight = mVideoLayout.getLayoutParams().height;
		mVideoSurfaceView = (SurfaceView) findViewByIdGFragmentActivity(R.id.activity_video_detail_video_surfaceview);
		mVideoSurfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		mVideoSurfaceView.getHolder().setKeepScreenOn(true);
		// VideoSurfaceCallback receives surface creation, change and destruction. keepScreenOn
		// stops the screen from dimming while the surface is shown.
		mVideoSurfaceView.getHolder().addCallback(new VideoSurfaceCallback(this));
		mVideoProgressBar = (ProgressBar) findViewByIdGFragmentActivity(R.id.activity_video_detail_video_progressbar);
		mVideoIcon = (ImageView) findViewByIdGFragmentActivity(R.id.activity_video_detail_video_icon);
		mVideoTopPart = (LinearLayout) findViewByIdGFragmentActivity(R.id.activity_video_detail_video_ll_topPart);
		mHorizontalVideoTitle = (TextView) findViewByIdGFragmentActivity(R.id.activity_video_detail_video_title);
		mVideoButtomPart = (LinearLayout) findViewByIdGFragmentActivity(R.id.activity_video_detail_video_ll_bottomPart);
		mbtnVideoPlay = (Button) findViewByIdGFragmentActivity(R.id.activity_video_detail_video_btn_play);
		mVideoPlayTime = (TextView) findViewByIdGFragmentActivity(R.id.activity_video_detail_video_tv_playTime);
		mVideoSeekBar = (SeekBar) findViewByIdGFragmentActivity(R.id.activity_video_detail_video_seekbar);
		mVideoDurationTime = (TextView) findViewByIdGFragmentActivity(R.id.activity_video_detail_video_tv_durationTime);

		mComments = new ArrayList<CommentEntitys.CommentEntity>();
		mCommentAdapter = new CommentAdapter(this, mComments, mHandler, mRequestQueue);
		mListView = (ListView) findViewByIdGFragmentActivity(R.id.activity_video_detail_listlView);
		View headerView=View.inflate(this, R.layout.activity_video_detail_header, null);
		mVideoTime = (TextView) headerView.findViewById(R.id.activity_video_detail_time);
		mVideoAuthor = (TextView) headerView.findViewById(R.id.activity_video_detail_author);
		mVideoIntroduction = (TextView) headerView.findViewById(R.id.activity_video_detail_introduction);
		// Lets link spans in the introduction text respond to taps.
		mVideoIntroduction.setMovementMethod(LinkMovementMethod.getInstance());
		mMoreVideos = new ArrayList<VideoEntity>();
		mMoreVideoAdapter = new VideoAdapter(this, mMoreVideos);
		mMoreVideoListView = (MyListView) headerView.findViewById(R.id.activity_video_detail_listView);
		mMoreVideoListView.setAdapter(mMoreVideoAdapter);
		mtvCommentTotalNum=(TextView) headerView.findViewById(R.id.activity_video_detail_commentNum);
		mtvNoComment=(TextView) headerView.findViewById(R.id.activity_video_detail_nocomment);
		// Header and footer are both added as non-selectable and before setAdapter, which older
		// ListView versions require. The header occupies list position 0, so comment rows start at
		// 1.
		mListView.addHeaderView(headerView, null, false);
		mFooterView = View.inflate(this, R.layout.footer_activity_new_detail, null);
		mFooterView.setEnabled(false);
		mFooterPrompt = (TextView) mFooterView.findViewById(R.id.tv_text);
		mFooterPB = (ProgressBar) mFooterView.findViewById(R.id.pb);
		mListView.addFooterView(mFooterView, null, false);
		mListView.setAdapter(mCommentAdapter);

		mCommentBar=findViewByIdGFragmentActivity(R.id.inc_comment);
		mRatingBar = (RatingBar) mCommentBar.findViewById(R.id.ratingBar_comment_new1);
		mCommentContent = (EditText) mCommentBar.findViewById(R.id.et_comment_newest_nocode1);
		mSendComment = (Button) mCommentBar.findViewById(R.id.btn_comment_send_new1);
		mlayoutCollect=(LinearLayout) mCommentBar.findViewById(R.id.btn_comment_collect);
		mCollectionIcon=(ImageView) mCommentBar.findViewById(R.id.iv_comment_collect_image);
		mCollectionTitle=(TextView) mCommentBar.findViewById(R.id.tv_comment_collect_title);
		mlayoutShare=(LinearLayout) mCommentBar.findViewById(R.id.btn_comment_share);
		mRelativeLayoutScore=(RelativeLayout) mCommentBar.findViewById(R.id.layout_score_tache);
	}

	final void loadCommentData(int pageNum){
		String trimStr = "";
		// Example: id "123456" with page 2 gives directory 3456 and file 123456_2_json.html. A
		// non-numeric id leaves the directory segment empty, and the request is still sent.
		try {
			// 评论文件按id对10000取余分目录存放
			trimStr = "" + Integer.parseInt(mId) % 10000;
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		String url = "http://comment.example/video/" + trimStr + "/" + mId + "_" + pageNum + "_json.html";
		// Method 0 is a GET. The result goes to CommentsResponseListener or
		// CommentLoadErrorListener.
		JsonObjectRequest mGetRequest=new JsonObjectRequest(0, url, new CommentsResponseListener(this), new CommentLoadErrorListener(this));
		mRequestQueue.add(mGetRequest);
	}

	final void loadData(){
		// Queues up to three requests: the collection check only when logged in, the detail for
		// mId, and the more-videos list. Comments are not requested here.
		showProgressBar(true);
		showNoWifi(false);

		if (mySharedPreferences.isUserLoginState()) {
			loadUserCollectionInfo();
		}
		JsonObjectRequest mDetailRequest=new JsonObjectRequest(0, ApiUrls.buildUrlId("vidpage", mId), new VideoDetailResponseListener(this), new DetailCommentErrorListener(this));
		mRequestQueue.add(mDetailRequest);
		JsonObjectRequest mMoreRequest=new JsonObjectRequest(0, ApiUrls.buildUrl("vidpageotherlook"), new MoreVideosResponseListener(this), new VideoDetailErrorListener(this));
		mRequestQueue.add(mMoreRequest);
	}

	/**
	 * 简介中的链接交给UrlClickSpan处理
	 */
	final CharSequence getClickableHtml(String html) {
		// Html.fromHtml turns anchors into URLSpans. Each one is replaced by a UrlClickSpan over
		// the same range with the same flags, and the original is removed so a tap reaches only
		// the new span.
		SpannableStringBuilder builder = new SpannableStringBuilder(Html.fromHtml(html));
		for (URLSpan urlSpan : builder.getSpans(0, builder.length(), URLSpan.class)) {
			builder.setSpan(new UrlClickSpan(this, urlSpan), builder.getSpanStart(urlSpan), builder.getSpanEnd(urlSpan), builder.getSpanFlags(urlSpan));
			builder.removeSpan(urlSpan);
		}
		return builder;
	}

	/**
	 * 毫秒转为 分:秒
	 */
	final String formatTime(long time) {
		// GMT keeps the local zone offset out of the result, and with only mm:ss, whole hours drop
		// out. Example: 125000 ms gives 02:05, and 3725000 ms also gives 02:05.
		SimpleDateFormat format = new SimpleDateFormat("mm:ss");
		format.setTimeZone(TimeZone.getTimeZone("GMT"));
		return format.format(new Date(time));
	}

	/**
	 * 横竖屏切换
	 */
	final void changeOrientation() {
		// Any requested orientation other than landscape, including unspecified, switches to
		// landscape.
		if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// 横屏时全屏只显示视频
		boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
		if (landscape) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			mVideoLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
		} else {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			mVideoLayout.getLayoutParams().height = mVideoHeight;
		}
		// Changing the layout params object in place does not trigger a relayout on its own, hence
		// requestLayout.
		mVideoLayout.requestLayout();
		// Landscape leaves only the video with its top bar. Portrait brings back the navigation
		// bar, list and comment bar.
		mNavigateBar.setVisibility(landscape ? View.GONE : View.VISIBLE);
		mListView.setVisibility(landscape ? View.GONE : View.VISIBLE);
		mCommentBar.setVisibility(landscape ? View.GONE : View.VISIBLE);
		mVideoTopPart.setVisibility(landscape ? View.VISIBLE : View.GONE);
	}

	final void onFocusChange(boolean focus){
		// new Handler() binds to the calling thread's looper, so SoftKeyboardToggle runs there 100
		// ms later rather than at once.
		new Handler().postDelayed(new SoftKeyboardToggle(this, focus), 100);
	}

	final List<ArticleAndVideoBean> query(Context context, String id, String type){
		// update below uses the same idTypeWhere clause, so query and update address the same id
		// and type rows.
		return mDbHelper.query(ArticleAndVideoBean.class, true, NewsDetailActivity.idTypeWhere(id, type), null, null, null, null);
	}

	final boolean update(Context context, ArticleAndVideoBean entity, String id, String type){
		return mDbHelper.updateObject(entity, NewsDetailActivity.idTypeWhere(id, type));
	}

	public boolean insert(Context context, ArticleAndVideoBean e){
		return mDbHelper.saveObject(e);
	}

	private void setListener(){
		mNavigateBack.setOnClickListener(new BackClickListener(this));
		findViewByIdGFragmentActivity(R.id.activity_video_detail_video_btn_back).setOnClickListener(new OrientationToggleClickListener(this));
		findViewByIdGFragmentActivity(R.id.activity_video_detail_video_btn_fullScreen).setOnClickListener(new FullscreenClickListener(this));
		mVideoSurfaceView.setOnClickListener(new ControlsToggleClickListener(this));
		mVideoIcon.setOnClickListener(new MobileDataPlayClickListener(this));
		mbtnVideoPlay.setOnClickListener(new PlayPauseClickListener(this));
		mVideoSeekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
		mMediaPlayer.setOnPreparedListener(new MediaPreparedListener(this));
		mMediaPlayer.setOnBufferingUpdateListener(new BufferingUpdateListener(this));
		mMediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
		mMoreVideoListView.setOnItemClickListener(new MoreVideoItemClickListener(this));
		// The comment box has focus, click and text listeners. Focus switches the bar into input
		// mode, and the watcher greys or lights the send button.
		mCommentContent.setOnFocusChangeListener(new VideoCommentFocusListener(this));
		mCommentContent.setOnClickListener(new CommentCancelClickListener(this));
		mCommentContent.addTextChangedListener(new VideoCommentTextWatcher(this));
		mSendComment.setOnClickListener(new VideoCommentSendClickListener(this));
		mlayoutCollect.setOnClickListener(new CollectClickListener(this));
		mlayoutShare.setOnClickListener(new VideoShareClickListener(this));
		mListView.setOnScrollListener(new VideoCommentScrollListener(this));
		findViewById(R.id.badnet_btn_reload).setOnClickListener(new RetryClickListener(this));
	}

	protected void comment(String parms){
		// The typed text goes both to the request, which sends it, and to the response listener,
		// which builds the local comment entry from it.
		VideoCommentPostRequest mCommentPostRequest = new VideoCommentPostRequest(this, 1, ApiUrls.buildCommentUrl("comment"), new VideoCommentPostResponseListener(this, parms), new CommentErrorLogListener(this), parms);
		mRequestQueue.add(mCommentPostRequest);
	}

	protected void reply(String parms){
		// Same pattern for replies, posted to the reply endpoint with its own listeners.
		VideoReplyPostRequest mReplyPostRequest=new VideoReplyPostRequest(this, 1, ApiUrls.buildCommentUrl("reply"), new ReplyResponseListener(this, parms), new ReplyErrorLogListener(this), parms);
		mRequestQueue.add(mReplyPostRequest);
	}

	@Override
	public void onDestroy() {
		/**注销事件处理器*/
		EventBus.getDefault().unregister(this);
		// release frees the player's resources. The null check keeps a second pass from touching a
		// released player.
		if (mMediaPlayer != null) {
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
		super.onDestroy();
	}

	@Subscribe
	public void onEvent(Integer result){
		// result is an Integer compared with int literals, so it is unboxed and compared by value.
		if(result == 301301){
			loadUserCollectionInfo();
		}else if(result == 156652){
			// 数据流量下确认播放
			mVideoIcon.setVisibility(View.GONE);
			mVideoProgressBar.setVisibility(View.VISIBLE);
			// Playback is prepared from position 0 on a separate thread.
			new MediaPrepareThread(this, 0).start();
		}
	}

}
