/*
 * Error callback for a MineFragment request that only logs the error message and stack trace at
 * error level under tag "TAG".
 */
package com.xm4399.gonglve.action;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class MineErrorLogListener implements Response.ErrorListener {
    final MineFragment fragment;

    MineErrorLogListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", error.getMessage(), error);
    }
}
