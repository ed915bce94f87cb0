/*
 * Holds search results as a total and a data list. Unlike the other response classes here, it has
 * no code field.
 */
package com.xm4399.gonglve.bean;

import java.util.List;

public class SearchResults {
	private String total;
	private List<SearchResultEntity> data;

	public List<SearchResultEntity> getData() {
		return data;
	}

	public String getTotal() {
		return total;
	}

	/**
	 * created and date are separate string fields, and so are litpic and pic. Neither pair is
	 * parsed or merged here.
	 */
	public static class SearchResultEntity {
		private String created;
		private String date;
		private String id;
		private String litpic;
		private String pic;
		private String title;

		public String getCreated() {
			return created;
		}

		public String getDate() {
			return date;
		}

		public String getId() {
			return id;
		}

		public String getLitpic() {
			return litpic;
		}

		public String getPic() {
			return pic;
		}

		public String getTitle() {
			return title;
		}
	}
}
