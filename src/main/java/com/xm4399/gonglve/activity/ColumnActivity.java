/*
 * Shows a topic page: a header with the topic's picture, description and author, followed by a
 * paged list of its articles. start packs five values into the intent; initData reads them back,
 * then builds the header, requests the current page and binds listeners. Each article request goes
 * to the application's shared Volley queue with success and error listener objects bound to this
 * activity, and a refresh resets paging to the first page and requests again.
 */
package com.xm4399.gonglve.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.adapter.ArticleAdapter;
import com.xm4399.gonglve.base.BaseActivity;
import com.xm4399.gonglve.base.MyApplication;
import com.xm4399.gonglve.bean.ColumnArticleBean;
import com.xm4399.gonglve.bean.NewEntity;
import com.xm4399.gonglve.service.ApiRequest;
import com.xm4399.gonglve.service.ApiUrls;
import com.xm4399.gonglve.util.ScreenUtils;
import com.xm4399.gonglve.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题页
 */
public class ColumnActivity extends BaseActivity {

	private String columnId;
	private String title;
	private String desc;
	private String author;
	private String pic;

	/**
	 * Page number sent with the next article request; it starts at 1 and onRefresh sets it back to
	 * 1.
	 */
	int page = 1;// 文章页码
	int startPage = 1;

	XListView columnList;
	ArticleAdapter articleAdapter;
	List<NewEntity> articles;

	boolean isLoading = false;
	boolean hasMore = false;
	int maxRetry = 7;

	/**
	 * 打开专题界面
	 * 
	 * @param context
	 * @param columnId
	 * @param title
	 * @param desc
	 * @param author
	 * @param picUrl
	 */
	public static void start(Context context, String columnId, String title,
			String desc, String author, String picUrl) {

		// Extra keys must match those read in initData: id, title, desc, author and pic.
		Intent intent = new Intent(context, ColumnActivity.class);
		intent.putExtra("id", columnId);
		intent.putExtra("title", title);
		intent.putExtra("desc", desc);
		intent.putExtra("author", author);
		intent.putExtra("pic", picUrl);
		context.startActivity(intent);
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {

		columnList = (XListView) findViewById(R.id.column_list);
		columnList.setPullLoadEnable(true);
		articles = new ArrayList<NewEntity>();
		articleAdapter = new ArticleAdapter(this, articles);

		View header = LayoutInflater.from(this).inflate(R.layout.layout_column,
				columnList, false);
		ImageView headImg = (ImageView) header.findViewById(R.id.column_image);
		// pic comes from the intent and is null if the caller passed none.
		MyApplication.dataManager.loadImage(pic, headImg, 0, 1);
		TextView descView = (TextView) header
				.findViewById(R.id.column_description);
		if (desc != null) {
			descView.setText(desc);
		}
		TextView authorView = (TextView) header.findViewById(R.id.column_author);
		// A null author gets a fixed placeholder name.
		if (author != null) {
			authorView.setText(author);
		}else {
			authorView.setText("示例小编");
		}
		// The image is a quarter of the screen wide and half as tall as wide, e.g. a 1080 px
		// screen gives 270 by 135.
		headImg.getLayoutParams().width = ScreenUtils.getScreenWidth(this) / 4;
		headImg.getLayoutParams().height = headImg.getLayoutParams().width / 2;

		// Added before setAdapter and as not selectable, so taps on the header are not item
		// clicks.
		columnList.addHeaderView(header, null, false);
		columnList.setAdapter(articleAdapter);

	}

	/**
	 * 加载文章数据
	 */
	private void loadData() {

		requestArticles();
	}

	/**
	 * 请求数据
	 */
	final void requestArticles() {

		// With no column id nothing is requested.
		if (!TextUtils.isEmpty(columnId)) {
			ApiRequest<ColumnArticleBean> articlesRequest = new ApiRequest<ColumnArticleBean>(
					ApiUrls.getApiUrl("getArcListWithTypeId&id="
							+ columnId + "&page="
							+ this.page),
					ColumnArticleBean.class, null,
					new ArticlesSuccessListener(ColumnActivity.this),
					new ArticlesErrorListener(ColumnActivity.this));
			MyApplication.requestQueue.add(articlesRequest);
		}
	}

	/***
	 * 绑定事件监听
	 */
	private void bindListeners() {

		columnList.setXListViewListener(new ColumnRefreshListener(this));
		columnList.setOnItemClickListener(new ColumnItemClickListener(this));
		columnList.setOnScrollListener(new ColumnScrollListener(this));
	}

	@Override
	protected void initData(Bundle savedInstanceState) {

		Intent intent = getIntent();
		if (intent != null) {
			columnId = intent.getStringExtra("id");
			title = intent.getStringExtra("title");
			desc = intent.getStringExtra("desc");
			author = intent.getStringExtra("author");
			pic = intent.getStringExtra("pic");
		}
		if (title != null) {
			setTitleText(title);
		}

		initViews();
		loadData();
		bindListeners();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_column;
	}

	@Override
	protected boolean showTitleBar() {
		return true;
	}

	@Override
	protected boolean showBackButton() {
		return true;
	}

	@Override
	protected boolean useFullScreen() {
		return true;
	}

	@Override
	protected boolean enableSwipeBack() {
		return true;
	}

	@Override
	protected void onRefresh() {
		// Restarts paging from the first page before requesting, so the refreshed request asks for
		// page 1.
		showLoading(true);
		page = 1;
		startPage = 1;
		requestArticles();
	}

}
