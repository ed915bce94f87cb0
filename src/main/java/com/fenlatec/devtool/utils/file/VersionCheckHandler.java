package com.fenlatec.devtool.utils.file;

import com.e.c.c.f;
import com.fenlatec.devtool.utils.json.JsonUtil;

/**
 * Handles the server's version reply: it parses the reply with JsonUtil into
 * AppVerUpdateHelper$VersionInfos, picks the version record, and reports it to the check listener.
 * Then it either records the newer version on the helper and starts its download, or deletes the
 * installed version's saved package. When the request fails, the check listener gets -1 for both
 * versions and empty strings.
 */
class VersionCheckHandler extends f {
	final AppVerUpdateHelper helper;
	
	VersionCheckHandler(AppVerUpdateHelper obj) {
		helper = obj;
	}

	@Override
	public void a(int statusCode_, String content_) {
		AppVerUpdateHelper$VersionInfos verInfos = JsonUtil.fromJson(AppVerUpdateHelper$VersionInfos.class, content_);
		if(verInfos != null) {
			// The first element of the list wins; the single result is used only when the list is
			// missing or empty.
			if(verInfos.getList() != null && verInfos.getList().size() > 0) {
				helper.newVerInfo = (AppVerUpdateHelper$VersionInfos$VersionInfo) verInfos.getList().get(0);
			} else {
				helper.newVerInfo = verInfos.getResult();
			}
			if(helper.newVerInfo != null) {
				int version = 0;
				try {
					// Dots are dropped and the digits read as one number, so "1.2.5" becomes 125
					// and is compared with the installed versionCode; text that does not parse
					// leaves 0, so no update follows.
					version = Integer.parseInt(helper.newVerInfo.getVersion().replaceAll("\\.", ""));
				} catch (Exception e) {
					e.printStackTrace();
				}
				if(helper.checkListener != null) {
					helper.checkListener.onChecked(helper.currentVersion, version, helper.newVerInfo.getUrl(), (helper.newVerInfo.getUpdateInfo() != null ? helper.newVerInfo.getUpdateInfo() : ""));
				}
				// Only a strictly higher number counts as new.
				if(helper.currentVersion < version) {
					helper.newVersion = version;
					helper.important = (helper.newVerInfo.getImportant() != null ? (helper.newVerInfo.getImportant().equals("1") ? true : false) : false);
					helper.forceUpdate = (helper.newVerInfo.getForce() != null ? (helper.newVerInfo.getForce().equals("1") ? true : false) : false);
					helper.newApkPath = (helper.apkSaveRootPath.endsWith("/") ? helper.apkSaveRootPath + helper.newVersion + ".apk" : helper.apkSaveRootPath + "/" + helper.newVersion + ".apk");
					// The download starts only if a download listener was registered.
					if(helper.downloadListener != null) {
						helper.downloadNewVersion(helper.newVerInfo.getUrl());
					}
				} else {
					//删除旧版本安装包
					if(FileUtil.isExists(helper.oldApkPath)) {
						FileUtil.deleteFile(helper.oldApkPath);
					}
				}
			}
		}
	}
	
	@Override
	public void a(Throwable throwable_, String content_) {
		if(helper.checkListener != null) {
			helper.checkListener.onChecked(-1, -1, "", "");
		}
	}
}
