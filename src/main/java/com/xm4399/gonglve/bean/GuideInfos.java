/*
 * Holds a response made of a code and one GuideInfo.
 */
package com.xm4399.gonglve.bean;

import java.io.Serializable;

public class GuideInfos {
	private String code;
	private GuideInfo result;

	public String getCode() {
		return code;
	}

	public GuideInfo getResult() {
		return result;
	}

	/**
	 * Serializable lets a GuideInfo be passed whole between screens. ZoneCommentPostRequest sends
	 * getPid as pid and getPic_description8 as fid. ZoneSubscribeResponseListener copies typename
	 * and pic into the Guide it posts.
	 */
	public static class GuideInfo implements Serializable {
		/**
		 * a_game_id and pingce are primitive ints, so they read 0 when they are not set.
		 */
		private int a_game_id;
		private String pic;
		private String pic_description1;
		private String pic_description6;
		private String pic_description8;
		private String pid;
		private int pingce;
		private String typedir;
		private String typename;

		public int getA_game_id() {
			return a_game_id;
		}

		public String getPic() {
			return pic;
		}

		public String getPic_description1() {
			return pic_description1;
		}

		public String getPic_description6() {
			return pic_description6;
		}

		public String getPic_description8() {
			return pic_description8;
		}

		public String getPid() {
			return pid;
		}

		public int getPingce() {
			return pingce;
		}

		public String getTypedir() {
			return typedir;
		}

		public String getTypename() {
			return typename;
		}
	}
}
