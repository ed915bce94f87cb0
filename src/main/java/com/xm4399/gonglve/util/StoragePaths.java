/*
 * Builds nested directory paths under the external storage root once, at class load, and holds
 * mutable static ints that start at 0.
 */
package com.xm4399.gonglve.util;

import android.os.Environment;

public class StoragePaths {
	public static int networkType = 0;
	private final static String rootDir = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + "/";
	// 软件目录
	public final static String guideDir = rootDir + "4399GameGuide/";
	// 数据库目录
	public final static String databaseDir = guideDir + "Database/";
	// 版本目录
	public final static String versionDir = guideDir + "Version/";
	public static int screenWidth = 0;
	public static int screenHeight = 0;
}
