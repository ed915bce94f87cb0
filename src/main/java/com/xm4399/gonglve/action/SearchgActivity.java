/*
 * Entry activity for search, whose only job is to give BaseFragmentActivity a new SearchgFragment,
 * which does the searching, from createFragment.
 */
package com.xm4399.gonglve.action;

import android.support.v4.app.Fragment;

import com.xm4399.gonglve.action_base.BaseFragmentActivity;

/**
 *搜索入口
 */
public class SearchgActivity extends BaseFragmentActivity {

	@Override
	protected Fragment createFragment() {
		return new SearchgFragment();
	}
	@Override
	protected void onResume() {
		super.onResume();
		com.f.a.b.a("SearchgActivity");
		com.f.a.b.b(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		com.f.a.b.b("SearchgActivity");
		com.f.a.b.a(this);
	}
}
