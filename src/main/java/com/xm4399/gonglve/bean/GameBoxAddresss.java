/*
 * Holds a response made of a code and one result carrying an apk string.
 */
package com.xm4399.gonglve.bean;

public class GameBoxAddresss {
	private String code;
	private GameBoxAddress result;

	public String getCode() {
		return code;
	}

	public GameBoxAddress getResult() {
		return result;
	}

	public static class GameBoxAddress {
		private String apk;

		public String getApk() {
			return apk;
		}
	}
}
