package com.b.b;

import com.google.zxing.BarcodeFormat;

/** Stand-in for ZXing's BarcodeFormat under its obfuscated name: a is the real format. */
public class a_2 {
	public final BarcodeFormat a;

	public a_2(BarcodeFormat format) {
		this.a = format;
	}
}
