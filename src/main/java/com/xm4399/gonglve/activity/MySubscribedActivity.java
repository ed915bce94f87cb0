/*
 * Shows the user's subscribed games as rows of four in an XListView, with a header for the empty
 * and login state and a footer of "maybe like" games. When a user uid is stored it requests
 * subscriptions; otherwise it requests guess-like games, and any cached guess-like JSON is shown
 * first. The activity is registered on EventBus between onCreate and onDestroy, and login and
 * subscribe events change the grid. Every change rebuilds the rows from subscribedGames, with an
 * "add" tile at the end.
 */
package com.xm4399.gonglve.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.xm4399.gonglve.R;
import com.xm4399.gonglve.adapter.GameGridAdapter;
import com.xm4399.gonglve.adapter.SubscribeAdapter;
import com.xm4399.gonglve.base.BaseActivity;
import com.xm4399.gonglve.base.MyApplication;
import com.xm4399.gonglve.bean.GameBean;
import com.xm4399.gonglve.bean.UserBean;
import com.xm4399.gonglve.event.LoginEvent;
import com.xm4399.gonglve.event.SubscribeEvent;
import com.xm4399.gonglve.service.ApiRequest;
import com.xm4399.gonglve.service.ApiUrls;
import com.xm4399.gonglve.util.SpUtils;
import com.xm4399.gonglve.view.MyGridView;
import com.xm4399.gonglve.widget.xlistview.XListView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订阅
 */
public class MySubscribedActivity extends BaseActivity {
    private RequestQueue requestQueue;
    private View loginButton;
    TextView emptyText, countText;
    private ImageView closeIcon;
    private com.google.gson.Gson gson;
    View emptyView, maybeLikeFooter;
    XListView subscribeListView;
    SubscribeAdapter subscribeAdapter;
    boolean needsReload = true;

    //我的订阅
    List<List<GameBean.GameEntity>> gridRows;//每行拥有四个元素
    List<GameBean.GameEntity> subscribedGames;//订阅游戏数据
    private List<GameBean.GameEntity> gridItems;
    private GameBean.GameEntity addEntity;
    private List<GameBean.GameEntity> gridBuffer;

    //猜你喜欢
    MyGridView maybeLikeGrid;
    GameGridAdapter maybeLikeAdapter;
    List<GameBean.GameEntity> maybeLikeGames;//猜你喜欢数据

    /**
     * The rows are rebuilt from scratch: the given games plus addEntity, split into a new row at
     * every index divisible by 4. Five games plus the add tile make 6 items, giving rows of 4 and
     * 2; no games gives one row holding only the add tile.
     */
    private void buildGridRows(List<GameBean.GameEntity> list) {
        gridItems.clear();
        gridRows.clear();
        gridItems.addAll(list);
        gridItems.add(addEntity);

        for (int i = 0; i < gridItems.size(); i++) {
            if (i % 4 == 0) {
                gridBuffer = new ArrayList<>();
                gridRows.add(gridBuffer);
            }
            gridBuffer.add(gridItems.get(i));
        }
    }

    /**
     * 用户登录
     */
    final void requestLogin(final String mToken, final cn.m4399.common.c.a_2 mUserInfo, final String action) {
        UserLoginRequest request = new UserLoginRequest(this, 1,
                ApiUrls.getUrl("userLogin"), UserBean.class, null, new UserLoginListener(this, action),
                new UserLoginErrorListener(this), mToken, mUserInfo);
        requestQueue.add(request);
    }

    private void initViews() {
        //加载头部
        subscribeListView = (XListView) findViewById(R.id.subscribe_list);
        subscribeListView.setPullLoadEnable(false);


        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_current_subscribe, subscribeListView, false);
        emptyView = headerView.findViewById(R.id.subscribe_empty_view);
        emptyText = (TextView) headerView.findViewById(R.id.empty_text);
        closeIcon = (ImageView) headerView.findViewById(R.id.close_icon);
        countText = (TextView) headerView.findViewById(R.id.subscribe_count_text);
        // Login state is inferred only from whether a stored user_uid is empty.
        boolean needsLogin = SpUtils.getString("user_uid", "").equals("");
        if (needsLogin) {
            emptyText.setText("您还未登录，请点击登录，再查看");
            countText.setVisibility(View.GONE);
        }

        //加载footer
        maybeLikeFooter = LayoutInflater.from(this).inflate(R.layout.layout_maybe_like, subscribeListView, false);

        loginButton = maybeLikeFooter.findViewById(R.id.login_button);

        //取出保存的猜你喜欢数据
        maybeLikeGames = new ArrayList<>();
        String loadingGames = SpUtils.getString("maybe_like_data", "");
        if (!loadingGames.equals("")) {
            // gson must already exist here, which is why initActivity creates it before calling
            // initViews.
            List<GameBean.GameEntity> list =
                    gson.fromJson(loadingGames, new GameListType(this).b());
            maybeLikeFooter.setVisibility(View.VISIBLE);//显示猜你喜欢视图
            maybeLikeGames.addAll(list);

            //未登录时直接显示保存的猜你喜欢
            if (SpUtils.getString("user_uid", "").equals("")) {
                // The loading view is hidden only when cached data exists and no user is logged
                // in, because no subscription request will follow.
                showLoading(false);
            }
        }
        maybeLikeAdapter = new GameGridAdapter(this, maybeLikeGames, 102);
        maybeLikeGrid = (MyGridView) maybeLikeFooter.findViewById(R.id.maybe_like_grid);
        maybeLikeGrid.setAdapter(maybeLikeAdapter);

