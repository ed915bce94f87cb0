/*
 * A six-field holder with a getter and a setter for each field. Implementing Serializable lets a
 * whole instance be put into an Intent extra or a Bundle.
 */
package com.xm4399.gonglve.bean;

import java.io.Serializable;

public class ArticleAndVideoBean implements Serializable {
	private String id;
	private String picUrl;
	private String time;
	/**
	 * type is a free string. The class itself does not limit it to any set of values.
	 */
	private String title;
	private String type;
	private String url;

	public String getId() {
		return id;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public String getTime() {
		return time;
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

	public void setId(String id) {
		this.id = id;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public void setTime(String time) {
		this.time = time;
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
