/*
 * Shows a game's detail page: a collapsible header with the game icon, title, up to three type
 * tags, and subscribe and review buttons, above two tabs (guide and comment) that share one
 * fragment container. Tab switches go through init(int), which hides the fragment at
 * mCurrentPageIndex and then adds the target fragment on first use, or shows it and realigns its
 * list under the visible part of the header. The fragments report their list scrolling back
 * through onScroll, which moves the header up as the list scrolls. Game info, subscription state
 * and load-status strings arrive over EventBus, which is registered in onCreate and unregistered
 * in onDestroy. Subscribe and unsubscribe requests carry an MD5 sign built from uid, timestamp,
 * access token and a decrypted secret.
 */
package com.xm4399.gonglve.action;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nineoldandroids.view.ViewHelper;
import com.xm4399.gonglve.R;
import com.xm4399.gonglve.action_base.GFragmentActivity;
import com.xm4399.gonglve.bean.CollectionReturnBeans.CollectionReturnBean;
import com.xm4399.gonglve.bean.FragmentPassObjectEntity;
import com.xm4399.gonglve.bean.GuideInfos.GuideInfo;
import com.xm4399.gonglve.dialog.ApiUrls;
import com.xm4399.gonglve.dialog.DesCipher;
import com.xm4399.gonglve.util.CommonUtils;
import com.xm4399.gonglve.util.Md5Util;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class GameDetailActivity extends GFragmentActivity implements TabBaseFramentListener {

  /**
   * 攻略Fragment标记
   */
  private static final int GUIDE_INDEX = 1;
  /**
   * 评论Fragment标记
   */
  private static final int COMMENT_INDEX = 2;
  /**
   * fragment管理器
   */
  private FragmentManager fragmentManager;

  LinearLayout mGameSubscribeLL;
  private LinearLayout mGameReviewLL;
  ImageView mGameSubscribeIcon;
  TextView mGameSubscribeTitle;
  private TextView mGameType;
  private TextView mGameType2;
  private TextView mGameType3;

  TextView mGameTitle;

  View headerView;

  /**
   * 当滑动到头部时，最多允许将顶部Y轴上移到此位置
   */
  private View headerContent;

  /**
   * 游戏icon
   */
  private ImageView mGameIcon;
  /**
   * tab所在的layout
   */
  private View topPart;

  /**
   * 指示当前是否是重新设置的Fragment(当前一个Fragment与当前Fragment不相同时，一定是true)
   */
  private boolean isReset = false;

  /**
   * Stays 0 until the first tab is shown. hideFragments ignores 0, so the first transaction hides
   * nothing.
   */
  private int mCurrentPageIndex = 0;

  /**
   * Guide单击事件
   */
  private LinearLayout mLayoutGuide;
  /**
   * Comment单击事件
   */
  private LinearLayout mLayoutComment;

  /**
   * 攻略标题
   */
  private TextView mtvGuide;
  /**
   * 攻略下方的线
   */
  private ImageView mivGuideTabline;
  /**
   * 评论标题
   */
  private TextView mtvComment;
  /**
   * 评论下方的线
   */
  private ImageView mivCommentTabline;

  /**
   * Passed as the placeholder height to each fragment when init(int) first creates it.
   */
  int headH = 0;

  private String mTitle;
  /**
   * Game id from the launching intent, handed to both fragments at creation.
   */
  String mId;

  /**
   * Last GuideInfo received over EventBus. The comment fragment is built with whatever this holds
   * when that tab is first opened, so opening comments before the event arrives passes null.
   */
  GuideInfo guideInfo;

  /**
   * Latest subscription state from EventBus. onEvent treats an id of "0" as not subscribed and any
   * other non-null id as subscribed.
   */
  CollectionReturnBean returnBean;

  /**
   * Review id from GuideInfo.getPingce(). A nonzero value selects the active background for the
   * review button.
   */
  int mReviewId;

  /**
   * 获取主区域滚动的距离
   *
   * @return 已滚动的距离
   */
  private int getScrollY(AbsListView view) {
    // The result is an estimate that assumes every row is as tall as the first visible child. It
    // returns 0 when the list has no children.
    int scrollY = 0;
    View c = view.getChildAt(0);
    if (c != null) {
      // 获取数据区域已经滑动过的距离(已经滚动过的item的高度)
      int firstVisiblePosition = view.getFirstVisiblePosition();
      int top = c.getTop();
      if (firstVisiblePosition >= 1) {
        // 当滑动到item>=1时，加上头部的高度
        scrollY = headerView.getHeight();
      }
      // Example: header height 200, first visible position 2, child height 100 and child top -30
      // give 200 + 2*100 - (-30) = 430.
      scrollY += firstVisiblePosition * c.getHeight() - top;
    }
    return scrollY;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    Intent it = getIntent();
    mId = it.getStringExtra("id");

    mTitle = it.getStringExtra("title");
    fragmentManager = getSupportFragmentManager();
    // The spinner stays until onEvent(String) receives the guide fragment's load-complete or error
    // string.
    showProgressBar(true);
    if (mTitle != null) {
      setNavigateBarTitle(mTitle);
    }

    headerView = findViewByIdGFragmentActivity(R.id.a_gonglveguide_header);
    headerView.getViewTreeObserver().addOnGlobalLayoutListener(
        new GameDetailLayoutListener(this));
    headerView = findViewByIdGFragmentActivity(R.id.a_gonglveguide_header);

    headerContent = findViewByIdGFragmentActivity(R.id.a_gonglveguide_header_content);

    // 当默认设置时，传进去的时程序的默认位置，即第一个Fragment
    init(1);
    // Set only after init(1), so that first transaction hid nothing. Later switches hide the guide
    // fragment first.
    mCurrentPageIndex = GUIDE_INDEX;

    initAllViews();

    // Must follow initAllViews, because the listeners are attached to views found there.
    setListener();
  }

  private void initAllViews() {
    // This local is the static top block and shadows the scrolling headerView field.
    View headerView = findViewByIdGFragmentActivity(R.id.activity_game_detail_top);
    mGameIcon = (ImageView) headerView.findViewById(R.id.iv_gletv_gameicon);
    mGameTitle = (TextView) headerView.findViewById(R.id.tv_gletv_gametitle);
    mGameSubscribeLL = (LinearLayout) headerView.findViewById(R.id.ll_gletv_gamesubscribe);
    mGameSubscribeIcon = (ImageView) headerView.findViewById(R.id.iv_gletv_gamesubscribeicon);
    mGameSubscribeTitle = (TextView) headerView.findViewById(R.id.tv_gletv_gamesubscribetitle);
    mGameReviewLL = (LinearLayout) headerView.findViewById(R.id.ll_gletv_gamereview);
    mGameType = (TextView) headerView.findViewById(R.id.tv_gletv_gametype);
    mGameType2 = (TextView) headerView.findViewById(R.id.tv_gletv_gametype2);
    mGameType3 = (TextView) headerView.findViewById(R.id.tv_gletv_gametype3);

    topPart = findViewByIdGFragmentActivity(R.id.a_gonglveguide_top_part);
    mLayoutGuide = (LinearLayout) topPart.findViewById(R.id.ll_gle_guidcontent);
    mLayoutComment = (LinearLayout) topPart.findViewById(R.id.ll_gle_commentcontent);
    mtvGuide = (TextView) topPart.findViewById(R.id.tv_gle_guide);
    mtvComment = (TextView) topPart.findViewById(R.id.tv_gle_comment);
    // The tab underlines are looked up from the activity root, not from topPart.
    mivGuideTabline = (ImageView) findViewByIdGFragmentActivity(R.id.iv_gle_guidetableline);
    mivCommentTabline = (ImageView) findViewByIdGFragmentActivity(R.id.iv_gle_commenttableline);
  }

  /**
   * init hides the fragment at the old index before mCurrentPageIndex is updated. isReset makes
   * the next restScrollState call realign the newly shown list once. Selecting the current tab
   * hides and shows the same fragment in one transaction.
   */
  final void onPageSelect(int currentIndex) {
    init(currentIndex);
    mCurrentPageIndex = currentIndex;
    isReset = true;
  }

  private void setListener() {
    mLayoutGuide.setOnClickListener(new GameTabClickListener(this));
    mLayoutComment.setOnClickListener(new GameDetailTabClickListener(this));
    mGameSubscribeLL.setOnClickListener(new ZoneSubscribeClickListener(this));
    mGameReviewLL.setOnClickListener(new GameReviewClickListener(this));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_gameguidecontent;
  }

  /**
   * Hides only the fragment at the given index. A fragment that was never created is skipped, and
   * index 0 hides nothing.
   */
  private void hideFragments(FragmentTransaction transaction, int currentIndex) {
    switch (currentIndex) {
      case GUIDE_INDEX:
        if (mGuideFragment != null)
          transaction.hide(mGuideFragment);
        break;

      case COMMENT_INDEX:
        if (mCommentFragment != null)
          transaction.hide(mCommentFragment);
        break;

      default:
        break;
    }
  }

  GameDetailGuideFragment mGuideFragment = null;

  private GameDetailCommentFragment mCommentFragment = null;

  private void init(int currentIndex) {
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // The old tab is hidden first so that only one fragment is visible in the shared container
    // after commit.
    hideFragments(transaction, mCurrentPageIndex);

    switch (currentIndex) {
      case GUIDE_INDEX:
        if (mGuideFragment == null) {
          // First visit to the guide tab: the fragment is added with headH and the game id, and it
          // gets no GuideInfo.
          mGuideFragment = GameDetailGuideFragment.newInstance(new FragmentPassObjectEntity(headH,
              mId, null));
          transaction.add(R.id.fl_gle, mGuideFragment);
          // Registers this activity so the fragment can call onScroll and restScrollState.
          mGuideFragment.setTabBaseFramentListener(this);
        } else {
          // Aligns the list top with the header's visible bottom. Example: header 400 high and
          // translated by -250 gives 150.
          mGuideFragment.resetListViewState((int) (headerView.getHeight() + ViewHelper.getTranslationY(headerView)));
          transaction.show(mGuideFragment);
        }
        break;

      case COMMENT_INDEX:
        if (mCommentFragment == null) {
          // The comment fragment receives the current guideInfo, which may still be null at this
          // point.
          mCommentFragment = GameDetailCommentFragment.newInstance(new FragmentPassObjectEntity(
              headH, mId, guideInfo));
          transaction.add(R.id.fl_gle, mCommentFragment);
          mCommentFragment.setTabBaseFramentListener(this);
        } else {
          mCommentFragment.resetListViewState((int) (headerView.getHeight() + ViewHelper.getTranslationY(headerView)));
          transaction.show(mCommentFragment);
        }
        break;

      default:
        break;
    }

    transaction.commit();
  }

  /**
   * Index 1 highlights the guide tab and index 2 the comment tab. Any other value changes nothing.
   */
  protected void setSelectedColor(int index) {
    switch (index) {
      case 1:
        mtvComment.setTextColor(Color.BLACK);
        mivCommentTabline.setBackgroundColor(Color.WHITE);
        mtvGuide.setTextColor(getResources().getColor(R.color.module_navigation_background));
        mivGuideTabline
            .setBackgroundColor(getResources().getColor(R.color.module_navigation_background));
        break;

      case 2:
        mtvGuide.setTextColor(Color.BLACK);
        mivGuideTabline.setBackgroundColor(Color.WHITE);
        mtvComment.setTextColor(getResources().getColor(R.color.module_navigation_background));
        mivCommentTabline
            .setBackgroundColor(getResources().getColor(R.color.module_navigation_background));
        break;

      default:
        break;
    }
  }

  /**
   * 取消订阅
   */
  protected void cancelSubscribeGame() {
    // If decryption throws, secret stays empty and the request is still signed and sent.
    String secret = "";
    DesCipher cipher = new DesCipher("leemdnz");
    try {
      secret = cipher.decryptHexString("2cb920b612b7bee949ed2d159ecacb8defab939482d3dc82605fb4ce1b64d620a85a88588da3b364");
    } catch (Exception e) {
      e.printStackTrace();
    }
    String timestamp = "" + CommonUtils.currentTimeMillis();
    // The sign is MD5 of "uid|timestamp|token" with the secret appended directly, with no
    // separator. The timestamp is also passed to the request, so both use the same value.
    String sign = Md5Util.md5(new StringBuilder(String.valueOf(mySharedPreferences.getUserUid()))
        .append("|").append(timestamp).append("|").append(mySharedPreferences.getUserAccessToken())
        .append(secret).toString());
    GameDetailRequest request = new GameDetailRequest(this, 1,
        ApiUrls.buildUrl("unsubscribetopic"), new SubscribeListener(this),
        new GameDetailErrorListener(this), timestamp, sign);
    // The response is handled asynchronously by SubscribeListener or GameDetailErrorListener.
    mRequestQueue.add(request);
  }

  /**
   * 订阅
   */
  protected void determineSubscribeGame() {
    // Uses the same secret and signing scheme as cancelSubscribeGame, but a different endpoint and
    // different listeners.
    String secret = "";
    DesCipher cipher = new DesCipher("leemdnz");
    try {
      secret = cipher.decryptHexString("2cb920b612b7bee949ed2d159ecacb8defab939482d3dc82605fb4ce1b64d620a85a88588da3b364");
    } catch (Exception e) {
      e.printStackTrace();
    }
    String timestamp = "" + CommonUtils.currentTimeMillis();
    String sign = Md5Util.md5(new StringBuilder(String.valueOf(mySharedPreferences.getUserUid()))
        .append("|").append(timestamp).append("|").append(mySharedPreferences.getUserAccessToken())
        .append(secret).toString());
    GameSubscribeRequest request = new GameSubscribeRequest(this, 1,
        ApiUrls.buildUrl("subscribetopic"), new ZoneSubscribeResponseListener(this),
        new ZoneSubscribeErrorListener(this), timestamp, sign);
    mRequestQueue.add(request);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registered after super.onCreate. The subscriber methods below are active until onDestroy
    // unregisters this activity.
    EventBus.getDefault().register(this);
  }

  @Subscribe()
  public void onEvent(CollectionReturnBean returnBean) {
    // The bean is stored even when its id is null, but the button is restyled only for a non-null
    // id.
    if (returnBean != null) {
      this.returnBean = returnBean;
      if (returnBean.getId() != null) {
        if (!returnBean.getId().equals("0")) {
          mGameSubscribeLL.setBackgroundResource(R.drawable.subscribe_bottom_subscribed);
          mGameSubscribeIcon.setVisibility(View.GONE);
          // A non-zero id shows the subscribed style, a hidden icon and the cancel-subscription
          // label. "0" restores the blue subscribe style.
          mGameSubscribeTitle.setText("取消订阅");
          mGameSubscribeTitle.setTextColor(Color.parseColor("#666666"));
        } else {
          mGameSubscribeLL.setBackgroundResource(R.drawable.blue_bg);
          mGameSubscribeIcon.setVisibility(View.VISIBLE);
          mGameSubscribeTitle.setText("订阅");
          mGameSubscribeTitle.setTextColor(Color.parseColor("#ffffff"));
        }
      }
    }
  }

  @Subscribe()
  public void onEvent(GuideInfo guideInfo) {
    if (guideInfo != null) {
      // Stored for later use when the comment fragment is first created.
      this.guideInfo = guideInfo;
      String string = guideInfo.getTypename();
      setNavigateBarTitle(string);
      mGameTitle.setText(string);
      if (guideInfo.getPic_description1() != null) {
        // The description is split on single spaces, and consecutive spaces produce empty parts.
        // Example: "A B C D" shows A, B and C and drops D. "A B" shows A and B and hides the third
        // tag.
        String[] strings = guideInfo.getPic_description1().split(" ");
        if (strings.length == 0) {
          mGameType.setVisibility(View.GONE);
          mGameType2.setVisibility(View.GONE);
          mGameType3.setVisibility(View.GONE);
        } else if (strings.length == 1) {
          mGameType.setText(strings[0]);
          mGameType2.setVisibility(View.GONE);
          mGameType3.setVisibility(View.GONE);
        } else if (strings.length == 2) {
          mGameType.setText(strings[0]);
          mGameType2.setText(strings[1]);
          mGameType3.setVisibility(View.GONE);
        } else if (strings.length == 3) {
          mGameType.setText(strings[0]);
          mGameType2.setText(strings[1]);
          mGameType3.setText(strings[2]);
        } else if (strings.length > 3) {
          mGameType.setText(strings[0]);
          mGameType2.setText(strings[1]);
          mGameType3.setText(strings[2]);
        }
      }
      mReviewId = guideInfo.getPingce();
      if (mReviewId != 0) {
        mGameReviewLL.setBackgroundResource(R.drawable.g_item_focus_textview_bg_release);
      } else {
        mGameReviewLL.setBackgroundResource(R.drawable.g_item_focus_textview_bg);
      }
      // Loads the game icon from the GuideInfo picture into mGameIcon.
      mImageHelper.display(guideInfo.getPic(), mGameIcon, 30, 100);
    }
  }

  @Override
  public void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  /**
   * Every String posted on the default bus reaches this method. Only the two strings below are
   * handled.
   */
  @Subscribe()
  public void onEvent(String event) {
    if (event.equals("GameDetailGuideFragment_DataLoadComplete")) {
      showProgressBar(false);
    } else if (event.equals("dataloadError")) {
      showProgressBar(false);
      showNoWifi(true);
    }
  }

  @Override
  protected void onReloadAction() {
    showProgressBar(true);
    showNoWifi(false);
    // Posts a reload signal as a plain string. This activity's own onEvent(String) also receives
    // it and ignores it.
    EventBus.getDefault().post("GameDetailActivity");
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
      int totalItemCount) {
    // The header moves up as far as the list has scrolled, but never more than headerContent's
    // height, so the part below it stays on screen. Example: content 300 and scrollY 450 give
    // max(-450, -300) = -300.
    int scrollY = getScrollY(view);
    ViewHelper.setTranslationY(headerView,
        Math.max(-scrollY, -headerContent.getHeight()));
  }

  @Override
  public void restScrollState() {
    // Runs only once after each onPageSelect, because the flag is cleared immediately. Index 1
    // realigns the guide list, and any other index realigns the comment list.
    if (isReset) {
      isReset = false;

      if (mCurrentPageIndex == 1) {
        if (mGuideFragment != null) {
          mGuideFragment.resetListViewState((int) (headerView.getHeight()
              + ViewHelper.getTranslationY(headerView)));
        }
      } else {
        if (mCommentFragment != null) {
          mCommentFragment.resetListViewState((int) (headerView.getHeight()
              + ViewHelper.getTranslationY(headerView)));
        }
      }
    }
  }

}
