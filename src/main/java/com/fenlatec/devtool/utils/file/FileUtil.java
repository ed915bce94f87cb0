/*
 * Computes byte sizes of files and directories on disk.
 */
package com.fenlatec.devtool.utils.file;

import java.io.File;

public class FileUtil {

	/**
	 * 文件的字节数，或目录中文件（不含子目录）的总字节数
	 */
	public static long getFileSize(File file_) {
		long size = 0;
		if(file_.isDirectory()) {
			File[] children = file_.listFiles();
			// listFiles returns null when the directory cannot be read, and the size then stays 0.
			if(children != null) {
				for(File child : children) {
					size += child.isFile() ? child.length() : 0;
				}
			}
		} else {
			size = file_.length();
		}
		return size;
	}
}
