package com.xm4399.gonglve.action;

import android.util.Log;

import com.a.a.aa;
import com.a.a.u_2;

class SubscribeErrorListener2 implements u_2 {
  final GameDetailActivity activity;

  SubscribeErrorListener2(GameDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(aa error) {
    // Errors are only logged. The subscribe button keeps its earlier state.
    Log.e("TAG", error.getMessage(), error);
  }
}
