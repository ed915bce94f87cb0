/*
 * JsonUtil fills this class in ZoneSubscribeResponseListener, which treats the call as a success
 * only when code is "100" and message is "success".
 */
package com.xm4399.gonglve.bean;

public class SubscribeReturnBeans {
	private String code;
	private String message;
	private SubscribeReturnBean result;

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public SubscribeReturnBean getResult() {
		return result;
	}

	public static class SubscribeReturnBean {
		/**
		 * This id is the value the subscribe listener stores on the activity's returnBean and
		 * copies into the Guide it posts.
		 */
		private String id;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}
	}
}
