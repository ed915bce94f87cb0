/*
 * Feedback screen that shows a one-message chat list, lets the user attach contact details and
 * sends the typed problem to the server. init must run initView before initMsgs and setListener,
 * because both use the list and views it creates. Tapping the contact row opens ContactActivity
 * for a result that fills mstrContact. Tapping send checks the text and queues a FeedBackRequest
 * on mRequestQueue.
 */
package com.xm4399.gonglve.action;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.action_base.GFragmentActivity;
import com.xm4399.gonglve.adapter.MsgAdapter;
import com.xm4399.gonglve.bean.Msg;
import com.xm4399.gonglve.util.CommonUtils;
import com.xm4399.gonglve.dialog.ApiUrls;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends GFragmentActivity implements
		View.OnClickListener {
	private RelativeLayout mlayoutContact;
	private TextView mtvContact;
	EditText mtvFeedbackProblem;
	Button mbtnFeedbackSend;
	/**
	 * Request code for ContactActivity; onActivityResult matches on it, not on the result code.
	 */
	private static final int CONTACT = 4;

	/**
	 * ListView
	 */
	ListView msgListView;
	List<Msg> msgList;
	MsgAdapter mAdapter;

	String mProblem, mstrContact;

	private void initMsgs() {
		Msg msg = new Msg("欢迎您反馈意见和问题，这将是我们产品进步得动力", 0, null);
		msgList.add(msg);
		showProgressBar(false);
	}

	private void initView() {
		mlayoutContact = (RelativeLayout) findViewByIdGFragmentActivity(R.id.layout_contact);
		mtvFeedbackProblem = (EditText) findViewByIdGFragmentActivity(R.id.tv_feedback_problem);
		mbtnFeedbackSend = (Button) findViewByIdGFragmentActivity(R.id.btn_send);
		mtvContact = (TextView) findViewByIdGFragmentActivity(R.id.tv_contact);

		msgListView = (ListView) findViewByIdGFragmentActivity(R.id.msg_list_view);
		msgList = new ArrayList<Msg>();
		mAdapter = new MsgAdapter(FeedBackActivity.this, msgList);
		msgListView.setAdapter(mAdapter);
	}

	/**
	 * Posts a SoftInputToggler with the focus flag after a 100 ms delay rather than toggling at
	 * once.
	 */
	final void onFocusChange(final boolean hasFocus) {
		final boolean isFocus = hasFocus;
		new Handler().postDelayed(new SoftInputToggler(this, isFocus), 100);
	}

	/**
	 * 设置各类事件监听
	 */
	private void setListener() {
		mlayoutContact.setOnClickListener(this);
		mbtnFeedbackSend.setOnClickListener(this);
		mtvFeedbackProblem.addTextChangedListener(new FeedbackTextWatcher(this));
	}

	/**
	 * 提交用户意见反馈
	 */
	private void submitTextData(String content) {
		// GBK-encodes the text into mProblem; if the charset is unavailable mProblem becomes empty
		// but the request is still sent.
		try {
			mProblem = URLEncoder.encode(content, "GBK");
		} catch (UnsupportedEncodingException e) {
			mProblem = "";
			e.printStackTrace();
		}

		String strUrl = ApiUrls.buildUrl("feedback");

		// A user who never picked a contact leaves mstrContact null, so it is set to an empty
		// string before the request is built.
		if (mstrContact == null) {
			mstrContact = "";
		}
		FeedBackRequest getRequest = new FeedBackRequest(this, 1,
				strUrl, new FeedbackResponseListener(this,
						content), new FeedBackErrorListener(this));
		mRequestQueue.add(getRequest);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.a_feedback;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		setNavigateBarTitle("意见反馈");
		initView();
		initMsgs();
		setListener();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case CONTACT:
			// data is null when ContactActivity closes without setting a result intent, for
			// example via back, so the label keeps its old text.
			if (data != null) {
				mstrContact = data.getExtras().getString("result");
				mtvContact.setText(mstrContact);
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.layout_contact:
			intent = new Intent(FeedBackActivity.this, ContactActivity.class);
			startActivityForResult(intent, CONTACT);
			break;
		case R.id.btn_send:
			// Empty text shows one toast and under 10 characters another, for example "abc" (3) is
			// rejected; only 10 or more characters are submitted.
			String strContent = mtvFeedbackProblem.getText().toString();
			if (!TextUtils.isEmpty(strContent)) {
				if (strContent.length() < 10) {
					CommonUtils.showToast(FeedBackActivity.this,
							"问题描述过短，请尽可能描述详细点！");
				} else {
					submitTextData(strContent);
				}
			} else {
				CommonUtils.showToast(FeedBackActivity.this, "您还未输入问题");
			}
			break;
		default:
			break;
		}
	}
}
