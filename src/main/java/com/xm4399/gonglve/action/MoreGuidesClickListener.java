/*
 * Toggles the guide list between the short list mNineGuides and the full list mTotalGuides. It
 * rewrites mMoreGuides in place and notifies mMoreGuideAdapter. isOpen records which list is
 * shown, and the arrow icon follows it.
 */
package com.xm4399.gonglve.action;

import android.view.View;

import com.xm4399.gonglve.R;

class MoreGuidesClickListener implements View.OnClickListener {
    private final GameDetailGuideFragment fragment;

    MoreGuidesClickListener(final GameDetailGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // When the short list holds fewer than 6 guides, the tap does nothing.
        if (fragment.mNineGuides.size() >= 6) {

            if (fragment.mMoreGuides != null) {
                fragment.mMoreGuides.clear();
            }
            // Going from closed to open shows every guide with open_icon; going from open to
            // closed shows the short list with close_icon.
            if (!fragment.isOpen) {
                fragment.mMoreGuides.addAll(fragment.mTotalGuides);
                fragment.isOpen = true;
                fragment.mivMoreGuide.setBackgroundResource(R.drawable.open_icon);
            } else {
                fragment.mMoreGuides.addAll(fragment.mNineGuides);
                fragment.isOpen = false;
                fragment.mivMoreGuide.setBackgroundResource(R.drawable.close_icon);
            }
            fragment.mMoreGuideAdapter.notifyDataSetChanged();
        }
    }
}
