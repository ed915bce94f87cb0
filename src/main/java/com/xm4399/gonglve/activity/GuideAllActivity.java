/*
 * Lists every guide topic, with a grid of featured games as a non-selectable list header and a
 * side letter bar for jumping. Both lists are first filled from JSON cached in shared preferences,
 * so cached content can show while the request to getSomeTopic refreshes. init creates the Gson
 * instance before initViews because initViews parses the caches with it. onRetry shows the loading
 * view again and reissues the same request.
 */
package com.xm4399.gonglve.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.adapter.GameGridAdapter;
import com.xm4399.gonglve.adapter.GuideAllAdapter;
import com.xm4399.gonglve.base.BaseActivity;
import com.xm4399.gonglve.base.MyApplication;
import com.xm4399.gonglve.bean.GameBean;
import com.xm4399.gonglve.bean.GuideAllBean;
import com.xm4399.gonglve.util.SpUtils;
import com.xm4399.gonglve.service.ApiRequest;
import com.xm4399.gonglve.service.ApiUrls;
import com.xm4399.gonglve.view.MyGridView;
import com.xm4399.gonglve.view.SideBar;

import java.util.ArrayList;
import java.util.List;

public class GuideAllActivity extends BaseActivity {
    ListView listView;
    private SideBar sideBar;
    private MyGridView gridView;
    List<GuideAllBean.ResultBean.GuideAllItemEntity> guideItems;
    GuideAllAdapter guideAdapter;
    List<GameBean.GameEntity> gridItems;
    GameGridAdapter gridAdapter;
    com.google.gson.Gson gson;

    private void initViews() {
        listView = (ListView) findViewById(R.id.list);
        // Inflated against listView without attaching, so the list's layout params apply. It is
        // added through addHeaderView, not by the inflater.
        View header = LayoutInflater.from(this).inflate(2130968666, listView, false);
        gridView = (MyGridView) header.findViewById(R.id.grid_view);

        gridItems = new ArrayList<>();
        String gridJson = SpUtils.getString("guide_all_header_data", "");
        // An empty stored string means nothing is cached, and the grid starts empty.
        if (!gridJson.equals("")) {
            List<GameBean.GameEntity> gridBeans = gson.fromJson(gridJson, new HeaderGameListType(this).b());
            gridItems.addAll(gridBeans);
        }
        gridAdapter = new GameGridAdapter(this, gridItems, 104);
        gridView.setAdapter(gridAdapter);

        // The third argument false makes the header non-selectable. It is added before setAdapter,
        // which older ListView versions require.
        listView.addHeaderView(header, null, false);
        sideBar = (SideBar) findViewById(R.id.side_bar);
        TextView dialog = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(dialog);

        guideItems = new ArrayList<>();
        String listJson = SpUtils.getString("guide_all_data", "");
        if (!listJson.equals("")) {
            // When cached items exist, the loading view is hidden at once and the cached list
            // stays visible while the fresh request runs.
            List<GuideAllBean.ResultBean.GuideAllItemEntity> beans = gson.fromJson(listJson, new GuideItemListType(this).b());
            guideItems.addAll(beans);
            showLoading(false);
        }
        guideAdapter = new GuideAllAdapter(this, guideItems);
        listView.setAdapter(guideAdapter);
    }

    private void loadData() {
        requestAll();
    }

    /**
     * Reads MyApplication.requestQueue at call time instead of keeping a copy. Each retry
     * therefore uses whatever queue the application holds then.
     */
    private void requestAll() {
        ApiRequest listRequest = new ApiRequest<GuideAllBean>(ApiUrls.apiUrl("getSomeTopic"),
                GuideAllBean.class, null, new GuideAllListener(this), new GuideAllErrorListener(this));
        MyApplication.requestQueue.add(listRequest);
    }

    private void initListeners() {
        sideBar.setOnTouchingLetterChangedListener(new LetterChangedListener(this));
        gridView.setOnItemClickListener(new HeaderGameClickListener(this));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleText("攻略大全");
        // Must precede initViews, which decodes the cached JSON with this instance.
        gson = new com.google.gson.Gson();
        initViews();
        loadData();
        initListeners();
    }

    @Override
    protected int getLayoutId() {
        return 2130968609;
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

    @Override
    protected void onRetry() {
        showLoading(true);
        loadData();
    }
}
