/*
 * Switches the detail screen into reply mode on message 10, whose obj is the position of the
 * comment being answered. It records that position, focuses the comment box, shows the send button
 * and score layout, and hides share and collect. Other message codes are ignored.
 */
package com.xm4399.gonglve.action;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class DetailMessageHandler extends Handler{
    final NewsDetailActivity owner;
    DetailMessageHandler(NewsDetailActivity activity){
        owner = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what==10){
            // obj must be an Integer: any other type throws ClassCastException, and null fails on
            // unboxing.
            int position = (Integer)msg.obj;
            owner.mCommentPostion = position;
            owner.isReplay=true;
            owner.mCommentContent.setFocusable(true);
            owner.onFocusChange(true);
            owner.mSendComment.setVisibility(View.VISIBLE);
            owner.mlayoutShare.setVisibility(View.GONE);
            owner.mlayoutCollect.setVisibility(View.GONE);
            owner.mRelativeLayoutScore.setVisibility(View.VISIBLE);
        }
    }
}
