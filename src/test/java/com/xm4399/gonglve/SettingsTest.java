/*
 * Checks the update offered on Wi-Fi, the cache size and clearing, feedback sent to the test
 * server, and the about and function-intro pages. wifi sends a connectivity broadcast carrying a
 * connected Wi-Fi NetworkInfo, and in these tests that is what starts the update check. The
 * downloaded package is expected at APK under StoragePaths.versionDir. text reads a TextView from
 * either a Dialog or an Activity, and next returns the class name of the activity just started.
 */
package com.xm4399.gonglve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.xm4399.gonglve.action.AboutActivity;
import com.xm4399.gonglve.action.ContactActivity;
import com.xm4399.gonglve.action.FeedBackActivity;
import com.xm4399.gonglve.action.FunctionIntroducedActivity;
import com.xm4399.gonglve.action.MainActivity;
import com.xm4399.gonglve.action.SetActivity;
import com.xm4399.gonglve.util.AppPreferences;
import com.xm4399.gonglve.util.CommonUtils;
import com.xm4399.gonglve.util.StoragePaths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * 910 is also the versionCode that sameVersionIsTheNewest gives the installed app, so that no
	 * update is offered.
	 */
	static final File APK = new File(StoragePaths.versionDir, "910-xm4399_game_guide.apk");

	@Before
	public void up() throws Exception {
		Stand.up();
	}

	@After
	public void down() {
		// networkType is static, so it is reset to keep one test's value out of the next.
		StoragePaths.networkType = 0;
	}

	/** Tells the main screen, as the system does, that Wi-Fi is connected. */
	static MainActivity wifi(MainActivity main) {
		// Builds a connected Wi-Fi NetworkInfo through the shadow. mTypeName is set by reflection
		// so getTypeName returns WIFI.
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
		// networkInfo is the key of ConnectivityManager.EXTRA_NETWORK_INFO, the extra the
		// platform's connectivity broadcast carries.
		main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("networkInfo", wifi));
		return main;
	}

	static String text(Object in, int id) {
		// String.valueOf turns a null text into the word null instead of throwing.
		return String.valueOf(((TextView) (in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((Activity) in).findViewById(id))).getText());
	}

	static String next(Activity a) {
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void newerVersionIsDownloadedOfferedAndInstalled() throws Exception {
		MainActivity main = wifi(Robolectric.buildActivity(MainActivity.class).setup().get());
		// On Wi-Fi the package is downloaded before the offer appears, which is why the file
		// already has content.
		Stand.await(() -> ShadowDialog.getLatestDialog() != null);
		Dialog offer = ShadowDialog.getLatestDialog();
		assertTrue(APK.length() > 0);
		assertEquals("发现新版本", text(offer, R.id.dialog_title));
		assertEquals("修复已知问题，优化加载速度。", text(offer, R.id.dialog_message));
		// Accepting starts an ACTION_VIEW on the downloaded file with the package-archive MIME
		// type.
		offer.findViewById(R.id.dialog_positive).performClick();
		Intent install = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(APK), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());

		SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
		// Shows the installed and the offered version names side by side.
		assertEquals("9.0.0  >  9.1.0", text(set, R.id.release_layout_tv_version_name));
		set.findViewById(R.id.release_layout_checknew_version).performClick();
		// The check from settings must raise a new dialog, different from the first offer.
		Stand.await(() -> ShadowDialog.getLatestDialog() != offer);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
		assertEquals(Uri.fromFile(APK), shadowOf(set).getNextStartedActivity().getData());
	}

	@Test
	public void sameVersionIsTheNewest() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// With the installed versionCode equal to the offered 910, nothing newer is found, and the
		// download directory must no longer exist.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 910;
		wifi(Robolectric.buildActivity(MainActivity.class).setup().get());
		Stand.await(() -> !new File(StoragePaths.versionDir).exists());
		assertNull(ShadowDialog.getLatestDialog());
		SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
		set.findViewById(R.id.release_layout_checknew_version).performClick();
		Stand.await(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void offerIsNotRepeatedOnTheDayItWasShown() throws Exception {
		AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
		// An existing empty package, the downloaded flag and today as the cancel day together mean
		// the offer was already declined today.
		new FileOutputStream(APK).close();
		prefs.setDownloadVersion(true);
		prefs.setCancelUpdateDay(CommonUtils.getCurrentDate());
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ImageView me = (ImageView) wifi(main).findViewById(R.id.icon_me);
		// the prompt is handed on by a thread: wait until it has ended, then run what it posted
		Stand.await(() -> me.getDrawable() != null && Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getClass().getName().endsWith("InstallTriggerThread")));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowDialog.getLatestDialog());

		// A cancel day in the past makes the offer due again. Declining it stores today as the
		// cancel day.
		prefs.setCancelUpdateDay("2000-01-01");
		wifi(main);
		Stand.await(() -> ShadowDialog.getLatestDialog() != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_negative).performClick();
		assertEquals(CommonUtils.getCurrentDate(), prefs.getCancelUpdateDay());
	}

	@Test
	public void clearCacheEmptiesTheCacheAndShowsTheSize() throws Exception {
		ImageLoader.getInstance().destroy();
		File cached = new File(StorageUtils.getCacheDirectory(RuntimeEnvironment.getApplication()), "img");
		FileOutputStream out = new FileOutputStream(cached);
		// Writes 5000 bytes into the image cache. The 700-byte HTTP file beside it must not count,
		// so the shown size is 5000 formatted.
		out.write(new byte[5000]);
		out.close();
		// the HTTP cache beside the images is not the image loader's to clear
		File http = new File(cached.getParentFile(), "volley/page");
		http.getParentFile().mkdirs();
		new FileOutputStream(http).write(new byte[700]);
		SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
		assertEquals(Formatter.formatFileSize(set, 5000), text(set, R.id.rv_set_cache));
		set.findViewById(R.id.space_clean_cache_ll).performClick();
		// Confirming and then idling lets the clearing finish, after which the size reads as 0
		// formatted.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(cached.exists());
		assertEquals(Formatter.formatFileSize(set, 0), text(set, R.id.rv_set_cache));
		assertEquals("清除缓存成功！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void feedbackWithContactReachesTheServer() throws Exception {
		// a phone: the feedback carries its device id
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setDeviceId("860000000000001");
		SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
		set.findViewById(R.id.release_layout_feed).performClick();
		// The feedback screen is built from the intent that the settings screen started.
		FeedBackActivity feed = Robolectric.buildActivity(FeedBackActivity.class, shadowOf(set).getNextStartedActivity()).setup().get();
		feed.findViewById(R.id.btn_send).performClick();
		// Sending with no problem text only shows a toast.
		assertEquals("您还未输入问题", ShadowToast.getTextOfLatestToast());

		feed.findViewById(R.id.layout_contact).performClick();
		// The contact screen is started for a result. Its result code and intent are handed back
		// to the feedback screen by hand, because separately built activities do not pass results
		// to each other here.
		Intent ask = shadowOf(feed).getNextStartedActivityForResult().intent;
		ContactActivity contact = Robolectric.buildActivity(ContactActivity.class, ask).setup().get();
		((EditText) contact.findViewById(R.id.et_contact_information)).setText("13912345678");
		contact.findViewById(R.id.btnOK).performClick();
		shadowOf(feed).receiveResult(ask, shadowOf(contact).getResultCode(), shadowOf(contact).getResultIntent());
		((EditText) feed.findViewById(R.id.tv_feedback_problem)).setText("视频页面偶尔无法加载出来");
		feed.findViewById(R.id.btn_send).performClick();
		ListView list = (ListView) feed.findViewById(R.id.msg_list_view);
		// Two rows in the message list show that the feedback was sent.
		Stand.await(() -> list.getAdapter().getCount() == 2);
		// The test server is published as the system property stand.server. Its feedback field
		// holds every request received, the last one being this one.
		Object server = System.getProperties().get("stand.server");
		List<Map<String, Object>> all = ReflectionHelpers.getField(server, "feedback");
		Map<String, Object> got = all.get(all.size() - 1);
		// the app sends the text GBK-encoded
		assertEquals("视频页面偶尔无法加载出来", URLDecoder.decode((String) got.get("content"), "GBK"));
		// The contact number and device id arrive as plain text, without encoding.
		assertEquals("13912345678", got.get("contact"));
		assertEquals("860000000000001", got.get("client_id"));
	}

	@Test
	public void aboutAndFunctionIntroOpen() throws Exception {
		SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
		set.findViewById(R.id.release_layout_about).performClick();
		assertEquals(AboutActivity.class.getName(), next(set));
		set.findViewById(R.id.release_layout_function_introduced).performClick();
		assertEquals(FunctionIntroducedActivity.class.getName(), next(set));
		// Building each screen checks that it starts without throwing.
		Robolectric.buildActivity(AboutActivity.class).setup();
		Robolectric.buildActivity(FunctionIntroducedActivity.class).setup();
	}
}
