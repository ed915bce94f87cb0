/*
 * Shows the paged comment list for a game beneath the host activity's collapsible header. The list
 * carries a padded placeholder header that keeps rows below the activity header, a second header
 * with the total count, and a load-more footer. The rating bar, comment input and send button live
 * in a separate view outside the list. initUI reads the passed height and GuideInfo from the
 * arguments, builds the views, attaches listeners, asks the host to realign scrolling and then
 * requests page 1. Page loads, comments and replies are queued on the shared request queue, and
 * separate listener classes handle their results.
 */
package com.xm4399.gonglve.action;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.xm4399.gonglve.R;
import com.xm4399.gonglve.adapter.CommentAdapter;
import com.xm4399.gonglve.bean.CommentEntitys.CommentEntity;
import com.xm4399.gonglve.bean.FragmentPassObjectEntity;
import com.xm4399.gonglve.bean.GuideInfos.GuideInfo;
import com.xm4399.gonglve.dialog.ApiUrls;
import com.xm4399.gonglve.view.ResizeLayout;

import java.util.ArrayList;
import java.util.List;

public class GameDetailCommentFragment extends TabBaseFragment {

  /**
   * When this is "normal", loadCommentData shows the progress bar before requesting.
   */
  String mTag;

  /**
   * 评论部分的顶布局
   */
  private View mHeaderView;

  /**
   * 占位布局
   */
  private View mPlaceHolderView;

  View mFooterView;

  LinearLayout mlayoutShare;
  private LinearLayout mlayoutCollect;
  TextView mFooterPrompt;
  ProgressBar mFooterPB;

  ListView mListView;
  List<CommentEntity> mComments;
  boolean isReplay;
  /**
   * 评分部分的顶布局
   */
  RelativeLayout mRelativeLayoutScore;
  EditText mCommentContent;
  Button mSendComment;
  CommentAdapter mCommentAdapter;
  /**
   * When true, resetListViewState leaves the list position unchanged.
   */
  boolean isNoRestListView = false;

  int mCommentPostion;

  private int headHeight = 0;
  private static final int BIGGER = 1;
  private static final int SMALLER = 2;
  private static final int MSG_RESIZE = 1;

  GuideInfo guideInfo;

  TextView mtvCommentTotalNum;

  /**
   * 总评论条数
   */
  int mCommentTotalNum;

  /**
   * Set to 1 in initUI.
   */
  int pageNum;

  /**
   * 顶部ratingBar
   */
  RatingBar mRatingBar;

  int scrollState = 0;

  boolean mContinueLoad = true;

  CommentHandler mUiHandler = new CommentHandler(this);

  /**
   * 初始化列表、头部、评分栏与底部加载更多布局
   */
  private void initView() {
    ResizeLayout rootLayout = (ResizeLayout) findViewById(R.id.fcl_gdc_layout);
    rootLayout.setOnResizeListener(new ScrollDirectionListener(this));
    mListView = (ListView) findViewById(R.id.lv_gdc);
    mComments = new ArrayList<CommentEntity>();
    mCommentAdapter = new CommentAdapter(getActivity(),mComments,mHandler,requestQueue);

    mPlaceHolderView = View.inflate(getActivity(), R.layout.footview, null);
    // The padding equals the host header height so the first comment starts below it.
    // resetHeaderView changes this padding later.
    mPlaceHolderView.setPadding(0, headHeight, 0,
        0);
    // 添加占位布局
    mListView.addHeaderView(mPlaceHolderView, null, false);

    mHeaderView = View.inflate(getActivity(), R.layout.head_comment, null);
    mtvCommentTotalNum = (TextView) mHeaderView
        .findViewById(R.id.tv_hc_commentnum);
    // 添加总评论条数
    mListView.addHeaderView(mHeaderView, null, false);

    // 顶部RatingBar
    View scoreHeaderView = findViewById(R.id.rl_gdc_headerviews);
    mRatingBar = (RatingBar) scoreHeaderView.findViewById(R.id.rb_hc_ratingbar);
    mCommentContent = (EditText) scoreHeaderView.findViewById(R.id.et_foot_comment);
    mSendComment = (Button) scoreHeaderView.findViewById(R.id.btn_foot_sendcomment);
    mlayoutCollect = (LinearLayout) scoreHeaderView.findViewById(R.id.ll_foot_collection);
    mlayoutCollect.setVisibility(View.GONE);
    mlayoutShare = (LinearLayout) scoreHeaderView.findViewById(R.id.ll_foot_share);
    mRelativeLayoutScore = (RelativeLayout) scoreHeaderView.findViewById(R.id.rl_hc_dianping);

    mFooterView = View.inflate(getActivity(), R.layout.foot_loadmore, null);
    // Disabled, and added below as not selectable, so taps on the load-more row are not treated as
    // item clicks.
    mFooterView.setEnabled(false);

    mFooterPrompt = (TextView) mFooterView.findViewById(R.id.tv_foot_more);
    mFooterPB = (ProgressBar) mFooterView.findViewById(R.id.pb_foot_loadmore);
    mListView.addFooterView(mFooterView, null, false);
    // Set after the headers and footer are added, since older ListView versions reject
    // addHeaderView once an adapter is set.
    mListView.setAdapter(mCommentAdapter);
  }

  @SuppressLint("HandlerLeak")
  Handler mHandler = new CommentReplyHandler(this);

