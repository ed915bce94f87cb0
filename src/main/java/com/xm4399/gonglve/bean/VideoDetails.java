/*
 * Holds a response made of a code and one VideoDetail made of eight strings.
 */
package com.xm4399.gonglve.bean;

public class VideoDetails {
	private String code;
	private VideoDetail result;

	public String getCode() {
		return code;
	}

	public VideoDetail getResult() {
		return result;
	}

	public static class VideoDetail {
		private String bigpic;
		private String created;
		private String mobileintro;
		private String pid;
		private String title;
		/**
		 * url and vurl are two separate link fields. The class does nothing to choose between
		 * them.
		 */
		private String url;
		private String videoauthor;
		private String vurl;

		public String getBigpic() {
			return bigpic;
		}

		public String getCreated() {
			return created;
		}

		public String getMobileintro() {
			return mobileintro;
		}

		public String getPid() {
			return pid;
		}

		public String getTitle() {
			return title;
		}

		public String getUrl() {
			return url;
		}

		public String getVideoauthor() {
			return videoauthor;
		}

		public String getVurl() {
			return vurl;
		}

		/**
		 * mobileintro is the only field with a setter, so it is the one value callers can rewrite
		 * after parsing.
		 */
		public void setMobileintro(String mobileintro) {
			this.mobileintro = mobileintro;
		}
	}
}
