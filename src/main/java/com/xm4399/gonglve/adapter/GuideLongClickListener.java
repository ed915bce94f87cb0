/*
 * Long-press handler for one subscribed guide that asks for confirmation first: confirming runs
 * UnsubscribeClickListener for that guide, and cancelling runs DismissClickListener.
 */
package com.xm4399.gonglve.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.xm4399.gonglve.bean.Guides;

class GuideLongClickListener implements View.OnLongClickListener {

	final GuideListAdapter adapter;
	private final Guides.Guide guide;

	GuideLongClickListener(GuideListAdapter adapter, Guides.Guide guide) {
		this.adapter = adapter;
		this.guide = guide;
	}

	@Override
	public boolean onLongClick(View v) {
		// The dialog is built on the adapter's context, which must be an Activity context for a
		// dialog window to be shown.
		AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
		builder.setMessage("确认取消订阅吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确定", new UnsubscribeClickListener(this, guide));
		builder.setNegativeButton("取消", new DismissClickListener(this));
		builder.create().show();
		// Returning true consumes the long press, so the view's click listener does not also
		// run.
		return true;
	}
}
