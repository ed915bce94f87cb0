/*
 * Coordinates app self-update: it reads the installed versionCode, asks a server for the latest
 * version through client, and lets VersionCheckHandler and DownloadHandler fill its
 * package-visible fields and call the registered listeners. Those handlers read and write
 * currentVersion, newVersion, newVerInfo, important, forceUpdate and newApkPath directly, so
 * newApkPath and newVerInfo only hold values after a check has found a newer version. A single
 * static instance is kept and is created on the first request.
 */
package com.fenlatec.devtool.utils.file;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.e.c.c.f;

import java.net.MalformedURLException;

public class AppVerUpdateHelper {
	private Context context;
	private com.e.c.a.a_2 config;
	private com.e.c.c.a_2 client;
	AppVerUpdateHelper$OnVersionCheckListener checkListener;
	AppVerUpdateHelper$OnNewVersionDownloadListener downloadListener;
	private static AppVerUpdateHelper helper;
	AppVerUpdateHelper$VersionInfos$VersionInfo newVerInfo;
	int currentVersion;
	int newVersion;
	/**
	 * Set by VersionCheckHandler from the server's flags, true only for "1", and false otherwise.
	 */
	boolean important = false;
	boolean forceUpdate = false;
	String apkSaveRootPath = "";
	String oldApkPath = "";
	/**
	 * Empty until VersionCheckHandler finds a newer version and builds root/newVersion.apk.
	 */
	String newApkPath = "";
	
	public AppVerUpdateHelper(Context context_, String apkSaveRootPath_) {
		context = context_;
		apkSaveRootPath = apkSaveRootPath_;
		config = com.e.c.a.b.a(context);
		config.a();
		currentVersion = getAppVersionCode(context_);
		// Path of the package for the installed version: root "/data/apk" with versionCode 12
		// gives "/data/apk/12.apk", and a trailing slash on the root is not doubled.
		oldApkPath = (apkSaveRootPath.endsWith("/") ? apkSaveRootPath + currentVersion + ".apk" : apkSaveRootPath + "/" + currentVersion + ".apk");
		client = new com.e.c.c.a_2();
	}
	
	public static AppVerUpdateHelper getAppVerUpdateHelper(Context context_, String apkSaveRootPath) {
		// Later calls return the first instance and ignore their arguments, including a different
		// save path.
		if(helper == null) {
			helper = new AppVerUpdateHelper(context_, apkSaveRootPath);
		}
		return helper;
	}
	
	public static int getAppVersionCode(Context context_) {
		// Stays 0 if the package lookup fails or returns null.
		int versionCode = 0;
		PackageManager pm = context_.getPackageManager();
		try {
			PackageInfo info = pm.getPackageInfo(context_.getPackageName(), 0);
			if(info != null) {
				versionCode = info.versionCode;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}
	
	private void getVerInfoFromServer(String address_) {
		client.a(context, address_, new VersionCheckHandler(this));
	}
	
	/**
	 * Without a check listener only download callbacks fire; registering a download listener is
	 * also what makes a successful check start the download.
	 */
	public void checkNewVer(String address_, AppVerUpdateHelper$OnNewVersionDownloadListener downloadListener_) {
		downloadListener = downloadListener_;
		getVerInfoFromServer(address_);
	}
	
	public void checkNewVer(String address_, AppVerUpdateHelper$OnVersionCheckListener checkListener_, AppVerUpdateHelper$OnNewVersionDownloadListener downloadListener_) {
		checkListener = checkListener_;
		downloadListener = downloadListener_;
		getVerInfoFromServer(address_);
	}
	
	/**
	 * True once a file sits at newApkPath, which happens after the newer package has been saved.
	 */
	public boolean checkNewVer() {
		return FileUtil.isExists(newApkPath);
	}
	
	/**
	 * Returns null when no downloaded package exists, otherwise the update notes or an empty
	 * string.
	 */
	public String checkNewVerWithInfo() {
		if(FileUtil.isExists(newApkPath)) {
			return (newVerInfo.getUpdateInfo() != null ? newVerInfo.getUpdateInfo() : "");
        } else {
        	return null;
        }
	}
	
	private f downloadResponseHandler(String url_) {
		return (new DownloadHandler(this, url_, apkSaveRootPath, newVersion + ".apk"));
	}
	
	public void downloadNewVersion(String address_) {
		try {
			if(!address_.startsWith("http://") && !address_.startsWith("https://")) {
				address_ = "http://".concat(address_);
			}
			client.b(context, address_, downloadResponseHandler(address_));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
	}
	
	public String getNewVerName() {
		return (newVerInfo != null ? newVerInfo.getVersion() : "");
	}
	
	public void installNewVersion() {
		FileUtil.installNewVersion(context, newApkPath);
	}
	
	public void setTimeOut(int timeout_) {
		client.a(timeout_);
	}
}
