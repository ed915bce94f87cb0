/*
 * Opens the news detail screen for a tapped search result and passes the result's id under the
 * extra "id". The position indexes mNewsResultList directly, so the list's rows must map one to
 * one onto that list.
 */
package com.xm4399.gonglve.action;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SearchNewsItemClickListener implements AdapterView.OnItemClickListener {
    final SearchInternalActivity activity;

    SearchNewsItemClickListener(final SearchInternalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, NewsDetailActivity.class);
        intent.putExtra("id", activity.mNewsResultList.get(position).getId());
        activity.startActivity(intent);
    }
}
