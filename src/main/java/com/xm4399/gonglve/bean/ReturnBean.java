/*
 * Holds a response made of a code, a message and a plain list of strings.
 */
package com.xm4399.gonglve.bean;

import java.util.List;

public class ReturnBean {
	private String code;
	private String message;
	private List<String> result;

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public List<String> getResult() {
		return result;
	}
}
