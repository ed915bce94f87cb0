/*
 * Holds the texts for a popup: title, body, the two button labels, a type and a url.
 * ZoneSubscribeClickListener fills one with type "needLogin", empty title and url, and "取消" and
 * "登录" as the button labels, then passes it to AlertPopup.
 */
package com.xm4399.gonglve.bean;

public class AlertEntity {
	private String cancelContent;
	private String confirmContent;
	private String content;
	private String title;
	private String type;
	private String url;

	public String getCancelContent() {
		return cancelContent;
	}

	public String getConfirmContent() {
		return confirmContent;
	}

	public String getContent() {
		return content;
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

	public void setCancelContent(String cancelContent) {
		this.cancelContent = cancelContent;
	}

	public void setConfirmContent(String confirmContent) {
		this.confirmContent = confirmContent;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
