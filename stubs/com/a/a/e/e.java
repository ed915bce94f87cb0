package com.a.a.e;

import android.content.Context;

import com.a.a.a.a_2;
import com.a.a.ay;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;

/** Stand-in for the SDK's queue factory: a real Volley queue over the given disk cache. */
public class e {
	public static ay a(Context context, a_2 cache) {
		RequestQueue queue = new RequestQueue(cache, new BasicNetwork(new HurlStack()));
		queue.start();
		return new ay(queue);
	}
}
