package com.xm4399.gonglve.action;

import android.util.Log;

import com.a.a.aa;
import com.a.a.u_2;

class VideoDetailErrorListener implements u_2 {
  final VideoDetailActivity activity;

  VideoDetailErrorListener(VideoDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * A failed request hides the spinner and shows the offline view in its place.
   */
  @Override
  public void a(aa error) {
    Log.e("TAG", error.getMessage(), error);
    activity.showProgressBar(false);
    activity.showNoWifi(true);
  }
}
