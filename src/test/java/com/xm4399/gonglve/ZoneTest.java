/*
 * Exercises the game zone screen, GameDetailActivity: its header, article list, column grid and
 * videos, subscribing, the download button, comments and replies, search inside the zone, and the
 * retry after a failed load. Every zone is opened through open(), which records its controller in
 * a static list. close() runs after each test and takes each one down through pause, stop and
 * destroy, so none outlives its test. zone() additionally waits until no visible progress bar is
 * left in the window. guideTab() and find() reach the main screen's guide tab and look up a game
 * in its lists by type name.
 */
package com.xm4399.gonglve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.xm4399.gonglve.action.GameDetailActivity;
import com.xm4399.gonglve.action.MainActivity;
import com.xm4399.gonglve.action.SearchInternalActivity;
import com.xm4399.gonglve.bean.CommentEntitys.CommentEntity;
import com.xm4399.gonglve.bean.Guides.Guide;
import com.xm4399.gonglve.bean.NewEntity;
import com.xm4399.gonglve.bean.SearchResults.SearchResultEntity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZoneTest {
	/**
	 * Intent action the download button uses to open another app's game page; one test registers a
	 * fake activity for it.
	 */
	static final String BOX = "com.m4399.gamecenter.action.GAME_DETAILS";

	/**
	 * Static because the helpers that fill it are static; close() empties it after each test.
	 */
	static final List<ActivityController<GameDetailActivity>> open = new ArrayList<>();

	@Before
	public void up() throws Exception {
		Stand.up();
	}

	@After
	public void close() {
		for (ActivityController<GameDetailActivity> zone : open) {
			// Moves each zone through the usual lifecycle order down to destroy.
			zone.pause().stop().destroy();
		}
		open.clear();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static GameDetailActivity zone(Intent intent) throws Exception {
		final GameDetailActivity zone = open(intent);
		// A visible progress bar means a load is still running, so the zone counts as loaded once
		// none is left.
		Stand.await(() -> !busy(zone.getWindow().getDecorView()));
		return zone;
	}

	static GameDetailActivity open(Intent intent) {
		// setup() runs create, start and resume; the controller is kept so close() can destroy the
		// activity.
		open.add(Robolectric.buildActivity(GameDetailActivity.class, intent).setup());
		return open.get(open.size() - 1).get();
	}

	/** Whether a progress bar shows below v, counting visibility from v down, not from the window. */
	static boolean busy(View v) {
		// The loop only descends into visible groups, so a ProgressBar inside a GONE or INVISIBLE
		// parent counts as idle. For example, a visible bar inside an INVISIBLE layout yields
		// false.
		for (int i = 0; v instanceof ViewGroup && v.getVisibility() == View.VISIBLE && i < ((ViewGroup) v).getChildCount(); i++) {
			if (busy(((ViewGroup) v).getChildAt(i))) {
				return true;
			}
		}
		// Reached for leaves and for groups with no busy child; only a visible ProgressBar itself
		// returns true.
		return v instanceof ProgressBar && v.getVisibility() == View.VISIBLE;
	}

	static GameDetailActivity zone(String id) throws Exception {
		return zone(new Intent().putExtra("id", id));
	}

	static MainActivity guideTab() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Idling runs the tab switch's queued work so the guide tab's views exist when the caller
		// looks them up.
		main.findViewById(R.id.rb_guide).performClick();
		idle();
		return main;
	}

	/**
	 * Returns the first position whose item is a Guide with that type name, else -1; items of
	 * other types are skipped.
	 */
	static int find(AdapterView<?> list, String name) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object o = list.getAdapter().getItem(i);
			if (o instanceof Guide && name.equals(((Guide) o).getTypename())) {
				return i;
			}
		}
		return -1;
	}

	@Test
	public void zoneFromGuideTabShowsHeaderArticlesColumnsVideos() throws Exception {
		MainActivity main = guideTab();
		// The list sits inside the pull-to-refresh view under the platform's list id.
		final ListView all = (ListView) main.findViewById(R.id.PullToRefreshPinnedSectionListView).findViewById(android.R.id.list);
		Stand.await(() -> find(all, "星际远航") > 0);
		// Clicking by the found position sends the zone intent, which is read back below.
		all.performItemClick(null, find(all, "星际远航"), 0);
		GameDetailActivity zone = zone(shadowOf(main).getNextStartedActivity());
		View root = zone.getWindow().getDecorView();
		assertEquals("星际远航", text(root, R.id.tv_gletv_gametitle));
		ListView arcs = (ListView) zone.findViewById(R.id.game_detail_guide_infos);
		// The adapter also counts header and footer rows, so these are subtracted to leave the
		// four articles.
		assertEquals(4, arcs.getAdapter().getCount() - arcs.getHeaderViewsCount() - arcs.getFooterViewsCount());
		assertEquals("星际远航新版本上线：舰队系统重做", ((NewEntity) arcs.getAdapter().getItem(2)).getTitle());
		GridView columns = (GridView) zone.findViewById(R.id.more_guide_list);
		assertEquals(3, columns.getAdapter().getCount());
		// getView builds a new row for position 2; clicking its title opens that column's list,
		// here id 101 with the videos tag.
		columns.getAdapter().getView(2, null, columns).findViewById(R.id.fragment_gamedetail_guide_item_subjectiTitle).performClick();
		Intent list = shadowOf(zone).getNextStartedActivity();
		assertEquals("101", list.getStringExtra("id"));
		assertEquals("videos", list.getStringExtra("tag"));
		assertEquals("星际远航舰队实战", text(root, R.id.guide_video_left_title));
		assertEquals("星际远航新手教学", text(root, R.id.guide_video_right_title));
		// The review row opens the review article with its id and title as extras.
		zone.findViewById(R.id.ll_gletv_gamereview).performClick();
		Intent review = shadowOf(zone).getNextStartedActivity();
		assertEquals("1203", review.getStringExtra("id"));
		assertEquals("星际远航评测", review.getStringExtra("title"));
	}

	@Test
	public void subscribeAndUnsubscribeChangeStateAndUserZones() throws Exception {
		// Login comes first so that both screens built below load the user's subscriptions.
		Stand.login();
		MainActivity main = guideTab();
		// Grid of the user's subscribed zones on the guide tab; it must follow every change made
		// in the zone.
		GridView mine = (GridView) main.findViewById(R.id.PullToRefreshGridViewWithHeaderAndFooter).findViewById(android.R.id.list);
		final GameDetailActivity zone = zone("104");
		final View root = zone.getWindow().getDecorView();
		Stand.await(() -> find(mine, "星际远航") > 0);
		assertEquals("订阅", text(root, R.id.tv_gletv_gamesubscribetitle));
		assertTrue(find(mine, "2048 Plus") < 0);
		// There are two subscribe controls: the header one and the download-area one. The sequence
		// subscribes and unsubscribes through each in turn and checks that both labels and the
		// grid agree every time.
		zone.findViewById(R.id.ll_gletv_gamesubscribe).performClick();
		Stand.await(() -> text(root, R.id.tv_gletv_gamesubscribetitle).equals("取消订阅"));
		assertEquals("已订阅", text(root, R.id.game_detail_download_TV));
		// The guide tab in the other activity updates without being reloaded.
		assertTrue(find(mine, "2048 Plus") > 0);
		zone.findViewById(R.id.game_detail_download_LL).performClick();
		Stand.await(() -> text(root, R.id.game_detail_download_TV).equals("订阅"));
		assertEquals("订阅", text(root, R.id.tv_gletv_gamesubscribetitle));
		assertTrue(find(mine, "2048 Plus") < 0);
		zone.findViewById(R.id.game_detail_download_LL).performClick();
		Stand.await(() -> text(root, R.id.tv_gletv_gamesubscribetitle).equals("取消订阅"));
		zone.findViewById(R.id.ll_gletv_gamesubscribe).performClick();
		Stand.await(() -> text(root, R.id.game_detail_download_TV).equals("订阅"));
		assertTrue(find(mine, "2048 Plus") < 0);
	}

	@Test
	public void downloadOpensGameBoxWhenThereElseOffersBrowser() throws Exception {
		GameDetailActivity zone = zone("101");
		// Without the game app installed, a dialog asks first; confirming opens the browser on the
		// APK link.
		zone.findViewById(R.id.game_detail_download_info_download).performClick();
		Stand.await(() -> ShadowDialog.getLatestDialog() != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
		Intent browser = shadowOf(zone).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://download.newsapp.example/apk/gamebox.apk", browser.getDataString());
		ComponentName box = new ComponentName("box.app", "box.app.Detail");
		// Registering an activity for BOX makes the app find the game app installed, so the next
		// tap opens it with the game id.
		shadowOf(zone.getPackageManager()).addActivityIfNotPresent(box);
		shadowOf(zone.getPackageManager()).addIntentFilterForActivity(box, new IntentFilter(BOX));
		zone.findViewById(R.id.game_detail_download_info_download).performClick();
		Intent open = shadowOf(zone).getNextStartedActivity();
		assertEquals(BOX, open.getAction());
		assertEquals(7101, open.getIntExtra("game_id", 0));
	}

	@Test
	public void loggedOutZoneWithoutGameOrReview() throws Exception {
		GameDetailActivity zone = zone("103");
		TextView download = (TextView) zone.findViewById(R.id.game_detail_download_info_download);
		assertEquals("暂无游戏下载", download.getText().toString());
		// Zone 103 has no game, so the button shows the no-download text and is disabled.
		assertFalse(download.isEnabled());
		zone.findViewById(R.id.ll_gletv_gamereview).performClick();
		assertEquals("暂时未有评测", ShadowToast.getTextOfLatestToast());
		zone.findViewById(R.id.ll_gletv_gamesubscribe).performClick();
		// Logged out, subscribing starts no activity and shows a login prompt dialog instead.
		assertNull(shadowOf(zone).getNextStartedActivity());
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals("您还未登录，不能订阅，请先登录", text(d.getWindow().getDecorView(), R.id.content));
	}

	/**
	 * Taps the comment tab, runs the switch, then waits until at least rows items are loaded.
	 */
	static ListView commentTab(GameDetailActivity zone, final int rows) throws Exception {
		zone.findViewById(R.id.ll_gle_commentcontent).performClick();
		idle();
		final ListView list = (ListView) zone.findViewById(R.id.lv_gdc);
		Stand.await(() -> list.getAdapter().getCount() >= rows);
		return list;
	}

	@Test
	public void commentAndReplyPostedShowInCommentTab() throws Exception {
		Stand.login();
		GameDetailActivity zone = zone("101");
		// Zone 101 starts with four rows in the comment tab, and the article list is hidden while
		// it shows.
		final ListView list = commentTab(zone, 4);
		assertFalse(zone.findViewById(R.id.game_detail_guide_infos).isShown());
		TextView input = (TextView) zone.findViewById(R.id.et_foot_comment);
		input.setText("好玩");
		zone.findViewById(R.id.btn_foot_sendcomment).performClick();
		// A two-character text is rejected with a toast before anything is sent.
		assertEquals("亲，您发表的内容太少了", ShadowToast.getTextOfLatestToast());
		input.setText("舰队系统很好玩");
		zone.findViewById(R.id.btn_foot_sendcomment).performClick();
		// A sent comment grows the list from 4 to 5 and appears at position 2.
		Stand.await(() -> list.getAdapter().getCount() == 5);
		assertEquals("舰队系统很好玩", ((CommentEntity) list.getAdapter().getItem(2)).getComment());
		// Clicking the summary of row 3 makes the next send a reply to that row instead of a new
		// comment.
		list.getAdapter().getView(3, null, list).findViewById(R.id.listitem_comment_summary).performClick();
		idle();
		input.setText("同意楼上");
		zone.findViewById(R.id.btn_foot_sendcomment).performClick();
		// The row object is kept so the wait can watch its reply list grow.
		final CommentEntity floor = (CommentEntity) list.getAdapter().getItem(3);
		Stand.await(() -> floor.getReply().size() == 1);
		// A second zone for 101 loads fresh from the server, showing both the comment and the
		// reply were stored; zone() records it so close() destroys it.
		ListView again = commentTab(zone("101"), 5);
		assertEquals("舰队系统很好玩", ((CommentEntity) again.getAdapter().getItem(2)).getComment());
		assertEquals("同意楼上", ((CommentEntity) again.getAdapter().getItem(3)).getReply().get(0).getReply());
	}

	@Test
	public void searchInsideZoneFindsItsArticles() throws Exception {
		GameDetailActivity zone = zone("101");
		zone.findViewById(R.id.gallery_down_search_LL).performClick();
		// The search screen is only recorded as started, so it is built by hand from that intent.
		SearchInternalActivity search = Robolectric.buildActivity(SearchInternalActivity.class,
				shadowOf(zone).getNextStartedActivity()).setup().get();
		((TextView) search.findViewById(R.id.search_content)).setText("攻略");
		search.findViewById(R.id.search_all_btn).performClick();
		final ListView news = (ListView) search.findViewById(R.id.search_result_news_lv);
		Stand.await(() -> news.getAdapter().getCount() > 0);
		assertEquals("星际远航新手攻略：前十天怎么玩", ((SearchResultEntity) news.getAdapter().getItem(0)).getTitle());
		// Clicking the first result opens article 1202.
		news.performItemClick(null, 0, 0);
		assertEquals("1202", shadowOf(search).getNextStartedActivity().getStringExtra("id"));
	}

	@Test
	public void loadErrorShowsRetryThatReloads() throws Exception {
		// Changing the proxy port makes the zone's first loads fail; finally restores it even if
		// the wait times out.
		String port = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyPort", "1");
		final GameDetailActivity zone;
		final View retry;
		try {
			// open() rather than zone(): a failed load would be judged by the retry button, not by
			// progress bars.
			zone = open(new Intent().putExtra("id", "102"));
			retry = zone.findViewById(R.id.badnet_btn_reload);
			Stand.await(() -> retry.isShown());
		} finally {
			System.setProperty("http.proxyPort", port);
		}
		zone("104"); // lets the other failed loads answer first
		// The proxy is restored by now, so the retry reaches the server.
		retry.performClick();
		final ListView arcs = (ListView) zone.findViewById(R.id.game_detail_guide_infos);
		// More than three rows means the zone's articles arrived and the retry page is gone.
		Stand.await(() -> arcs.getAdapter().getCount() > 3);
		assertFalse(retry.isShown());
		assertEquals("三国战记武将搭配推荐", ((NewEntity) arcs.getAdapter().getItem(2)).getTitle());
	}
}
