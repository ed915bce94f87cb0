/*
 * Swaps in the slide_right_in and slide_right_out animations each time the activity pauses, unless
 * a subclass turns this off through setShowAnim.
 */
package com.fenlatec.devtool.widget.activity;

import android.support.v4.app.FragmentActivity;

import com.fenlatec.devtool.Anim;

public class BaseFragmentActivity extends FragmentActivity {

	private boolean bShowAnim = true;
	
	public BaseFragmentActivity() {
		super();
	}
	
	protected void setShowAnim(boolean showAnim) {
		bShowAnim = showAnim;
		
	}
	
	@Override
	protected void onPause() {
		if (bShowAnim) {
			overridePendingTransition(Anim.slide_right_in, Anim.slide_right_out);
		}
		super.onPause();
	}

}
