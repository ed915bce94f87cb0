/*
 * On a failed guide-info request, logs the error and posts the string "dataloadError" on the
 * default EventBus, so String subscribers can react.
 */
package com.xm4399.gonglve.action;

import android.util.Log;


import com.android.volley.Response;
import com.android.volley.VolleyError;
import de.greenrobot.event.EventBus;

class GuideInfoErrorListener  implements Response.ErrorListener{
    final GameDetailGuideFragment owner;

    GuideInfoErrorListener(GameDetailGuideFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG",error.getMessage(),error);
        EventBus.getDefault().post("dataloadError");
    }
}
