/*
 * Forwards clicks on pages inflated by setResLayoutId to CusViewPager.handlePageClick.
 */
package com.xm4399.gonglve.view;

import android.view.View;

class LayoutClickListener implements View.OnClickListener {

	final CusViewPager pager;
	LayoutClickListener(CusViewPager pager){
		this.pager=pager;
	}
	@Override
	public void onClick(View v) {
		pager.handlePageClick();
	}

}