        // The header and footer are added before setAdapter, as older ListView versions require.
        subscribeListView.addHeaderView(headerView);
        subscribeListView.addFooterView(maybeLikeFooter);
        gridItems = new ArrayList<>();
        gridRows = new ArrayList<>();
        subscribedGames = new ArrayList<>();
        subscribeAdapter = new SubscribeAdapter(this, gridRows, "activity");
        subscribeListView.setAdapter(subscribeAdapter);
    }

    /**
     * 根据登录状态加载我的订阅或猜你喜欢
     */
    final void loadSubscriptions() {
        //根据登陆状态加载
        String user_uid = SpUtils.getString("user_uid", "");
        // A stored uid selects the subscription request; an empty one selects guess-like.
        if (!user_uid.equals("")) {
            requestSubscribed();//登陆，请求我的订阅
        } else {
            requestGuessLike();//未登录：请求猜你喜欢
        }

    }

    /**
     * 我的订阅
     */
    private void requestSubscribed() {
        SubscribeRequest request = new SubscribeRequest(this, 1,
                ApiUrls.getUrl("getSubscribe"), GameBean.class, null, new SubscribeListener(this),
                new SubscribeErrorListener(this));
        requestQueue.add(request);
    }

    /**
     * 猜你喜欢
     */
    final void requestGuessLike() {
        ApiRequest request = new ApiRequest<>(ApiUrls.getUrl("getGuessLike"),
                GameBean.class, null, new GuessLikeListener(this), new GuessLikeErrorListener(this));
        requestQueue.add(request);
    }

    private void setListeners() {
        subscribeListView.setXListViewListener(new SubscribeLoadListener(this));
        //登录->跳转登录窗口
        loginButton.setOnClickListener(new LoginClickListener(this));
        //猜你喜欢->跳转攻略
        maybeLikeGrid.setOnItemClickListener(new GuessLikeItemClickListener(this));
        closeIcon.setOnClickListener(new CloseIconClickListener(this));
    }

    /**
     * 未登录状态显示登录框
     */
    final void showLogin() {
        cn.m4399.operate.a_2.a().a(this, new SdkLoginListener(this));
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        setTitleText("我的订阅");
        requestQueue = MyApplication.requestQueue;
        gson = new com.google.gson.Gson();
        // addEntity must exist before any rebuild, since buildGridRows appends it to every grid.
        addEntity = new GameBean.GameEntity();
        addEntity.setType(1);//1:代表添加项
        initViews();
        loadSubscriptions();
        setListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_subscribe;
    }

    @Override
    protected boolean needsRefresh() {
        return true;
    }

    @Override
    protected boolean needsNetwork() {
        return true;
    }

    @Override
    protected boolean needsTitleBar() {
        return true;
    }

    @Override
    protected boolean needsLoading() {
        return false;
    }

    @Override
    protected void onLoadMore() {
        // Load-more makes the list visible again, shows the loading view and reloads based on the
        // current login state.
        subscribeListView.setVisibility(View.VISIBLE);//显示订阅列表
        showLoading(true);
        loadSubscriptions();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and unregistered before super.onDestroy, so the bus
        // keeps no reference to the activity after destruction.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Subscribe
    public void onEvent(LoginEvent event) {
        // Any action other than "login" is handled as a logout: subscriptions are cleared and the
        // login prompt is shown.
        if (event.getAction().equals("login")) {
            requestSubscribed();
        } else {
            subscribedGames.clear();
            gridRows.clear();
            subscribeAdapter.notifyDataSetChanged();
            emptyText.setText("您还未登录，请点击登录，再查看");
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onEvent(SubscribeEvent event) {
        GameBean.GameEntity entity = event.getGame();
        // Other actions remove the first game equal to the event's game under equals.
        if (event.getAction().equals("addSubscribed")) {
            emptyView.setVisibility(View.GONE);
            countText.setVisibility(View.VISIBLE);
            subscribedGames.add(entity);
            buildGridRows(subscribedGames);
            subscribeAdapter.notifyDataSetChanged();
        } else {
            subscribedGames.remove(entity);
            buildGridRows(subscribedGames);
            subscribeAdapter.notifyDataSetChanged();
            // At this point buildGridRows has left one row holding only the add tile; clearing
            // gridRows again leaves no rows, so only the empty view shows.
            if (subscribedGames.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                countText.setVisibility(View.GONE);
                emptyText.setText("您还未订阅游戏攻略，快点点击添加按钮添加吧");
                gridRows.clear();
                subscribeAdapter.notifyDataSetChanged();
            }
        }
    }

}
