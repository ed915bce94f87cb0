/*
 * Keeps recent search keywords newest first as one string in AppPreferences, joined by its history
 * separator; get, save and clear all work on that string.
 */
package com.xm4399.gonglve.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索历史，新词排在最前，存于 AppPreferences
 */
public class SearchHistoryHelper {
	private static SearchHistoryHelper instance;

	public static SearchHistoryHelper getInstance() {
		if (instance == null) {
			instance = new SearchHistoryHelper();
		}
		return instance;
	}

	public List<String> getHistory(AppPreferences prefs) {
		// split treats the separator as a regular expression; an empty stored string gives a list
		// holding one empty entry.
		return new ArrayList<String>(Arrays.asList(prefs.getSearchHistory().split(prefs.historySeparator)));
	}

	public void saveHistory(String keyword, AppPreferences prefs) {
		List<String> history = getHistory(prefs);
		// Drops that empty entry and the first earlier copy of the keyword, so a repeated search
		// moves to the front instead of appearing twice.
		history.remove("");
		history.remove(keyword);
		history.add(0, keyword);
		prefs.setSearchHistory(TextUtils.join(prefs.historySeparator, history));
	}

	public void clearHistory(AppPreferences prefs) {
		prefs.setSearchHistory("");
	}
}
