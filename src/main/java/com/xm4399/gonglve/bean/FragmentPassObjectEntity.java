/*
 * Serializable bundle of a height, an id and a GuideInfos.GuideInfo, set together by the
 * constructor and changeable later through setters; Java serialization of it also needs the
 * GuideInfo value to be serializable when it is non-null.
 */
package com.xm4399.gonglve.bean;

import java.io.Serializable;

public class FragmentPassObjectEntity implements Serializable {

	GuideInfos.GuideInfo guideInfo;
	String id;
	int height;

	public FragmentPassObjectEntity(int height, String id, GuideInfos.GuideInfo guideInfo) {
		this.height = height;
		this.id = id;
		this.guideInfo = guideInfo;
	}

	public GuideInfos.GuideInfo getGuideInfo() {
		return guideInfo;
	}

	public int getHeight() {
		return height;
	}

	public String getId() {
		return id;
	}

	public void setGuideInfo(GuideInfos.GuideInfo guideInfo) {
		this.guideInfo = guideInfo;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setId(String id) {
		this.id = id;
	}

}
