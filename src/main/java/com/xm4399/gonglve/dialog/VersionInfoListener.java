/*
 * Volley success callback. It re-serializes the JSON reply to a string, parses it with JsonUtil as
 * ArrayVersionInfo, and sends it to updateHandler as a message's obj; a non-null obj starts the
 * version comparison.
 */
package com.xm4399.gonglve.dialog;

import android.os.Message;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.ArrayVersionInfo;
import com.fenlatec.devtool.utils.json.JsonUtil;

import org.json.JSONObject;

class VersionInfoListener implements Response.Listener<JSONObject>
{
	final UpdateChecker updater;
	VersionInfoListener(UpdateChecker updateChecker)
	{
		updater=updateChecker;
	}
	@Override
	public void onResponse(JSONObject response)
	{
		ArrayVersionInfo versionInfoArray=JsonUtil.fromJson(ArrayVersionInfo.class,response.toString());
		Message message=updater.updateHandler.obtainMessage();
		message.obj=versionInfoArray;
		updater.updateHandler.sendMessage(message);
	}
}
