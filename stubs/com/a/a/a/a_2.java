package com.a.a.a;

import com.android.volley.Cache;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;
import java.util.Collections;

/** Stand-in for the SDK's disk cache: Volley's DiskBasedCache with b() initialize, a() clear, a(key) get, a(key, e) put. */
public class a_2 extends DiskBasedCache {
	public a_2(File rootDirectory) {
		super(rootDirectory);
	}

	public void b() {
		initialize();
	}

	public void a() {
		clear();
	}

	public e a(String key) {
		Cache.Entry entry = get(key);
		if (entry == null) {
			return null;
		}
		e result = new e(entry.data, entry.etag);
		result.b = entry.ttl;
		return result;
	}

	public void a(String key, e value) {
		Cache.Entry entry = new Cache.Entry();
		entry.data = value.a;
		entry.etag = value.c;
		entry.ttl = value.b;
		entry.softTtl = value.b;
		entry.responseHeaders = Collections.emptyMap();
		put(key, entry);
	}
}
