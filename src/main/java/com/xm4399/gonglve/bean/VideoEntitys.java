/*
 * Holds a paged video response: a code, plus a result holding a count string and a list of
 * VideoEntity items.
 */
package com.xm4399.gonglve.bean;

import java.util.List;

public class VideoEntitys {
	private String code;
	private VideoEntitysResult result;

	public String getCode() {
		return code;
	}

	public VideoEntitysResult getResult() {
		return result;
	}

	public static class VideoEntitysResult {
		private String count;
		private List<VideoEntity> data;

		public String getCount() {
			return count;
		}

		public List<VideoEntity> getData() {
			return data;
		}
	}
}
