/*
 * Shows one topic's detail screen: a header with a cover image, a title, up to three coloured tags
 * and a rating entry, above a two-page pager holding a guide list and a comment list. init reads
 * the id and name extras, builds the views and the pager, and then starts loading. A logged-in
 * user (non-empty user_uid) first gets a subscription check; anyone else goes straight to the
 * topic info request. Every request goes into the shared Volley queue together with listener
 * objects built from this activity. Those objects can reach the package-private fields and the
 * final methods.
 */
package com.xm4399.gonglve.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.xm4399.gonglve.R;
import com.xm4399.gonglve.base.BaseActivity;
import com.xm4399.gonglve.base.MyApplication;
import com.xm4399.gonglve.bean.CommentBean;
import com.xm4399.gonglve.bean.GameDetailHeaderInfoBean;
import com.xm4399.gonglve.bean.SubscribeBean;
import com.xm4399.gonglve.bean.UserBean;
import com.xm4399.gonglve.data.DataHelper;
import com.xm4399.gonglve.fragment.CommentListFragment;
import com.xm4399.gonglve.fragment.GuideListFragment;
import com.xm4399.gonglve.manager.CacheManager;
import com.xm4399.gonglve.util.KeyboardUtils;
import com.xm4399.gonglve.util.ScreenUtils;
import com.xm4399.gonglve.util.SpUtils;
import com.xm4399.gonglve.util.TagColorUtils;
import com.xm4399.gonglve.util.DensityUtils;
import com.xm4399.gonglve.service.ApiRequest;
import com.xm4399.gonglve.service.ApiUrls;
import com.xm4399.gonglve.view.CommentView;
import com.xm4399.gonglve.view.ResizeLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class GameDetailActivity extends BaseActivity {
    /**
     * Taken from the "id" extra. Every request that needs the topic is skipped while this is
     * empty.
     */
    String topicId;
    private String topicName;
    private ImageView coverImage;
    private TextView titleText;
    private TextView tagView1;
    private TextView tagView2;
    private TextView tagView3;
    LinearLayout actionLayout;
    ImageView actionIcon;
    TextView actionText;
    private LinearLayout ratingLayout;
    private TextView backButton;
    private LinearLayout tabLayout1;
    private LinearLayout tabLayout2;
    TextView tabText1;
    TextView tabText2;
    View indicator;
    /**
     * Package-private state, reachable by the listener objects in this package that are
     * constructed with this activity.
     */
    int lastIndex;
    int indicatorWidth;
    int margin;
    /**
     * Refilled on each header bind with one index per shown tag. Each index is used in both
     * tagColors and tagBackgrounds.
     */
    private List<Integer> tagColorIndexes;
    private String[] tagColors;
    private int[] tagBackgrounds;
    private List<String> tagNames;
    ViewPager viewPager;
    List<android.support.v4.app.Fragment> fragments;
    ImageView commentButton;
    GameDetailHeaderInfoBean.GameInfoEntity gameInfo;
    CommentBean.CommentEntity commentEntity;
    private CommentListFragment commentListFragment;
    CommentView commentView;
    EditText commentInput;

    ResizeLinearLayout rootLayout;
    View contentView;

    int currentIndex;
    private RequestQueue requestQueue;

    /**
     * Cleared by sendReply before its request is queued, whatever that request's outcome.
     */
    boolean replying = false;
    DataHelper dataHelper;
    boolean subscribed = false;

    /**
     * Puts the "id" and "name" extras that init reads back, so callers must use these keys.
     */
    public static void start(final Context context, String id, String name) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    /**
     * Fills the header from a loaded topic. The title bar text comes from the entity only when no
     * name arrived with the intent.
     */
    private void bindHeader(GameDetailHeaderInfoBean.GameInfoEntity entity) {
        if (TextUtils.isEmpty(topicName)) {
            setTitleText(entity.getTypename());
        }
        // 图片根据屏幕宽度调整加载的图片的大小
        if (ScreenUtils.getScreenWidth(this) <= 800) {
            // Screens up to 800 px wide get 15 for this argument; wider screens get 30. For
            // example, a 720 px screen takes this branch.
            CacheManager.getInstance().loadImage(entity.getPic(), coverImage, 15, 4);
        } else {
            CacheManager.getInstance().loadImage(entity.getPic(), coverImage, 30, 4);
        }
        // 标题
        titleText.setText(entity.getTypename());
        // 标签
        tagColorIndexes.clear();

        if (!TextUtils.isEmpty(entity.getPic_description1())) {
            // Splitting on a single space keeps only the first three pieces. "a b c d" gives a, b
            // and c. A double space yields an empty tag: "a  b" splits to "a", "", "b".
            String[] splitTags = entity.getPic_description1().split(" ");
            if (splitTags.length > 3) {
                for (int i = 0; i < 3; i++) {
                    tagNames.add(splitTags[i]);
                }
            } else {
                for (int i = 0; i < splitTags.length; i++) {
                    tagNames.add(splitTags[i]);
                }
            }

            // Asks for as many colour indexes as there are tag names. Each index also selects a
            // background from the five-entry tagBackgrounds, so it must be below both array
            // lengths.
            tagColorIndexes.addAll(TagColorUtils.randomIndexes(tagColors.length, tagNames.size()));

            // Shows only as many tag views as there are names. Views for missing tags keep
            // whatever visibility the layout gave them.
            if (tagNames.size() == 1) {
                tagView1.setVisibility(View.VISIBLE);
                tagView1.setText(tagNames.get(0));
                tagView1.setBackgroundResource(tagBackgrounds[tagColorIndexes.get(0)]);
                tagView1.setTextColor(Color.parseColor(tagColors[tagColorIndexes.get(0)]));
            } else if (tagNames.size() == 2) {
                tagView1.setVisibility(View.VISIBLE);
                tagView1.setText(tagNames.get(0));
                tagView1.setBackgroundResource(tagBackgrounds[tagColorIndexes.get(0)]);
                tagView1.setTextColor(Color.parseColor(tagColors[tagColorIndexes.get(0)]));

                tagView2.setVisibility(View.VISIBLE);
                tagView2.setText(tagNames.get(1));
                tagView2.setBackgroundResource(tagBackgrounds[tagColorIndexes.get(1)]);
                tagView2.setTextColor(Color.parseColor(tagColors[tagColorIndexes.get(1)]));
            } else if (tagNames.size() == 3) {
                tagView1.setVisibility(View.VISIBLE);
                tagView1.setText(tagNames.get(0));
                tagView1.setBackgroundResource(tagBackgrounds[tagColorIndexes.get(0)]);
                tagView1.setTextColor(Color.parseColor(tagColors[tagColorIndexes.get(0)]));

                tagView2.setVisibility(View.VISIBLE);
                tagView2.setText(tagNames.get(1));
                tagView2.setBackgroundResource(tagBackgrounds[tagColorIndexes.get(1)]);
                tagView2.setTextColor(Color.parseColor(tagColors[tagColorIndexes.get(1)]));

                tagView3.setVisibility(View.VISIBLE);
                tagView3.setText(tagNames.get(2));
                tagView3.setBackgroundResource(tagBackgrounds[tagColorIndexes.get(2)]);
                tagView3.setTextColor(Color.parseColor(tagColors[tagColorIndexes.get(2)]));
            }
        }

        // 评测
        if (!entity.getPingce().equals("0")) {
            // Any rating value other than "0" enables the rating entry with one background. "0"
            // disables it and uses the other background.
            ratingLayout.setBackgroundResource(2130837611);
            ratingLayout.setEnabled(true);
        } else {
            ratingLayout.setBackgroundResource(2130837610);
            ratingLayout.setEnabled(false);
        }
    }

    /**
     * Resets the input before sending: the hint goes back to the string resource and the text is
     * cleared. The keyboard is hidden and the reply mode flag is dropped. value is passed both to
     * the request and to its success listener.
     */
    private void sendReply(final String value) {
        // 重置输入框
        commentInput.setHint(getResources().getString(2131165216));
        commentInput.setText("");
        // 隐藏键盘
        KeyboardUtils.hideKeyboard(commentInput, this);

        replying = false;

        // 发送回复
        ReplyRequest commentRequest = new ReplyRequest(this, 1, ApiUrls.commentUrl("reply"),
                new ReplyResponseListener(this, value), new ReplyErrorListener(this), value);
        requestQueue.add(commentRequest);
    }

    /**
     * Unlike sendReply, leaves the input hint and the replying flag untouched. It passes text and
     * rating to both the request and its success listener.
     */
    private void sendComment(final String text, final float rating) {
        // 重置输入框
        commentInput.setText("");
        // 隐藏键盘
        KeyboardUtils.hideKeyboard(commentInput, this);

        CommentRequest commentRequest = new CommentRequest(this, 1, ApiUrls.commentUrl("comment"),
                new CommentResponseListener(this, rating, text), new CommentErrorListener(this), text, rating);
        requestQueue.add(commentRequest);
    }

    /**
     * action is handed to the success listener and does not go into the request itself. pwd and
     * user go into the request.
     */
    private void login(final String pwd, final cn.m4399.common.c.a_2 user, final String action) {
        LoginRequest loginRequest = new LoginRequest(this, 1, ApiUrls.apiUrl("userLogin"), UserBean.class,
                null, new LoginResponseListener(this, action), new LoginErrorListener(this), pwd, user);
        requestQueue.add(loginRequest);
    }

    private void initViews() {
        rootLayout = (ResizeLinearLayout) findViewById(R.id.root_layout);
        contentView = findViewById(R.id.content_layout);

        backButton = (TextView) findViewById(R.id.back);

        commentButton = (ImageView) findViewById(R.id.comment);
        // Starts disabled. The comment panel starts hidden, so the comment button is the first way
        // in.
        commentButton.setEnabled(false);
        commentView = (CommentView) findViewById(R.id.comment_view);
        commentView.setVisibility(View.GONE);
        commentInput = (EditText) commentView.findViewById(R.id.input);

        coverImage = (ImageView) findViewById(R.id.cover_img);
        titleText = (TextView) findViewById(R.id.title);
        // Shows the intent's name at once, so the header has a title before any network response.
        if (!TextUtils.isEmpty(topicName)) {
            titleText.setText(topicName);
        }
        tagView1 = (TextView) findViewById(R.id.tag_1);
        tagView2 = (TextView) findViewById(R.id.tag_2);
        tagView3 = (TextView) findViewById(R.id.tag_3);
        actionLayout = (LinearLayout) findViewById(R.id.main_action_layout);
        actionIcon = (ImageView) findViewById(R.id.action_icon);
        actionText = (TextView) findViewById(R.id.action_text);
        ratingLayout = (LinearLayout) findViewById(R.id.rating_layout);

        viewPager = (ViewPager) findViewById(R.id.view_pager);
    }

    private void initViewPager() {
        tabLayout1 = (LinearLayout) findViewById(R.id.tab_1);
        tabLayout2 = (LinearLayout) findViewById(R.id.tab_2);
        tabText1 = (TextView) findViewById(R.id.tab_text_1);
        tabText2 = (TextView) findViewById(R.id.tab_text_2);
        indicator = findViewById(R.id.indicator);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) indicator
                .getLayoutParams();
        // The indicator sits 60 dp in from the left. Its width is half of what remains after four
        // such margins. For example, a 1080 px screen with a 180 px margin gives (1080 - 720) / 2
        // = 180 px.
        margin = DensityUtils.dp2px(this, 60.0F);
        lp.leftMargin = margin;
        indicatorWidth = (ScreenUtils.getScreenWidth(this) - margin * 4) / 2;
        lp.width = indicatorWidth;
        indicator.setLayoutParams(lp);

        // Page 0 is the guide list and page 1 is the comment list. The comment fragment is also
        // kept in a field because initListeners registers a click listener on it.
        fragments = new ArrayList<>();
        fragments.add(GuideListFragment.newInstance(topicId, topicName));
        commentListFragment = new CommentListFragment();
        fragments.add(commentListFragment);
        // 绑定ViewPager适配器
        DetailPagerAdapter fragmentAdapter = new DetailPagerAdapter(this,
                f());
        viewPager.setAdapter(fragmentAdapter);
    }

    private void loadSubscribeState() {
        // 已登录时先检查订阅状态，否则直接加载专题信息
        if (!TextUtils.isEmpty(topicId)) {
            // An empty stored user_uid means nobody is logged in.
            if (!SpUtils.getString("user_uid", "").equals("")) {
                checkSubscribe();
            } else {
                loadTopicInfo();
            }
        }
    }

    private void checkSubscribe() {
        CheckSubscribeRequest subscribeCheckRequest = new CheckSubscribeRequest(this, 1,
                ApiUrls.apiUrl("checkSubscribe"), SubscribeBean.class, null,
                new CheckSubscribeListener(this), new CheckSubscribeErrorListener(this));
        requestQueue.add(subscribeCheckRequest);
    }

    /**
     * Builds the URL from the trimmed topicId. The method is package-private and final, so code
     * outside this class can trigger the reload. Callers must make sure topicId is non-null.
     */
    final void loadTopicInfo() {
        ApiRequest gameInfoRequest = new ApiRequest<GameDetailHeaderInfoBean>(
                ApiUrls.actionUrl("topictopinfo&id=" + topicId.trim()), GameDetailHeaderInfoBean.class, null,
                new TopicInfoListener(this), new TopicInfoErrorListener(this));
        requestQueue.add(gameInfoRequest);
    }

    /**
     * Must run after initViews and initViewPager. It touches their views and commentListFragment,
     * which only initViewPager creates.
     */
    private void initListeners() {
        backButton.setOnClickListener(new BackClickListener(this));
        viewPager.addOnPageChangeListener(new DetailPageChangeListener(this));
        tabLayout1.setOnClickListener(new GuideTabClickListener(this));
        tabLayout2.setOnClickListener(new CommentTabClickListener(this));
        commentButton.setOnClickListener(new CommentButtonClickListener(this));
        ratingLayout.setOnClickListener(new RatingClickListener(this));
        actionLayout.setOnClickListener(new SubscribeClickListener(this));
        rootLayout.setOnKeyboardChangedListener(new KeyboardChangedListener(this));
        commentView.setOnCommentSendClickListener(new CommentSendListener(this));
        commentListFragment.setOnCommentClickListener(new CommentItemClickListener(this));
    }

    /**
     * subscribe and unsubscribe send requests only. Neither touches the subscribed flag or the
     * action views here.
     */
    final void unsubscribe() {
        UnsubscribeRequest unsubscribeRequest = new UnsubscribeRequest(this, 1,
                ApiUrls.apiUrl("unsubscribeTopic"), SubscribeBean.class, null,
                new UnsubscribeListener(this), new UnsubscribeErrorListener(this));
        requestQueue.add(unsubscribeRequest);
    }

    final void subscribe() {
        SubscribeRequest subscribeRequest = new SubscribeRequest(this, 1,
                ApiUrls.apiUrl("subscribeTopic"), SubscribeBean.class, null,
                new SubscribeListener(this), new SubscribeErrorListener(this));
        requestQueue.add(subscribeRequest);
    }

    final void showOperateLogin() {
        // Hands control to the operate library's login flow, with a listener bound to this
        // activity.
        cn.m4399.operate.a_2.a().a(this, new OperateLoginListener(this));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            topicId = intent.getStringExtra("id");
            topicName = intent.getStringExtra("name");
        }

        // null is checked here rather than empty, so an empty name still replaces the title-bar
        // text.
        if (topicName != null) {
            setTitleText(topicName);
        }

        // Keeps the application-wide queue captured at this moment. Later requests from this
        // screen all use this reference.
        requestQueue = MyApplication.requestQueue;
        tagColorIndexes = new ArrayList<>();
        tagColors = getResources().getStringArray(2131492864);
        tagBackgrounds = new int[]{2130837757, 2130837755,
                2130837761, 2130837759, 2130837753};
        tagNames = new ArrayList<>();
        tagColors = getResources().getStringArray(2131492864);

        // The order matters. Views must exist before the pager is configured. loadSubscribeState
        // reads topicId. initListeners needs the fragment that initViewPager creates.
        initViews();
        initViewPager();
        loadSubscribeState();
        initListeners();
        viewPager.setCurrentItem(0);
    }

    @Override
    protected int getLayoutId() {
        return 2130968608;
    }

    @Override
    protected int getTitleBarLayoutId() {
        return 2130968693;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected boolean hasRightButton() {
        return false;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean hasLoadingView() {
        return true;
    }

    /**
     * Makes the root visible again and shows the loading view. It then restarts from the
     * login-dependent branch, so a logged-in user gets the subscription check again.
     */
    @Override
    protected void onRetry() {
        rootLayout.setVisibility(View.VISIBLE);
        showLoading(true);

        loadSubscribeState();
    }
}
