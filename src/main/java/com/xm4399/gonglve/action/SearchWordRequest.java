package com.xm4399.gonglve.action;

import com.a.a.f.o;
import com.a.a.u_2;
import com.a.a.v;

import java.util.HashMap;
import java.util.Map;

class SearchWordRequest extends o {
    final SearchGuideAllActivity activity;

    SearchWordRequest(final SearchGuideAllActivity activity, int method, String url, v listener,
                      u_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> l() {
        // The word is read from the activity when this map is built, not when the request is
        // created.
        Map<String, String> params = new HashMap<String, String>();
        params.put("word", activity.mWord);
        return params;
    }
}
