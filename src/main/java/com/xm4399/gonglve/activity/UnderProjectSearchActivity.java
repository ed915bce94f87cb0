/*
 * Searches inside one topic area. The area name from the Intent becomes a fixed keyword, and each
 * request sends keyword followed directly by refineQuery, GBK-encoded, together with the adapter's
 * current page number. News and video results live in two separate XListViews, each with its own
 * list, adapter and page counter. Listener objects built with this activity reach back into its
 * package-visible fields and the final load methods, so those members are shared state. The reset
 * methods return a result type to page 1, clear its list and hide it.
 */
package com.xm4399.gonglve.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.adapter.SearchResultAdapter;
import com.xm4399.gonglve.adapter.SearchTypeAdapter;
import com.xm4399.gonglve.base.BaseActivity;
import com.xm4399.gonglve.base.MyApplication;
import com.xm4399.gonglve.bean.SearchResultBean;
import com.xm4399.gonglve.dialog.ConfirmDialog;
import com.xm4399.gonglve.widget.xlistview.XListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**专题页面搜索.
 */
public class UnderProjectSearchActivity extends BaseActivity implements TextWatcher {
    /**
     * Holds the trimmed area name from the Intent; it is the fixed prefix of every query.
     */
    private String keyword;
    private ImageView searchButton;
    private ImageView clearButton;
    private Spinner typeSpinner;
    /**
     * Appended to keyword with no separator, so keyword "A" and refineQuery "b" are encoded
     * together as "Ab". A back press clears it before it lets the screen close.
     */
    String refineQuery;
    XListView newsListView;
    XListView videoListView;
    ProgressBar progressBar;
    EditText searchEditText;
    List<SearchResultBean.SearchResultEntity> newsResults;
    List<SearchResultBean.SearchResultEntity> videoResults;
    SearchResultAdapter newsAdapter;
    SearchResultAdapter videoAdapter;
    /**
     * The reset methods set these to 1, but the load methods take the page from the adapters
     * instead.
     */
    int newsPage;
    int videoPage;
    String lastQuery;
    String[] spinnerItems;

    //详情：将专区名称传给本页面
    public static void start(Context context, String name) {
        Intent intent = new Intent(context, UnderProjectSearchActivity.class);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.underprojectsearch_activity_layout;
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
        return false;
    }

