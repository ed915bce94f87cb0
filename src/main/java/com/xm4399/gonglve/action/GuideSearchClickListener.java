/*
 * Opens SearchInternalActivity with the guide's typename as the title extra. It is started from
 * the host activity rather than from the fragment.
 */
package com.xm4399.gonglve.action;

import android.content.Intent;
import android.view.View;

class GuideSearchClickListener implements View.OnClickListener {
    private final GameDetailGuideFragment fragment;

    GuideSearchClickListener(final GameDetailGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(),
                SearchInternalActivity.class);
        intent.putExtra("title", fragment.guideInfo.getTypename());
        fragment.getActivity().startActivity(intent);
    }
}
