/*
 * Opens GameDetailActivity for the tapped entry of the all-guides list, passing the guide's zid
 * and typename; letter separator rows open nothing.
 */
package com.xm4399.gonglve.action;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.xm4399.gonglve.bean.Guides;
import com.fenlatec.devtool.widget.view.RefreshableListView;

class GuideAllItemClickListener implements AdapterView.OnItemClickListener{
    final Guide_AllFragment owner;

    GuideAllItemClickListener(Guide_AllFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click position counts the list's header views, so they are subtracted to index
        // mList; with 1 header, a tap at position 3 reads mList.get(2).
        int headerViewsCount = ((RefreshableListView) owner.mListView
                .getRefreshableView()).getHeaderViewsCount();
        position = position - headerViewsCount;
        Guides.Guide bean = owner.mList.get(position);
        // Rows tagged "charitem" are the letter separators that GuideAllListener inserts into
        // mList.
        if (!bean.getItemType().equals("charitem")) {

            // 统计点击
            com.f.a.b.a(owner.getActivity(), "dq_list");

            Intent intent = new Intent(owner.getActivity(), GameDetailActivity.class);
            intent.putExtra("id", bean.getZid());
            intent.putExtra("title", bean.getTypename());
            owner.getActivity().startActivity(intent);
        }
    }

}
