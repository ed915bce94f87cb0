/*
 * Styles the send button from edits to mCommentContent. onTextChanged sets the selected drawable
 * and white text on every change, and afterTextChanged can switch it back to grey.
 */
package com.xm4399.gonglve.action;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.xm4399.gonglve.R;

/**
 * Styles the send button: active while typing, grey when the box holds only whitespace.
 */
class ArticleCommentTextWatcher implements TextWatcher {
        final NewsDetailActivity activity;

        ArticleCommentTextWatcher(NewsDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // For the same edit this runs after onTextChanged, so grey overrides white. For
            // example, typing one space into an empty box ends grey, while typing "a" ends white.
            if (TextUtils.isEmpty(activity.mCommentContent.getText().toString().trim())) {
                activity.mSendComment.setBackgroundResource(R.drawable.border_send_n);
                activity.mSendComment.setTextColor(Color.parseColor("#999999"));
            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i,
                                      int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i,
                                  int i1, int i2) {
            activity.mSendComment.setBackgroundResource(R.drawable.border_send_s);
            activity.mSendComment.setTextColor(Color.WHITE);
        }
    }
