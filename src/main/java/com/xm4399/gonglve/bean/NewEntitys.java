/*
 * Holds a paged news response: a code, plus a result holding a count string and a list of
 * NewEntity items.
 */
package com.xm4399.gonglve.bean;

import java.util.List;

public class NewEntitys {
	private String code;
	private NewEntitysResult result;

	public String getCode() {
		return code;
	}

	public NewEntitysResult getResult() {
		return result;
	}

	public static class NewEntitysResult {
		private String count;
		private List<NewEntity> data;

		public String getCount() {
			return count;
		}

		public List<NewEntity> getData() {
			return data;
		}
	}
}
