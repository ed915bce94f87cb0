/*
 * Holds a paged response of guides. It reuses Guides.Guide for its data list, with a count string
 * beside it.
 */
package com.xm4399.gonglve.bean;

import java.util.List;

public class GuideAllBeans {
	private String code;
	private GuideAllResult result;

	public String getCode() {
		return code;
	}

	public GuideAllResult getResult() {
		return result;
	}

	public static class GuideAllResult {
		private String count;
		private List<Guides.Guide> data;

		public String getCount() {
			return count;
		}

		public List<Guides.Guide> getData() {
			return data;
		}
	}
}
