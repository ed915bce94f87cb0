/*
 * Robolectric tests of the guide tab: its all-zones page and the user's own zones, subscribing and
 * unsubscribing from either, login prompts, and zone search. guideTab opens the tab in a fresh
 * MainActivity and fills the fields main, guide, all, mine, a and m. The other helpers read those
 * adapters by zone name, and toggle taps a zone's subscribe button and waits for its toast. off
 * unregisters the two pages after each test.
 */
package com.xm4399.gonglve;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.xm4399.gonglve.action.GameDetailActivity;
import com.xm4399.gonglve.action.GuideFragment;
import com.xm4399.gonglve.action.MainActivity;
import com.xm4399.gonglve.action.SearchGuideAllActivity;
import com.xm4399.gonglve.bean.Guides;
import com.xm4399.gonglve.util.AppPreferences;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Guide tab: all zones, my zones, subscribe and unsubscribe, zone search. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {
	MainActivity main;
	GuideFragment guide;
	Fragment all, mine;
	/**
	 * Adapters of the all-zones list and the mine grid, with their header and footer wrappers
	 * removed.
	 */
	Adapter a, m;

	@BeforeClass
	public static void up() throws Exception {
		Stand.up();
	}

	/** Takes this test's zone pages off the EventBus (MainActivity can't be destroyed: it exits). */
	@After
	public void off() {
		for (Fragment f : new Fragment[] {all, mine}) {
			if (f != null) {
				EventBus.getDefault().unregister(f);
			}
		}
	}

	/** Opens the guide tab from the start and waits for all zones and the mine page. */
	void guideTab() throws Exception {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.rb_guide).performClick();
		// Runs the queued fragment work, so the GuideFragment and its child pages exist before
		// they are looked up.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f instanceof GuideFragment) {
				guide = (GuideFragment) f;
			}
		}
		// Child fragment 0 is the all-zones page and child 1 the mine page; page() numbers the
		// ViewPager the same way.
		all = guide.getChildFragmentManager().getFragments().get(0);
		mine = guide.getChildFragmentManager().getFragments().get(1);
		assertEquals(View.GONE, main.findViewById(R.id.search).getVisibility());
		a = list(all, R.id.PullToRefreshPinnedSectionListView);
		m = list(mine, R.id.PullToRefreshGridViewWithHeaderAndFooter);
		// 2048 Plus being listed shows the zone list has loaded.
		Stand.await(() -> row(a, "2048 Plus") >= 0);
	}

	static Adapter list(Fragment page, int id) {
		View v = page.getView().findViewById(id);
		// The pull-to-refresh view wraps the real AdapterView, whose adapter is a
		// WrapperListAdapter; the wrapped adapter is returned so positions count data items only.
		Adapter a = ((AdapterView<?>) ((PullToRefreshBase<?>) v).getRefreshableView()).getAdapter();
		return ((WrapperListAdapter) a).getWrappedAdapter();
	}

	static int row(Adapter a, String name) {
		for (int i = 0; i < a.getCount(); i++) {
			// Every item must be a Guides.Guide or the cast throws; -1 is returned when no zone
			// has that name.
			if (name.equals(((Guides.Guide) a.getItem(i)).getTypename())) {
				return i;
			}
		}
		return -1;
	}

	int page() {
		return ((ViewPager) guide.getView().findViewById(R.id.guide_main_viewPager)).getCurrentItem();
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Taps the subscribe button of a zone in 'all' and waits for the answer. */
	Guides.Guide toggle(String name) throws Exception {
		int i = row(a, name);
		// The Guide is taken before the tap, so the caller can check the same object's fields
		// after the server answers.
		final Guides.Guide g = (Guides.Guide) a.getItem(i);
		// Clearing toasts first makes the await below wait for this tap's toast rather than an
		// earlier one.
		ShadowToast.reset();
		a.getView(i, null, null).findViewById(R.id.guide_all_item_time).performClick();
		Stand.await(() -> ShadowToast.shownToastCount() > 0);
		return g;
	}

	@Test
	public void subscribeShowsInMineThenUnsubscribe() throws Exception {
		Stand.login();
		guideTab();
		Stand.await(() -> m.getCount() > 0);
		int before = m.getCount();
		int subs = ((Guides.Guide) a.getItem(row(a, "Block Party"))).getSubscribe();
		final Guides.Guide g = toggle("Block Party");
		assertEquals("订阅成功", ShadowToast.getTextOfLatestToast());
		View rowView = a.getView(row(a, "Block Party"), null, null);
		assertEquals("取消订阅", text(rowView, R.id.guide_all_item_time));
		// Subscribing raises the shown count by one; for example, 订阅数:7 becomes 订阅数:8.
		assertEquals("订阅数:" + (subs + 1), text(rowView, R.id.guide_all_item_count));

		// The user-subscribe bar switches the pager to the mine page, which has gained one cell.
		all.getView().findViewById(R.id.id_rl_user_subscribe).performClick();
		assertEquals(1, page());
		assertEquals(before + 1, m.getCount());
		// The last cell of the mine grid leads back to page 0.
		m.getView(m.getCount() - 1, null, null).findViewById(R.id.icon_item_coverview).performClick();
		assertEquals(0, page());

		m.getView(row(m, "Block Party"), null, null).findViewById(R.id.icon_item_coverview).performLongClick();
		// A long press asks for confirmation; the positive button unsubscribes, and the Guide's
		// subscribeid returns to "0".
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Stand.await(() -> "0".equals(g.getSubscribeid()));
		assertEquals("取消订阅成功", ShadowToast.getTextOfLatestToast());
		assertEquals(-1, row(m, "Block Party"));
		assertEquals(before, m.getCount());
		// The subscriber count returns to its value before subscribing.
		assertEquals(subs, g.getSubscribe());
	}

	@Test
	public void unsubscribeInAllEmptiesMine() throws Exception {
		Stand.login("10002", "at10002m3p8", "gamer");
		guideTab();
		Stand.await(() -> !ZoneTest.busy(mine.getView())); // the user's zones have loaded
		toggle("2048 Plus");
		Stand.await(() -> m.getCount() == 2);
		assertEquals(View.GONE, mine.getView().findViewById(R.id.id_ll_guide_mine_head_none).getVisibility());
		Guides.Guide g = toggle("2048 Plus");
		assertEquals("取消订阅成功", ShadowToast.getTextOfLatestToast());
		assertEquals("0", g.getSubscribeid());
		// Unsubscribing from the all page empties the mine grid and shows the empty prompt.
		assertEquals(0, m.getCount());
		assertEquals("您还未订阅游戏攻略，快点点击添加按钮添加吧",
				text(mine.getView(), R.id.id_tv_guide_mine_head_prompt));
	}

	@Test
	public void myGuidesFromMineTabOpensMinePage() throws Exception {
		guideTab();
		((android.view.ViewGroup) main.findViewById(R.id.rg_bottom_bar)).getChildAt(3).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// With the Mine tab (bottom bar child 3) open, its recommended-game entry switches the
		// guide tab to page 1.
		main.findViewById(R.id.layout_recommendGame).performClick();
		assertEquals(1, page());
	}

	@Test
	public void failedSubscribeLeavesRow() throws Exception {
		Stand.login();
		guideTab();
		// Replacing the stored access token makes the subscribe call fail, and the row keeps
		// subscribeid "0".
		AppPreferences.getInstance(main).setUserAccessToken("expired");
		Guides.Guide g = toggle("2048 Plus");
		assertEquals("订阅失败", ShadowToast.getTextOfLatestToast());
		assertEquals("0", g.getSubscribeid());
	}

	@Test
	public void loggedOutIsAskedToLogIn() throws Exception {
		guideTab();
		assertEquals("您还未登录，请登录后查看", text(mine.getView(), R.id.id_tv_guide_mine_head_prompt));
		// rBtnManualConf shows the mine page, which in the logged-out state lists zones in
		// id_gridview.
		guide.getView().findViewById(R.id.rBtnManualConf).performClick();
		final AdapterView<?> like = (AdapterView<?>) mine.getView().findViewById(R.id.id_gridview);
		Stand.await(() -> like.getCount() > 0);
		like.performItemClick(null, 0, 0);
		Intent zone = shadowOf(main).getNextStartedActivity();
		assertEquals(GameDetailActivity.class.getName(), zone.getComponent().getClassName());
		// A zone tap opens GameDetailActivity with that zone's zid as the id extra.
		assertEquals(((Guides.Guide) like.getItemAtPosition(0)).getZid(), zone.getStringExtra("id"));
		mine.getView().findViewById(R.id.id_tv_guide_mine_head_add).performClick();
		assertEquals(0, page());
		a.getView(row(a, "2048 Plus"), null, null).findViewById(R.id.guide_all_item_time).performClick();
		android.app.Dialog d = ShadowAlertDialog.getLatestDialog();
		assertEquals("您还未登录，不能订阅，请先登录", text(d.getWindow().getDecorView(), R.id.content));
		// Confirming the login prompt must start the SDK's login activity; the await allows it to
		// start later than the click.
		d.findViewById(R.id.confirm).performClick();
		Stand.await(() -> shadowOf(main).peekNextStartedActivity() != null);
		assertEquals("cn.m4399.operate.controller.OpeHostActivity",
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void loginFromTabReloadsAllZonesToTheEnd() throws Exception {
		guideTab();
		int rows = a.getCount();
		a.getView(row(a, "2048 Plus"), null, null).findViewById(R.id.guide_all_item_time).performClick();
		// Logs in from the subscribe prompt; afterwards the all-zones list reloads with the same
		// number of rows.
		LoginTest.signIn(main, ShadowAlertDialog.getLatestDialog().findViewById(R.id.confirm), "tester", "test123");
		Stand.await(() -> row(a, "2048 Plus") >= 0);
		assertEquals(rows, a.getCount());
		ListView l = (ListView) ((PullToRefreshBase<?>) all.getView()
				.findViewById(R.id.PullToRefreshPinnedSectionListView)).getRefreshableView();
		// a screen tall enough for every row: the list reports its last row as visible
		l.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
		l.layout(0, 0, 320, 20000);
		// With every row visible, the footer's pull text reports that all data is shown.
		assertEquals("已显示全部数据", text(l, R.id.pull_to_refresh_text));
	}

	@Test
	public void searchFindsZonesByWord() throws Exception {
		guideTab();
		all.getView().findViewById(R.id.id_rl_searchbox).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		SearchGuideAllActivity search = Robolectric.buildActivity(SearchGuideAllActivity.class, next).setup().get();
		// "星际" matches one zone, whose button opens GameDetailActivity with the zone name as
		// title; "zzz" matches none and the list empties.
		final ListView result = (ListView) search.findViewById(R.id.search_result_lv);
		((EditText) search.findViewById(R.id.search_content)).setText("星际");
		search.findViewById(R.id.search_all_btn).performClick();
		Stand.await(() -> result.getAdapter().getCount() > 0);
		assertEquals(1, result.getAdapter().getCount());
		View found = result.getAdapter().getView(0, null, result);
		assertEquals("星际远航", text(found, R.id.game_title));
		assertEquals("进入专区", text(found, R.id.game_hits));
		found.findViewById(R.id.game_hits).performClick();
		Intent zone = shadowOf(search).getNextStartedActivity();
		assertEquals(GameDetailActivity.class.getName(), zone.getComponent().getClassName());
		assertEquals("星际远航", zone.getStringExtra("title"));
		((EditText) search.findViewById(R.id.search_content)).setText("zzz");
		search.findViewById(R.id.search_all_btn).performClick();
		Stand.await(() -> result.getAdapter().getCount() == 0);
	}
}
