package com.xm4399.gonglve.action;

import android.util.Log;

import com.a.a.aa;
import com.a.a.u_2;

class ReplyErrorLogListener implements u_2 {

    final VideoDetailActivity activity;

    ReplyErrorLogListener(VideoDetailActivity a){
        activity = a;
    }

    /**
     * Only logs the failure under tag "TAG"; no screen state changes here.
     */
    @Override
    public void a(aa volleyError) {
        Log.e("TAG", volleyError.getMessage(), volleyError);
    }

}
