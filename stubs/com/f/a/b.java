package com.f.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics agent (shrunk name com.f.a.b), which no repository serves. It sends
 * nothing; each call is kept in {@link #calls} (e.g. "event dy_add", "page_start MainActivity",
 * "resume MainActivity") for a run to read.
 */
public class b {
	public static final List<String> calls = new ArrayList<String>();

	/** Activity duration tracking on or off. */
	public static void a(boolean track) {
	}

	/** A counted event. */
	public static void a(Context context, String eventId) {
		calls.add("event " + eventId);
	}

	public static void a(String page) {
		calls.add("page_start " + page);
	}

	public static void b(String page) {
		calls.add("page_end " + page);
	}

	public static void b(Context context) {
		calls.add("resume " + context.getClass().getSimpleName());
	}

	public static void a(Context context) {
		calls.add("pause " + context.getClass().getSimpleName());
	}
}
