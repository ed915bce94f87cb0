package com.xm4399.gonglve;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.xm4399.gonglve.util.AppPreferences;
import com.xm4399.server.Server;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/**
 * Starts the server stand-in on the proxy port, and waits for the app's answers. The running server is kept in
 * the system properties, so that every Robolectric sandbox (each has its own copy of this class) sees the same one.
 */
public final class Stand {
	private static final String KEY = "stand.server";

	public static synchronized void up() throws Exception {
		if (System.getProperties().get(KEY) == null) {
			System.getProperties().put(KEY, Server.start(Integer.getInteger("http.proxyPort"), Integer.getInteger("https.proxyPort")));
		}
	}

	public static synchronized void down() throws Exception {
		Object server = System.getProperties().remove(KEY);
		if (server != null) {
			server.getClass().getMethod("stop").invoke(server);
		}
	}

	/** Logs a user in as the app's login callback does. */
	public static void login(String uid, String token, String name) {
		AppPreferences p = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
		p.setUserUid(uid);
		p.setUserAccessToken(token);
		p.setUserLoginState(true);
		p.setUserName(name);
	}

	/** The stand-in's first user. */
	public static void login() {
		login("10001", "at10001x7k2", "tester");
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
