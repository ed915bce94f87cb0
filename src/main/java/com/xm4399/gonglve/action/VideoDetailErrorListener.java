/*
 * Error handler for the video detail request. It logs the error, hides the loading progress bar
 * and shows the no-network view in its place.
 */
package com.xm4399.gonglve.action;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;


class VideoDetailErrorListener implements Response.ErrorListener {
  final VideoDetailActivity activity;

  VideoDetailErrorListener(VideoDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    Log.e("TAG", error.getMessage(), error);
    activity.showProgressBar(false);
    activity.showNoWifi(true);
  }
}
