/*
 * Click handler for the game review entry. It opens the article screen for the review, or shows a
 * toast when there is none.
 */
package com.xm4399.gonglve.action;

import android.content.Intent;
import android.view.View;

import com.xm4399.gonglve.util.CommonUtils;

class GameReviewClickListener implements View.OnClickListener {
  final GameDetailActivity activity;

  GameReviewClickListener(GameDetailActivity activity) {
    this.activity = activity;
  }

  /*游戏评测点击*/
  @Override
  public void onClick(View v) {
    // An mReviewId of 0 means no review is attached, so a toast is shown instead of opening a
    // screen.
    if (activity.mReviewId != 0) {
      Intent intent = new Intent(activity, NewsDetailActivity.class);
      intent.putExtra("id", String.valueOf(activity.mReviewId));
      // The title is the trimmed game title with the review suffix appended, so a title " Foo "
      // gives "Foo评测".
      intent.putExtra("title", activity.mGameTitle.getText().toString().trim() + "评测");
      activity.startActivity(intent);
    } else {
      CommonUtils.showToast(activity, "暂时未有评测");
    }
  }
}
