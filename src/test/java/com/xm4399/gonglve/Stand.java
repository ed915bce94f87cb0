package com.xm4399.gonglve;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.xm4399.server.Server;

import java.util.concurrent.Callable;

/**
 * Starts the server stand-in on the proxy port, and waits for the app's answers. The running server is kept in
 * the system properties, so that every Robolectric sandbox (each has its own copy of this class) sees the same one.
 */
public final class Stand {
	private static final String KEY = "stand.server";

	public static synchronized void up() throws Exception {
		if (System.getProperties().get(KEY) == null) {
			System.getProperties().put(KEY, Server.start(Integer.getInteger("http.proxyPort")));
		}
	}

	public static synchronized void down() throws Exception {
		Object server = System.getProperties().remove(KEY);
		if (server != null) {
			server.getClass().getMethod("stop").invoke(server);
		}
	}

	/** Runs the main looper until the condition holds (requests are answered on Volley's threads). */
	public static void await(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			Thread.sleep(20);
		}
	}
}
