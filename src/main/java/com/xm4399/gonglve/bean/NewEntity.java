/*
 * A news item of six strings. Only litpic and type have setters, so those two are the only values
 * that can be changed after the item is built.
 */
package com.xm4399.gonglve.bean;

public class NewEntity {
	private String aid;
	private String id;
	private String litpic;
	private String pubdate;
	private String title;
	private String type;

	public String getAid() {
		return aid;
	}

	public String getId() {
		return id;
	}

	public String getLitpic() {
		return litpic;
	}

	public String getPubdate() {
		return pubdate;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public void setLitpic(String litpic) {
		this.litpic = litpic;
	}

	public void setType(String type) {
		this.type = type;
	}
}
