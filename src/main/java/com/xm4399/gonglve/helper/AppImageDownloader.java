/*
 * A Universal Image Loader downloader that adds nothing to BaseImageDownloader. Its constructor
 * only passes the context through.
 */
package com.xm4399.gonglve.helper;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

/**
 * 图片下载器：按地址类型（http、文件、assets 等）取图片流
 */
class AppImageDownloader extends BaseImageDownloader {

	AppImageDownloader(Context context) {
		super(context);
	}
}
