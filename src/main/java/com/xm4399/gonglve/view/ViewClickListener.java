/*
 * Forwards clicks on views passed to setResLayoutView to CusViewPager.handlePageClick.
 */
package com.xm4399.gonglve.view;

import android.view.View;

class ViewClickListener implements View.OnClickListener {

	final CusViewPager pager;
	ViewClickListener(CusViewPager pager){
		this.pager=pager;
	}
	@Override
	public void onClick(View v) {
		pager.handlePageClick();
	}

}
