package com.fenlatec.devtool.widget.activity;

import android.app.Activity;

import com.d.a.b.g_2;

/**
 * ImageBaseActivity:imageLoader的基类
 * 
 */
public abstract class ImageBaseActivity extends Activity {

	/**
	 * Assigned once per instance, when the activity is constructed.
	 */
	protected g_2 imageLoader = g_2.a();

}
