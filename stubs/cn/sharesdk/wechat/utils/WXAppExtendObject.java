package cn.sharesdk.wechat.utils;

/** Stand-in for ShareSDK's WeChat app-extend message content; only what WXEntryActivity reads. */
public class WXAppExtendObject {
	public String extInfo;
}
