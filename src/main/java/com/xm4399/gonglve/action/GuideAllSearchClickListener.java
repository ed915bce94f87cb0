/*
 * Click handler that opens SearchGuideAllActivity from Guide_AllFragment's activity after passing
 * the "dq_search" key to com.f.a.b.a.
 */
package com.xm4399.gonglve.action;

import android.content.Intent;
import android.view.View;

class GuideAllSearchClickListener implements View.OnClickListener {
    final Guide_AllFragment  owner;

    GuideAllSearchClickListener(Guide_AllFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        com.f.a.b.a(owner.getActivity(), "dq_search");
        Intent intent = new Intent(owner.getActivity(), SearchGuideAllActivity.class);
        owner.getActivity().startActivity(intent);
    }
}
