/*
 * Styles FeedBackActivity's send button as the text changes: any edit gives the button the checked
 * look and white text, then an empty problem field puts back the unchecked look.
 */
package com.xm4399.gonglve.action;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.xm4399.gonglve.R;

class FeedbackTextWatcher implements TextWatcher {

    final FeedBackActivity owner;

    FeedbackTextWatcher(FeedBackActivity owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        owner.mbtnFeedbackSend.setBackgroundResource(R.drawable.btn_check);
        owner.mbtnFeedbackSend.setTextColor(Color.WHITE);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // afterTextChanged runs after onTextChanged, so this overrides the checked style; it reads
        // the owner's problem field rather than s, and trim makes a field of only spaces count as
        // empty.
        if (TextUtils.isEmpty(owner.mtvFeedbackProblem.getText().toString().trim())) {
            owner.mbtnFeedbackSend.setBackgroundResource(R.drawable.btn_uncheck);
            owner.mbtnFeedbackSend.setTextColor(Color.parseColor("#999999"));
        }
    }
}
