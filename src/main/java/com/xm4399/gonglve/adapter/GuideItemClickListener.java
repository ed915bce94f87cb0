/*
 * Click listener bound to one guide's picture in GuideListAdapter; on a click it opens
 * GameDetailActivity for that guide, using the adapter's context.
 */
package com.xm4399.gonglve.adapter;

import android.content.Intent;
import android.view.View;

import com.xm4399.gonglve.action.GameDetailActivity;
import com.xm4399.gonglve.bean.Guides;

class GuideItemClickListener implements View.OnClickListener {
	final GuideListAdapter adapter;
	private final Guides.Guide guide;

	GuideItemClickListener(GuideListAdapter adapter, Guides.Guide guide) {
		this.adapter = adapter;
		this.guide = guide;
	}

	@Override
	public void onClick(View v) {
		// 统计事件，已订阅
		com.f.a.b.a(adapter.context, "dy_already");
		// The detail screen receives the guide's zid under "id" and its type name under "title".
		Intent intent = new Intent(adapter.context, GameDetailActivity.class);
		intent.putExtra("id", guide.getZid());
		intent.putExtra("title", guide.getTypename());
		adapter.context.startActivity(intent);
	}
}
