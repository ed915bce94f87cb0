package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

/** Stand-in for ShareSDK's QZone platform name and share params (see cn.sharesdk.framework.ShareSDK). */
public class QZone {
	public static final String NAME = "QZone";

	public static class ShareParams extends Platform.ShareParams {
	}
}
