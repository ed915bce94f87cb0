/*
 * A Volley string request that posts a reply to one comment floor on the game-detail comment
 * fragment. It keeps only the reply text and the fragment. Volley calls getParams when it builds
 * the form body, and every other field is read from the fragment at that moment, so the fragment's
 * state must still match the reply by then.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import java.util.HashMap;
import java.util.Map;

// 评论回复
class ZoneReplyPostRequest extends StringRequest {
	private final String content;
	final GameDetailCommentFragment fragment;

	ZoneReplyPostRequest(GameDetailCommentFragment fragment, int method,
			String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener, String content) {
		super(method, url, listener, errorListener);
		this.fragment = fragment;
		this.content = content;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		// The reply text goes out under the same "comment" key that the top-level comment request
		// uses. The cid field is what marks this as a reply.
		params.put("comment", content);
		params.put("pid", fragment.guideInfo.getPid());
		// fid is filled from the guide's pic_description8 value, as it is in
		// ZoneCommentPostRequest, so both requests point at the same target.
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
