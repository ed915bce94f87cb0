/*
 * Drives the Mine tab of MainActivity under Robolectric against the server that Stand.up starts.
 * Each test builds a fresh MainActivity, and teardown passes it to LoginTest.off. The helper open
 * switches to the Mine tab through LoginTest.mine and clicks an entry. It then checks which
 * activity that click asked for and builds it from the captured intent, so later steps act on the
 * real screen. Background work is awaited with Stand.await and a condition, and the main looper is
 * idled where work is posted to it.
 */
package com.xm4399.gonglve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.xm4399.gonglve.action.MainActivity;
import com.xm4399.gonglve.action.MyAccessRecordActivity;
import com.xm4399.gonglve.action.MyCollectionActivity;
import com.xm4399.gonglve.action.NewsDetailActivity;
import com.xm4399.gonglve.bean.CommonObjects.CommonObjectsResult.CommonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Mine tab: login state and logout, my favourites, the access record. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
	/**
	 * Rebuilt before every test by up, so no test sees another test's activity.
	 */
	MainActivity main;

	/**
	 * Runs Stand.up once for the whole class, while the other test classes here call it before
	 * every test.
	 */
	@BeforeClass
	public static void server() throws Exception {
		Stand.up();
	}

	@Before
	public void up() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void off() {
		LoginTest.off(main);
	}

	/**
	 * Casts without checking, so a view that is not a TextView throws ClassCastException.
	 */
	static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	/** Opens what an entry of the Mine tab starts. */
	<T extends android.app.Activity> T open(int entry, Class<T> type) {
		// Robolectric records the started intent instead of launching it, and
		// getNextStartedActivity reads it back below.
		LoginTest.mine(main);
		main.findViewById(entry).performClick();
		// This is null if the click started nothing, and the next line would then throw
		// NullPointerException rather than fail the assertion.
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(type.getName(), next.getComponent().getClassName());
		// setup runs create, start and resume with the captured intent, so the target screen reads
		// the extras it was really given.
		return Robolectric.buildActivity(type, next).setup().get();
	}

	@Test
	public void loginShowsUserAndLogoutReturnsToLoggedOut() throws Exception {
		// The view returned by LoginTest.mine is used to sign in, and is checked again after
		// logout to see that it is enabled.
		View avatar = LoginTest.mine(main);
		TextView name = (TextView) main.findViewById(R.id.txt_username);
		assertEquals("登录后可以查看自己的收藏", text(name));
		// While logged out, this entry shows a dialog instead of starting an activity, hence the
		// null check on the next started activity.
		main.findViewById(R.id.layout_myCollection).performClick();
		assertEquals("您还未登录，不能查看我的收藏,请先登录！", text(ShadowDialog.getLatestDialog().findViewById(R.id.content)));
		assertNull(shadowOf(main).getNextStartedActivity());
		LoginTest.signIn(main, avatar, "gamer", "play456");
		assertEquals("Gamer", text(name));
		// The login is stored in the background, so the test waits for one stored entry before a
		// second MainActivity reads it.
		Stand.await(() -> LoginTest.stored().size() == 1);
		// An activity built from scratch must restore the stored login: its avatar view is
		// disabled and the name is shown again.
		MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertFalse(LoginTest.mine(again).isEnabled());
		assertEquals("Gamer", text(again.findViewById(R.id.txt_username)));
		LoginTest.off(again);
		// Logging out through the second activity brings the stored list to two entries. Clicking
		// menu4 in the first activity must then reset the name, the avatar, the preferences and
		// the store.
		Stand.await(() -> LoginTest.stored().size() == 2);
		LoginTest.menu(main).findViewById(R.id.menu4).performClick();
		assertEquals("登录后可以查看自己的收藏", text(name));
		assertTrue(avatar.isEnabled());
		assertFalse(LoginTest.prefs().isUserLoginState());
		assertEquals("", LoginTest.prefs().getUserAccessToken());
		assertTrue(LoginTest.stored().isEmpty());
		assertEquals("登录/注册", LoginTest.menuState(main));
	}

	/** Waits until the list is loaded (the loading view is the last child of the page's body). */
	static ListView favourites(MyCollectionActivity c) throws Exception {
		ListView list = (ListView) c.findViewById(R.id.fragment_list_lv);
		// Two levels above the list is the page body, and the wait below relies on the loading
		// view being its last child.
		ViewGroup body = (ViewGroup) list.getParent().getParent();
		Stand.await(() -> body.getChildAt(body.getChildCount() - 1).getVisibility() == View.GONE);
		return list;
	}

	@Test
	public void favouritesSelectAllAndDeleteEmptyThem() throws Exception {
		// Logs in through Stand, so articles can be favourited without going through the login
		// screen.
		Stand.login("10002", "at10002m3p8", "gamer");
		// Favourites articles 1201 to 1207, seven in all, and waits for each one's state text to
		// change before opening the next.
		for (int id = 1201; id <= 1207; id++) {
			final TextView state = (TextView) ArticleTest.open("" + id).findViewById(R.id.tv_comment_collect_title);
			state.getRootView().findViewById(R.id.btn_comment_collect).performClick();
			Stand.await(() -> "已收藏".equals(text(state)));
		}
		MyCollectionActivity c = open(R.id.layout_myCollection, MyCollectionActivity.class);
		ListView list = favourites(c);
		// The first page holds six favourites, and the adapter counts one extra row.
		assertEquals(6 + 1, list.getAdapter().getCount());
		// Scrolling to the end loads the next page, giving seven favourites plus the same extra
		// row.
		list.scrollListBy(2000);
		Stand.await(() -> list.getAdapter().getCount() == 7 + 1);
		assertTrue(ArticleTest.shown(list).contains(ArticleTest.TITLE));
		// Position 0 must open NewsDetailActivity, with that item's cid as the id extra.
		list.performItemClick(null, 0, 0);
		Intent article = shadowOf(c).getNextStartedActivity();
		assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
		assertEquals(((CommonObject) list.getItemAtPosition(0)).getCid(), article.getStringExtra("id"));
		// In edit mode, select-all counts all seven favourites, not just the six of the first
		// page.
		c.findViewById(R.id.nav_edit_text).performClick();
		c.findViewById(R.id.fragment_list_all_select_rl).performClick();
		assertEquals("（7）", text(c.findViewById(R.id.fragment_list_delete_count_tv)));
		c.findViewById(R.id.fragment_list_ll_delete_ll).performClick();
		Stand.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		// After the delete, only the empty-state row is left, as ArticleTest.shown renders it.
		assertEquals("\n已经没有任何收藏了，赶紧去添加吧|", ArticleTest.shown(list));
		assertEquals(View.GONE, c.findViewById(R.id.fragment_list_ll_delete_ll).getVisibility());
		assertEquals("编辑", c.getEditText());
		// A freshly opened favourites page must load an empty list as well.
		assertTrue(favourites(open(R.id.layout_myCollection, MyCollectionActivity.class)).getAdapter().isEmpty());
	}

	@Test
	public void accessRecordNewestFirstAndClear() throws Exception {
		// Visits 1201 and then 1205, so 1205 is the newest record and must come first.
		ArticleTest.open("1201");
		ArticleTest.open("1205");
		MyAccessRecordActivity r = open(R.id.layout_myAccessRecords, MyAccessRecordActivity.class);
		ListView list = (ListView) r.findViewById(R.id.listview_access_record);
		String shown = ArticleTest.shown(list);
		// The first title must appear after the start of the rendered text and before
		// ArticleTest.TITLE, which is the newest-first order.
		assertTrue(shown.indexOf("三国战记日常任务速刷") > 0 && shown.indexOf("三国战记日常任务速刷") < shown.indexOf(ArticleTest.TITLE));
		list.performItemClick(null, 0, 0);
		assertEquals("1205", shadowOf(r).getNextStartedActivity().getStringExtra("id"));
		r.findViewById(R.id.nav_edit_text).performClick();
		// Confirms the clear dialog, then idles the looper so the work it posts has run before the
		// count is checked.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(r.getMainLooper()).idle();
		assertEquals(0, list.getAdapter().getCount());
		// A newly opened record page must be empty too, so the clear outlasts the screen.
		list = (ListView) open(R.id.layout_myAccessRecords, MyAccessRecordActivity.class).findViewById(R.id.listview_access_record);
		assertEquals(0, list.getAdapter().getCount());
	}

	@Test
	public void myGuidesOpensTheMinePageOnFirstVisit() throws Exception {
		LoginTest.mine(main);
		// This entry switches MainActivity's guide pager instead of starting an activity. Once the
		// looper is idled, the pager is on item 1.
		main.findViewById(R.id.layout_recommendGame).performClick();
		shadowOf(main.getMainLooper()).idle();
		ViewPager pages = (ViewPager) main.findViewById(R.id.guide_main_viewPager);
		assertEquals(1, pages.getCurrentItem());
	}
}
