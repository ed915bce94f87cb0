package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

/** Stand-in for ShareSDK's QQ platform name and share params (see cn.sharesdk.framework.ShareSDK). */
public class QQ {
	public static final String NAME = "QQ";

	public static class ShareParams extends Platform.ShareParams {
	}
}
