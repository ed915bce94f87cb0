/*
 * Opens NewsDetailActivity for the tapped news row, passing that item's id. The adapter position
 * is shifted to an index into mNewsList.
 */
package com.xm4399.gonglve.action;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class NewsItemClickListener implements AdapterView.OnItemClickListener {
    private final GameDetailGuideFragment fragment;

    NewsItemClickListener(final GameDetailGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        position = position - fragment.mListView.getHeaderViewsCount(); // 获取实际position（去除headerView）
        com.f.a.b.a(fragment.getActivity(), "zone_newnews");
        Intent intent = new Intent(fragment.getActivity(),
                NewsDetailActivity.class);
        // For example, with one header view, tapping position 3 reads mNewsList at index 2.
        intent.putExtra("id", fragment.mNewsList.get(position).getId());
        fragment.getActivity().startActivity(intent);
    }
}
