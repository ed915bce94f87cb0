/*
 * Static helpers for screen metrics, date formatting, toasts, file cleanup and package version
 * lookup. The only state they share is the cached Toast used by showToast; each date formatter is
 * created per call, and the timestamp formatters pin their output to a fixed UTC+8 zone while
 * getCurrentDate, parseDateTime and formatChatTime use the device's default zone.
 */
package com.xm4399.gonglve.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CommonUtils {
	/**
	 * One Toast shared by all showToast calls, created on first use.
	 */
	static Toast toast = null;
	static long lastToastTime = 0;
	private static long lastTime = 0;

	public static int getScreenWidth(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		int widthPixels = metrics.widthPixels;
		return widthPixels;
	}

	public static int dpToPx(Context context, float dp) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to nearest for positive values: 3 dp at density
		// 1.5 gives 4.5 + 0.5 = 5.0, so 5 px.
		return (int) (dp * scale + 0.5f);
	}

	/**
	 * 获取当前日期
	 *
	 * @return
	 */
	public static String getCurrentDate() {
		// Uses the device's default zone and locale, so the date follows the phone's clock
		// settings.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		Date curDate = new Date(System.currentTimeMillis()); // 获取当前时间
		String str = formatter.format(curDate);
		return str;
	}

	/**
	 * 时间标准化显示，例如时间差小于 1 天显示多少小时，时间差小于 1 小时显示多少分钟，小于一分钟就显示刚刚吧
	 *
	 * @param date
	 * @param now
	 * @return
	 */
	@SuppressLint("SimpleDateFormat")
	public static String formatRelativeTime(Date date, Date now) {

		if (date == null || now == null)
			return null;
		// A date in the future gives a negative difference and lands in the first branch, so it
		// also shows 刚刚.
		long timeLong = now.getTime() - date.getTime();

		if (timeLong < 60000) {
			return "刚刚";
		} else if (timeLong < 60 * 60 * 1000) {
			// Integer division truncates: 150000 ms becomes 150 s, then 2, giving 2分钟前.
			timeLong = timeLong / 1000 / 60;
			return timeLong + "分钟前";
		} else if (timeLong < 24 * 60 * 60 * 1000) {
			// Same truncation: 9000000 ms is 2.5 hours and shows 2小时前.
			timeLong = timeLong / 60 / 60 / 1000;
			return timeLong + "小时前";
		} else if (timeLong < 48 * 60 * 60 * 1000) {
			// getDay() 为星期几（0-6），周六到周日需要取模
			if ((date.getDay() + 1) % 7 == now.getDay()) {
				// Between 24 and 48 hours the result is 昨天 only when the weekday of now follows
				// that of date; otherwise the full date is shown.
				return "昨天";
			} else {
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
				formatter.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
				// getDay works in the default zone while this formatter uses UTC+8, so on devices
				// set to another zone the two can disagree about the day.
				return formatter.format(date);
			}
		} else {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
			formatter.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
			return formatter.format(date);
		}
	}

	/**
	 * 将字符串类型的日期转为 Date 类型（使用默认地区）
	 *
	 * @param dataStr
	 * @return
	 */
	public static Date parseDateTime(String dataStr) {
		// Returns null when the text does not match yyyy-MM-dd HH:mm:ss; the exception is only
		// printed.
		Date date = null;
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		try {
			date = formatter.parse(dataStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	// 防止连续显示多个吐司
	public static void showToast(final Context context, String toastStr) {
		if (context == null || context == null)
			return;
		if (toast == null) {
			// Building the toast from the application context lets the cached static Toast outlive
			// the calling screen without holding a reference to it.
			toast = Toast.makeText(context.getApplicationContext(), toastStr, Toast.LENGTH_SHORT);
			toast.show();
			System.currentTimeMillis();
		} else {

			long cuTime = System.currentTimeMillis();
			// An empty string re-shows the cached toast with its previous text rather than
			// blanking it.
			if (toastStr != null && toastStr.equals("")) {
				if (cuTime - 0 > 0) {
					toast.show();
				}
			} else {
				// Any other text replaces the cached toast's message, so repeated calls update one
				// toast instead of queueing several.
				toast.setText(toastStr);
				toast.show();
			}
		}
	}

	// 按路径删除文件夹
	public static void deleteRecursively(File fileOrDirectory) {
		// Files are deleted directly; a path that is neither a file nor a directory, such as one
		// that does not exist, is left alone.
		if (fileOrDirectory.isFile()) {
			fileOrDirectory.delete();
		} else if (fileOrDirectory.isDirectory()) {
			File[] files = fileOrDirectory.listFiles();
			if (null == files || files.length == 0) {
				fileOrDirectory.delete();
				return;
			}
			// Children go first because File.delete fails on a non-empty directory; every delete
			// result is ignored, so failures pass silently.
			for (int i = 0; i < files.length; i++) {
				deleteRecursively(files[i]);
			}
			fileOrDirectory.delete();
		}
	}

	/**
	 * Get the APP version's Code, which is defined in mainifest.xml
	 *
	 * @return
	 */
	public static int getVersionCode(Context cxt) {
		// Stays 0 when the package lookup fails.
		int versionCode = 0;
		PackageManager pm = cxt.getPackageManager();
		PackageInfo pi;
		try {
			pi = pm.getPackageInfo(cxt.getPackageName(), 0);
			if (pi != null)
				versionCode = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * 返回当前毫秒值
	 *
	 * @return
	 */
	public static long currentTimeMillis() {
		return System.currentTimeMillis();
	}

	/**
	 * 格式化时间 yyyy.MM.dd
	 *
	 * @param timeStr 秒级时间戳
	 * @return
	 */
	@SuppressLint("SimpleDateFormat")
	public static String formatTimestampAsDate(String timeStr) {
		// A parse failure, including null input, leaves 0, which formats as 1970.01.01 in UTC+8.
		long time = 0l;
		try {
			time = Long.parseLong(timeStr);
		} catch (Exception e) {
			System.out.println("字符串转换为Long失败");
		}
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
		// The input is in seconds, so it is multiplied by 1000; "86400" yields 1970.01.02.
		Date date = new Date(time * 1000);
		formatter.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
		return formatter.format(date);
	}

	/**
	 * 格式化Chat时间
	 *
	 * @param date
	 * @param now
	 * @return
	 */
	public static String formatChatTime(Date date, Date now) {

		if (date == null || now == null)
			return null;
		long timeLong = now.getTime() - date.getTime();

		// Inside 24 hours a matching weekday means the same calendar day and shows HH:mm; anything
		// else shows MM.dd.
		if (timeLong < 24 * 60 * 60 * 1000) {
			Log.d("TAG", "timeLong=" + timeLong);
			if (now.getDay() == date.getDay()) {
				// 同一天，则显示：10:00
				SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
				return formatter.format(date);
			} else {
				// 不是同一天，则显示：12.25
				SimpleDateFormat formatter = new SimpleDateFormat("MM.dd");
				return formatter.format(date);
			}
		} else {
			// 超过 24 小时，则显示：12.25
			SimpleDateFormat formatter = new SimpleDateFormat("MM.dd");
			return formatter.format(date);
		}

	}


	/**
	 * Get the APP version's Name, which is defined in mainifest.xml
	 *
	 * @param cxt
	 * @return
	 */
	public static String getVersionName(Context cxt) {
		// Stays empty when the package lookup fails.
		String versionName = "";
		PackageManager pm = cxt.getPackageManager();
		PackageInfo pi;
		try {
			pi = pm.getPackageInfo(cxt.getPackageName(), 0);
			if (pi != null)
				versionName = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	/**
	 * 格式化日期07.30
	 *
	 * @param timeStr
	 * @return
	 */
	@SuppressLint("SimpleDateFormat")
	public static String formatTimestampAsMonthDay(String timeStr) {
		long time = 0l;
		try {
			time = Long.parseLong(timeStr);
		} catch (Exception e) {
			System.out.println("字符串转换为Long失败");
		}
		SimpleDateFormat formatter = new SimpleDateFormat("MM.dd");
		// Same seconds-to-milliseconds step as formatTimestampAsDate; "86400" yields 01.02.
		Date date = new Date(time * 1000);
		formatter.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
		return formatter.format(date);
	}

	/**
	 * 创建文件夹
	 */
	public static void createDirectory(String path) {
		File dir = new File(path);
		if (!dir.exists()) {
			// mkdirs also creates missing parent directories; its result is ignored.
			dir.mkdirs();
		}
	}
}
