/*
 * Each time updateVisibility runs, the view is shown only when StoragePaths.networkType is 0 and
 * hidden for any other value.
 */
package com.xm4399.gonglve.dialog;

import android.view.View;

import com.xm4399.gonglve.util.StoragePaths;

public class VisibilityController
{
	private View view;
	
	private String tag;
	
	public VisibilityController(View view,String tag)
	{
		this.view=view;
		this.tag=tag;
	}
	
	public void updateVisibility()
	{
		if(StoragePaths.networkType==0)
		{
			view.setVisibility(View.VISIBLE);
		}
		else
		{
			view.setVisibility(View.GONE);
		}
	}
}
