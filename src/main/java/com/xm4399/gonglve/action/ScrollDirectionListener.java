/*
 * Turns each viewport move into a message with what set to 1 on the fragment's mUiHandler, which
 * toggles the bottom bar.
 */
package com.xm4399.gonglve.action;

import android.os.Message;

import com.xm4399.gonglve.view.OnViewportChangedListener;

class ScrollDirectionListener implements OnViewportChangedListener {
    private final GameDetailCommentFragment fragment;

    ScrollDirectionListener(final GameDetailCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewportChanged(int left, int top, int oldLeft, int oldTop) {

        // 2: 手指向下滑动, 1: 手指向上滑动
        int direction = top < oldTop ? 2 : 1;
        // For example, top 120 with oldTop 200 gives direction 2. Top 200 with oldTop 200 gives 1,
        // so an unchanged position counts as finger up.
        Message msg = new Message();
        msg.what = 1;
        msg.arg1 = direction;
        fragment.mUiHandler.sendMessage(msg);
    }
}
