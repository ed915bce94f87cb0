/*
 * Only logs a failed subscribe request, with its message and stack trace, under the tag "TAG"; the
 * button keeps its state.
 */
package com.xm4399.gonglve.action;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;


class ZoneSubscribeErrorListener implements Response.ErrorListener {
  final GameDetailActivity activity;

  ZoneSubscribeErrorListener(GameDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    Log.e("TAG", error.getMessage(), error);
  }
}