    @Override
    protected boolean showErrorView() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // The name extra is trimmed here, and the title is set only when the result is
            // non-null.
            keyword = intent.getStringExtra("name").trim();
        }
        if(keyword!= null) {
            setTitleText("搜索《" + keyword + "》专区相关");
        }
        initViews();
        bindListeners();
    }

    private void initViews() {
        searchEditText = (EditText) findViewById(R.id.query);
        searchButton = (ImageView) findViewById(R.id.query_button);
        clearButton = (ImageView) findViewById(R.id.clear_button);
        typeSpinner = (Spinner) findViewById(R.id.spinner);
        spinnerItems = getResources().getStringArray(R.array.search_type);
        // 1. 设置适配器
        SearchTypeAdapter adapter = new SearchTypeAdapter(this, spinnerItems);
        // 2. 设置适配数据

        typeSpinner.setAdapter(adapter);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        //详情：实例化默认显示的新闻适配器和视频适配器
        newsResults = new ArrayList<>();
        // Pull-to-refresh is off and load-more is on, so each result list only grows one page at a
        // time.
        newsAdapter = new SearchResultAdapter(this, newsResults, "news");
        newsListView = (XListView) findViewById(R.id.list_view_news);
        newsListView.setPullRefreshEnable(false);
        newsListView.setPullLoadEnable(true);
        newsListView.setAdapter(newsAdapter);

        videoResults = new ArrayList<>();
        videoAdapter = new SearchResultAdapter(this, videoResults, "video");
        videoListView = (XListView) findViewById(R.id.list_view_video);
        videoListView.setPullRefreshEnable(false);
        videoListView.setPullLoadEnable(true);
        videoListView.setAdapter(videoAdapter);
    }
    private void bindListeners() {
        //当点击搜索输入框时
        searchEditText.setOnClickListener(new SearchInputClickListener(this));
        //当切换过滤的类型时
        typeSpinner.setOnItemSelectedListener(new SearchTypeSelectedListener(this));
        //当点击搜索按钮时
        searchButton.setOnClickListener(new SearchButtonClickListener(this));
        //当点击清除按钮时
        clearButton.setOnClickListener(new SearchClearClickListener(this));

        //当滑动新闻列表并触发加载更多时
        newsListView.setXListViewListener(new SearchNewsLoadMoreListener(this));

        //当滑动视频列表并触发加载更多时
        videoListView.setXListViewListener(new SearchVideoLoadMoreListener(this));

        //当点击新闻结果条目时
        newsListView.setOnItemClickListener(new SearchNewsItemClickListener(this));

        //当点击视频结果条目时
        videoListView.setOnItemClickListener(new SearchVideoItemClickListener(this));

        //当点击键盘上搜索按钮时
        searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    //加载新闻信息
    final void loadNewsPage() {
        // If GBK encoding throws, the exception is logged and url stays empty, but the request is
        // still built and queued.
        String url = "";
        try {
            // The page number is read from newsAdapter.getPage() rather than from newsPage, so
            // both must be kept in step.
            url = "http://search.example/api_search_json_format.php?q="
                    + URLEncoder.encode(keyword + refineQuery, "GBK") + "&tag=mobile&p=" + newsAdapter.getPage();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The request goes on the shared application queue, and its outcome is handed to the two
        // listener objects that hold this activity.
        com.a.a.f.m request = new com.a.a.f.m(url, new SearchNewsResponseListener(this),
                new SearchNewsErrorListener(this));
        MyApplication.requestQueue.add(request);
    }

    private void setNewsListVisible(boolean visible) {
        if (visible) {
            newsListView.setVisibility(View.VISIBLE);
        } else {
            newsListView.setVisibility(View.GONE);
        }
    }

    //加载视频信息
    final void loadVideoPage() {
        String url = "";
        try {
            // The video endpoint uses the same keyword plus refineQuery encoding as the news
            // search, with its own tag and videoAdapter's page.
            url =  "http://search.example/api_video_json_format.php?tag=sjyx&q="
                    + URLEncoder.encode(keyword + refineQuery, "GBK") + "&p=" + videoAdapter.getPage();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        com.a.a.f.m request = new com.a.a.f.m(url, new SearchVideoResponseListener(this),
                new SearchVideoErrorListener(this));
        // This uses the same shared queue as the news search, so news and video requests can be in
        // flight at the same time.
        MyApplication.requestQueue.add(request);
    }

    final void setVideoListVisible(boolean visible) {
        if (visible) {
            videoListView.setVisibility(View.VISIBLE);
        } else {
            videoListView.setVisibility(View.GONE);
        }
    }
    //系统返回按键的处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // While a refinement is active, a back press clears it and the input box and skips
                // super.onKeyDown, so the screen stays open. With no refinement, the case falls
                // through to default.
                if (!TextUtils.isEmpty(refineQuery)) {
                    refineQuery = "";
                    searchEditText.setText("");
                    return false;
                }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
    /**
     * The dialog can only be closed with its single confirm button: the cancel button is hidden,
     * and back presses and outside taps are disabled.
     */
    protected void showAlertDialog(String message) {
        //详情：弹出对话框提示
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle("温馨提示");
        dialog.setMessage(message);
        dialog.setCancelButtonVisible(false);
        dialog.setPositiveButton("确定", new SearchDialogConfirmListener(this, dialog));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        //重置新闻搜索的结果
        resetNewsSearch();
        // The clear button shows only while the input holds text; an empty input hides it.
        if (!TextUtils.isEmpty(s)) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.GONE);
        }
    }

    //重置新闻搜索的结果
    public void resetNewsSearch() {
        // The counter and the adapter page both go back to 1 and the adapter is attached to the
        // list again. The results are emptied, the list's default state is restored and load-more
        // is turned back on. The list then stays hidden until something makes it visible again.
        newsPage = 1;
        newsAdapter.setPage(1);
        newsListView.setAdapter(newsAdapter);
        newsResults.clear();
        newsListView.refreshDefaultValue();
        newsListView.setPullLoadEnable(true);
        setNewsListVisible(false);
    }

    //重置视频搜索的结果
    public void resetVideoSearch() {
        // This mirrors resetNewsSearch step for step for the video list, its adapter and its
        // counter.
        videoPage = 1;
        videoAdapter.setPage(1);
        videoListView.setAdapter(videoAdapter);
        videoResults.clear();
        videoListView.refreshDefaultValue();
        videoListView.setPullLoadEnable(true);
        setVideoListVisible(false);
    }
}
