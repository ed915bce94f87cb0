/*
 * Shows a static feature-introduction screen with its own title bar; back and title clicks go to
 * listener objects that receive this activity, and onDestroy reports the activity to AppManager.
 */
package com.xm4399.gonglve.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.manager.AppManager;

public class FunctionIntroducedActivity extends android.support.v4.app.FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_functionintroduced);

		TextView titleView = (TextView) findViewById(R.id.about_title);
		titleView.setText("功能介绍");

		findViewById(R.id.about_back).setOnClickListener(
				new FunctionBackClickListener(this));
		titleView.setOnClickListener(new FunctionTitleClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.onActivityDestroy(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// onPause calls the same two static methods as onResume, with the class name and the
		// activity passed the other way round.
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
