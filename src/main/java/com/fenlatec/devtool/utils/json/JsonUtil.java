/*
 * Parses a JSON string into an instance of the given class with Gson, printing the trace and
 * returning null instead of throwing when parsing fails.
 */
package com.fenlatec.devtool.utils.json;

import com.google.gson.Gson;

public class JsonUtil {

	public static <T>T fromJson(Class<T> cls_, String json_) {
		Object temp = null;
		try {
			Gson json = new Gson();
			temp = json.fromJson(json_, cls_);
		} catch (Exception e_) {
			e_.printStackTrace();
		}
		return (T) temp;
	}
}
