/*
 * Opens NewsDetailActivity for the tapped news row, passing the row's title and its aid as "id".
 */
package com.xm4399.gonglve.action;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class NewsChildItemClickListener implements AdapterView.OnItemClickListener {
    final NewsChildFragment fragment;

    NewsChildItemClickListener(NewsChildFragment newsChildFragment) {
        this.fragment = newsChildFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The list's position counts header rows too, so they are subtracted before indexing
        // mList. With one header, a tap at position 3 reads mList.get(2).
        position = position - fragment.mListView.getRefreshableView().getHeaderViewsCount();
        // 根据用户点击的position设置具体的文章id和标题传递给NewsDetailActivity
        Intent intent = new Intent(fragment.getActivity(),
                NewsDetailActivity.class);
        intent.putExtra("title", fragment.mList.get(position).getTitle());
        intent.putExtra("id", fragment.mList.get(position).getAid());
        fragment.getActivity().startActivity(intent);
    }
}
