/*
 * Holds a response made of a code and a list of Banner items.
 */
package com.xm4399.gonglve.bean;

import java.util.List;

public class Banners {
	private String code;
	private List<Banner> result;

	public String getCode() {
		return code;
	}

	public List<Banner> getResult() {
		return result;
	}

	public static class Banner {
		private String id;
		private String litpic;
		/**
		 * open is an int, so it defaults to 0 when it is not set.
		 */
		private int open;
		private String title;
		private String type;
		private String url;

		public String getId() {
			return id;
		}

		public String getLitpic() {
			return litpic;
		}

		public int getOpen() {
			return open;
		}

		public String getTitle() {
			return title;
		}

		public String getType() {
			return type;
		}

		public String getUrl() {
			return url;
		}

		/**
		 * title is the only Banner field with a setter, so it is the one value callers can rewrite
		 * after the object is built.
		 */
		public void setTitle(String title) {
			this.title = title;
		}
	}
}
