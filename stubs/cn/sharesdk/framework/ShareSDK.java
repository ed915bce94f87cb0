package cn.sharesdk.framework;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for the ShareSDK share service, which no repository serves and which would reach outside
 * hosts. A share sends nothing: its params (keys title, text, url, titleUrl, imageUrl, shareType,
 * plus platform = the platform's NAME) are added to {@link #shared}, and the platform's listener is
 * answered on the main thread with {@link #answer}: COMPLETE by default; a test or run may set ERROR
 * or CANCEL. isClientValid() answers {@link #clientValid} (true, so the app's share path runs; false
 * gives its "install the client" branch).
 */
public class ShareSDK {
	public static final int COMPLETE = 0;
	public static final int ERROR = 1;
	public static final int CANCEL = 2;

	public static int answer = COMPLETE;
	public static boolean clientValid = true;
	public static final List<HashMap<String, Object>> shared = new ArrayList<HashMap<String, Object>>();

	public static void initSDK(Context context) {
	}

	public static Platform getPlatform(String name) {
		return new Platform(name);
	}
}
