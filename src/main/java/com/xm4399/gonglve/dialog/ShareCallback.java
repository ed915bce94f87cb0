/*
 * Share result listener for ShareDialog. Success and error each show a toast with the owner's
 * context and dismiss its dialog; a cancel leaves the dialog open.
 */
package com.xm4399.gonglve.dialog;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.xm4399.gonglve.util.CommonUtils;

import java.util.HashMap;

class ShareCallback implements PlatformActionListener
{
	final ShareDialog owner;
	
	ShareCallback(ShareDialog shareDialog)
	{
		owner=shareDialog;
	}
	
	@Override
	public void onCancel(Platform platform, int action)
	{
		
	}
	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> result)
	{
		CommonUtils.showToast(owner.context,"分享成功");
		owner.dialog.dismiss();
	}
	@Override
	public void onError(Platform platform, int action, Throwable throwable)
	{
		CommonUtils.showToast(owner.context,"分享失败");
		owner.dialog.dismiss();
	}
}
