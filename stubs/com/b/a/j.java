package com.b.a;

import com.google.gson.Gson;

/** Stand-in for Gson under its obfuscated name: a(json, type) is fromJson. */
public class j {
	private final Gson gson = new Gson();

	public <T> T a(String json, Class<T> type) {
		return gson.fromJson(json, type);
	}
}
