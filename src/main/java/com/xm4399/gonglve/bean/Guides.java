/*
 * Data holders for a guide list: Guides wraps a code, a code text and a list of Guide items, and
 * each Guide stores per-item values next to a set of static int constants. Every accessor only
 * stores or returns its field, so nothing is checked or converted, and numeric-looking values such
 * as num stay strings.
 */
package com.xm4399.gonglve.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 攻略列表
 *
 */
public class Guides {

	private String code;
	private String codetext;
	/**
	 * Null until setResult is called; callers should treat null and empty as separate cases.
	 */
	private List<Guide> result;

	public String getCode() {
		return code;
	}

	public String getCodetext() {
		return codetext;
	}

	public List<Guide> getResult() {
		return result;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCodetext(String codetext) {
		this.codetext = codetext;
	}

	public void setResult(List<Guide> result) {
		this.result = result;
	}

	public static class Guide implements Serializable {

		/**
		 * The constants 102 to 105 differ from each other and from 0 and 1, so they can share one
		 * int space with the two KIND values without clashing.
		 */
		public static final int GUIDE_ALL_ITEM_HOT_HEIGHT = 102;

		public static final int GUIDE_RECOMMEND_ITEM_HEIGHT = 104;

		public static final int GUIDE_MINE_ITEM_HEIGHT = 105;

		/**
		 * Unlike the others these two are not final, so any code may reassign them at runtime, and
		 * every reader sees the new value because they are static.
		 */
		public static int GUIDE_ALL_ITEM_KIND1 = 0;

		public static int GUIDE_ALL_ITEM_KIND2 = 1;

		public static final int GUIDE_MINE_ICON_ADD = 103;

		// 数据id
		private String id;
		// 数据类型
		private int type;
		// 阅读 数
		private String num;
		// 图片
		private String pic;
		// 图片描述1
		private String pic_description1;
		private String arcpubdate;
		private String typedir;
		private String state;
		private String letter;
		/**
		 * subscribe and isnew are primitive ints and read 0 when never set, while the String
		 * fields read null.
		 */
		private int subscribe;
		private String subscribeid;
		private String typename;
		private String description;
		/**
		 * itemType is a String while type is an int, so they are separate values and are never
		 * converted into each other here.
		 */
		private String itemType;
		private String pingce;
		private String distinguish;
		private int isnew;
		private String zid;

		public String getArcpubdate() {
			return arcpubdate;
		}

		public String getDescription() {
			return description;
		}

		public String getDistinguish() {
			return distinguish;
		}

		public String getId() {
			return id;
		}

		public int getIsnew() {
			return isnew;
		}

		public String getItemType() {
			return itemType;
		}

		public String getLetter() {
			return letter;
		}

		public String getNum() {
			return num;
		}

		public String getPic() {
			return pic;
		}

		public String getPic_description1() {
			return pic_description1;
		}

		public String getPingce() {
			return pingce;
		}

		public String getState() {
			return state;
		}

		public int getSubscribe() {
			return subscribe;
		}

		public String getSubscribeid() {
			return subscribeid;
		}


		public int getType() {
			return type;
		}

		public String getTypedir() {
			return typedir;
		}

		public String getTypename() {
			return typename;
		}

		public String getZid() {
			return zid;
		}

		public void setArcpubdate(String arcpubdate) {
			this.arcpubdate = arcpubdate;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public void setDistinguish(String distinguish) {
			this.distinguish = distinguish;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setIsnew(int isnew) {
			this.isnew = isnew;
		}

		public void setItemType(String itemType) {
			this.itemType = itemType;
		}

		public void setLetter(String letter) {
			this.letter = letter;
		}

		public void setNum(String num) {
			this.num = num;
		}

		public void setPic(String pic) {
			this.pic = pic;
		}

		public void setPic_description1(String pic_description1) {
			this.pic_description1 = pic_description1;
		}

		public void setPingce(String pingce) {
			this.pingce = pingce;
		}

		public void setState(String state) {
			this.state = state;
		}

		public void setSubscribe(int subscribe) {
			this.subscribe = subscribe;
		}

		public void setSubscribeid(String subscribeid) {
			this.subscribeid = subscribeid;
		}

		public void setType(int type) {
			this.type = type;
		}

		public void setTypedir(String typedir) {
			this.typedir = typedir;
		}

		public void setTypename(String typename) {
			this.typename = typename;
		}

		public void setZid(String zid) {
			this.zid = zid;
		}

	}
}
