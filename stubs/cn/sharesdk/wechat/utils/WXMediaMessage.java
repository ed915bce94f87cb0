package cn.sharesdk.wechat.utils;

/** Stand-in for ShareSDK's WeChat message type; only what WXEntryActivity reads. */
public class WXMediaMessage {
	public Object mediaObject;
}
