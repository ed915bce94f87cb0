/*
 * Shows the settings screen and decides how the version row behaves. init builds the views, wires
 * each row to onClick, then runs initData. initData turns the stored newest version into a digit
 * string, a dotted name and an APK file path, and checkVersion then sets the label and the
 * isNewCurrentVersion flag. A tap on the version row runs dialogInstalVersion, which either starts
 * SendMessageThread with a VersionUpdateHandler on the main looper or sends message 101 to
 * toashHandler. The cache row shows the image cache size and asks for confirmation in a dialog
 * before ClearCacheDialogListener gets the positive button.
 */
package com.xm4399.gonglve.action;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.action_base.GFragmentActivity;
import com.xm4399.gonglve.util.CommonUtils;
import com.xm4399.gonglve.util.StoragePaths;

import java.io.File;

public class SetActivity extends GFragmentActivity implements View.OnClickListener {

	RelativeLayout layoutAssociated4399;// 关联4399游戏盒
	RelativeLayout layoutFeed; // 用户反馈
	RelativeLayout layoutFunctionIntroduced; // 功能介绍
	RelativeLayout layoutCheckNewVersion;// 检查新版本
	TextView tvVersionName;// 显示版本号
	RelativeLayout layoutAbout; // 关于
	private RelativeLayout mCleanCacheLL; // 清除缓存

	/**
	 * Expected downloaded package under StoragePaths.versionDir. It is set in initData and checked
	 * for existence by checkVersion and again by dialogInstalVersion.
	 */
	File apkFile;
	TextView mCacheText;
	String strCache;

	String mCurrentVersionName = "";// 当前版本号
	private String mServerLatestVersionCode = ""; // 服务器最新版本号
	String mServerLatestVersionName = "";// 服务器最新版本号名称
	/**
	 * True unless checkVersion found a higher server code, the download flag set and apkFile
	 * present. Only false lets dialogInstalVersion start the install path.
	 */
	private boolean isNewCurrentVersion; // 是否是最新版本
	private ImageView mImageNew;// 有新版本的标识

	/**
	 * Built with this activity as its owner. dialogInstalVersion sends it message 101 whenever no
	 * downloaded newer package can be installed.
	 */
	@SuppressLint("HandlerLeak")
	Handler toashHandler = new VersionCheckHandler(this);

	@Override
	protected int getLayoutId() {
		return R.layout.activity_set;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		setNavigateBarTitle("\u8bbe\u7f6e");
		// initView must run first because setListener and initData use the views it looks up.
		// initData ends in checkVersion, which writes tvVersionName and mImageNew.
		initView();
		setListener();
		initData();
	}

	@Override
	protected boolean hasTopbtn() {
		return false;
	}

	/**
	 * 检查新版本
	 */
	private void checkVersion() {

		// 看服务器返回的最新版本号是否高于当前版本号
		if (Integer.valueOf(mServerLatestVersionCode) > CommonUtils.getVersionCode(SetActivity.this)) {
			// The server code is the dot-free digit string parsed as an int, so it must be numeric
			// or Integer.valueOf throws NumberFormatException; stored 1.2.3 becomes 123 and is
			// compared with the installed version code. Only a higher code, the download flag and
			// an existing apkFile together lead to the two-version label.
			if (mySharedPreferences.isDownloadVersion()) {
				// 下载路径下面有这个文件,说明下载过了可以直接安装
				if (apkFile.exists()) {
					// For example, current 1.2.2 and server code 123 show "1.2.2  >  1.2.3", and
					// the new-version mark becomes visible.
					tvVersionName.setText(mCurrentVersionName + "  >  " + mServerLatestVersionName);
					mImageNew.setVisibility(View.VISIBLE);
					isNewCurrentVersion = false;
				} else {
					// 显示当前版本号
					tvVersionName.setText(mCurrentVersionName);
					isNewCurrentVersion = true;
				}
			} else {
				// 显示当前版本号
				tvVersionName.setText(mCurrentVersionName);
				isNewCurrentVersion = true;
			}
		} else {
			// 当前为最新版本
			tvVersionName.setText(mCurrentVersionName);
			isNewCurrentVersion = true;
		}

	}

	/**
	 * 已下载新版本安装包时启动安装，否则通知处理器
	 */
	private void dialogInstalVersion() {
		// The flag and the file are checked again at tap time because apkFile may be gone since
		// checkVersion ran in initData. Every branch that cannot install ends in the same message
		// 101.
		if (!isNewCurrentVersion) {
			if (mySharedPreferences.isDownloadVersion()) {
				// 下载路径下面有这个文件,说明下载过了可以直接安装
				if (apkFile.exists()) {
					// The handler is bound to the main looper, so messages that SendMessageThread
					// posts from its own thread are handled on the UI thread.
					VersionUpdateHandler downloadHandler = new VersionUpdateHandler(SetActivity.this,
							getMainLooper());
					SendMessageThread thread = new SendMessageThread(SetActivity.this, downloadHandler);
					thread.start();
				} else {
					toashHandler.sendEmptyMessage(101);
				}
			} else {
				toashHandler.sendEmptyMessage(101);
			}
		} else {
			toashHandler.sendEmptyMessage(101);
		}
	}

