/*
 * Error handler for the link-parse request. It only logs the Volley error, so a failed lookup
 * leaves the click with no visible effect.
 */
package com.xm4399.gonglve.action;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;


class UrlErrorListener implements Response.ErrorListener {
  final UrlClickSpan parent;

  UrlErrorListener(UrlClickSpan parent) {
    this.parent = parent;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    Log.e("TAG", error.getMessage(), error);
  }
}
