/*
 * Fragment whose startActivity runs through its host ObjFragmentActivity's routing; it must be
 * attached to such an activity.
 */
package com.fenlatec.devtool.widget.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;

/**   
 * @Title: ObjFragment  
 */

public class ObjFragment extends Fragment {
	
	
	
	public ObjFragment() {
		super();
	}

	public ObjFragmentActivity getActivityObj(){
		return (ObjFragmentActivity)super.getActivity();
	}
	
	@Override
	public void startActivity(Intent intent) {
		getActivityObj().startActivity(intent);
	}

	
}
