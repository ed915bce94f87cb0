package com.fenlatec.devtool.utils.json;

import com.b.a.j;

public class JsonUtil {

	public static <T>T fromJson(Class<T> cls_, String json_) {
		Object temp = null;
		try {
			j json = new j();
			temp = json.a(json_, cls_);
		} catch (Exception e_) {
			e_.printStackTrace();
		}
		return (T) temp;
	}
}
