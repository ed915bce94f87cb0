package com.d.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

/** Stand-in for Universal Image Loader's Md5FileNameGenerator under its obfuscated name. */
public class c extends Md5FileNameGenerator {
}
