/*
 * Exercises the news tab's pages and the column ListActivity against the Stand server, reading
 * each list as space-separated ids through ids. offline fakes a network failure by pointing
 * http.proxyPort at a port that was just closed, and online writes the saved value back after
 * every test. Paging, pull-to-refresh and banner taps are driven by list selections and synthetic
 * MotionEvents, and Stand.await polls until the lists hold the expected ids. NewsFragment.TBA_FLAG
 * is static, so it is set to 1 before each test.
 */
package com.xm4399.gonglve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.xm4399.gonglve.action.GameDetailActivity;
import com.xm4399.gonglve.action.ListActivity;
import com.xm4399.gonglve.action.MainActivity;
import com.xm4399.gonglve.action.NewsDetailActivity;
import com.xm4399.gonglve.action.NewsFragment;
import com.xm4399.gonglve.action.VideoDetailActivity;
import com.xm4399.gonglve.bean.NewEntity;
import com.xm4399.gonglve.bean.VideoEntity;
import com.xm4399.gonglve.view.CusViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.net.ServerSocket;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
	/**
	 * Captured when the class loads, before any test calls offline. online restores it after each
	 * test, and some tests also call online themselves partway through.
	 */
	private static final String PORT = System.getProperty("http.proxyPort");

	@Before
	public void up() throws Exception {
		Stand.up();
		// Reset before each test because it is static: categoryTabsShowTheirOwnItems sets it to 3,
		// and the app then changes it.
		NewsFragment.TBA_FLAG = 1;
		InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
	}

	@After
	public void online() {
		System.setProperty("http.proxyPort", PORT);
	}

	/** Points the proxy at a closed port, so every request fails. */
	static void offline() throws Exception {
		// Port 0 lets the system pick a free port. Closing the socket straight away leaves a port
		// that nothing listens on, so requests sent through the proxy fail.
		ServerSocket s = new ServerSocket(0);
		System.setProperty("http.proxyPort", String.valueOf(s.getLocalPort()));
		s.close();
	}

	static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** The news tab's page n (0 = feed, 1-5 = categories). */
	static Fragment page(MainActivity main, int n) {
		// Assumes the news fragment is the first fragment in the activity's manager.
		Fragment news = main.getSupportFragmentManager().getFragments().get(0);
		// Uses the tag format that FragmentPagerAdapter gives its pages, android:switcher:<pager
		// id>:<position>. The result is null if page n has not been created yet.
		return news.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPage + ":" + n);
	}

	static PullToRefreshListView pull(Fragment f) {
		return (PullToRefreshListView) f.getView().findViewById(R.id.fragment_pull_to_refresh_list_prtlv);
	}

	/** The list's ids in order ("img" for the image entry). */
	static String ids(ListView l) {
		StringBuilder s = new StringBuilder();
		// Items that are neither NewEntity nor VideoEntity, including null ones, add nothing.
		for (int i = 0; i < l.getAdapter().getCount(); i++) {
			Object o = l.getAdapter().getItem(i);
			if (o instanceof NewEntity) {
				// A NewEntity with a null aid is the image entry and is written as img, for
				// example between 1205 and 1206 in PAGE1.
				s.append(((NewEntity) o).getAid() == null ? "img" : ((NewEntity) o).getAid()).append(' ');
			} else if (o instanceof VideoEntity) {
				s.append(((VideoEntity) o).getId()).append(' ');
			}
		}
		// trim drops the trailing space, so an empty list gives length 0, which the waits test
		// for.
		return s.toString().trim();
	}

	static void touch(View v, int action, float y) {
		// The arguments are downTime 0, the current eventTime, the action, x fixed at 20, the
		// given y and metaState 0.
		v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 20, y, 0));
	}

	static String opened(android.app.Activity a, Class<?> c) {
		// Throws NullPointerException if no activity was started.
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(c.getName(), i.getComponent().getClassName());
		return i.getStringExtra("id");
	}

	/**
	 * The first feed page in ids form: five articles, the image entry, then 1206.
	 */
	static final String PAGE1 = "1201 1202 1203 1204 1205 img 1206";

	@Test
	public void feedPagesGoesToTopAndPullRefetchesFirstPage() throws Exception {
		MainActivity main = start();
		PullToRefreshListView p = pull(page(main, 0));
		ListView l = p.getRefreshableView();
		Stand.await(() -> ids(l).length() > 0);
		assertEquals(PAGE1, ids(l));
		// Selecting the third row from the end comes near the bottom and loads the next page,
		// which ends with 1210.
		l.setSelection(l.getAdapter().getCount() - 3);
		Stand.await(() -> ids(l).endsWith("1210"));
		assertEquals(PAGE1 + " 1207 1208 1209 1210", ids(l));
		// Reaching the end again once the last page is in sets the footer prompt's text instead of
		// loading more.
		l.setSelection(l.getAdapter().getCount() - 3);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("已显示全部数据", ((TextView) l.findViewById(R.id.listview_footer_prompt)).getText().toString());
		((ViewGroup) p.getParent()).getChildAt(1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Down at y 10, moves to 110 and then 210, and up at 210: a 200-pixel downward drag that
		// pulls to refresh, after which only the first page must remain.
		touch(p, MotionEvent.ACTION_DOWN, 10);
		touch(p, MotionEvent.ACTION_MOVE, 110);
		touch(p, MotionEvent.ACTION_MOVE, 210);
		touch(p, MotionEvent.ACTION_UP, 210);
		Stand.await(() -> ids(l).equals(PAGE1));
	}

	@Test
	public void failedFurtherPageIsAskedForAgain() throws Exception {
		Fragment feed = page(start(), 0);
		ListView l = pull(feed).getRefreshableView();
		Stand.await(() -> ids(l).length() > 0);
		// Going offline after the first page makes the next-page request fail. The fragment's
		// private mContinueLoad, read by reflection, must then become true.
		offline();
		l.setSelection(l.getAdapter().getCount() - 3);
		Stand.await(() -> ReflectionHelpers.<Boolean>getField(feed, "mContinueLoad"));
		online();
		// Jumping to the top and back near the end triggers a new selection there, which requests
		// the failed page again now that the proxy works.
		l.setSelection(0);
		l.setSelection(l.getAdapter().getCount() - 3);
		Stand.await(() -> ids(l).endsWith("1210"));
		assertEquals(PAGE1 + " 1207 1208 1209 1210", ids(l));
	}

	@Test
	public void lastLoadedPageIsShownOnAnOfflineStart() throws Exception {
		ListView l = pull(page(start(), 0)).getRefreshableView();
		Stand.await(() -> ids(l).length() > 0);
		// The first start loaded a page. This second start is offline, and must still show that
		// page without the reload panel.
		offline();
		MainActivity main = start();
		Fragment feed = page(main, 0);
		Stand.await(() -> main.findViewById(R.id.fragment_main_statc_rl).getAnimation() != null);
		assertEquals(PAGE1, ids(pull(feed).getRefreshableView()));
		// The reload button's parent is the panel that shows when the network fails, and it stays
		// GONE here.
		assertEquals(View.GONE, ((View) feed.getView().findViewById(R.id.badnet_btn_reload).getParent()).getVisibility());
	}

	@Test
	public void failedFirstLoadShowsNoNetworkAndReloads() throws Exception {
		offline();
		MainActivity main = start();
		Fragment feed = page(main, 0);
		View reload = feed.getView().findViewById(R.id.badnet_btn_reload);
		// The panel becomes VISIBLE once the first load has failed.
		Stand.await(() -> ((View) reload.getParent()).getVisibility() == View.VISIBLE);
		online();
		reload.performClick();
		ListView l = pull(feed).getRefreshableView();
		Stand.await(() -> ids(l).equals(PAGE1));
		assertEquals(View.GONE, ((View) reload.getParent()).getVisibility());
	}

	@Test
	public void categoryTabsShowTheirOwnItems() throws Exception {
		// TBA_FLAG is one more than the pager item: a flag of 3 starts on item 2, and choosing
		// item 1 sets the flag to 2.
		NewsFragment.TBA_FLAG = 3;
		MainActivity main = start();
		ViewPager pager = (ViewPager) main.findViewById(R.id.viewPage);
		assertEquals(2, pager.getCurrentItem());
		ListView special = pull(page(main, 2)).getRefreshableView();
		Stand.await(() -> ids(special).length() > 0);
		assertEquals("1202 1203", ids(special));
		main.findViewById(R.id.radio_game_news_gonglue).performClick();
		assertEquals(1, pager.getCurrentItem());
		assertEquals(2, NewsFragment.TBA_FLAG);
		ListView latest = pull(page(main, 1)).getRefreshableView();
		Stand.await(() -> ids(latest).length() > 0);
		assertEquals("1201 1204 1209", ids(latest));
		// Position 1 opens the second id in the list, 1204.
		latest.performItemClick(null, 1, 1);
		assertEquals("1204", opened(main, NewsDetailActivity.class));
		// Changing the pager directly must also check the matching radio button.
		pager.setCurrentItem(4);
		assertTrue(((RadioButton) main.findViewById(R.id.radio_game_news_gonggao)).isChecked());
	}

	@Test
	public void bannersAndItemsOpenTheirDetail() throws Exception {
		MainActivity main = start();
		// The banner CusViewPager holds a ViewPager as its first child.
		CusViewPager banners = (CusViewPager) page(main, 0).getView().findViewById(R.id.news_list_head_slide_cp);
		ViewPager slides = (ViewPager) banners.getChildAt(0);
		ListView l = pull(page(main, 0)).getRefreshableView();
		Stand.await(() -> ids(l).length() > 0);
		assertEquals(5, slides.getAdapter().getCount());
		// A down and an up at the same point make a tap, which opens the current slide, article
		// 1201.
		touch(slides, MotionEvent.ACTION_DOWN, 20);
		touch(slides, MotionEvent.ACTION_UP, 20);
		assertEquals("1201", opened(main, NewsDetailActivity.class));
		// Moving the main looper on by 3 seconds lets the banner advance. The test waits for slide
		// 2, then checks its caption and that a tap on it opens GameDetailActivity for 102.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Stand.await(() -> slides.getCurrentItem() == 2);
		assertEquals("三国战记专区", banners.getCusTextView().getText().toString());
		touch(slides, MotionEvent.ACTION_DOWN, 20);
		touch(slides, MotionEvent.ACTION_UP, 20);
		assertEquals("102", opened(main, GameDetailActivity.class));
		l.performItemClick(null, 1, 1);
		assertEquals("1201", opened(main, NewsDetailActivity.class));
		l.performItemClick(null, 6, 6);
		assertEquals("2301", opened(main, VideoDetailActivity.class));
	}

	static ListActivity column(String tag, String id) throws Exception {
		// ListActivity reads the tag (news or videos), id and title extras from this intent.
		Intent i = new Intent().putExtra("tag", tag).putExtra("id", id).putExtra("title", "column");
		ListActivity a = Robolectric.buildActivity(ListActivity.class, i).setup().get();
		// Waits for either rows or the no-content layout, so an empty column returns instead of
		// timing out.
		Stand.await(() -> ids((ListView) a.findViewById(R.id.listview)).length() > 0
				|| a.findViewById(R.id.no_content_layout).getVisibility() == View.VISIBLE);
		return a;
	}

	@Test
	public void columnListsArticlesOrVideosOrShowsEmpty() throws Exception {
		ListActivity a = column("news", "502");
		ListView l = (ListView) a.findViewById(R.id.listview);
		assertEquals("1202 1203", ids(l));
		l.performItemClick(null, 1, 1);
		assertEquals("1203", opened(a, NewsDetailActivity.class));
		ListActivity v = column("videos", "101");
		assertEquals("2301 2302", ids((ListView) v.findViewById(R.id.listview)));
		((ListView) v.findViewById(R.id.listview)).performItemClick(null, 0, 0);
		assertEquals("2301", opened(v, VideoDetailActivity.class));
		// Column 999 has no items, so only the no-content layout shows.
		ListActivity e = column("news", "999");
		assertEquals(View.VISIBLE, e.findViewById(R.id.no_content_layout).getVisibility());
	}
}
