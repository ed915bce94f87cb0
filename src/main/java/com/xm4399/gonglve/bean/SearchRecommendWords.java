/*
 * Holds a response made of a code and a plain list of word strings.
 */
package com.xm4399.gonglve.bean;

import java.util.List;

public class SearchRecommendWords {
	private String code;
	private List<String> result;

	public String getCode() {
		return code;
	}

	public List<String> getResult() {
		return result;
	}
}
