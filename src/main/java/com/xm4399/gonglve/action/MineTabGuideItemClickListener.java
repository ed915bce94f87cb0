/*
 * Opens GameDetailActivity for the guide tapped in the fragment's adapter view, passing the
 * guide's id as "id" and its typename as "title".
 */
package com.xm4399.gonglve.action;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.xm4399.gonglve.bean.Guides.Guide;

/**
 * 类描述：MineFragment中点击需要
 */
class MineTabGuideItemClickListener implements AdapterView.OnItemClickListener {
    final MineFragment fragment;

    MineTabGuideItemClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        com.f.a.b.a(fragment.getActivity(), "user_need");
        // The clicked position indexes mList directly, with no header offset, so each row of the
        // adapter view has to line up with an mList element.
        Guide bean = fragment.mList.get(i);
        Intent intent = new Intent(fragment.getActivity(), GameDetailActivity.class);
        intent.putExtra("id", bean.getId());
        intent.putExtra("title", bean.getTypename());
        fragment.getActivity().startActivity(intent);
    }
}
