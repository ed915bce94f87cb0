/*
 * Serializable holder for one video entry with eight string fields, each exposed through a plain
 * getter and setter with no checks or conversion.
 */
package com.xm4399.gonglve.bean;

import java.io.Serializable;

/**
 * 视频文章
 */
public class VideoEntity implements Serializable {
	// 创建时间戳
	private String created;
	// id
	private String id;
	// 发布时间戳
	private String pubdate;
	// 缩略图
	private String smallpic;
	// 标题
	private String title;
	// 视频连接
	private String url;
	/**
	 * vid and videoauthor are stored like the others; any field never set reads null.
	 */
	private String vid;
	private String videoauthor;

	public String getCreated() {
		return created;
	}

	public String getId() {
		return id;
	}

	/**
	 * Timestamps stay strings; CommonUtils.formatTimestampAsDate reads its input as seconds and
	 * falls back to 0 on unparsable text.
	 */
	public String getPubdate() {
		return pubdate;
	}

	public String getSmallpic() {
		return smallpic;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public String getVid() {
		return vid;
	}

	public String getVideoauthor() {
		return videoauthor;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPubdate(String pubdate) {
		this.pubdate = pubdate;
	}

	public void setSmallpic(String smallpic) {
		this.smallpic = smallpic;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVid(String vid) {
		this.vid = vid;
	}

	public void setVideoauthor(String videoauthor) {
		this.videoauthor = videoauthor;
	}

}
