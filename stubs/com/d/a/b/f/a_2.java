package com.d.a.b.f;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/** Stand-in for Universal Image Loader's ImageLoadingListener under its obfuscated name. */
public interface a_2 extends ImageLoadingListener {
}
