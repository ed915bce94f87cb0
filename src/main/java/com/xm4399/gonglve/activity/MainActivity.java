/*
 * Hosts the three bottom tabs and the search entry. At startup it clears a login whose expiry has
 * passed and preloads the search-related data with four independent requests. A
 * connectivity-change receiver is created and registered in init. onDestroy unregisters it as part
 * of a teardown that ends the whole process. When the activity is relaunched with the
 * brought-to-front flag, init sets finishing and finishes at once; that flag tells onDestroy to
 * skip the teardown. Back presses go to a registered BackHandler while either home panel is open;
 * otherwise a second press within two seconds exits.
 */
package com.xm4399.gonglve.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.android.volley.RequestQueue;
import com.xm4399.gonglve.R;
import com.xm4399.gonglve.adapter.FragmentTabAdapter;
import com.xm4399.gonglve.base.BaseActivity;
import com.xm4399.gonglve.base.MyApplication;
import com.xm4399.gonglve.bean.CorrelativeBean;
import com.xm4399.gonglve.bean.HotWordBean;
import com.xm4399.gonglve.bean.MarkBean;
import com.xm4399.gonglve.bean.PopularBean;
import com.xm4399.gonglve.fragment.HomeFragment;
import com.xm4399.gonglve.fragment.SecondTabFragment;
import com.xm4399.gonglve.fragment.ThirdTabFragment;
import com.xm4399.gonglve.manager.ShareManager;
import com.xm4399.gonglve.app.ActivityCollector;
import com.xm4399.gonglve.util.DateUtils;
import com.xm4399.gonglve.util.SpUtils;
import com.xm4399.gonglve.util.TimeUtils;
import com.xm4399.gonglve.util.ToastUtils;
import com.xm4399.gonglve.service.ApiRequest;
import com.xm4399.gonglve.service.ApiUrls;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    /**
     * Time of the last back press that showed the exit hint. Starting at 0 guarantees the first
     * press only shows the hint.
     */
    private long lastBackTime = 0;
    private LinearLayout searchLayout;
    private HomeFragment currentFragment;
    private BackHandler backHandler;
    private RequestQueue requestQueue;
    /**
     * Set only by the brought-to-front path in init. It makes onDestroy skip the teardown, and is
     * reset there.
     */
    private boolean finishing = false;
    View bottomBar;
    boolean ready = true;
    ConnectivityManager connectivityManager;
    NetworkInfo networkInfo;
    private BroadcastReceiver receiver;
    com.google.gson.Gson gson;
    ShareManager shareManager;

    private void initViews() {
        bottomBar = findViewById(R.id.buttom_bar);
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        List<android.support.v4.app.Fragment> mainFragments = new ArrayList<>();
        // Held as currentFragment because onKeyDown asks it which panel is open.
        currentFragment = new HomeFragment();
        mainFragments.add(currentFragment);
        mainFragments.add(new SecondTabFragment());
        mainFragments.add(new ThirdTabFragment());
        new FragmentTabAdapter(f(), mainFragments, R.id.fragment_container,
                radioGroup).setOnTabChangedListener(new MainTabChangedListener(this));

        searchLayout = (LinearLayout) findViewById(R.id.search_layout);
    }

    private void initListeners() {
        searchLayout.setOnClickListener(new SearchClickListener(this));
    }

    /**
     * The four requests are independent. Nothing here orders their responses, so their listeners
     * must not depend on one another.
     */
    private void requestData() {
        requestHotWords();
        requestRelated();
        requestTags();
        requestPopular();
    }

    private void requestPopular() {
        ApiRequest popularRequest = new ApiRequest<PopularBean>(ApiUrls.apiUrl("getPopularSearch"),
                PopularBean.class, null,
                new PopularSearchListener(this), new PopularSearchErrorListener(this));
        requestQueue.add(popularRequest);
    }

    private void requestHotWords() {
        ApiRequest hotWordsRequest = new ApiRequest<HotWordBean>(ApiUrls.actionUrl("searchrecommend"),
                HotWordBean.class, null,
                new HotWordListener(this), new HotWordErrorListener(this));
        requestQueue.add(hotWordsRequest);
    }

    private void requestRelated() {
        ApiRequest relatedRequest = new ApiRequest<CorrelativeBean>(ApiUrls.apiUrl("getSearchRelated"),
                CorrelativeBean.class, null,
                new SearchRelatedListener(this), new SearchRelatedErrorListener(this));
        requestQueue.add(relatedRequest);
    }

    private void requestTags() {
        ApiRequest tagsRequest = new ApiRequest<MarkBean>(ApiUrls.apiUrl("getTagList"),
                MarkBean.class, null,
                new TagListListener(this), new TagListErrorListener(this));
        requestQueue.add(tagsRequest);
    }

    private void registerNetworkReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Listens for connectivity-change broadcasts. createNetworkReceiver must run first so
        // receiver is set.
        registerReceiver(receiver, intentFilter);
    }

    private void unregisterNetworkReceiver() {
        // receiver is only created on the normal startup path, so it may still be null here.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    private void createNetworkReceiver() {
        receiver = new NetworkChangeReceiver(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (!SpUtils.getString("expires_in", "").equals("")) {
            // The stored expiry is scaled by 1000 before comparing it with TimeUtils.now(). A
            // stored "1500000000" becomes 1500000000000. Once expired, a toast is shown and all
            // four login keys are blanked, so screens that check user_uid treat the user as logged
            // out.
            if (TimeUtils.now() > DateUtils.parseLong(SpUtils.getString("expires_in", "")) * 1000L) {
                ToastUtils.show("登录过期，请重新登录");
                SpUtils.putString("user_uid", "");
                SpUtils.putString("user_nick", "");
                SpUtils.putString("access_token", "");
                SpUtils.putString("expires_in", "");
            }
        }

        requestQueue = MyApplication.requestQueue;

        // Set when an existing instance is brought to the front. This copy then marks itself
        // finishing and closes without building views, registering the receiver or sending
        // requests.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finishing = true;
            super.onResume();
            finish();
        } else {
            gson = new com.google.gson.Gson();
            createNetworkReceiver();
            registerNetworkReceiver();
            initViews();
            requestData();
            initListeners();
        }
    }

    public void setBackHandler(BackHandler backHandler) {
        this.backHandler = backHandler;
    }

    @Override
    protected int getLayoutId() {
        return 2130968611;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected boolean hasRightButton() {
        return false;
    }

    @Override
    protected boolean hasBackButton() {
        return false;
    }

    @Override
    protected boolean hasLoadingView() {
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onDestroy() {
        // A finish from the brought-to-front path only clears the flag. Any other destroy closes
        // every activity in ActivityCollector, nulls the shared request queue and data manager,
        // unregisters the receiver and ends the process.
        if (finishing) {
            finishing = false;
        } else {
            ActivityCollector.finishAll();
            MyApplication.requestQueue = null;
            MyApplication.dataManager = null;
            unregisterNetworkReceiver();
            System.exit(0);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // While a home panel is open and a handler is registered, the back key goes to
                // that handler. The method then returns false, so the activity is not closed.
                if (currentFragment.isFirstPanelShown()) {
                    if (backHandler != null) {
                        backHandler.onBackKey();
                        return false;
                    }
                }
                if (currentFragment.isSecondPanelShown()) {
                    if (backHandler != null) {
                        backHandler.onBackKey();
                        return false;
                    }
                }

                // A press more than 2000 ms after the last hint shows the hint again and restarts
                // the window. For example, presses at 10000 and 11500 ms fall within the window,
                // so the second reaches super and exits. A press at 13000 ms would instead show
                // the hint again.
                if (System.currentTimeMillis() - lastBackTime > 2000) {
                    ToastUtils.show("再按一次退出");
                    lastBackTime = System.currentTimeMillis();
                    return false;
                }
        }
        // Reached by every key other than back, and by a back press that comes within two seconds
        // of the hint.
        return super.onKeyDown(keyCode, event);
    }
}
