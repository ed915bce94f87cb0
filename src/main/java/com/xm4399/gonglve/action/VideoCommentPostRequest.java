/*
 * A Volley StringRequest that posts a video comment as form fields. It sends the text, the
 * activity's pid, its id as "fid", the stored user uid and name, and the rating.
 */
package com.xm4399.gonglve.action;


import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import java.util.HashMap;
import java.util.Map;

class VideoCommentPostRequest extends StringRequest {

    private final String comment;
    final VideoDetailActivity activity;

    VideoCommentPostRequest(VideoDetailActivity a, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String _comment){
        super(method, url, listener, errorListener);
        activity = a;
        comment = _comment;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<String, String>();

        // These values are read when Volley builds the body, so a rating changed after
        // construction but before sending is what goes out.
        map.put("comment", comment);
        map.put("pid", activity.mPid);
        map.put("fid", activity.mId);
        map.put("uid", activity.mySharedPreferences.getUserUid());
        map.put("username", activity.mySharedPreferences.getUserName());
        // Concatenating the float rating gives text such as "4.5", or "4.0" for four stars.
        map.put("star", activity.mRatingBar.getRating() + "");

        return map;
    }

}
