/*
 * Opens GameDetailActivity for the tapped entry of the subscribed-guides grid, reading the bean at
 * that position in mRadiosList, after passing "tj_alert" to com.f.a.b.a.
 */
package com.xm4399.gonglve.action;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.xm4399.gonglve.bean.Guides;

class RadiosItemClickListener implements AdapterView.OnItemClickListener {
    final Guide_AllFragment owner;

    RadiosItemClickListener(Guide_AllFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        com.f.a.b.a(owner.getActivity(), "tj_alert");
        Guides.Guide bean = owner.mRadiosList.get(position);
        Intent intent = new Intent(owner.getActivity(), GameDetailActivity.class);
        intent.putExtra("id", bean.getZid());
        intent.putExtra("title", bean.getTypename());
        owner.getActivity().startActivity(intent);
    }
}
