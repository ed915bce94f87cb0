/*
 * Opens the news detail screen for article 1201, waits for its title to arrive from the test
 * server, then drives the share dialog one platform at a time. Each tap is checked twice: by the
 * toast it leaves and by the newest map in ShareSDK.shared, which holds one map per share with
 * keys such as platform, title, text, url and titleUrl. ShareSDK.answer picks whether a share
 * completes, fails or is cancelled. Every test starts with an empty share list and ends with the
 * answer set back to COMPLETE.
 */
package com.xm4399.gonglve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.xm4399.gonglve.action.NewsDetailActivity;
import com.xm4399.gonglve.action.SinaShareActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import cn.sharesdk.framework.ShareSDK;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	/**
	 * Up() waits for the screen's title to equal this text, so it must match what the server
	 * returns for id 1201.
	 */
	static final String TITLE = "星际远航新版本上线：舰队系统重做";
	static final String URL = "http://m.articles.guidesite.example/gl/m/1201.html";

	/**
	 * Rebuilt in up() for every test, so no dialog or toast state carries over between tests.
	 */
	NewsDetailActivity news;

	@Before
	public void up() throws Exception {
		Stand.up();
		// Without this, shares from an earlier test would stay in the list, and last() and the
		// final size check would read them.
		ShareSDK.shared.clear();
		news = Robolectric.buildActivity(NewsDetailActivity.class, new Intent().putExtra("id", "1201")).setup().get();
		TextView title = (TextView) news.findViewById(R.id.textViewTitle);
		// The title is filled in after a network answer, so this polls with the main looper idled,
		// failing after ten seconds.
		Stand.await(() -> TITLE.contentEquals(title.getText()));
	}

	@After
	public void down() {
		// A test that sets ERROR or CANCEL would otherwise make every later share fail.
		ShareSDK.answer = ShareSDK.COMPLETE;
	}

	/** Opens the article's share dialog and taps a platform; returns the toast that follows. */
	String share(int button) {
		// Each call opens a fresh dialog, and getLatestDialog picks that one.
		news.findViewById(R.id.btn_comment_share).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(button).performClick();
		// Runs the posted callbacks so the toast exists before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	static HashMap<String, Object> last() {
		// The newest share sits at size() - 1; call this only after at least one share was
		// recorded.
		return ShareSDK.shared.get(ShareSDK.shared.size() - 1);
	}

	@Test
	public void eachPlatformGetsTheArticle() {
		assertEquals("微信好友分享成功", share(R.id.wechat_button));
		// WeChat shares carry the article in url, while the QQ and QZone checks below read
		// titleUrl instead.
		assertEquals("Wechat", last().get("platform"));
		assertEquals(TITLE, last().get("title"));
		assertEquals(TITLE, last().get("text"));
		assertEquals(URL, last().get("url"));
		assertEquals("微信朋友圈分享成功", share(R.id.wechat_moments_button));
		assertEquals(URL, last().get("url"));
		assertEquals("分享成功", share(R.id.qq_button));
		// Tapping a platform also closes the dialog.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(TITLE, last().get("text"));
		assertEquals(URL, last().get("titleUrl"));
		// QQ and QZone show the same text, so without a reset a missing QZone toast would still
		// pass on the QQ one.
		ShadowToast.reset();
		assertEquals("分享成功", share(R.id.qzone_button));
		assertEquals("QZone", last().get("platform"));
		assertEquals(URL, last().get("titleUrl"));
		// Four taps, one map each.
		assertEquals(4, ShareSDK.shared.size());
	}

	@Test
	public void failureAndCancelShowTheirMessages() {
		ShareSDK.answer = ShareSDK.ERROR;
		assertEquals("微信好友分享失败", share(R.id.wechat_button));
		ShareSDK.answer = ShareSDK.CANCEL;
		// The same button gives a different toast per answer, so the message comes from the
		// share's outcome and not from the button.
		assertEquals("取消分享", share(R.id.wechat_button));
	}

	@Test
	public void copyLinkPutsTheLinkOnTheClipboard() {
		assertEquals("复制链接成功", share(R.id.copy_link));
		// Robolectric keeps the clipboard text, so the copied link can be read back here.
		ClipboardManager clip = (ClipboardManager) news.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(URL, clip.getText().toString());
	}

	@Test
	public void weiboSendsTheEditedText() {
		share(R.id.sina_button);
		// The Weibo button does not share at once; it starts SinaShareActivity, which is built
		// here from the captured intent.
		Intent open = shadowOf(news).getNextStartedActivity();
		SinaShareActivity sina = Robolectric.buildActivity(SinaShareActivity.class, open).setup().get();
		((EditText) sina.findViewById(R.id.sina_share_content)).setText(" 好玩 ");
		sina.findViewById(R.id.sina_share_send).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("SinaWeibo", last().get("platform"));
		// The typed " 好玩 " is trimmed to "好玩", then "//", the title in 《》 and the link follow it
		// in one text.
		assertEquals("好玩//《" + TITLE + "》，点击查看详情：" + URL, last().get("text"));
		assertEquals(URL, last().get("url"));
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
	}
}
