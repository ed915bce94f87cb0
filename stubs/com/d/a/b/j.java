package com.d.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

/** Stand-in for Universal Image Loader's ImageLoaderConfiguration.Builder under its obfuscated name. */
public class j extends ImageLoaderConfiguration.Builder {
	public j(Context context) {
		super(context);
	}

	public j a(int priority) {
		threadPriority(priority);
		return this;
	}

	public j a() {
		denyCacheImageMultipleSizesInMemory();
		return this;
	}

	public j a(FileNameGenerator generator) {
		diskCacheFileNameGenerator(generator);
		return this;
	}

	public j a(QueueProcessingType type) {
		tasksProcessingOrder(type);
		return this;
	}

	public j b() {
		writeDebugLogs();
		return this;
	}

	public j a(MemoryCache cache) {
		memoryCache(cache);
		return this;
	}

	public j a(ImageDownloader downloader) {
		imageDownloader(downloader);
		return this;
	}

	public h c() {
		return new h(build());
	}
}
