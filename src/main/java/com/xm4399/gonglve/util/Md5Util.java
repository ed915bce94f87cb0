/*
 * Computes the MD5 digest of a string and returns it as 32 lowercase hex characters, or null if
 * anything throws, including on a null input.
 */
package com.xm4399.gonglve.util;

import java.security.MessageDigest;

public class Md5Util {
	/**
	 * md5 加密（32位）
	 */
	public static final String md5(String s) {
		String str = null;
		try {
			// getBytes uses the platform default charset, so for non-ASCII text the hash depends
			// on it.
			byte[] bytes = s.getBytes();
			// 创建一个提供信息摘要功能的对象，并设置摘要算法为MD5
			MessageDigest mdInst = MessageDigest.getInstance("MD5");
			mdInst.update(bytes);

			// 完成摘要计算
			byte[] bytesAfterMD5 = mdInst.digest();
			StringBuffer hexValue = new StringBuffer();
			for (int i = 0; i < bytesAfterMD5.length; i++) {
				int val = bytesAfterMD5[i] & 0xFF;
				// Bytes below 16 get a leading zero, so 0x0A becomes "0a" and every byte yields
				// exactly two characters.
				if (val < 16) {
					hexValue.append("0");
				}
				hexValue.append(Integer.toHexString(val));
			}

			return hexValue.toString();
		} catch (Exception e) {

		}
		return str;
	}
}
