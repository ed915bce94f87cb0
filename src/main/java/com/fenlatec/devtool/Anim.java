/*
 * Re-exports four slide-in and slide-out animation resource ids from the app's R class as int
 * constants.
 */
package com.fenlatec.devtool;

import com.xm4399.gonglve.R;

/**
 * 页面切换动画的资源id（左滑、右滑的进入与退出）
 */
public final class Anim {

	public static final int slide_left_in = R.anim.slide_left_in;
	public static final int slide_left_out = R.anim.slide_left_out;
	public static final int slide_right_in = R.anim.slide_right_in;
	public static final int slide_right_out = R.anim.slide_right_out;
}
