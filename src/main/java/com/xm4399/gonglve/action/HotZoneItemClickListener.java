/*
 * Opens GameDetailActivity for the tapped hot-zone grid cell, passing its zid and typename;
 * position indexes mHeaderList directly, which HotGameListener fills for the grid.
 */
package com.xm4399.gonglve.action;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class HotZoneItemClickListener implements AdapterView.OnItemClickListener {
    final Guide_AllFragment owner;

    HotZoneItemClickListener(Guide_AllFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        com.f.a.b.a(owner.getActivity(), "dq_hotzone");
        Intent intent = new Intent(owner.getActivity(),
                GameDetailActivity.class);
        intent.putExtra("id", owner.mHeaderList.get(position).getZid());
        intent.putExtra("title", owner.mHeaderList.get(position).getTypename());
        owner.getActivity().startActivity(intent);
    }
}
