/*
 * Opens SearchgActivity from the main screen and keeps no state beyond the activity reference used
 * to start it.
 */
package com.xm4399.gonglve.action;

import android.content.Intent;
import android.view.View;

//搜索按钮点击事件
class SearchClickListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    SearchClickListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, SearchgActivity.class));
    }
}
