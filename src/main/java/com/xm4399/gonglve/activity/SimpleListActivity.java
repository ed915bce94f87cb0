/*
 * Shows a paged list of articles or videos for one id passed in the Intent. initData takes a
 * request queue that every instance shares, reads the id, name and type extras, sets the title,
 * builds the list and adapter, requests the first page and then wires the listeners. loadData
 * picks an endpoint by type and adds an ApiRequest whose response and error listeners hold this
 * activity. Pull-to-refresh only scrolls back to the top. Load-more shows the loading state and
 * calls loadData again. Tapping a row opens the detail screen for that entry's aid.
 */
package com.xm4399.gonglve.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.xm4399.gonglve.R;
import com.xm4399.gonglve.adapter.ArticleListAdapter;
import com.xm4399.gonglve.base.BaseActivity;
import com.xm4399.gonglve.bean.NewEntity;
import com.xm4399.gonglve.bean.SimpleListBean;
import com.xm4399.gonglve.service.ApiRequest;
import com.xm4399.gonglve.service.ApiUrls;
import com.xm4399.gonglve.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表页面SimpleListActivity
 */

public class SimpleListActivity extends BaseActivity {

    private String gameId;//游戏id
    private String title;//页面标题
    private RequestQueue requestQueue;
    /**
     * Static, so it is created once and reused by every later instance of this page for the life
     * of the process.
     */
    private static RequestQueue sharedRequestQueue;
    XListView listView;//页面控件
    View loadingView;//页面控件
    List<NewEntity> entities;
    /**
     * Page number placed into the request URL; it starts at 1.
     */
    int pageSize = 8;//每页分页大小
    int page = 1;//页码
    int itemCount = 0;
    boolean isLoading = false;
    boolean isRefreshing = false;
    ArticleListAdapter adapter;
    /**
     * Decides the endpoint in loadData and is also passed to the adapter, so it must be read
     * before initView runs.
     */
    String type = "";//列表类型
    int selectedIndex;

    /**
     * 启动SimpleListActivity
     *
     * @param context 上下文
     * @param id      id
     * @param dtitle  页面标题
     * @param type    列表类型
     */
    public static void start(Context context, String id, String dtitle, String type) {
        // These extra keys must match the ones initData reads: id, name and type.
        Intent intent = new Intent(context, SimpleListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", dtitle);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        loadingView = findViewById(R.id.loading_view);

        listView = (XListView) findViewById(R.id.news_game_xlist_view);
        // Enables the pull-up footer, which is what triggers onLoadMore.
        listView.setPullLoadEnable(true);
        entities = new ArrayList<>();

        //设置适配器
        adapter = new ArticleListAdapter(this, entities, type);
        listView.setAdapter(adapter);

    }

    /**
     * 访问网络，加载显示信息
     */
    final void loadData() {
        //开始访问服务器
        if (!TextUtils.isEmpty(gameId)) {

            String url;
            // With type "video", id "7" and page 1, the path passed to getUrl is
            // getVideoListWithGameId&id=7&page=1. Any other type uses getArcListWithTypeId with
            // the same id and page.
            if (type.equals("video")) {
                url = ApiUrls.getUrl("getVideoListWithGameId&id=" + gameId + "&page=" + page);
            } else {
                url = ApiUrls.getUrl("getArcListWithTypeId&id=" + gameId + "&page=" + page);
            }

            // The response and error listeners are separate objects that each hold this activity.
            ApiRequest<SimpleListBean> request = new ApiRequest<>(url, SimpleListBean.class, null,
                    new SimpleListResponseListener(this), new SimpleListErrorListener(this));
            requestQueue.add(request);

        }
    }

    /**
     * 设置listener监听
     */
    private void setListeners() {
        // 刷新监听
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                SimpleListActivity.this.onRefresh();
            }

            @Override
            public void onLoadMore() {
                SimpleListActivity.this.onLoadMore();
            }
        });

        // 列表滑动监听
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is reduced by one before indexing entities, so position 1
                // opens the first entry.
                NewsGameDetailActivity.start(SimpleListActivity.this, entities.get(position-1).getAid(), adapter, "SimpleListActivity");
            }
        });

    }

    /**
     * 初始化时的数据设置
     *
     * @param savedInstanceState 保存的状态
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // All instances of this page share one request queue.
        if (sharedRequestQueue == null) {
            // The application context is used so that the static queue does not keep this activity
            // alive.
            sharedRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        requestQueue = sharedRequestQueue;
        Intent intent = getIntent();
        if (intent != null) {
            // Extras missing from the Intent leave these fields null.
            gameId = intent.getStringExtra("id");
            title = intent.getStringExtra("name");
            type = intent.getStringExtra("type");
        }
        //设置页面标题
        if (title != null) {
            setTitle(title);
        }

        // initView needs type, loadData needs the queue, the id and the type, and setListeners
        // needs listView, so all of them must be set before these calls.
        initView();
        loadData();
        setListeners();

    }

    /**
     * 该Activity的页面
     *
     * @return 页面布局文件
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_game_detail;
    }

    /**
     * 该Activity的页面判断是否有标题栏
     *
     * @return 该页面有标题栏
     */
    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    /**
     * 页面标题栏是否有返回键
     *
     * @return 有返回键
     */
    @Override
    protected boolean hasBackButton() {
        return true;
    }

    /**
     * 页面标题栏是否有右侧控件
     *
     * @return 有右侧控件
     */
    @Override
    protected boolean hasRightButton() {
        return true;
    }

    /**
     * 页面标题栏是否有刷新按钮
     *
     * @return 有刷新按钮
     */
    @Override
    protected boolean hasRefresh() {
        return true;
    }

    /**
     * 刷新：回到列表顶部
     */
    @Override
    protected void onRefresh() {
        // Refresh does not reload data: it jumps to the first row and turns the refreshing
        // indicator off.
        listView.setSelection(0);
        showRefreshing(false);
    }

    /**
     * 加载更多数据
     */
    @Override
    protected void onLoadMore() {
        // Shows the loading state and then requests with the current page value.
        showLoading(true);
        loadData();
    }
}
