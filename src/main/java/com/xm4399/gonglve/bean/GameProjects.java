/*
 * Holds a response made of a code and a list of entries, each with an id, a picture, a type name
 * and two picture descriptions.
 */
package com.xm4399.gonglve.bean;

import java.util.List;

public class GameProjects {
	private String code;
	private List<GameProjectEntity> result;

	public String getCode() {
		return code;
	}

	public List<GameProjectEntity> getResult() {
		return result;
	}

	public static class GameProjectEntity {
		private String id;
		private String pic;
		/**
		 * Only descriptions 1 and 2 are kept here. GuideInfo holds descriptions 1, 6 and 8
		 * instead.
		 */
		private String pic_description1;
		private String pic_description2;
		private String typename;

		public String getId() {
			return id;
		}

		public String getPic() {
			return pic;
		}

		public String getPic_description1() {
			return pic_description1;
		}

		public String getPic_description2() {
			return pic_description2;
		}

		public String getTypename() {
			return typename;
		}
	}
}
