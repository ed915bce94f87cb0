/*
 * Keeps each share in ShareSDK.shared and answers its listener from ShareSDK.answer without
 * sending anything. ShareSDK itself shares to the platform, and its isClientValid checks for the
 * installed client.
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Stand-in for a ShareSDK platform (see {@link ShareSDK}): keeps the share and answers the listener
 * on the main thread.
 */
public class Platform {
	public static final int ACTION_SHARE = 9;

	private final String name;
	private PlatformActionListener listener;

	Platform(String name) {
		this.name = name;
	}

	public boolean isClientValid() {
		return ShareSDK.clientValid;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void share(ShareParams params) {
		HashMap<String, Object> kept = new HashMap<String, Object>(params.map);
		kept.put("platform", name);
		ShareSDK.shared.add(kept);
		final PlatformActionListener l = listener;
		final int answer = ShareSDK.answer;
		if (l == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (answer == ShareSDK.ERROR) {
					l.onError(Platform.this, ACTION_SHARE, new Throwable("share failed"));
				} else if (answer == ShareSDK.CANCEL) {
					l.onCancel(Platform.this, ACTION_SHARE);
				} else {
					l.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
				}
			}
		});
	}

	public static class ShareParams {
		final HashMap<String, Object> map = new HashMap<String, Object>();

		public void setTitle(String title) {
			map.put("title", title);
		}

		public void setTitleUrl(String titleUrl) {
			map.put("titleUrl", titleUrl);
		}

		public void setText(String text) {
			map.put("text", text);
		}

		public void setUrl(String url) {
			map.put("url", url);
		}

		public void setImageUrl(String imageUrl) {
			map.put("imageUrl", imageUrl);
		}

		public void setShareType(int shareType) {
			map.put("shareType", shareType);
		}
	}
}
