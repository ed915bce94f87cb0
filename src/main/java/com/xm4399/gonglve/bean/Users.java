/*
 * Holds a response made of a code, a message and a nested User result. User has uid and username
 * fields and nothing else.
 */
package com.xm4399.gonglve.bean;

public class Users {
	private String code;
	private String message;
	private User result;

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public User getResult() {
		return result;
	}

	public static class User {
		private String uid;
		private String username;
	}
}
