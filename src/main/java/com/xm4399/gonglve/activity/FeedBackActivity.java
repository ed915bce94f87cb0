/*
 * Shows a feedback chat: a welcome message first, then each message the user sends is echoed into
 * the list at once and submitted as a POST through the shared Volley queue. onCreate builds its
 * own title bar, then the views, the welcome message and the listeners, in that order because the
 * welcome message needs the list created in initViews. Input changes and sends are handled by
 * listener objects bound to this activity.
 */
package com.xm4399.gonglve.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.adapter.MessageAdapter;
import com.xm4399.gonglve.base.MyApplication;
import com.xm4399.gonglve.bean.MsgEntity;
import com.xm4399.gonglve.manager.AppManager;
import com.xm4399.gonglve.service.ApiUrls;
import com.xm4399.gonglve.util.KeyboardUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends android.support.v4.app.FragmentActivity {

	ListView messageList;
	MessageAdapter messageAdapter;
	List<MsgEntity> messages;

	EditText contactInput;
	EditText inputView;
	TextView sendButton;

	/**
	 * GBK URL-encoded text of the last message sent; it starts empty and keeps its previous value
	 * if encoding fails.
	 */
	String encodedMessage = "";

	/**
	 * 意见反馈
	 * 
	 * @param content
	 */
	private void sendFeedback(String content) {
		try {
			// The encoded text is stored in this field, not passed to the request constructor.
			encodedMessage = URLEncoder.encode(content, "GBK");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		inputView.setText("");

		// User messages carry 1 and the welcome message carries 0.
		MsgEntity msg = new MsgEntity(content, 1);
		messages.add(msg);
		messageAdapter.notifyDataSetChanged();
		// Asks for the selection at the list size, past the last index, to bring the newest
		// message into view.
		messageList.setSelection(messages.size());
		inputView.setText("");

		KeyboardUtils.hideSoftInput(inputView, FeedBackActivity.this);

		// Method 1 is Volley's POST.
		FeedbackRequest feedbackRequest = new FeedbackRequest(
				FeedBackActivity.this, 1,
				ApiUrls.getFeedbackUrl("feedback"),
				new FeedbackSuccessListener(FeedBackActivity.this),
				new FeedbackErrorListener(FeedBackActivity.this));
		MyApplication.requestQueue.add(feedbackRequest);
	}

	private void initViews() {

		messageList = (ListView) findViewById(R.id.message_list);
		messages = new ArrayList<MsgEntity>();
		messageAdapter = new MessageAdapter(this, messages);
		messageList.setAdapter(messageAdapter);

		contactInput = (EditText) findViewById(R.id.contact_input);
		inputView = (EditText) findViewById(R.id.input_view);
		sendButton = (TextView) findViewById(R.id.send_button);
	}

	/**
	 * 添加一条欢迎反馈的信息
	 */
	private void addWelcomeMessage() {
		MsgEntity msg = new MsgEntity("欢迎您反馈意见和问题，这将是我们产品进步的动力",
				0);
		messages.add(msg);
	}

	private void bindListeners() {

		inputView.addTextChangedListener(new InputTextWatcher(this));
		sendButton.setOnClickListener(new SendClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);

		TextView titleView = (TextView) findViewById(R.id.about_title);
		titleView.setText("意见反馈");

		findViewById(R.id.about_back).setOnClickListener(
				new FeedBackBackClickListener(this));
		titleView.setOnClickListener(new FeedBackTitleClickListener(this));

		initViews();
		// Added before any layout pass, so no adapter notify is needed for it to appear.
		addWelcomeMessage();
		bindListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.onActivityDestroy(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.e.a.b.b(getClass().getSimpleName());
		com.e.a.b.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.e.a.b.a(getClass().getSimpleName());
		com.e.a.b.b(this);
	}

}
