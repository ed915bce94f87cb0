/*
 * Runs after a layout pass of the hot word view. It stores the measured size and lays out the
 * keywords only if there are any.
 */
package com.xm4399.gonglve.view;

import android.view.ViewTreeObserver;

/**
 * 布局字迷关键词,必须等到v得到宽高之后,才能做关键词布局.
 */
class HotWordLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final HotWordView hotWordView;

    HotWordLayoutListener(HotWordView hotWordView) {
        this.hotWordView = hotWordView;
    }

    @Override
    public void onGlobalLayout() {
        hotWordView.width = hotWordView.getWidth();
        hotWordView.height = hotWordView.getHeight();
        if (hotWordView.keywords != null && hotWordView.keywords.size() > 0) hotWordView.layoutKeywords();// 关键字布局
        // Removing itself stops later layout passes from placing the keywords again.
        hotWordView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
