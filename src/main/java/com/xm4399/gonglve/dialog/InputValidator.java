/*
 * Checks contact input against three formats. Each check uses matches, so the whole string must
 * fit, and a null argument throws NullPointerException.
 */
package com.xm4399.gonglve.dialog;

import android.util.Patterns;

/**
 * 联系方式格式校验：邮箱、手机号、QQ号
 */
public class InputValidator
{
	public static boolean isEmail(String str)
	{
		return Patterns.EMAIL_ADDRESS.matcher(str).matches();
	}
	
	public static boolean isPhoneNumber(String str)
	{
		// This needs exactly 11 digits, a leading 1 and a second digit from 3 to 9. "13812345678"
		// passes, while "12812345678" and "1381234567" fail.
		return str.matches("1[3-9]\\d{9}");
	}
	
	public static boolean isQQNumber(String str)
	{
		// This needs 5 to 11 digits with no leading zero. "10001" passes and "01234" fails.
		return str.matches("[1-9]\\d{4,10}");
	}
}
