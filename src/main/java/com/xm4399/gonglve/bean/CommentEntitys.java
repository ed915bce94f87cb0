/*
 * Plain data holders for a comment listing: CommentEntitys carries a list of comments plus a
 * count, each CommentEntity carries its own list of ReplyEntity objects, and every class only
 * stores and returns values through getter/setter pairs. No accessor validates, copies or derives
 * anything, so a null list or null string that is set comes straight back out. Only the two nested
 * classes implement Serializable and the outer wrapper does not, so pass comments or reply lists,
 * not the wrapper, through Java serialization.
 */
package com.xm4399.gonglve.bean;

import java.io.Serializable;
import java.util.List;

public class CommentEntitys {
	// 评论内容
	private List<CommentEntity> content;
	// 评论数量
	private String num;

	/**
	 * Null until setContent is called; callers must handle an empty list and a null list as
	 * separate states.
	 */
	public List<CommentEntity> getContent() {
		return content;
	}

	/**
	 * The count is kept as a String, so callers must parse it before any arithmetic and cope with
	 * null or non-numeric text.
	 */
	public String getNum() {
		return num;
	}

	public void setContent(List<CommentEntity> content) {
		this.content = content;
	}

	public void setNum(String num) {
		this.num = num;
	}

	/**
	 * 每条评论
	 */
	public static class CommentEntity implements Serializable {
		// 频道
		private String channel;
		// 评论内容
		private String comment;

		// 显示回复的个数
		private int displayReplyNum = 5;
		private String fid;
		/**
		 * A primitive int, so it reads 0 when never set rather than null.
		 */
		private int good;
		// id
		private String id;
		// ip
		private String ip;
		// 回复内容
		private List<ReplyEntity> reply;
		// 星级
		private String star;
		// 时间戳
		private String time;
		// 时间
		private String timeu;
		// uid
		private String uid;
		private String user_agent;
		// 用户名
		private String username;
		/**
		 * Starts true, so a new comment reports isAudit() as true until setAudit(false) is called.
		 */
		private boolean audit = true; // 是否审核

		public String getChannel() {
			return channel;
		}

		public String getComment() {
			return comment;
		}

		/**
		 * Returns 5 for a freshly built comment, because the field starts at 5, until
		 * setDisplayReplyNum changes it; nothing here ties it to the size of the reply list.
		 */
		public int getDisplayReplyNum() {
			return displayReplyNum;
		}

		public String getFid() {
			return fid;
		}

		public int getGood() {
			return good;
		}

		public String getId() {
			return id;
		}

		public String getIp() {
			return ip;
		}

		/**
		 * Null until setReply is called; the stored list reference itself is returned, so changes
		 * made through it show up here.
		 */
		public List<ReplyEntity> getReply() {
			return reply;
		}

		public String getStar() {
			return star;
		}

		public String getTime() {
			return time;
		}

		public String getTimeu() {
			return timeu;
		}

		public String getUid() {
			return uid;
		}

		public String getUser_agent() {
			return user_agent;
		}

		public String getUsername() {
			return username;
		}

		public boolean isAudit() {
			return audit;
		}

		public void setAudit(boolean audit) {
			this.audit = audit;
		}

		public void setChannel(String channel) {
			this.channel = channel;
		}

		public void setComment(String comment) {
			this.comment = comment;
		}

		public void setDisplayReplyNum(int displayReplyNum) {
			this.displayReplyNum = displayReplyNum;
		}

		public void setFid(String fid) {
			this.fid = fid;
		}

		public void setGood(int good) {
			this.good = good;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setIp(String ip) {
			this.ip = ip;
		}

		public void setReply(List<ReplyEntity> reply) {
			this.reply = reply;
		}

		public void setStar(String star) {
			this.star = star;
		}

		public void setTime(String time) {
			this.time = time;
		}

		public void setTimeu(String timeu) {
			this.timeu = timeu;
		}

		public void setUid(String uid) {
			this.uid = uid;
		}

		public void setUser_agent(String user_agent) {
			this.user_agent = user_agent;
		}

		public void setUsername(String username) {
			this.username = username;
		}

		/**
		 * 回复内容
		 */
		public static class ReplyEntity implements Serializable {
			// 频道
			private String channel;
			// id
			private String id;
			// ip
			private String ip;
			// 回复内容
			private String reply;
			// 时间戳
			private String time;
			/**
			 * Fields without a description here, such as timeu and user_agent, share their names
			 * with fields of CommentEntity and are stored unchanged.
			 */
			private String timeu;
			// uid
			private String uid;
			private String user_agent;
			private String username;

			public String getChannel() {
				return channel;
			}

			public String getId() {
				return id;
			}

			public String getIp() {
				return ip;
			}

			public String getReply() {
				return reply;
			}

			public String getTime() {
				return time;
			}

			public String getTimeu() {
				return timeu;
			}

			public String getUid() {
				return uid;
			}

			public String getUser_agent() {
				return user_agent;
			}

			public String getUsername() {
				return username;
			}

			public void setChannel(String channel) {
				this.channel = channel;
			}

			public void setId(String id) {
				this.id = id;
			}

			public void setIp(String ip) {
				this.ip = ip;
			}

			public void setReply(String reply) {
				this.reply = reply;
			}

			public void setTime(String time) {
				this.time = time;
			}

			public void setTimeu(String timeu) {
				this.timeu = timeu;
			}

			public void setUid(String uid) {
				this.uid = uid;
			}

			public void setUser_agent(String user_agent) {
				this.user_agent = user_agent;
			}

			public void setUsername(String username) {
				this.username = username;
			}

		}
	}
}
