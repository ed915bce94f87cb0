package com.d.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/** Stand-in for Universal Image Loader's ImageLoader under its obfuscated name. */
public class g_2 extends ImageLoader {
	private static final g_2 instance = new g_2();

	public static g_2 a() {
		return instance;
	}

	public void a(h configuration) {
		init(configuration.configuration);
	}

	public boolean b() {
		return isInited();
	}

	public com.d.a.a.a.a c() {
		return new com.d.a.a.a.a(getDiskCache());
	}

	public void d() {
		resume();
	}

	public void g() {
		clearMemoryCache();
	}

	public void h() {
		clearDiskCache();
	}

	public void a(String uri, ImageView imageView, d_2 options, com.d.a.b.f.a_2 listener) {
		displayImage(uri, imageView, options.options, listener);
	}
}
