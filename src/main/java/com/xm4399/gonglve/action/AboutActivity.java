/*
 * Static about screen: supplies the a_about layout, titles the bar "关于" and hides the progress bar
 * on init.
 */
package com.xm4399.gonglve.action;

import android.os.Bundle;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.action_base.GFragmentActivity;

public class AboutActivity extends GFragmentActivity {
	@Override
	protected int getLayoutId() {
		return R.layout.a_about;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		setNavigateBarTitle("关于");
		showProgressBar(false);
	}
}
