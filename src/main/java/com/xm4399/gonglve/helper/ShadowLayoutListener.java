/*
 * Sizes the shadow drawable to the view's measured size on the first global layout, then
 * unregisters itself.
 */
package com.xm4399.gonglve.helper;

import android.os.Build;
import android.view.ViewTreeObserver;

class ShadowLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final ShadowHelper helper;

	ShadowLayoutListener(ShadowHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onGlobalLayout() {
		helper.shadowDrawable.setBounds(0, 0, helper.view.getMeasuredWidth(),
				helper.view.getMeasuredHeight());
		// removeOnGlobalLayoutListener exists only from API 16; older versions use the deprecated
		// name.
		if (Build.VERSION.SDK_INT >= 16) {
			helper.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		} else {
			helper.view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		}
	}
}
