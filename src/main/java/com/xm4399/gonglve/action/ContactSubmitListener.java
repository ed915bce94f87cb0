/*
 * On submit, trims the contact field. An empty value gets a toast, and any other value is passed
 * to the activity's formatValidate.
 */
package com.xm4399.gonglve.action;

import android.text.TextUtils;
import android.view.View;

import com.xm4399.gonglve.util.CommonUtils;

class ContactSubmitListener implements View.OnClickListener {

    private final ContactActivity activity;

    ContactSubmitListener(final ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String contact = activity.metContactInformation.getText().toString()
                .trim();
        // Because the value was trimmed first, input made only of spaces counts as empty.
        if (TextUtils.isEmpty(contact)) {
            CommonUtils.showToast(activity, "您还未输入联系方式");
        } else {
            activity.formatValidate(contact);
        }
    }
}
