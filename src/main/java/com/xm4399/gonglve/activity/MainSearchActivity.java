/*
 * Runs the search screen. On start it fills search history, hot words and a cached list of related
 * words from stored preferences, then attaches listener objects that each hold this activity. When
 * related words were cached, each edit of the input clears every result area and filters those
 * words by substring, switching between the suggestion list and the history and hot-word panels.
 * Searches encode the keyword as GBK and add requests to the shared Volley queue: one topic
 * request, plus paged news and video requests that read their page number from their adapters. The
 * news and video lists each carry a header holding a project list with a "more" footer button.
 */
package com.xm4399.gonglve.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import com.android.volley.RequestQueue;
import com.xm4399.gonglve.R;
import com.xm4399.gonglve.adapter.CategoryAdapter;
import com.xm4399.gonglve.adapter.CorrelativeAdapter;
import com.xm4399.gonglve.adapter.HistoryAdapter;
import com.xm4399.gonglve.adapter.ProjectAdapter;
import com.xm4399.gonglve.adapter.SearchResultAdapter;
import com.xm4399.gonglve.base.BaseActivity;
import com.xm4399.gonglve.base.MyApplication;
import com.xm4399.gonglve.bean.CorrelativeBean;
import com.xm4399.gonglve.bean.GameProjectBean;
import com.xm4399.gonglve.bean.SearchResultBean;
import com.xm4399.gonglve.dialog.ConfirmDialog;
import com.xm4399.gonglve.manager.SearchHistoryManager;
import com.xm4399.gonglve.service.ApiUrls;
import com.xm4399.gonglve.util.SpUtils;
import com.xm4399.gonglve.view.HotWordView;
import com.xm4399.gonglve.view.MyGridView;
import com.xm4399.gonglve.view.MyListView;
import com.xm4399.gonglve.widget.xlistview.XListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */
public class MainSearchActivity extends BaseActivity implements TextWatcher {
    EditText searchInput;//输入框

    private ImageView searchIcon, clearIcon;
    private LinearLayout hotWordLayout;
    private HotWordView hotWordView;

    private Spinner categorySpinner;//分类筛选
    String[] categories;

    /**
     * The full set of related words read from preferences; afterTextChanged copies matches into
     * filteredCorrelatives, which is the list bound to correlativeAdapter.
     */
    private List<CorrelativeBean.CorrelativeEntity> correlativeEntities;//联想关键词列表
    ListView correlativeListView;//联想关键词
    private LinearLayout suggestionLayout, emptyLayout;//搜索建议、历史记录为空时的布局
    MyGridView gridView;//历史记录展示

    /**
     * projectAdapter is bound to projectAdapterList, not projectList; resetProjects clears both
     * lists.
     */
    List<GameProjectBean.GameProjectEntity> projectList, projectAdapterList;//布局项目搜索时的项目
    List<GameProjectBean.GameProjectEntity> videoProjectList;
    List<GameProjectBean.GameProjectEntity> pageProjectList;
    List<String> gridItems;//历史记录
    List<CorrelativeBean.CorrelativeEntity> filteredCorrelatives;//联想词聚合

    ProgressBar progressBar;//加载显示进度条

    List<GameProjectBean.GameProjectEntity> extraProjects;
    MyListView projectListView, videoProjectListView;//攻略Listview,视频项目
    ListView pageProjectListView;//页游项目
    Button projectMoreButton, videoMoreButton;

    XListView newsListView, videoListView;//列表页
    CorrelativeAdapter correlativeAdapter;
    SearchResultAdapter newsAdapter, videoAdapter;
    ProjectAdapter projectAdapter, videoProjectAdapter, pageProjectAdapter;//攻略项目、视频攻略项目、页游项目适配器
    HistoryAdapter gridAdapter;//历史记录适配器


    /**
     * Both are set back to 1 by the reset methods and passed to the adapters; the request URLs
     * read the page from the adapters' getPage.
     */
    int newsPage, videoPage;//新闻攻略视频搜索页数

