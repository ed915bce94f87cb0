/*
 * Switches the send button between an active look and an inactive look as the comment text
 * changes. Every edit first paints it active, using button_corner1 with white text.
 * afterTextChanged then reverts it to button_corner3 with grey text if the trimmed box is empty,
 * so input made only of spaces still looks inactive.
 */
package com.xm4399.gonglve.action;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.xm4399.gonglve.R;

class CommentTextWatcher implements TextWatcher {
    private final GameDetailCommentFragment fragment;

    CommentTextWatcher(final GameDetailCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 发送按钮状态变化
        fragment.mSendComment.setBackgroundResource(R.drawable.button_corner1);
        fragment.mSendComment.setTextColor(Color.WHITE);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 发送按钮状态变化
        if (TextUtils.isEmpty(fragment.mCommentContent.getText()
                .toString().trim())) {
            fragment.mSendComment.setBackgroundResource(R.drawable.button_corner3);
            fragment.mSendComment
                    .setTextColor(Color.parseColor("#999999"));
        }
    }
}
