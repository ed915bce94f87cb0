package com.e.c.b;

/** Stand-in for the small ORM's database settings (see {@link b_2}): file name and version. */
public class d {
	String name;
	int version = 1;

	public void a(String name) {
		this.name = name;
	}

	public void a(int version) {
		this.version = version;
	}
}
