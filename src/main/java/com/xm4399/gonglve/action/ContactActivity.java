/*
 * Collects a contact value and returns it to the activity that started it. init binds the input
 * and button, hides the progress bar and attaches ContactSubmitListener to the button.
 */
package com.xm4399.gonglve.action;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.action_base.GFragmentActivity;
import com.xm4399.gonglve.util.CommonUtils;
import com.xm4399.gonglve.dialog.InputValidator;

public class ContactActivity extends GFragmentActivity {
	EditText metContactInformation;
	Button btnOK;

	private void initView() {
		metContactInformation = (EditText) findViewByIdGFragmentActivity(R.id.et_contact_information);
		btnOK = (Button) findViewByIdGFragmentActivity(R.id.btnOK);
		showProgressBar(false);
	}

	private void setListener() {
		btnOK.setOnClickListener(new ContactSubmitListener(this));
	}

	/**
	 * Accepts the text when any one of the email, phone or QQ checks passes, returning it as the
	 * "result" extra and finishing; otherwise a toast asks for re-entry and the screen stays open.
	 */
	protected void formatValidate(String nEtContact) {
		if (InputValidator.isEmail(nEtContact)
				|| InputValidator.isPhoneNumber(nEtContact)
				|| InputValidator.isQQNumber(nEtContact)) {
			Intent intent = new Intent();
			intent.putExtra("result", nEtContact);
			this.setResult(4, intent);
			finish();
		} else {
			CommonUtils.showToast(ContactActivity.this, "输入的格式不对，请重新输入!");
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.a_contact;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		setNavigateBarTitle("联系方式");
		initView();
		setListener();
	}
}
