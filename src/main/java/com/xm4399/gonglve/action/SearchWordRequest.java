/*
 * A string request for the guide search screen that sends one form parameter, word. The value is
 * read from the activity's mWord only when Volley builds the body, so mWord must be set before the
 * request is sent.
 */
package com.xm4399.gonglve.action;


import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import java.util.HashMap;
import java.util.Map;

class SearchWordRequest extends StringRequest {
    final SearchGuideAllActivity activity;

    SearchWordRequest(final SearchGuideAllActivity activity, int method, String url, Response.Listener listener,
                      Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("word", activity.mWord);
        return params;
    }
}
