/*
 * Click handler that selects tab index 2 on the game detail page. It updates the tab highlight
 * first and then the shown page.
 */
package com.xm4399.gonglve.action;

import android.view.View;

class GameDetailTabClickListener implements View.OnClickListener {
  final GameDetailActivity activity;

  GameDetailTabClickListener(GameDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.setSelectedColor(2);
    activity.onPageSelect(2);
  }
}
