package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

/** Stand-in for ShareSDK's Wechat platform name and share params (see cn.sharesdk.framework.ShareSDK). */
public class Wechat {
	public static final String NAME = "Wechat";

	public static class ShareParams extends Platform.ShareParams {
	}
}
