package com.xm4399.gonglve.action;

import java.util.HashMap;
import java.util.Map;

// 评论回复
class ReplyPostRequest3 extends com.a.a.f.o {
	private final String content;
	final GameDetailCommentFragment fragment;

	ReplyPostRequest3(GameDetailCommentFragment fragment, int method,
			String url, com.a.a.v<String> listener,
			com.a.a.u_2 errorListener, String content) {
		super(method, url, listener, errorListener);
		this.fragment = fragment;
		this.content = content;
	}

	@Override
	protected Map<String, String> l() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("comment", content);
		params.put("pid", fragment.guideInfo.getPid());
		params.put("fid", fragment.guideInfo.getPic_description8());
		// mCommentPostion must be set by the reply handler before this body is built, or cid comes
		// from the wrong floor.
		params.put("cid",
				fragment.mComments.get(fragment.mCommentPostion).getUid());// 回复楼层的用户id
		params.put("uid", fragment.mySharedPreferences.getUserUid());
		params.put("username", fragment.mySharedPreferences.getUserName());
		return params;
	}
}