    List<SearchResultBean.SearchResultEntity> newsResults, videoResults;//攻略视频列表页
    private RequestQueue requestQueue;
    SearchHistoryManager historyManager;//保存搜索历史数据

    /**
     * keyword feeds every request method and the back-key check; encodedKeyword is only set in
     * requestSearchTopics.
     */
    String searchText, keyword, encodedKeyword;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        setTitleText("搜索");
        historyManager = SearchHistoryManager.getInstance();
        requestQueue = MyApplication.requestQueue;
        // initViews must run first because initData and setListeners use the lists, adapters and
        // views it creates, such as gridItems, correlativeEntities and hotWordView.
        initViews();//初始化视图
        initData();
        setListeners();//设置监听器
    }

    /**
     * 初始化data
     */
    private void initData() {
        initHistory();//初始化历史数据
        loadHotWords();//初始化热词
        loadRelativeWords();//初始化相关词
    }

    /**
     * 相关词
     */
    private void loadRelativeWords() {
        // An empty default means nothing is cached, so the else branch runs.
        String json = SpUtils.getString("relative_words", "");
        if (!json.equals("")) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            // Gson takes the element type of the list from CorrelativeListType's b().
            List<CorrelativeBean.CorrelativeEntity> entities =
                    gson.fromJson(json, new CorrelativeListType(this).b());
            correlativeEntities.addAll(entities);
            // The activity is a text watcher only when cached words exist. Without it, typing
            // triggers neither the filtering nor the resets in afterTextChanged.
            searchInput.addTextChangedListener(MainSearchActivity.this);
        } else {
            searchInput.removeTextChangedListener(MainSearchActivity.this);
        }
    }

    /**
     * 热词
     */
    private void loadHotWords() {
        String json = SpUtils.getString("hot_words", "");
        if (!json.equals("")) {
            // The pipe is escaped because split takes a regex. "a|b|c" gives three words, but "||"
            // gives an empty array because split drops trailing empty strings, so the layout is
            // hidden.
            String[] words = json.split("\\|");
            if (words.length > 0) {
                setHotWordVisible(true);
                hotWordView.setHotWords(words);
                hotWordView.setOnHotWordClickListener(new SearchHotWordClickListener(this));
            } else {
                setHotWordVisible(false);
            }
        } else {
            setHotWordVisible(false);
        }
    }

    private void initHistory() {
        refreshHistory();//初始化历史数据
    }

    /**
     * Public so that other code can redraw after the history changes. An empty history hides the
     * grid and shows the empty layout instead.
     */
    public void refreshHistory() {
        if (historyManager.isEmpty()) {
            gridView.setVisibility(View.GONE);
            setEmptyVisible(true);
        } else {
            setEmptyVisible(false);
            gridView.setVisibility(View.VISIBLE);
            // The list is refilled in place so that it stays the same object that was handed to
            // HistoryAdapter in initViews.
            gridItems.clear();
            gridItems.addAll(historyManager.getHistory());
            gridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        searchInput = (EditText) findViewById(R.id.search_input);
        searchIcon = (ImageView) findViewById(R.id.sreach_icon);//搜索icon
        clearIcon = (ImageView) findViewById(R.id.clear_icon);//清空输入框的icon

        hotWordLayout = (LinearLayout) findViewById(R.id.hot_word_layout);//热词布局
        hotWordView = (HotWordView) findViewById(R.id.hot_word_view);

        categorySpinner = (Spinner) findViewById(R.id.category_spinner);
        // The spinner shows the resource array through CategoryAdapter;
        // SearchCategorySelectedListener, set in setListeners, handles selections.
        categories = getResources().getStringArray(R.array.search_category);
        CategoryAdapter categoryAdapter = new CategoryAdapter(this, categories);
        categorySpinner.setAdapter(categoryAdapter);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        correlativeEntities = new ArrayList<>();
        filteredCorrelatives = new ArrayList<>();
        correlativeAdapter = new CorrelativeAdapter(this, filteredCorrelatives);
        correlativeListView = (ListView) findViewById(R.id.correlative_list);
        correlativeListView.setAdapter(correlativeAdapter);

        pageProjectList = new ArrayList<>();
        pageProjectAdapter = new ProjectAdapter(this, pageProjectList);
        pageProjectListView = (ListView) findViewById(R.id.page_project_list);//页游项目
        pageProjectListView.setAdapter(pageProjectAdapter);
        //新闻列表页，视频列表页
        newsResults = new ArrayList<>();
        newsAdapter = new SearchResultAdapter(this, newsResults, "news");
        newsListView = (XListView) findViewById(R.id.news_list);
        newsListView.setPullRefreshEnable(false);
        newsListView.setPullLoadEnable(true);
        videoResults = new ArrayList<>();
        videoAdapter = new SearchResultAdapter(this, videoResults, "video");
        videoListView = (XListView) findViewById(R.id.video_list);
        videoListView.setPullRefreshEnable(false);
        videoListView.setPullLoadEnable(true);

        // The list is passed as parent only for layout params (attach is false); the view is added
        // later as a header of newsListView.
        View projectView = LayoutInflater.from(this).inflate(R.layout.layout_scroll_list, newsListView, false);
        //攻略
        projectList = new ArrayList<>();
        projectAdapterList = new ArrayList<>();
        projectAdapter = new ProjectAdapter(this, projectAdapterList);
        projectMoreButton = (Button) projectView.findViewById(R.id.more_button);
        projectListView = (MyListView) projectView.findViewById(R.id.project_list);//攻略项目
        //攻略项目底部view
        View moreButtonFooter = LayoutInflater.from(this).inflate(R.layout.item_more_button, projectListView, false);
        // This reassigns projectMoreButton to the footer's button, so the click listener set in
        // setListeners goes to the footer button, not to the one found in projectView.
        projectMoreButton = (Button) moreButtonFooter.findViewById(R.id.more_button);
        // The footer is not selectable and is added before setAdapter, which ListView requires on
        // platform versions before KitKat.
        projectListView.addFooterView(moreButtonFooter, null, false);
        projectListView.setAdapter(projectAdapter);
        //攻略项目作为新闻列表头部
        newsListView.addHeaderView(projectView, null, false);
        //视频项目
        View videoProjectView = LayoutInflater.from(this).inflate(R.layout.layout_scroll_list, videoListView, false);
        // Cleared together with videoProjectList in resetVideoProjects.
        extraProjects = new ArrayList<>();
        videoProjectList = new ArrayList<>();
        videoProjectAdapter = new ProjectAdapter(this, videoProjectList);
        videoProjectListView = (MyListView) videoProjectView.findViewById(R.id.project_list);
        //视频项目底部view
        View videoMoreButtonFooter = LayoutInflater.from(this).inflate(R.layout.item_more_button, videoProjectListView, false);
        videoMoreButton = (Button) videoMoreButtonFooter.findViewById(R.id.more_button);
        videoProjectListView.addFooterView(videoMoreButtonFooter, null, false);
        videoProjectListView.setAdapter(videoProjectAdapter);

        // The header is added before the setAdapter calls below, as older ListView versions
        // require.
        videoListView.addHeaderView(videoProjectView, null, false);
        newsListView.setAdapter(newsAdapter);
        videoListView.setAdapter(videoAdapter);

        suggestionLayout = (LinearLayout) findViewById(R.id.suggestion_view);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_view);
        //历史记录
        gridItems = new ArrayList<>();

        gridAdapter = new HistoryAdapter(this, gridItems);
        gridView = (MyGridView) findViewById(R.id.grid_view);
        gridView.setAdapter(gridAdapter);
    }

    /**
     * 设置监听
     */
    private void setListeners() {
        searchInput.setOnClickListener(new SearchInputClickListener(this));
        findViewById(R.id.back_icon).setOnClickListener(new SearchBackClickListener(this));//取消
        categorySpinner.setOnItemSelectedListener(new SearchCategorySelectedListener(this));

        searchIcon.setOnClickListener(new SearchIconClickListener(this));
        //相关词列表
        correlativeListView.setOnItemClickListener(new CorrelativeItemClickListener(this));
        //清空文字输入
        clearIcon.setOnClickListener(new ClearInputClickListener(this));
        //历史记录列表
        gridView.setOnItemClickListener(new SearchHistoryItemClickListener(this));
        //新闻攻略列表
        newsListView.setXListViewListener(new NewsListLoadListener(this));
        videoListView.setXListViewListener(new VideoListLoadListener(this));
        newsListView.setOnItemClickListener(new NewsItemClickListener(this));
        videoListView.setOnItemClickListener(new VideoItemClickListener(this));//监听新闻攻略、视频列表
        projectListView.setOnItemClickListener(new ProjectItemClickListener(this));
        videoProjectListView.setOnItemClickListener(new VideoProjectItemClickListener(this));
        pageProjectListView.setOnItemClickListener(new PageProjectItemClickListener(this));
        //软键盘搜索
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));

        projectMoreButton.setOnClickListener(new ProjectMoreClickListener(this));

        videoMoreButton.setOnClickListener(new VideoMoreClickListener(this));
    }

    /**
     * 攻略搜索
     */
    final void requestSearchTopics() {
        try {
            // If GBK is reported unsupported, encodedKeyword falls back to an empty string.
            encodedKeyword = URLEncoder.encode(keyword, "GBK");
        } catch (UnsupportedEncodingException e) {
            encodedKeyword = "";
            e.printStackTrace();
        }
        SearchTopicRequest request = new SearchTopicRequest(this, 1,
                ApiUrls.getUrl("getSearchTopic"), GameProjectBean.class, null,
                new SearchTopicListener(this), new SearchTopicErrorListener(this));
        requestQueue.add(request);
    }

    //新闻搜索
    final void requestNewsSearch() {
        String url = "";
        try {
            // The keyword is GBK form-encoded, so "a b" becomes "a+b". The page comes from
            // newsAdapter, which resetNewsList sets back to 1 when the text changes. If encoding
            // throws, url stays empty.
            url = "http://search.example/api_search_json_format.php?q=" + URLEncoder.encode(keyword, "GBK") + "&tag=mobile&p=" + newsAdapter.getPage();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        com.a.a.f.m request = new com.a.a.f.m(url, new NewsSearchListener(this), new NewsSearchErrorListener(this));
        requestQueue.add(request);
    }

    //视频搜索
    final void requestVideoSearch() {
        String url = "";
        try {
            // Built the same way as the news URL, using videoAdapter's page instead.
            url = "http://search.example/api_video_json_format.php?tag=sjyx&q=" + URLEncoder.encode(keyword, "GBK") + "&p=" + videoAdapter.getPage();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        com.a.a.f.m request = new com.a.a.f.m(url, new VideoSearchListener(this), new VideoSearchErrorListener(this));
        requestQueue.add(request);
    }

    public void resetProjects() {
        projectList.clear();
        projectAdapterList.clear();
        projectAdapter.notifyDataSetChanged();
    }

    /**
     * This returns the news list to its first-load state: page 1, empty results, pull-load enabled
     * again, and the list hidden until new results arrive.
     */
    public void resetNewsList() {
        newsPage = 1;
        newsAdapter.setPage(newsPage);
        // Setting the same adapter again makes the ListView rebind from the start.
        newsListView.setAdapter(newsAdapter);
        newsResults.clear();
        newsListView.refreshDefaultValue();
        newsListView.setPullLoadEnable(true);
        setNewsListVisible(false);
    }

    public void resetVideoList() {
        videoPage = 1;
        videoAdapter.setPage(videoPage);
        videoListView.setAdapter(videoAdapter);
        videoResults.clear();
        videoListView.refreshDefaultValue();
        videoListView.setPullLoadEnable(true);
        setVideoListVisible(false);
    }

    /**
     * 重置页游搜索项目
     */
    public void resetPageProjects() {
        // This clears the browser-game projects and hides their list; it is called on every text
        // change.
        pageProjectList.clear();
        setPageListVisible(false);
    }

    /**
     * 重置视频搜索项目
     */
    public void resetVideoProjects() {
        extraProjects.clear();
        videoProjectList.clear();
        videoProjectAdapter.notifyDataSetChanged();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * The overrides below answer BaseActivity hooks; this screen asks only for the title bar.
     */
    @Override
    protected boolean needsRefresh() {
        return false;
    }

    @Override
    protected boolean needsNetwork() {
        return false;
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // On the first back press with a keyword, the keyword and input are cleared and
                // false is returned, so super is skipped and the activity stays open. Clearing the
                // text also fires afterTextChanged when the watcher is registered. A later press
                // with an empty keyword reaches super.
                if (!TextUtils.isEmpty(keyword)) {
                    keyword = "";
                    searchInput.setText("");
                    return false;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This shows a one-button modal dialog. Back and outside touches cannot close it, so only the
     * confirm button, handled by AlertConfirmClickListener with the dialog, dismisses it.
     */
    protected void showAlert(String msg) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle("温馨提示");
        dialog.setMessage(msg);
        dialog.showCancelButton(false);
        dialog.setConfirmButton("确定", new AlertConfirmClickListener(this, dialog));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * Required by TextWatcher; all the work happens in afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Each edit rebuilds the matches from the full list and clears all five result areas, so
        // results for the previous text never stay on screen.
        filteredCorrelatives.clear();
        resetPageProjects();
        resetNewsList();
        resetVideoList();
        resetProjects();
        resetVideoProjects();
        //显示输入结果
        if (!TextUtils.isEmpty(editable)) {
            clearIcon.setVisibility(View.VISIBLE);
            String str = editable.toString();
            for (int i = 0; i < correlativeEntities.size(); i++) {
                // This is a case-sensitive substring match. For typenames "abc", "xbc" and "xyz"
                // and input "bc", the first two are kept, so the suggestion and hot-word panels
                // hide and the match list shows.
                if (correlativeEntities.get(i).getTypename().contains(str)) {
                    filteredCorrelatives.add(correlativeEntities.get(i));
                }
            }
            if (filteredCorrelatives.size() > 0) {
                setSuggestionVisible(false);
                setHotWordVisible(false);
                correlativeListView.setVisibility(View.VISIBLE);
                // afterTextChanged already runs on the UI thread, so runOnUiThread runs
                // CorrelativeRefreshTask at once.
                runOnUiThread(new CorrelativeRefreshTask(this));
            } else {
                setSuggestionVisible(true);
                setHotWordVisible(true);
                correlativeListView.setVisibility(View.GONE);
            }
        } else {
            // Empty input returns to suggestions and hot words and hides the clear icon and the
            // match list.
            setSuggestionVisible(true);
            setHotWordVisible(true);
            clearIcon.setVisibility(View.GONE);
            correlativeListView.setVisibility(View.GONE);
        }
    }

    private void setHotWordVisible(boolean visible) {
        if (visible) {
            hotWordLayout.setVisibility(View.VISIBLE);
        } else {
            hotWordLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 搜索建议
     */
    final void setSuggestionVisible(boolean b) {
        if (b) {
            suggestionLayout.setVisibility(View.VISIBLE);
        } else {
            suggestionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 历史记录空
     */
    final void setEmptyVisible(boolean b) {
        if (b) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    final void setPageListVisible(boolean b) {
        if (b) {
            pageProjectListView.setVisibility(View.VISIBLE);
        } else {
            pageProjectListView.setVisibility(View.GONE);
        }
    }

    final void setNewsListVisible(boolean b) {
        if (b) {
            newsListView.setVisibility(View.VISIBLE);
        } else {
            newsListView.setVisibility(View.GONE);
        }
    }

    final void setVideoListVisible(boolean b) {
        if (b) {
            videoListView.setVisibility(View.VISIBLE);
        } else {
            videoListView.setVisibility(View.GONE);
        }
    }
}
