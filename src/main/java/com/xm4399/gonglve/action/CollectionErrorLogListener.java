package com.xm4399.gonglve.action;

import android.util.Log;

import com.a.a.aa;
import com.a.a.u_2;

class CollectionErrorLogListener implements u_2 {

    final VideoDetailActivity activity;

    CollectionErrorLogListener(VideoDetailActivity a){
        activity = a;
    }

    @Override
    public void a(aa volleyError) {
        // Only logs the failure under tag "TAG"; icon and title stay unchanged.
        Log.e("TAG", volleyError.getMessage(), volleyError);
    }
}