  /**
   * 加载评论数据 页码
   */
  final void loadCommentData(final int page) {
    // 首次进入请求缓存网络数据时加载横向的
    if (mTag.equals("normal")) {
      showProgressBar(true);
    }

    String gameId = "";
    String tcId = "shoujiyouxi";
    // Without the description8 id, the method hides the spinner and returns without making a
    // request.
    if (guideInfo == null || guideInfo.getPic_description8() == null) {
      showProgressBar(false);
      return;
    }
    try {
      // Example: "123456" gives 123456 % 10000 = 3456. If parsing fails, gameId stays empty and
      // the URL gets an empty path segment.
      int finalId = Integer.parseInt(guideInfo.getPic_description8()) % 10000;
      gameId = gameId + finalId;

    } catch (NumberFormatException exception) {
      Log.d("TAG", "字符串转化为数字出错");
    }

    if (guideInfo.getPic_description6() != null
        && !guideInfo.getPic_description6().equals("")) {
      tcId = guideInfo.getPic_description6();
    }

    // Example: default tcId, id "123456" and page 2 give the path
    // shoujiyouxi/3456/123456_2_json.html.
    String finalUrl = "http://comment.gameguide.example/" + tcId + "/"
        + gameId + "/" + guideInfo.getPic_description8() + "_" + page + "_json.html";
    // Method 0 is a Volley GET. The result goes to CommentListListener or
    // CommentListErrorListener.
    JsonObjectRequest request = new JsonObjectRequest(0, finalUrl,
        new CommentListListener(this), new CommentListErrorListener(this));

    requestQueue.add(request);
  }


  /**
   * 创建实例并通过Bundle传递参数
   */
  public static final GameDetailCommentFragment newInstance(
      FragmentPassObjectEntity object) {
    GameDetailCommentFragment f = new GameDetailCommentFragment();
    Bundle bundle = new Bundle();
    // The key must match the one initUI reads back.
    bundle.putSerializable("GameDetailCommentFragment_constructor", object);
    f.setArguments(bundle);
    return f;
  }

  /**
   * 焦点变化后延迟100ms处理
   *
   * @param inputActive 是否获得焦点
   */
  final void onFocusChange(boolean inputActive) {
    new Handler().postDelayed(new SoftInputRunnable(this, inputActive), 100);
  }

  private void setListener() {

    // ListView滚动监听
    mListView.setOnScrollListener(new CommentListScrollListener(this));

    setOnCommentPartClickListener();
  }


  /**
   * 添加评论监听
   */
  private void setOnCommentPartClickListener() {
    // EditText焦点设置
    mCommentContent.setOnFocusChangeListener(new CommentFocusListener(this));

    mCommentContent.setOnClickListener(new ReplyCancelClickListener(this));

    // 添加文本框内容监听
    mCommentContent.addTextChangedListener(new CommentTextWatcher(this));

    // 发表评论监听
    mSendComment.setOnClickListener(new CommentSendClickListener(this));
  }

  @Override
  protected void OnReloadClickListener() {
    // Resets the tag so the reload shows the progress bar, then requests page 1 again.
    mTag = "normal";
    showNoWifi(false);
    showProgressBar(true);
    loadCommentData(1);
  }

  @Override
  protected boolean isWifiNeed() {
    return true;
  }

  @Override
  protected boolean isNavigateNeed() {
    return false;
  }

  @Override
  protected boolean isloadingNeed() {
    return true;
  }

  @Override
  protected int isNoWifiHintNeed() {
    return 0;
  }

  @Override
  protected int getLayoutID() {
    return R.layout.activity_gamecomment;
  }

  @Override
  protected void initUI() {
    Bundle bundle = getArguments();
    // The arguments are expected to hold the entity stored by newInstance. Without it, the next
    // line fails on null.
    FragmentPassObjectEntity entity = (FragmentPassObjectEntity) bundle
        .getSerializable("GameDetailCommentFragment_constructor");
    headHeight = entity.getHeight();
    guideInfo = entity.getGuideInfo();
    pageNum = 1;
    mTag = "normal";
    initView();
    setListener();
    // Called before loading so the host can realign this list if a tab switch flagged a reset.
    baseListener.restScrollState();
    loadCommentData(1);
  }

  @Override
  public void onResume() {
    super.onResume();
    com.f.a.b.a("GameDetailCommentFragment");
  }

  @Override
  public void onPause() {
    super.onPause();
    com.f.a.b.b("GameDetailCommentFragment");
  }

  @Override
  public void resetListViewState(int top) {
    // 由top！=0可知，这上下移动的是头布局的高度，
    if (isNoRestListView) {
      return;
    }

    if (mListView != null) {
      // 当头部未收起时，mListView.getFirstVisiblePosition()<1,
      // 当头部收起时，mListView.getFirstVisiblePosition()>=1
      if (top != 0 || mListView.getFirstVisiblePosition() < 1) {
        // setSelectionFromTop()的第二个参数是以头部为基准算距离，也就是说高度为0表示第二个参数紧挨着头部，高度为负数时代表第二个参数在头部之上，当为整数时，代表第二个参数在头部之下；
        mListView.setSelectionFromTop(1, top);
      }
    }
  }


  /**
   * 回复
   */
  protected void reply(String contens) {

    // The content is passed both to the request and to the success listener.
    ZoneReplyPostRequest request = new ZoneReplyPostRequest(this,
        1, ApiUrls.buildCommentUrl("reply"),
        new ZoneReplyResponseListener(this, contens),
        new ZoneReplyErrorListener(this), contens);
    requestQueue.add(request);

  }

  /**
   * 评论
   */
  protected void comment(String contens) {
    ZoneCommentPostRequest request = new ZoneCommentPostRequest(this,
        1, ApiUrls.buildCommentUrl("comment"),
        new CommentPostSuccessListener(this, contens),
        new CommentErrorListener(this), contens);
    requestQueue.add(request);
  }

  @Override
  public void resetHeaderView(int height) {
    // Null before initView runs, so early calls are ignored.
    if (mPlaceHolderView != null) {
      mPlaceHolderView.setPadding(0, height, 0, 0);
    }
  }

}
