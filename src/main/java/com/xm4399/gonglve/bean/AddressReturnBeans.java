/*
 * Holds a response made of a code and a single result with an id, an open value and a type. There
 * are getters only, so code outside the class cannot change these values.
 */
package com.xm4399.gonglve.bean;

public class AddressReturnBeans {
	private String code;
	private AddressReturnBean result;

	public String getCode() {
		return code;
	}

	public AddressReturnBean getResult() {
		return result;
	}

	public static class AddressReturnBean {
		private String id;
		/**
		 * open is a primitive int, so it reads 0 whenever nothing sets it.
		 */
		private int open;
		private String type;

		public String getId() {
			return id;
		}

		public int getOpen() {
			return open;
		}

		public String getType() {
			return type;
		}
	}
}
