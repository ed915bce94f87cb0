package com.d.a.a.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;

/** Stand-in for Universal Image Loader's WeakMemoryCache under its obfuscated name. */
public class c extends WeakMemoryCache {
}
