/*
 * Holds a response made of a code, a message and a list of results that each carry only an id. The
 * id has a setter, so callers can change it after parsing.
 */
package com.xm4399.gonglve.bean;

import java.util.List;

public class CollectionReturnBeans {
	private String code;
	private String message;
	private List<CollectionReturnBean> result;

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public List<CollectionReturnBean> getResult() {
		return result;
	}

	public static class CollectionReturnBean {
		private String id;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}
	}
}
