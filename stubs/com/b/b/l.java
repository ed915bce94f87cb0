package com.b.b;

import com.google.zxing.Result;

/** Stand-in for ZXing's Result under its obfuscated name: a() is getText(). */
public class l {
	private final Result result;

	public l(Result result) {
		this.result = result;
	}

	public String a() {
		return result.getText();
	}
}
