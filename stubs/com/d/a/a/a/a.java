package com.d.a.a.a;

import com.nostra13.universalimageloader.cache.disc.DiskCache;

import java.io.File;

/** Stand-in for Universal Image Loader's DiskCache: a() is getDirectory(). */
public class a {
	private final DiskCache cache;

	public a(DiskCache cache) {
		this.cache = cache;
	}

	public File a() {
		return cache.getDirectory();
	}
}
