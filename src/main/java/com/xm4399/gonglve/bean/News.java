/*
 * Holds a news response that puts its NewEntity list straight in result, with no count beside it.
 */
package com.xm4399.gonglve.bean;

import java.util.List;

public class News {
	private String code;
	private List<NewEntity> result;

	public String getCode() {
		return code;
	}

	public List<NewEntity> getResult() {
		return result;
	}
}
