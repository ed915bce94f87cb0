/*
 * Opens the detail screen for a tapped record. A bean whose type is "news" opens
 * NewsDetailActivity, and any other type opens VideoDetailActivity; the bean's id and title go
 * along as extras.
 */
package com.xm4399.gonglve.action;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.xm4399.gonglve.bean.ArticleAndVideoBean;

class AccessRecordItemClickListener implements
        AdapterView.OnItemClickListener {
    final MyAccessRecordActivity activity;

    AccessRecordItemClickListener(MyAccessRecordActivity a) {
        this.activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The position indexes mList directly, so the adapter must show mList in the same order.
        ArticleAndVideoBean bean = activity.mList.get(position);
        Intent mIntent = null;
        if (bean.getType().equals("news")) {
            mIntent = new Intent(activity, NewsDetailActivity.class);
        } else {
            mIntent = new Intent(activity, VideoDetailActivity.class);
        }
        mIntent.putExtra("id", bean.getId());
        mIntent.putExtra("title", bean.getTitle());
        activity.startActivity(mIntent);
    }
}
