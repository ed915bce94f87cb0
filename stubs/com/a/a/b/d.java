package com.a.a.b;

/** Stand-in for Volley's ParseError as the SDK sees it. */
public class d extends g {
	public d(Throwable cause) {
		super(cause);
	}
}
