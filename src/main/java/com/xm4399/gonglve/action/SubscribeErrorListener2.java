package com.xm4399.gonglve.action;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;


class SubscribeErrorListener2 implements Response.ErrorListener {
  final GameDetailActivity activity;

  SubscribeErrorListener2(GameDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    // Errors are only logged. The subscribe button keeps its earlier state.
    Log.e("TAG", error.getMessage(), error);
  }
}
