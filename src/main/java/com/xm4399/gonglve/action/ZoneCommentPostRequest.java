package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import java.util.HashMap;
import java.util.Map;

// 发表评论
class ZoneCommentPostRequest extends StringRequest {
	private final String content;
	final GameDetailCommentFragment fragment;

	ZoneCommentPostRequest(GameDetailCommentFragment fragment, int method,
			String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener, String content) {
		super(method, url, listener, errorListener);
		this.fragment = fragment;
		this.content = content;
	}

	/**
	 * The values are read from the fragment when getParams() runs, not when the request is constructed.
	 * The rating and user are therefore the ones current at that moment.
	 */
	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("comment", content);
		params.put("pid", fragment.guideInfo.getPid());
		params.put("fid", fragment.guideInfo.getPic_description8());
		params.put("uid", fragment.mySharedPreferences.getUserUid());
		params.put("username", fragment.mySharedPreferences.getUserName());
		// The rating goes out as the float's string form, e.g. 3.5 becomes "3.5" and 4 becomes
		// "4.0".
		params.put("star", "" + fragment.mRatingBar.getRating());
		return params;
	}
}
