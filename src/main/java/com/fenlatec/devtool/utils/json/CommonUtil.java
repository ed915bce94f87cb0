/*
 * Formats the current time in the device's default time zone and locale.
 */
package com.fenlatec.devtool.utils.json;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CommonUtil {

	/**
	 * 当前时间，格式 yyyy-MM-dd HH:mm:ss
	 */
	public static String getDateTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
}
