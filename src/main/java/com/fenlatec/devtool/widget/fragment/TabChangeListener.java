package com.fenlatec.devtool.widget.fragment;

import android.widget.RadioGroup;

/**   
 * @Title: TabChangeListener.java  
 */

public class TabChangeListener {

	/**
	 * @Title: onTabSelected
	 * @Description: 在其中处理自己的逻辑
	 * @param checkedId
	 * @param index
	 */

	public void onTabSelected(RadioGroup group, int checkedId, int index) {}

}
