/*
 * Shows the about screen: a fixed title and a label with the app's version name, read at creation
 * through AppUtils. Clicks on the back view and on the title go to listener objects that receive
 * this activity, and onDestroy reports the activity to AppManager.
 */
package com.xm4399.gonglve.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.manager.AppManager;
import com.xm4399.gonglve.util.AppUtils;

public class AboutActivity extends android.support.v4.app.FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		
		TextView titleView = (TextView) findViewById(R.id.about_title);
		titleView.setText("关于");
		
		TextView version = (TextView) findViewById(R.id.about_version);
		// The label is the prefix followed by whatever version name AppUtils returns for this
		// context.
		version.setText("版本号 "+AppUtils.getVersionName(this));
		
		findViewById(R.id.about_back).setOnClickListener(new AboutBackClickListener(this));
		titleView.setOnClickListener(new AboutTitleClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.onActivityDestroy(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.e.a.b.b(getClass().getSimpleName());
    	com.e.a.b.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.e.a.b.a(getClass().getSimpleName());
    	com.e.a.b.b(this);
	}
}
