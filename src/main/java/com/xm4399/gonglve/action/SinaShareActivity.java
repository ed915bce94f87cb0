/*
 * Shows the share-editing screen for one article or video without the base toolbar. init reads the
 * ArticleAndVideoBean passed in the intent extra articleVideoBean. It then looks up the back, send
 * and content views and attaches SinaShareCloseListener and SinaShareClickListener. onFocusChange
 * hands soft-keyboard toggling to SoftInputToggleRunnable after a short delay.
 */
package com.xm4399.gonglve.action;

import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.ImageView;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.action_base.GFragmentActivity;
import com.xm4399.gonglve.bean.ArticleAndVideoBean;

public class SinaShareActivity extends GFragmentActivity {
	private ImageView mBack;
	private ImageView mSend;
	EditText mContent;
	ArticleAndVideoBean mArticleAndVideoBean;

	@Override
	protected boolean hasToolbar() {
		return false;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_sina_share;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		mArticleAndVideoBean = (ArticleAndVideoBean) getIntent().getSerializableExtra("articleVideoBean");
		initView();
		setListener();
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		mBack = findViewByIdGFragmentActivity(R.id.sina_share_back);
		mSend = findViewByIdGFragmentActivity(R.id.sina_share_send);
		mContent = findViewByIdGFragmentActivity(R.id.sina_share_content);
	}

	/**
	 * 根据焦点变化，显示隐藏软键盘
	 */
	final void onFocusChange(boolean hasFocus) {
		// A no-argument Handler binds to the calling thread's looper, so this must run on a looper
		// thread such as the main thread.
		Handler handler = new Handler();
		handler.postDelayed(new SoftInputToggleRunnable(this, hasFocus), 100L);
	}

	/**
	 * 设置事件监听
	 */
	private void setListener() {
		mBack.setOnClickListener(new SinaShareCloseListener(this));
		mSend.setOnClickListener(new SinaShareClickListener(this));
	}
}
