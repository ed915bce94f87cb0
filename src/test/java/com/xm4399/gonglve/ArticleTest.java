/*
 * Robolectric tests of the article screen, NewsDetailActivity: opening it from the home feed,
 * links in the body and in comments, posting comments and replies, login prompts, favourites and
 * the share dialog. Each test starts from Stand.up and opens the screen with an id extra through
 * open, which waits for the progress bar to go. Views are read as flat text: collect joins each
 * TextView's text with '|', and shown puts each of a ListView's rows on its own line, so
 * assertions can search plain strings.
 */
package com.xm4399.gonglve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.xm4399.gonglve.action.GameDetailActivity;
import com.xm4399.gonglve.action.MainActivity;
import com.xm4399.gonglve.action.MyAccessRecordActivity;
import com.xm4399.gonglve.action.MyCollectionActivity;
import com.xm4399.gonglve.action.NewsDetailActivity;
import com.xm4399.gonglve.action.VideoDetailActivity;
import com.xm4399.gonglve.bean.NewEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest {
	static final String TITLE = "星际远航新版本上线：舰队系统重做";

	@Before
	public void up() throws Exception {
		Stand.up();
	}

	static NewsDetailActivity open(String id) throws Exception {
		return open(new Intent().putExtra("id", id));
	}

	static NewsDetailActivity open(Intent intent) throws Exception {
		final NewsDetailActivity a = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
		// The progress layout is hidden once the article has loaded; reading earlier would see an
		// empty page.
		Stand.await(() -> a.findViewById(R.id.layout_progressbar).getVisibility() == View.GONE);
		return a;
	}

	/** The texts a list shows, row by row (headers included, nested lists inlined). */
	static String shown(ListView list) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row starts with '\n', so the text begins with an empty line; row relies on this
			// offset.
			collect(list.getAdapter().getView(i, null, list), sb.append('\n'));
		}
		return sb.toString();
	}

	static String text(View v) {
		StringBuilder sb = new StringBuilder();
		collect(v, sb);
		return sb.toString();
	}

	static void collect(View v, StringBuilder sb) {
		if (v instanceof TextView) {
			sb.append(((TextView) v).getText()).append('|');
		} else if (v instanceof ListView && ((ListView) v).getAdapter() != null) {
			// Nested rows are joined with '/' rather than newlines, so an inlined list stays
			// within its parent row's line.
			sb.append(shown((ListView) v).replace('\n', '/'));
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), sb);
			}
		}
	}

	/**
	 * Row 0 of the page list holds the article body's WebView and row 1 the related-articles list,
	 * as the tests use them.
	 */
	static View header(NewsDetailActivity a, int i) {
		ListView page = list(a, R.id.listView);
		return page.getAdapter().getView(i, null, page);
	}

	static ListView list(Activity a, int id) {
		return (ListView) a.findViewById(id);
	}

	static void send(NewsDetailActivity a, String text) {
		((EditText) a.findViewById(R.id.et_comment_newest_nocode1)).setText(text);
		a.findViewById(R.id.btn_comment_send_new1).performClick();
	}

	static String accessRecord() {
		return shown(list(Robolectric.setupActivity(MyAccessRecordActivity.class), R.id.listview_access_record));
	}

	@Test
	public void articleFromFeedShowsBodyRelatedAndOneAccessRecord() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		final ListView feed = (ListView) main.findViewById(android.R.id.list);
		Stand.await(() -> feed.getAdapter() != null && shown(feed).contains(TITLE));
		int pos = 0;
		// Finds the feed position whose item is a NewEntity titled TITLE; the await above
		// guarantees one exists, so the loop ends.
		while (!(feed.getAdapter().getItem(pos) instanceof NewEntity && TITLE.equals(((NewEntity) feed.getAdapter().getItem(pos)).getTitle()))) {
			pos++;
		}
		feed.performItemClick(null, pos, 0);
		// The click only records the Intent; the detail screen is built from it, so the id extra
		// the feed set is the one used.
		NewsDetailActivity a = open(shadowOf(main).getNextStartedActivity());
		assertTrue(shown(list(a, R.id.listView)).contains(TITLE));
		WebView web = (WebView) header(a, 0).findViewById(R.id.webView1);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("新版本带来全新舰队系统"));
		ListView related = (ListView) header(a, 1).findViewById(R.id.listview);
		assertEquals(5, related.getAdapter().getCount());
		related.performItemClick(null, 1, 0);
		// Tapping related row 1 must open the article whose id matches that row's NewEntity.
		assertEquals(((NewEntity) related.getAdapter().getItem(1)).getId(), started(a).getStringExtra("id"));
		assertTrue(accessRecord().contains(TITLE));
		// a later visit updates the record (newest first) instead of adding one
		open("1202");
		open("1201");
		String record = accessRecord();
		// Counts TITLE in the record: a string containing it once splits into two parts, so length
		// - 1 is 1; the -1 limit keeps trailing empty parts, so a title at the very end still
		// counts.
		assertEquals(1, record.split(TITLE, -1).length - 1);
		// Opening 1202 and then 1201 must leave TITLE above the other article's title, newest
		// first.
		assertTrue(record.indexOf(TITLE) < record.indexOf("星际远航新手攻略"));
	}

	@Test
	public void linksInTheBodyOpenTheAppsScreens() throws Exception {
		NewsDetailActivity a = open("1201");
		WebView web = (WebView) header(a, 0).findViewById(R.id.webView1);
		// Three kinds of link are checked: another article page opens an article screen with its
		// id, a zone page opens GameDetailActivity with the zone's id, and any other address goes
		// out as an ACTION_VIEW intent.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://m.articles.guidesite.example/gl/m/1202.html");
		assertEquals("1202", shadowOf(a).getNextStartedActivity().getStringExtra("id"));
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://m.guidesite.example/xingji/");
		Intent zone = started(a);
		assertEquals(GameDetailActivity.class.getName(), zone.getComponent().getClassName());
		assertEquals("101", zone.getStringExtra("id"));
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://elsewhere.example/page.html");
		assertEquals(Intent.ACTION_VIEW, started(a).getAction());
	}

	static View row(ListView list, String text) {
		String[] rows = shown(list).split("\n");
		int i = 1;
		// rows[0] is the empty line before the first row, so rows[i] is adapter position i - 1; a
		// text found on no row runs past the array and throws.
		while (!rows[i].contains(text)) {
			i++;
		}
		return list.getAdapter().getView(i - 1, null, list);
	}

	static void clickLink(View v, int id) {
		// Runs the first ClickableSpan in the view's text, as a tap on that link would.
		TextView t = (TextView) v.findViewById(id);
		((Spanned) t.getText()).getSpans(0, t.length(), ClickableSpan.class)[0].onClick(t);
	}

	static Intent started(Activity a) throws Exception {
		// Waits until an activity has been started, then takes it off the queue, so the next call
		// sees the one after it.
		Stand.await(() -> shadowOf(a).peekNextStartedActivity() != null);
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void loggedInUserCommentsAndReplies() throws Exception {
		Stand.login();
		NewsDetailActivity a = open("1210");
		ListView page = list(a, R.id.listView);
		// Article 1210 starts with no comments, which the notice shows.
		assertEquals(View.VISIBLE, a.findViewById(R.id.tv_noComment_notice).getVisibility());
		((RatingBar) a.findViewById(R.id.ratingBar_comment_new1)).setRating(3);
		send(a, "合服后看<a href=\"http://m.guidesite.example/sanguo/\">专区</a>");
		Stand.await(() -> shown(page).contains("合服后看专区"));
		assertEquals(View.GONE, a.findViewById(R.id.tv_noComment_notice).getVisibility());
		// Targets the next send at this comment; the reply then shows as 'tester:' before its
		// text.
		row(page, "合服后看").findViewById(R.id.listitem_comment_summary).performClick();
		shadowOf(a.getMainLooper()).idle();
		send(a, "见<a href=\"http://clips.videosite.example/mobile/video_2302.htm\">视频</a>说明");
		Stand.await(() -> shown(page).contains("tester:|见视频说明"));
		View comment = row(page, "合服后看");
		// The date field's link comes from the comment's zone link and must open
		// GameDetailActivity.
		clickLink(comment, R.id.listitem_comment_date);
		assertEquals(GameDetailActivity.class.getName(), started(a).getComponent().getClassName());
		ListView replies = (ListView) comment.findViewById(R.id.listitem_comment_reply_list);
		clickLink(replies.getAdapter().getView(0, null, replies), R.id.content);
		assertEquals(VideoDetailActivity.class.getName(), started(a).getComponent().getClassName());
		// the server kept both, with the rating
		View kept = row(list(open("1210"), R.id.listView), "合服后看专区");
		assertTrue(text(kept).contains("tester:|见视频说明"));
		assertEquals(3f, ((RatingBar) kept.findViewById(R.id.listitem_comment_ratingBar)).getRating(), 0);
	}

	@Test
	public void emptyOrTooShortCommentIsRefused() throws Exception {
		Stand.login();
		NewsDetailActivity a = open("1201");
		// Neither refused text may add a row to the page list.
		int before = list(a, R.id.listView).getAdapter().getCount();
		send(a, "");
		assertEquals("您还未输入发送内容", ShadowToast.getTextOfLatestToast());
		send(a, "好的");
		assertEquals("亲，您发表的内容太少了", ShadowToast.getTextOfLatestToast());
		shadowOf(a.getMainLooper()).idle();
		assertEquals(before, list(a, R.id.listView).getAdapter().getCount());
	}

	@Test
	public void loggedOutUserIsAskedToLogIn() throws Exception {
		NewsDetailActivity a = open("1201");
		send(a, "没有登录也想评论");
		assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您还未登录，不能评论，请先登录"));
		a.findViewById(R.id.btn_comment_collect).performClick();
		assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您还未登录，不能收藏，请先登录"));
	}

	@Test
	public void favouriteTogglesAndShowsInMyFavourites() throws Exception {
		Stand.login();
		NewsDetailActivity a = open("1205");
		TextView state = (TextView) a.findViewById(R.id.tv_comment_collect_title);
		// The label reads 收藏 before the tap and 已收藏 after it, and a second open of 1205 must show
		// the saved state too.
		assertEquals("收藏", state.getText().toString());
		a.findViewById(R.id.btn_comment_collect).performClick();
		Stand.await(() -> "已收藏".equals(state.getText().toString()));
		assertTrue(favourites().contains("三国战记日常任务速刷"));
		assertEquals("已收藏", ((TextView) open("1205").findViewById(R.id.tv_comment_collect_title)).getText().toString());
		a.findViewById(R.id.btn_comment_collect).performClick();
		Stand.await(() -> "收藏".equals(state.getText().toString()));
		assertFalse(favourites().contains("三国战记日常任务速刷"));
	}

	@Test
	public void shareDialogCopiesTheArticleLink() throws Exception {
		NewsDetailActivity a = open("1201");
		a.findViewById(R.id.btn_comment_share).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.copy_link).performClick();
		ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
		// The copy button puts the article's mobile page address on the clipboard.
		assertEquals("http://m.articles.guidesite.example/gl/m/1201.html", clip.getText().toString());
	}

	static String favourites() throws Exception {
		final MyCollectionActivity c = Robolectric.setupActivity(MyCollectionActivity.class);
		// Waits for the fragment's list to exist and fill, so this only returns once at least one
		// favourite is shown.
		Stand.await(() -> c.findViewById(R.id.fragment_list_lv) != null && list(c, R.id.fragment_list_lv).getAdapter().getCount() > 0);
		return shown(list(c, R.id.fragment_list_lv));
	}
}
