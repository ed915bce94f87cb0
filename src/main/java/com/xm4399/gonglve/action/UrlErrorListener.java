package com.xm4399.gonglve.action;

import android.util.Log;

import com.a.a.aa;
import com.a.a.u_2;

class UrlErrorListener implements u_2 {
  final UrlClickSpan parent;

  UrlErrorListener(UrlClickSpan parent) {
    this.parent = parent;
  }

  /**
   * Failing to resolve a link is only logged. The click then has no effect.
   */
  @Override
  public void a(aa error) {
    Log.e("TAG", error.getMessage(), error);
  }
}
