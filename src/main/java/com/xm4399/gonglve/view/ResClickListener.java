/*
 * Forwards clicks on pages built by setResId to CusViewPager.handlePageClick.
 */
package com.xm4399.gonglve.view;

import android.view.View;

class ResClickListener implements View.OnClickListener {
	final CusViewPager pager;
	ResClickListener(CusViewPager pager){
		this.pager=pager;
	}
	@Override
	public void onClick(View v) {
		pager.handlePageClick();
	}
}
