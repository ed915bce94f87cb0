/*
 * Static feature-introduction screen: supplies the a_function_introduced layout, reports no top
 * button through hasTopbtn and sets the bar title.
 */
package com.xm4399.gonglve.action;

import android.os.Bundle;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.action_base.GFragmentActivity;

public class FunctionIntroducedActivity extends GFragmentActivity {

	@Override
	protected int getLayoutId() {
		return R.layout.a_function_introduced;
	}

	@Override
	protected boolean hasTopbtn() {
		return false;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		setNavigateBarTitle("功能介绍");
	}
}
