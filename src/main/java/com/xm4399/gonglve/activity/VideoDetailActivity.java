/*
 * Plays one video and shows its details, its related videos and a paged comment list. start2
 * passes the id and name. init reads them, creates the MediaPlayer and progress runnable, wires
 * the views, then loadCollectState chooses the first request and bindListeners attaches handlers.
 * Many small listener and request classes receive this activity and work on its package-visible
 * fields, such as mediaPlayer, videoInfo, comments and the control views. Playback pauses in
 * onPause and restarts in onResume when resumePlayback is set. The progress thread starts once,
 * the player is released in onDestroy, and onConfigurationChanged swaps the portrait and
 * full-screen layouts.
 */
package com.xm4399.gonglve.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.xm4399.gonglve.R;
import com.xm4399.gonglve.adapter.CommentAdapter;
import com.xm4399.gonglve.adapter.RelatedVideoAdapter;
import com.xm4399.gonglve.base.BaseActivity;
import com.xm4399.gonglve.base.MyApplication;
import com.xm4399.gonglve.bean.BaseNewsAndVideoItemEntity;
import com.xm4399.gonglve.bean.CollectBean;
import com.xm4399.gonglve.bean.CommentBean;
import com.xm4399.gonglve.bean.IsCollectReturnBean;
import com.xm4399.gonglve.bean.UserBean;
import com.xm4399.gonglve.bean.UserCancelBean;
import com.xm4399.gonglve.bean.VideoDetailBean;
import com.xm4399.gonglve.database.DatabaseHelper;
import com.xm4399.gonglve.dialog.LoadingDialog;
import com.xm4399.gonglve.service.ApiRequest;
import com.xm4399.gonglve.service.ApiUrls;
import com.xm4399.gonglve.util.DateUtils;
import com.xm4399.gonglve.util.DensityUtils;
import com.xm4399.gonglve.util.KeyboardUtils;
import com.xm4399.gonglve.util.ScreenUtils;
import com.xm4399.gonglve.util.SpUtils;
import com.xm4399.gonglve.view.CommentView;
import com.xm4399.gonglve.view.MyListView;
import com.xm4399.gonglve.view.ResizeLinearLayout;
import com.xm4399.gonglve.widget.xlistview.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VideoDetailActivity extends BaseActivity {
    /**
     * The runnable is started on a new background thread, at most once, from onResume.
     */
    VideoProgressRunnable progressUpdater;

    MediaPlayer mediaPlayer;
    String videoId;
    String videoName;
    VideoDetailBean.ResultBean.VideoInfoEntity videoInfo;
    boolean isLoading = false;
    int itemCount;
    /**
     * Holds the player position, saved in onPause whether or not playback was running.
     */
    int playPosition;
    /**
     * Set in onPause when playback was actually paused there, so onResume restarts it.
     */
    boolean resumePlayback = false;
    /**
     * sendReply sets this back to false each time it submits a reply.
     */
    boolean replyPending = false;
    int replyPosition;
    private RequestQueue requestQueue;
    String videoUrl;
    int screenMode;
    List<BaseNewsAndVideoItemEntity> relatedItems;

    LoadingDialog loadingDialog;

    TextView ratingView;
    TextView playCountView;
    TextView descriptionView;
    TextView titleView;
    TextView subtitleView;
    TextView currentTimeView;
    TextView durationView;
    SeekBar seekBar;
    Button playButton;
    Button orientationButton;
    private ImageView fullScreenButton;
    ImageView prevButton;
    ImageView nextButton;
    ImageView collectButton;
    View headerView;
    ProgressBar loadingBar;
    SurfaceView surfaceView;
    LinearLayout bottomBar;
    LinearLayout landscapeControls;
    /**
     * Both sets of layout params are built once in initPlayer and swapped onto the surface when
     * the orientation changes.
     */
    private FrameLayout.LayoutParams portraitParams;
    private FrameLayout.LayoutParams fullScreenParams;
    private MyListView relatedListView;
    RelatedVideoAdapter relatedAdapter;
    //评论页
    XListView commentListView;
    CommentAdapter commentAdapter;
    List<CommentBean.CommentEntity> comments;
    CommentView commentView;
    EditText commentInput;
    private ResizeLinearLayout rootLayout;
    //通过键值对将视频ID和名称传到这个Activity
    public static void start2(Context context, String id,String name) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.videodetail_activity_layout;
    }

    @Override
    protected int getBottomLayoutId() {
        return R.layout.comment_submit_layout;
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    protected boolean showMenuButton() {
        return false;
    }

    @Override
    protected boolean showLoadingView() {
        return true;
    }

    @Override
    protected boolean showErrorView() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // The id extra is trimmed, while the name extra is used as given and becomes the title
            // only when non-null.
            videoId = intent.getStringExtra("id").trim();
            videoName = intent.getStringExtra("name");

        }
        if(videoName != null){
            setTitleText(videoName);
        }
        // Every request on this screen goes through this shared application queue.
        requestQueue = MyApplication.requestQueue;
        // initPlayer must run before initViews, because initViews applies portraitParams to the
        // surface. bindListeners then needs both the player and the views, since it registers a
        // completion listener on mediaPlayer.
        initPlayer();
        initViews();
        loadCollectState();
        bindListeners();
    }

    private void initPlayer() {
        mediaPlayer = new MediaPlayer();
        progressUpdater = new VideoProgressRunnable(this);
        fullScreenParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The portrait height is 4/7 of the screen width minus 30dp. For example, a 1080 px wide
        // screen at density 3 gives (1080 - 90) * 4 / 7 = 3960 / 7, and integer division makes
        // that 565 px.
        portraitParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (ScreenUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 30.0F)) * 4 / 7);
    }

    private void initViews() {
        // Previous, next, play, seek and orientation controls all start disabled.
        prevButton = (ImageView) findViewById(R.id.et);
        nextButton = (ImageView) findViewById(R.id.deng);
        prevButton.setEnabled(false);
        nextButton.setEnabled(false);
        rootLayout = (ResizeLinearLayout) findViewById(R.id.root_layout);
        landscapeControls = (LinearLayout) findViewById(R.id.layout_landscape_button_bar);
        fullScreenButton = (ImageView) findViewById(R.id.img_fullscreen);
        subtitleView = (TextView) findViewById(R.id.tv_subtitle);
        bottomBar = (LinearLayout) findViewById(R.id.layout_bottom_bar);
        playButton = (Button) findViewById(R.id.btn_play);
        playButton.setEnabled(false);
        currentTimeView = (TextView) findViewById(R.id.tv_cur_time);
        seekBar = (SeekBar) findViewById(R.id.seek_bar);
        seekBar.setEnabled(false);
        durationView = (TextView) findViewById(R.id.tv_full_time);
        orientationButton = (Button) findViewById(R.id.btn_change_orientation);
        orientationButton.setEnabled(false);
        surfaceView = (SurfaceView) findViewById(R.id.surface_view);
        // The surface starts at its portrait size, and setKeepScreenOn keeps the display awake
        // while the surface is shown.
        surfaceView.setLayoutParams(portraitParams);
        surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceView.getHolder().setKeepScreenOn(true);
        surfaceView.getHolder().addCallback(new VideoSurfaceCallback(this));
        loadingBar = (ProgressBar) findViewById(R.id.pb_loading);
        collectButton = (ImageView) findViewById(R.id.img_video_detail_collect);
        comments = new ArrayList<>();
        commentAdapter = new CommentAdapter(this, comments);
        commentListView = (XListView) findViewById(R.id.list_view);
        commentListView.setPullRefreshEnable(false);
        commentListView.setPullLoadEnable(true);
        // The inflated header holds the title, rating, play count, description and related-video
        // list. It is added as a non-selectable header before setAdapter is called on the comment
        // list.
        View view = View.inflate(this, R.layout.videodetail_header_layout, null);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        ratingView = (TextView) view.findViewById(R.id.tv_rating);
        playCountView = (TextView) view.findViewById(R.id.tv_play_count);
        descriptionView = (TextView) view.findViewById(R.id.tv_desc);
        // LinkMovementMethod makes links in the description text clickable.
        descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
        headerView = view.findViewById(R.id.layout_related_header);
        relatedListView = (MyListView) view.findViewById(R.id.list_view_related);
        relatedItems = new ArrayList<>();
        relatedAdapter = new RelatedVideoAdapter(this, relatedItems);
        relatedListView.setAdapter(relatedAdapter);
        commentListView.addHeaderView(view, null, false);
        commentView = (CommentView) findViewById(R.id.layout_comment_view);
        commentInput = (EditText) commentView.findViewById(R.id.et_comment_content);
        commentListView.setAdapter(commentAdapter);
    }

    //已登录时先查询收藏状态，否则直接加载视频详情
    private void loadCollectState() {
        // With an empty id, neither request is sent.
        if (!TextUtils.isEmpty(videoId)) {
            // A stored uid, with an empty default, decides the path: a non-empty uid checks the
            // collect state first, and an empty uid goes straight to the detail request.
            String user_uid = SpUtils.getString("user_uid","");
            if(!user_uid.equals("")){
                checkCollect();
            }else{
                loadVideoDetail();
            }

        }
    }

    private void checkCollect() {
        VideoCheckCollectRequest request = new VideoCheckCollectRequest(this, 1, ApiUrls.getUserUrl("checkCollect"),
                IsCollectReturnBean.class, null, new VideoCheckCollectResponseListener(this),
                new VideoCheckCollectErrorListener(this));
        requestQueue.add(request);
    }

    final void loadVideoDetail() {
        ApiRequest request = new ApiRequest<>(ApiUrls.getUrl("getVidPage", videoId),
                VideoDetailBean.class, null, new VideoDetailResponseListener(this), new VideoDetailErrorListener(this));
        requestQueue.add(request);
    }

    final void loadComments() {
        if (!TextUtils.isEmpty(videoId)) {
            // The comment address is built from a directory and a page. The directory is
            // DateUtils.parseNumber(videoId) modulo 10000, and the adapter's page comes after an
            // underscore. If parseNumber returned 123456 for id "123456", page 2 would give the
            // path /3456/123456_2_json.html.
            String url = "http://comment.example/video/" + DateUtils.parseNumber(videoId) % 10000 + "/" + videoId + "_" + (commentAdapter.getPage()) + "_json.html";
            ApiRequest request = new ApiRequest<>(url, CommentBean.class, null,
                    new VideoCommentListResponseListener(this), new VideoCommentListErrorListener(this));
            requestQueue.add(request);
        }
    }

    private void bindListeners() {
        collectButton.setOnClickListener(new VideoCollectClickListener(this));
        seekBar.setOnSeekBarChangeListener(new VideoSeekBarChangeListener(this));
        playButton.setOnClickListener(new VideoPlayClickListener(this));
        mediaPlayer.setOnCompletionListener(new VideoCompletionListener(this));
        surfaceView.setOnClickListener(new VideoSurfaceClickListener(this));
        fullScreenButton.setOnClickListener(new VideoFullScreenClickListener(this));
        orientationButton.setOnClickListener(new VideoOrientationClickListener(this));
        nextButton.setOnClickListener(new VideoNextClickListener(this));
        prevButton.setOnClickListener(new VideoPrevClickListener(this));
        commentListView.setXListViewListener(new VideoCommentLoadMoreListener(this));
        rootLayout.setOnKeyboardChangedListener(new VideoKeyboardChangedListener(this));
        commentView.setOnCommentSendClickListener(new VideoCommentSendListener(this));
        commentAdapter.setOnCommentActionListener(new VideoCommentActionListener(this));
        relatedListView.setOnItemClickListener(new VideoRelatedItemClickListener(this));
    }

    //记录浏览历史：已有记录则更新时间，否则插入新记录
    private void recordHistory(VideoDetailBean.ResultBean.VideoInfoEntity videoInfo) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = DatabaseHelper.getInstance().getWritableDatabase();
            // Rows are matched by both the id and the type "video", so a news record with the same
            // id is a separate row.
            cursor = db.query("Record", null, "record_id = ? and type = ?", new String[]{videoId, "video"}, null, null, null);
            // If a row already exists, only its time is refreshed. Otherwise a new row is inserted
            // with the title, picture, type, current time and an empty url.
            if (cursor.moveToFirst()) {
                ContentValues values = new ContentValues();
                values.put("time", System.currentTimeMillis());
                db.update("Record", values, "record_id = ? and type = ?", new String[]{videoId, "video"});
            } else {
                ContentValues newsRecord = new ContentValues();
                newsRecord.put("record_id", videoId);
                newsRecord.put("title", videoInfo.getTitle());
                newsRecord.put("picUrl", videoInfo.getBigpic());
                newsRecord.put("type", "video");
                newsRecord.put("time", System.currentTimeMillis());
                newsRecord.put("url", "");
                db.insert("Record", null, newsRecord);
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

    //提交回复
    private void sendReply(String commentContent) {
        // The input's hint is set back to the default comment hint and its text is cleared. The
        // keyboard is hidden and the pending-reply flag is reset before the request is queued. The
        // same content goes to both the request and its success listener.
        commentInput.setHint(getResources().getString(R.string.comment_hint_text));
        commentInput.setText("");
        KeyboardUtils.hideKeyboard(commentInput, this);
        replyPending = false;
        VideoReplyRequest request = new VideoReplyRequest(this, 1, ApiUrls.getCommentUrl("reply"),
                new VideoReplyResponseListener(this, commentContent), new VideoReplyErrorListener(this), commentContent);
        requestQueue.add(request);
    }

    //提交评论及评分
    private void sendComment(String commentContent, float rating) {
        // The comment and rating go to the request as well as to the success listener.
        commentInput.setText("");
        KeyboardUtils.hideKeyboard(commentInput, this);
        VideoCommentRequest request = new VideoCommentRequest(this, 1, ApiUrls.getCommentUrl("comment"),
                new VideoCommentResponseListener(this, rating, commentContent), new VideoCommentErrorListener(this),
                commentContent, rating);
        requestQueue.add(request);
    }

    /**
     * The login info and user object are sent together, and the comment content travels to the
     * success listener.
     */
    private void login(String loginInfo, cn.m4399.common.c.a_2 user, String commentContent) {
        VideoUserLoginRequest request = new VideoUserLoginRequest(this, 1, ApiUrls.getUserUrl("userLogin"), UserBean.class,
                null, new VideoUserLoginResponseListener(this, commentContent), new VideoUserLoginErrorListener(this),
                loginInfo, user);
        requestQueue.add(request);
    }

    final void share() {
        cn.m4399.operate.a_2.a().a(this, new VideoLoginCallback(this));
    }

    final void addCollect() {
        VideoAddCollectRequest request = new VideoAddCollectRequest(this, 1, ApiUrls.getUserUrl("addCollect"),
                CollectBean.class, null, new VideoAddCollectResponseListener(this),
                new VideoAddCollectErrorListener(this));
        requestQueue.add(request);
    }

    final void delCollect() {
        VideoDelCollectRequest request = new VideoDelCollectRequest(this, 1, ApiUrls.getUserUrl("delCollect"),
                UserCancelBean.class, null, new VideoDelCollectResponseListener(this),
                new VideoDelCollectErrorListener(this));
        requestQueue.add(request);
    }

    final void toggleOrientation() {
        // This only switches between portrait and landscape; any other requested orientation is
        // left unchanged.
        if (this.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (this.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Only onResume sets this flag, and nothing shown here clears it, so the progress thread
     * starts once per activity.
     */
    boolean progressThreadStarted = false;

    private String formatTime(long millis) {
        // The pattern shows only the minutes and seconds fields of the millisecond value read as a
        // Date.
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        return format.format(new Date(millis));
    }

    /**
     * The handler is created when the activity is constructed and holds a reference to it.
     */
    Handler progressHandler = new VideoPlayerHandler(this);

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // In landscape, back returns to portrait and skips super.onKeyDown, so the
                // activity stays open. In any other orientation, the case falls through to
                // default.
                if (this.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    toggleOrientation();
                    return false;
                }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The play icon is shown even when nothing was playing. resumePlayback becomes true only
        // if playback really had to be paused.
        playButton.setBackgroundResource(R.drawable.cursor_play_selector);
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            resumePlayback = true;
        }
        // The position is read after pausing, so it matches where playback stopped.
        playPosition = mediaPlayer.getCurrentPosition();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is stopped and released, and the field is nulled so that the null checks
        // elsewhere see it as gone.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        System.gc();
    }

    @Override
    protected void onRetry() {
        // A retry shows the layout and loading view again, then reruns the same first-request
        // choice as init.
        setLayoutVisible(true);
        setLoadingVisible(true);
        loadCollectState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mediaPlayer != null) {
            // The flag is set before the thread starts, so later resumes never launch a second
            // progress thread.
            if (!progressThreadStarted) {
                progressThreadStarted = true;
                new Thread(progressUpdater).start();
            }
            // The flag is cleared before playback restarts, so it takes effect only once per
            // pause. The button switches to the pause icon.
            if (resumePlayback) {
                resumePlayback = false;
                mediaPlayer.start();
                playButton.setBackgroundResource(R.drawable.cursor_pause_selector);
            }
        }
    }

    private void setLayoutVisible(boolean visible) {
        if (visible) {
            rootLayout.setVisibility(View.VISIBLE);
        } else {
            rootLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the title bar and comments, shows the landscape controls, stretches the
        // surface to fill its parent and sets FLAG_FULLSCREEN. The portrait branch undoes each of
        // these steps.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            orientationButton.setBackgroundResource(R.drawable.portrait_selector);
            setTitleBarVisible(false);
            commentListView.setVisibility(View.GONE);
            landscapeControls.setVisibility(View.VISIBLE);
            surfaceView.setLayoutParams(fullScreenParams);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setTitleBarVisible(true);
            landscapeControls.setVisibility(View.GONE);
            commentListView.setVisibility(View.VISIBLE);
            orientationButton.setBackgroundResource(R.drawable.landscape_selector);
            surfaceView.setLayoutParams(portraitParams);
            android.view.WindowManager.LayoutParams attrs = getWindow().getAttributes();
            // FLAG_FULLSCREEN is masked out of the current window attributes, which are then
            // written back, and FLAG_LAYOUT_NO_LIMITS is cleared as well.
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }
}
