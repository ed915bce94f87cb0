/*
 * Gives each subclass an imageLoader field that is set, when the activity is constructed, to the
 * shared instance returned by ImageLoader.getInstance().
 */
package com.fenlatec.devtool.widget.activity;

import android.app.Activity;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * ImageBaseActivity:imageLoader的基类
 * 
 */
public abstract class ImageBaseActivity extends Activity {

	protected ImageLoader imageLoader = ImageLoader.getInstance();

}
