/*
 * Holds a response made of a code and a list of entries, each with an int category, an id and a
 * name. There are getters only.
 */
package com.xm4399.gonglve.bean;

import java.util.List;

public class MoreGuideBeans {
	private String code;
	private List<MoreGuideBean> result;

	public String getCode() {
		return code;
	}

	public List<MoreGuideBean> getResult() {
		return result;
	}

	public static class MoreGuideBean {
		private int category;
		private String id;
		private String name;

		public int getCategory() {
			return category;
		}

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}
	}
}
