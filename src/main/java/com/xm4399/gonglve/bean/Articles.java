/*
 * Holds a response made of a code and one Article object, not a list. The Article has getters
 * only.
 */
package com.xm4399.gonglve.bean;

public class Articles {
	private String code;
	private Article result;

	public String getCode() {
		return code;
	}

	public Article getResult() {
		return result;
	}

	public static class Article {
		private String id;
		private String litpic;
		private String pid;
		/**
		 * pubdate is kept as a raw string. Any date parsing is up to the caller.
		 */
		private String pubdate;
		private String title;
		private String url;
		private String writer;
		private String zid;

		public String getId() {
			return id;
		}

		public String getLitpic() {
			return litpic;
		}

		public String getPid() {
			return pid;
		}

		public String getPubdate() {
			return pubdate;
		}

		public String getTitle() {
			return title;
		}

		public String getUrl() {
			return url;
		}

		public String getWriter() {
			return writer;
		}

		public String getZid() {
			return zid;
		}
	}
}
