/*
 * Robolectric tests of logging in: from the app's menu, from the Mine page, with a wrong password,
 * by closing the login screen, and through an installed app that answers an OAUTH request with a
 * token. Each test gets a fresh MainActivity. signIn clicks an entry, builds the SDK's login
 * activity from the Intent it started, and submits the login form over HTTP. The tests then check
 * the stored preferences, the database and the shown user, and off takes the activity's fragments
 * off the EventBus afterwards.
 */
package com.xm4399.gonglve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.m4399.common.util.ResourceUtil;
import cn.m4399.operate.controller.OpeHostActivity;
import cn.m4399.operate.data.SdkContext;

import com.google.gson.Gson;
import com.xm4399.gonglve.action.MainActivity;
import com.xm4399.gonglve.action_base.GApplication;
import com.xm4399.gonglve.bean.Users;
import com.xm4399.gonglve.util.AppPreferences;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Login through the SDK from the app's menu and from the Mine page, against the stand-in's web login, and through
 * the game box's token when that app is installed.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	MainActivity main;

	/** The SDK fetches its config in GApplication.onCreate, so the stand-in must be up first. */
	@BeforeClass
	public static void server() throws Exception {
		Stand.up();
	}

	@Before
	public void up() throws Exception {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Takes the Mine page off the EventBus (MainActivity can't be destroyed: it exits). */
	@After
	public void off() {
		off(main);
	}

	static void off(MainActivity main) {
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			// Only registered fragments are unregistered; checking first skips fragments that
			// never registered.
			if (EventBus.getDefault().isRegistered(f)) {
				EventBus.getDefault().unregister(f);
			}
		}
	}

	/** Opens the Mine tab. */
	static View mine(MainActivity main) {
		((ViewGroup) main.findViewById(R.id.rg_bottom_bar)).getChildAt(3).performClick();
		// Idling the main looper lets the tab switch finish before img_login is looked up.
		shadowOf(main.getMainLooper()).idle();
		return main.findViewById(R.id.img_login);
	}

	/** Clicks the entry and, unless user is null, signs in on the form the stand-in serves; returns the SDK's activity. */
	static OpeHostActivity signIn(Activity from, View entry, String user, String password) throws Exception {
		// Waits until the SDK's config holds an http login URL, which is needed before the login
		// page can open.
		Stand.await(() -> SdkContext.getInstance().getInitConfig().getLoginUrl().startsWith("http:"));
		entry.performClick();
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(OpeHostActivity.class.getName(), next.getComponent().getClassName());
		OpeHostActivity host = Robolectric.buildActivity(OpeHostActivity.class, next).setup().get();
		// A null user returns the unsubmitted login activity, for tests that close it or expect
		// another app to answer.
		if (user == null) {
			return host;
		}
		WebView web = (WebView) host.findViewById(ResourceUtil.getViewId("webview_base_page"));
		// Downloads the login page the WebView last loaded, reading until read returns no more
		// bytes.
		InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream();
		ByteArrayOutputStream page = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0; ) {
			page.write(buf, 0, n);
		}
		StringBuilder form = new StringBuilder("username=" + user + "&password=" + password);
		// Copies every hidden input of the page into the form with its value URL-encoded; the
		// username and password are added unencoded.
		Matcher m = Pattern.compile("type=\"hidden\" name=\"(\\w+)\" value=\"([^\"]*)\"").matcher(page.toString("UTF-8"));
		while (m.find()) {
			form.append('&').append(m.group(1)).append('=').append(URLEncoder.encode(m.group(2), "UTF-8"));
		}
		HttpURLConnection post = (HttpURLConnection) new URL("http://login.example/oauth2/authorize.do").openConnection();
		// Redirects are not followed, so the 302's Location can be handed to the WebView client as
		// if it had navigated there; that must finish the login activity.
		post.setInstanceFollowRedirects(false);
		post.setDoOutput(true);
		post.getOutputStream().write(form.toString().getBytes("UTF-8"));
		assertEquals(302, post.getResponseCode());
		shadowOf(web).getWebViewClient().onPageStarted(web, post.getHeaderField("Location"), null);
		assertTrue(host.isFinishing());
		return host;
	}

	static AppPreferences prefs() {
		return AppPreferences.getInstance(RuntimeEnvironment.getApplication());
	}

	/** The users kept in GuideDatabase (filled by userinit). */
	static List<Users.User> stored() {
		// Reads all Users.User rows, unfiltered.
		return ((GApplication) RuntimeEnvironment.getApplication()).getLocalDb()
				.query(Users.User.class, false, null, null, null, null, null);
	}

	/**
	 * Opens the menu and returns its content. The window is closed again, as a touch outside it
	 * closes it on a device; a window left open is laid out by the banners' threads in later tests.
	 */
	static View menu(MainActivity main) {
		main.findViewById(R.id.mores).performClick();
		PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		window.dismiss();
		return window.getContentView();
	}

	static String menuState(MainActivity main) {
		return ((TextView) menu(main).findViewById(R.id.user_state)).getText().toString();
	}

	@Test
	public void menuLoginStoresUserAndShowsLoggedIn() throws Exception {
		assertEquals("登录/注册", menuState(main));
		signIn(main, menu(main).findViewById(R.id.menu4), "tester", "test123");
		// The uid, access token and display name from the login answer are saved in preferences,
		// and the menu then offers 退出.
		assertEquals("10001", prefs().getUserUid());
		assertEquals("at10001x7k2", prefs().getUserAccessToken());
		assertEquals("测试玩家", prefs().getUserName());
		// The test waits for the stored row rather than reading it at once.
		Stand.await(() -> stored().size() == 1);
		assertTrue(new Gson().toJson(stored().get(0)).contains("\"username\":\"tester\""));
		assertEquals("退出", menuState(main));
	}

	@Test
	public void mineLoginShowsUser() throws Exception {
		View avatar = mine(main);
		signIn(main, avatar, "tester", "test123");
		assertTrue(prefs().isUserLoginState());
		assertEquals("测试玩家", ((TextView) main.findViewById(R.id.txt_username)).getText().toString());
		assertFalse(avatar.isEnabled());
		Stand.await(() -> stored().size() == 1);
		assertTrue(new Gson().toJson(stored().get(0)).contains("\"uid\":\"10001\""));
	}

	@Test
	public void failedLoginStaysLoggedOut() throws Exception {
		signIn(main, mine(main), "tester", "nope");
		// A wrong password shows a toast ending in ，登录失败, and the Mine page keeps its logged-out
		// text and its enabled avatar.
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("，登录失败"));
		assertFalse(prefs().isUserLoginState());
		assertTrue(main.findViewById(R.id.img_login).isEnabled());
		assertEquals("登录后可以查看自己的收藏", ((TextView) main.findViewById(R.id.txt_username)).getText().toString());
	}

	@Test
	public void closedLoginStaysLoggedOut() throws Exception {
		OpeHostActivity host = signIn(main, mine(main), null, null);
		// The navigation button closes the login activity without logging in, leaving the stored
		// uid empty.
		host.findViewById(ResourceUtil.getViewId("navigation_btn")).performClick();
		assertTrue(host.isFinishing());
		assertFalse(prefs().isUserLoginState());
		assertEquals("", prefs().getUserUid());
	}

	/** Plays the game box: installed for its OAUTH action, it answers the Mine page's login with result and data. */
	static void gameBox(MainActivity main, int result, Intent data) throws Exception {
		ComponentName box = new ComponentName("com.m4399.gamecenter", "com.m4399.gamecenter.OauthActivity");
		IntentFilter filter = new IntentFilter("com.m4399.gamecenter.action.OAUTH");
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		// Registering the activity with an OAUTH filter and the default category lets the login's
		// implicit Intent resolve, so the SDK asks that app instead of showing its web form.
		shadowOf(main.getPackageManager()).addActivityIfNotPresent(box);
		shadowOf(main.getPackageManager()).addIntentFilterForActivity(box, filter);
		OpeHostActivity host = signIn(main, mine(main), null, null);
		// The SDK starts the OAUTH action for a result; receiveResult hands back result and data
		// as that app would.
		Intent asked = shadowOf(host).getNextStartedActivityForResult().intent;
		assertEquals("com.m4399.gamecenter.action.OAUTH", asked.getAction());
		shadowOf(host).receiveResult(asked, result, data);
	}

	static Intent token(String uid, String refreshToken) {
		// Extras of a token answer: uid, refresh token and an account type.
		return new Intent().putExtra("uid", uid).putExtra("refresh_token", refreshToken).putExtra("account_type", "4399");
	}

	@Test
	public void gameBoxTokenLogsInAndRefusedTokenOrCancelStaysOut() throws Exception {
		gameBox(main, Activity.RESULT_OK, token("10002", "rt-unknown"));
		// An unknown refresh token is refused, and the toast shows invalid grant followed by
		// ，登录失败.
		Stand.await(() -> "invalid grant，登录失败".equals(ShadowToast.getTextOfLatestToast()));
		gameBox(main, Activity.RESULT_CANCELED, null);
		// Cancelling with no data fails with its own message and leaves the user logged out.
		assertEquals("授权没有返回结果，登录失败", ShadowToast.getTextOfLatestToast());
		assertFalse(prefs().isUserLoginState());
		assertEquals("登录/注册", menuState(main));

		// A known refresh token logs user 10002 in, stores the returned access token and shows the
		// name Gamer.
		gameBox(main, Activity.RESULT_OK, token("10002", "rt10002w4"));
		Stand.await(() -> prefs().isUserLoginState());
		assertEquals("10002", prefs().getUserUid());
		assertEquals("at10002m3p8", prefs().getUserAccessToken());
		assertEquals("Gamer", ((TextView) main.findViewById(R.id.txt_username)).getText().toString());
		assertEquals("退出", menuState(main));
	}
}
