package com.xm4399.gonglve.dialog;

import android.util.Log;

class VersionErrorListener implements com.a.a.u_2
{
	final UpdateChecker updater;
	VersionErrorListener(UpdateChecker updateChecker)
	{
		updater=updateChecker;
	}
	@Override
	public void a(com.a.a.aa error)
	{
		Log.e("TAG", error.getMessage(), error);
	}
}
