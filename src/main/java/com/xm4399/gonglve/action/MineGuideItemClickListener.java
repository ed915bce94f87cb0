/*
 * Opens GameDetailActivity for the tapped guide in mFooterList, passing its id and its typename as
 * the "title" extra.
 */
package com.xm4399.gonglve.action;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.xm4399.gonglve.bean.Guides;

//列表点击事件
class MineGuideItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final Guide_MineFragment fragment;

    MineGuideItemClickListener(Guide_MineFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        com.f.a.b.a(this.fragment.getActivity(), "dy_need");
        // position indexes mFooterList directly, so the grid's adapter must show mFooterList in
        // the same order with no extra leading items.
        Guides.Guide guide = fragment.mFooterList.get(position);
        Intent intent = new Intent(fragment.getActivity(), GameDetailActivity.class);
        intent.putExtra("id", guide.getId());
        intent.putExtra("title", guide.getTypename());
        fragment.getActivity().startActivity(intent);
    }
}
