package com.xm4399.gonglve;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.xm4399.server.Server;

import java.util.concurrent.Callable;

/** Starts the server stand-in once on the proxy port, and waits for the app's answers. */
public final class Stand {
	private static Server server;

	public static synchronized void up() throws Exception {
		if (server == null) {
			server = Server.start(Integer.getInteger("http.proxyPort"));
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
