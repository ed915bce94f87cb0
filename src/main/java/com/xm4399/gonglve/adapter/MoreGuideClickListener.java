/*
 * Opens ListActivity for a tapped more-guide entry, passing its id and name as extras plus a "tag"
 * chosen from its category.
 */
package com.xm4399.gonglve.adapter;

import android.content.Intent;
import android.view.View;

import com.xm4399.gonglve.action.ListActivity;
import com.xm4399.gonglve.bean.MoreGuideBeans;

class MoreGuideClickListener implements android.view.View.OnClickListener {

	private final MoreGuideBeans.MoreGuideBean guide;
	final MoreGuideAdapter adapter;

	MoreGuideClickListener(MoreGuideAdapter moreguideadapter, MoreGuideBeans.MoreGuideBean moreguidebean) {
		adapter = moreguideadapter;
		guide = moreguidebean;
	}

	@Override
	public void onClick(View view) {
        com.f.a.b.a(adapter.context, "zone_allarc");
		Intent intent = new Intent(adapter.context, ListActivity.class);
		intent.putExtra("id", guide.getId());
		intent.putExtra("title", guide.getName());
		// Category 1 gives "news"; every other value, 0 included, gives "videos".
		if (guide.getCategory() == 1)
			intent.putExtra("tag", "news");
		else
			intent.putExtra("tag", "videos");
		adapter.context.startActivity(intent);
	}
}
