/*
 * Covers SearchgActivity: the hot words that MainActivity loads, suggestions while typing, results
 * for zones, articles and videos, and the search history kept in AppPreferences. open builds the
 * activity and keeps its controller in page, so teardown can pause, stop and destroy it. search
 * picks the result type in the spinner, types a word, presses search and waits until the chosen
 * list has rows beyond its footers. history reads a grid of rows three cells wide, and the stored
 * history joins words with ;@, newest first.
 */
package com.xm4399.gonglve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.xm4399.gonglve.action.GameDetailActivity;
import com.xm4399.gonglve.action.MainActivity;
import com.xm4399.gonglve.action.NewsDetailActivity;
import com.xm4399.gonglve.action.SearchgActivity;
import com.xm4399.gonglve.action.VideoDetailActivity;
import com.xm4399.gonglve.util.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
	private ActivityController<SearchgActivity> page;

	@Before
	public void up() throws Exception {
		Stand.up();
	}

	/** Closes the search page, so its fragment leaves the EventBus. */
	@After
	public void down() {
		page.pause().stop().destroy();
	}

	/**
	 * Sets page, which teardown needs, so every test calls this before anything else.
	 */
	private Activity open(Intent intent) throws Exception {
		page = Robolectric.buildActivity(SearchgActivity.class, intent).setup();
		// Lets queued work run before the page is used.
		Stand.await(() -> true);
		return page.get();
	}

	/** Types the word and waits for the results of the type chosen in the spinner (1 = articles, 2 = videos). */
	private static ListView search(Activity a, int type, String word, int list) throws Exception {
		((Spinner) a.findViewById(R.id.search_snipper)).setSelection(type, false);
		// Waits after the selection so the spinner's choice has taken effect before the text is
		// typed.
		Stand.await(() -> true);
		((EditText) a.findViewById(R.id.search_content)).setText(word);
		a.findViewById(R.id.search_all_btn).performClick();
		final ListView lv = (ListView) a.findViewById(list);
		// A list that holds only its footers still counts as loading. The wait ends at the first
		// real result.
		Stand.await(() -> lv.getAdapter().getCount() > lv.getFooterViewsCount());
		return lv;
	}

	private static String history(Activity a, int i) {
		ViewGroup rows = (ViewGroup) a.findViewById(R.id.history_sw_rd);
		// Three cells per row: item i sits in row i/3 at cell i%3, so i=4 is row 1, cell 1.
		return ((TextView) ((ViewGroup) rows.getChildAt(i / 3)).getChildAt(i % 3)).getText().toString();
	}

	private static Intent opened(Activity a, ListView lv) {
		lv.performItemClick(null, 0, 0);
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void searchFromMainShowsHotWordsSuggestionsAndEachKindOfResult() throws Exception {
		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// MainActivity fetches the recommended words in the background, and they must be stored
		// before search is opened.
		Stand.await(() -> !AppPreferences.getInstance(main).getSearchRecommendWord().equals(""));
		main.findViewById(R.id.search).performClick();
		Activity a = open(shadowOf(main).getNextStartedActivity());
		String hot = ((TextView) a.findViewById(R.id.hot_word_0)).getText().toString();
		// The hot word must not be blank and must occur within the stored recommendation string.
		assertTrue(hot.trim().length() > 0 && AppPreferences.getInstance(a).getSearchRecommendWord().contains(hot));

		((EditText) a.findViewById(R.id.search_content)).setText("星际");
		final ListView words = (ListView) a.findViewById(R.id.search_associate_lv);
		// Typing alone shows the suggestion list, here with a single suggestion.
		assertEquals(View.VISIBLE, words.getVisibility());
		assertEquals(1, words.getAdapter().getCount());
		// Clicking the suggestion searches zones, and the first zone opens GameDetailActivity for
		// 101.
		words.performItemClick(null, 0, 0);
		final ListView zones = (ListView) a.findViewById(R.id.search_result_zq_lv);
		Stand.await(() -> zones.getAdapter().getCount() > 0);
		Intent zone = opened(a, zones);
		assertEquals(GameDetailActivity.class.getName(), zone.getComponent().getClassName());
		assertEquals("101", zone.getStringExtra("id"));

		ListView news = search(a, 1, "星际远航", R.id.search_result_news_lv);
		// the zone found for the word comes in its own request
		Stand.await(() -> a.findViewById(R.id.search_game_project_layout).getVisibility() == View.VISIBLE);
		Intent article = opened(a, news);
		assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
		assertEquals("1201", article.getStringExtra("id"));
		Intent video = opened(a, search(a, 2, "星际远航", R.id.search_result_video_lv));
		assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
		assertEquals("2301", video.getStringExtra("id"));
		// The last searched word heads the history.
		assertEquals("星际远航", history(a, 0));
	}

	@Test
	public void historyKeepsNewestFirstWithoutRepeatsAndClearEmptiesIt() throws Exception {
		final Activity a = open(null);
		search(a, 1, "三国战记", R.id.search_result_news_lv);
		// After two searches the history holds the second word first, then the first word.
		search(a, 1, "星际远航", R.id.search_result_news_lv);
		// the older word, clicked in the history, searches again and moves to the front
		((ViewGroup) ((ViewGroup) a.findViewById(R.id.history_sw_rd)).getChildAt(0)).getChildAt(1).performClick();
		// The stored history holds no duplicates: searching the older word again moves it to the
		// front.
		Stand.await(() -> AppPreferences.getInstance(a).getSearchHistory().equals("三国战记;@星际远航"));
		assertEquals("三国战记", history(a, 0));
		assertEquals("星际远航", history(a, 1));
		// The third cell exists but is blank, because only two words are stored.
		assertEquals("", history(a, 2));

		a.findViewById(R.id.his_clear).performClick();
		// Clearing shows the empty layout and empties the stored history, so the next search
		// starts a list of one.
		assertEquals(View.VISIBLE, a.findViewById(R.id.empty_layout).getVisibility());
		assertEquals("", AppPreferences.getInstance(a).getSearchHistory());
		search(a, 1, "Block Party", R.id.search_result_news_lv);
		assertEquals("Block Party", history(a, 0));
		assertEquals("", history(a, 1));
	}

	@Test
	public void blankQueryIsIgnoredAndUnknownZoneIsReported() throws Exception {
		Activity a = open(null);
		((EditText) a.findViewById(R.id.search_content)).setText("   ");
		// A query of spaces only keeps the prompt layout, shows no zone list and raises no dialog.
		a.findViewById(R.id.search_all_btn).performClick();
		Stand.await(() -> true);
		assertEquals(View.VISIBLE, a.findViewById(R.id.prompt_layout).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.search_result_zq_lv).getVisibility());
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

		((EditText) a.findViewById(R.id.search_content)).setText("没有这个");
		a.findViewById(R.id.search_all_btn).performClick();
		// An unknown word raises an alert dialog with a message, and the history stays empty.
		Stand.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("未查到相关专题", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertEquals("", AppPreferences.getInstance(a).getSearchHistory());
	}
}
