/*
 * A click selects index 1 for both the highlight colour and the page, which keeps the two in step
 * on GameDetailActivity.
 */
package com.xm4399.gonglve.action;

import android.view.View;

class GameTabClickListener implements View.OnClickListener{

    final GameDetailActivity activity;

    GameTabClickListener(GameDetailActivity a){
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.setSelectedColor(1);
        activity.onPageSelect(1);
    }

}
