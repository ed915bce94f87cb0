/*
 * When the summary view of a comment row is clicked, sends the adapter's handler a message with
 * what 10 and the row position, captured when getView bound the row, boxed as obj.
 */
package com.xm4399.gonglve.adapter;

import android.os.Message;
import android.view.View;

class CommentPositionClickListener implements View.OnClickListener {

	private final int position;
	final CommentAdapter adapter;

	CommentPositionClickListener(CommentAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {// 接收到点击再发送一条信息
		Message msg = adapter.handler.obtainMessage(10, Integer.valueOf(position));
		adapter.handler.sendMessage(msg);
	}
}