	/**
	 * Needs the stored newest version to keep at least two digits once dots are removed, since len
	 * - 2 must not be negative for substring.
	 */
	private void initData() {
		// 获取此应用的版本名称
		mCurrentVersionName = CommonUtils.getVersionName(SetActivity.this);
		// 获取服务器的最新版本
		mServerLatestVersionCode = mySharedPreferences.getNewestVersion();
		// 去掉"."
		mServerLatestVersionCode = mServerLatestVersionCode.replaceAll("\\.", "");
		// The last two digits become the second and third parts and everything before them the
		// first part: 1023 gives 10.2.3 and 123 gives 1.2.3. A stored 1.10.0 also strips to 1100
		// and reads back as 11.0.0.
		int len = mServerLatestVersionCode.length();
		// 加"."输出格式为1.0.0
		mServerLatestVersionName = mServerLatestVersionCode.substring(0, len - 2) + "."
				+ mServerLatestVersionCode.substring(len - 2, len - 1) + "."
				+ mServerLatestVersionCode.substring(len - 1, len);
		// 服务器最新版本号+"-"+安装包名称
		String apkName = mServerLatestVersionCode + "-" + "xm4399_game_guide.apk";
		// For server code 123 the file is 123-xm4399_game_guide.apk inside
		// StoragePaths.versionDir.
		apkFile = new File(StoragePaths.versionDir, apkName);
		checkVersion();
	}

	private void initView() {
		layoutAssociated4399 = findViewByIdGFragmentActivity(R.id.release_layout_associated_4399);
		layoutFeed = findViewByIdGFragmentActivity(R.id.release_layout_feed);
		layoutFunctionIntroduced = findViewByIdGFragmentActivity(R.id.release_layout_function_introduced);
		layoutCheckNewVersion = findViewByIdGFragmentActivity(R.id.release_layout_checknew_version);
		tvVersionName = findViewByIdGFragmentActivity(R.id.release_layout_tv_version_name);
		layoutAbout = findViewByIdGFragmentActivity(R.id.release_layout_about);
		mCacheText = findViewByIdGFragmentActivity(R.id.rv_set_cache);
		// The cache size is read once, when the views are set up, and Formatter.formatFileSize
		// turns the byte count into a readable size string.
		strCache = Formatter.formatFileSize(this, mImageHelper.getCacheSize());
		mCacheText.setText(strCache);
		mCleanCacheLL = findViewByIdGFragmentActivity(R.id.space_clean_cache_ll);
		mImageNew = findViewByIdGFragmentActivity(R.id.set_image_new);
		showProgressBar(false);
	}

	private void setListener() {
		layoutAssociated4399.setOnClickListener(this);
		layoutFeed.setOnClickListener(this);
		layoutFunctionIntroduced.setOnClickListener(this);
		layoutCheckNewVersion.setOnClickListener(this);
		layoutAbout.setOnClickListener(this);
		mCleanCacheLL.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.release_layout_associated_4399:// 关联4399游戏盒
			// getLaunchIntentForPackage returns null when that package is not installed or has no
			// launch activity; in that case a toast is shown and onClick returns without starting
			// anything.
			Intent intent = getPackageManager().getLaunchIntentForPackage("com.m4399.gamecenter");
			if (intent == null) {
				CommonUtils.showToast(this,
						"\u60a8\u8fd8\u672a\u5b89\u88c54399\u6e38\u620f\u76d2\uff0c\u8d76\u7d27\u4e0b\u8f7d\u5b89\u88c5\u4e0b\u5427");
				return;
			}
			startActivity(intent);
			break;

		case R.id.release_layout_feed:// 用户反馈
			startActivity(new Intent(SetActivity.this, FeedBackActivity.class));
			break;
		case R.id.release_layout_function_introduced:// 功能介绍
			CommonUtils.showToast(SetActivity.this, "\u7248\u672c\u53f7:" + CommonUtils.getVersionName(SetActivity.this));
			startActivity(new Intent(SetActivity.this, FunctionIntroducedActivity.class));
			break;

		case R.id.release_layout_checknew_version:// 检查新版本
			// The row is disabled before the check runs, so further taps on it are ignored.
			layoutCheckNewVersion.setEnabled(false);
			dialogInstalVersion();
			break;
		case R.id.release_layout_about:// 关于
			startActivity(new Intent(SetActivity.this, AboutActivity.class));
			break;
		case R.id.space_clean_cache_ll:
			// 清除缓存
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("\u786e\u8ba4\u6e05\u9664\u7f13\u5b58\u5417\uff1f");
			builder.setTitle("\u63d0\u793a");
			builder.setPositiveButton("\u786e\u5b9a", new ClearCacheDialogListener(this));
			builder.setNegativeButton("\u53d6\u6d88", new SetDialogDismissListener(this));
			builder.create().show();
			break;

		default:
			break;
		}
	}
}
