package com.a.a.a;

/** Stand-in for the SDK's cache entry: a is the data, b the expiry time in ms, c the tag. */
public class e {
	public byte[] a;
	public long b;
	final String c;

	public e(byte[] data, String tag) {
		this.a = data;
		this.c = tag;
	}
}
