/*
 * Holds a video response that puts its VideoEntity list straight in result, with no count.
 */
package com.xm4399.gonglve.bean;

import java.util.List;

public class Videos {
	private String code;
	private List<VideoEntity> result;

	public String getCode() {
		return code;
	}

	public List<VideoEntity> getResult() {
		return result;
	}
}
