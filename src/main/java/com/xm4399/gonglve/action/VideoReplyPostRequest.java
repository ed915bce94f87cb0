/*
 * Posts a reply to a comment as a Volley form request. Only the text is fixed at construction; the
 * rest is read from the activity when Volley builds the body.
 */
package com.xm4399.gonglve.action;


import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import java.util.HashMap;
import java.util.Map;

class VideoReplyPostRequest extends StringRequest {

    private final String comment;
    final VideoDetailActivity activity;

    VideoReplyPostRequest(VideoDetailActivity a, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String _comment){
        super(method, url, listener, errorListener);
        activity = a;
        comment = _comment;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<String, String>();

        map.put("comment", comment);
        map.put("pid", activity.mPid);
        map.put("fid", activity.mId);
        // mCommentPostion must still index an entry of mComments when the body is built, or get
        // throws.
        map.put("cid", activity.mComments.get(activity.mCommentPostion).getUid());
        map.put("uid", activity.mySharedPreferences.getUserUid());
        map.put("username", activity.mySharedPreferences.getUserName());

        return map;
    }

}
