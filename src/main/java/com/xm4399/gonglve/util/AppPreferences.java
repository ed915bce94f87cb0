/*
 * Wraps the app's default SharedPreferences behind one shared object with a typed getter and
 * setter per stored key. getInstance must run first, because it fills the static prefs field that
 * every method reads; calling any method before that throws a NullPointerException. Each setter
 * writes one key and commits at once, and each getter returns a fixed default when its key is
 * absent.
 */
package com.xm4399.gonglve.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppPreferences {
	private static Context context;
	/**
	 * Static, so every instance shares it, and each getInstance call replaces it.
	 */
	private static SharedPreferences prefs;
	private static AppPreferences instance;

	// SearchView搜索历史
	private final String historyKey = "search_history";
	// 搜索历史分隔符
	final String historySeparator = ";@";

	/**
	 * Public, so extra instances can be created, yet they all read and write the same static
	 * prefs.
	 */
	public AppPreferences() {

	}

	/**
	 * Every call rebinds context and prefs to the given context, but the instance is created only
	 * on the first call; later callers get that same object.
	 */
	public static AppPreferences getInstance(Context context) {
		AppPreferences.context = context;
		prefs = PreferenceManager.getDefaultSharedPreferences(AppPreferences.context);

		if (instance == null) {
			instance = new AppPreferences();
		}

		return instance;
	}

	/**
	 * 设置用户名
	 *
	 * @param str
	 */
	public void setUserName(String str) {
		// commit writes synchronously and returns a success flag that is ignored here; every
		// setter below follows the same pattern.
		prefs.edit().putString("user_name", str).commit();
	}

	/**
	 * 获取用户名
	 *
	 * @return
	 */
	public String getUserName() {
		// Returns an empty string when no name has been stored, so emptiness, not null, marks the
		// unset state.
		return prefs.getString("user_name", "");
	}

	/**
	 * 设置登陆状态
	 *
	 * @param flag
	 */
	public void setUserLoginState(boolean flag) {
		prefs.edit().putBoolean("user_login_state", flag).commit();
	}

	/**
	 * 获取登陆状态
	 *
	 * @return
	 */
	public boolean isUserLoginState() {
		// Defaults to false, so a fresh install reads as logged out.
		return prefs.getBoolean("user_login_state", false);
	}

	/**
	 * 设置用户AccessToken
	 *
	 * @param str
	 */
	public void setUserAccessToken(String str) {
		prefs.edit().putString("user_accesstoken", str).commit();
	}

	/**
	 * 获取用户AccessToken
	 *
	 * @return
	 */
	public String getUserAccessToken() {
		return prefs.getString("user_accesstoken", "");
	}

	/**
	 * 设置用户Uid
	 *
	 * @param str
	 */
	public void setUserUid(String str) {
		prefs.edit().putString("user_uid", str).commit();
	}

	/**
	 * 获取用户Uid
	 *
	 * @return
	 */
	public String getUserUid() {
		return prefs.getString("user_uid", "");
	}

	/**
	 * 获取新图片
	 *
	 * @return
	 */
	public String getNewImage() {
		return prefs.getString("new_image", "");
	}

	/**
	 * 设置新图片
	 *
	 * @param str
	 */
	public void setNewImage(String str) {
		prefs.edit().putString("new_image", str).commit();
	}

	/**
	 * 获取搜索引导词
	 *
	 * @return
	 */
	public String getSearchRecommendWord() {
		return prefs.getString("searchrecomment_word", "");
	}

	/**
	 * 设置搜索引导词
	 *
	 * @param str
	 */
	public void setSearchRecommendWord(String str) {
		prefs.edit().putString("searchrecomment_word", str).commit();
	}

	/**
	 * 获取搜索导向词
	 *
	 * @return
	 */
	public String getSearchAssociatedWord() {
		return prefs.getString("searchassociated_word", "");
	}

	/**
	 * 设置搜索导向词
	 *
	 * @param str
	 */
	public void setSearchAssociatedWord(String str) {
		prefs.edit().putString("searchassociated_word", str).commit();
	}

	/**
	 * 获取新闻热点
	 *
	 * @return
	 */
	public String getNewsHotnews() {
		return prefs.getString("news_hotnews", "");
	}

	/**
	 * 设置新闻热点
	 *
	 * @param str
	 */
	public void setNewsHotnews(String str) {
		prefs.edit().putString("news_hotnews", str).commit();
	}

	/**
	 * 获取新闻Banner
	 *
	 * @return
	 */
	public String getNewsBanner() {
		return prefs.getString("news_banner", "");
	}

	/**
	 * 设置新闻Banner
	 *
	 * @param str
	 */
	public void setNewsBanner(String str) {
		prefs.edit().putString("news_banner", str).commit();
	}

	/**
	 * 获取版本号Code
	 *
	 * @return
	 */
	public int getVersionCode() {
		// Returns 0 when unset, the same value CommonUtils.getVersionCode returns when its package
		// lookup fails.
		return prefs.getInt("version_code", 0);
	}

	/**
	 * 设置版本号Code
	 *
	 * @param str
	 */
	public void setVersionCode(int str) {
		prefs.edit().putInt("version_code", str).commit();
	}

	/**
	 * 获取下载里的详细信息
	 *
	 * @return
	 */
	public String getDownloadIntroduction() {
		return prefs.getString("sp_is_download_introduction", "");
	}

	/**
	 * 设置下载里的详细信息
	 *
	 * @param str
	 */
	public void setDownloadIntroduction(String str) {
		prefs.edit().putString("sp_is_download_introduction", str).commit();
	}

	/**
	 * 获取启动次数
	 *
	 * @return
	 */
	public int getStartCounter() {
		// Defaults to 0; nothing here increments it, so callers read it, change it and write it
		// back through setStartCounter.
		return prefs.getInt("start_counter", 0);
	}

	/**
	 * 设置启动次数
	 *
	 * @param flag
	 */
	public void setStartCounter(int flag) {
		prefs.edit().putInt("start_counter", flag).commit();
	}

	/**
	 * 获取最新版本Code
	 *
	 * @return
	 */
	public String getNewestVersion() {
		// Unlike the other string getters, this one falls back to "100" instead of an empty string
		// when nothing is stored.
		return prefs.getString("sp_is_newest_version", "100");
	}

	/**
	 * 设置最新版本Code
	 *
	 * @param str
	 */
	public void setNewestVersion(String str) {
		prefs.edit().putString("sp_is_newest_version", str).commit();
	}

	/**
	 * 获取是否被下载
	 *
	 * @return
	 */
	public boolean isDownloadVersion() {
		return prefs.getBoolean("sp_is_download_version", false);
	}

	/**
	 * 设置是否被下载
	 *
	 * @param flag
	 */
	public void setDownloadVersion(boolean flag) {
		prefs.edit().putBoolean("sp_is_download_version", flag).commit();
	}

	/**
	 * 获取提示更新次数
	 *
	 * @return
	 */

	public int getVersionPromptNum() {
		return prefs.getInt("sp_is_version_prompt_num", 0);
	}

	/**
	 * 设置提示更新次数
	 *
	 * @param num
	 */
	public void setVersionPromptNum(int num) {
		prefs.edit().putInt("sp_is_version_prompt_num", num).commit();
	}

	/**
	 * 获取取消更新天数
	 *
	 * @return
	 */
	public String getCancelUpdateDay() {
		// The day is kept as free text; nothing here parses or checks it.
		return prefs.getString("sp_is_cancelupdate_day", "");
	}

	/**
	 * 设置取消更新天数
	 *
	 * @param day
	 */
	public void setCancelUpdateDay(String day) {
		prefs.edit().putString("sp_is_cancelupdate_day", day).commit();
	}


	/**
	 * 设置搜索历史
	 *
	 * @param history
	 */
	public void setSearchHistory(String history) {
		// The whole history is stored as one string under historyKey; nothing here splits or joins
		// entries.
		prefs.edit().putString(historyKey, history).commit();
	}

	/**
	 * 获取搜索历史
	 *
	 * @return
	 */
	public String getSearchHistory() {
		return prefs.getString(historyKey, "");
	}

}
