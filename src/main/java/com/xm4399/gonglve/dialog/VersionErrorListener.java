/*
 * Volley error callback that only logs the failure; nothing reaches updateHandler, so the check
 * ends without any prompt.
 */
package com.xm4399.gonglve.dialog;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class VersionErrorListener implements Response.ErrorListener
{
	final UpdateChecker updater;
	VersionErrorListener(UpdateChecker updateChecker)
	{
		updater=updateChecker;
	}
	@Override
	public void onErrorResponse(VolleyError error)
	{
		Log.e("TAG", error.getMessage(), error);
	}
}
