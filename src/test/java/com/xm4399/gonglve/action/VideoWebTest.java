/*
 * Covers the video tab of the main screen, the video detail screen and the web page opened from a
 * news banner. The video detail screen plays through Robolectric's media player shadow, whose
 * media info or error must be registered for a URL before the activity is built. open() does that
 * and then waits until the video, its comments and the more-videos list are all loaded.
 * StoragePaths.networkType is static, and tests set it to choose between immediate playback (1)
 * and a prompt before playing (2). The test server is started once for the class through Stand.
 */
package com.xm4399.gonglve.action;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.Stand;
import com.xm4399.gonglve.bean.VideoEntity;
import com.xm4399.gonglve.util.StoragePaths;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoWebTest {
	@BeforeClass
	public static void up() throws Exception {
		Stand.up();
	}

	/**
	 * FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>"; the result is
	 * null if that page has not been created yet.
	 */
	static Fragment page(Fragment f, int n) {
		return f.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPage + ":" + n);
	}

	/**
	 * Joins the vids with single spaces, for example two videos 2301 and 2302 give "2301 2302".
	 */
	static String vids(java.util.List<VideoEntity> l) {
		StringBuilder s = new StringBuilder();
		for (VideoEntity v : l) {
			s.append(v.getVid()).append(' ');
		}
		return s.toString().trim();
	}

	/**
	 * Asserts the class of the next recorded activity start and returns its intent for further
	 * checks.
	 */
	static Intent opened(Activity a, Class<?> c) {
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(c.getName(), i.getComponent().getClassName());
		return i;
	}

	static VideoDetailActivity open(String id, String url) throws Exception {
		// A 125000 ms duration, shown later as "02:05"; the shadow player would not know the URL
		// without this registration.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(125000, 0));
		VideoDetailActivity a = Robolectric.buildActivity(VideoDetailActivity.class, new Intent().putExtra("id", id)).setup().get();
		// The activity loads the video, comments and more videos separately, so all three are
		// waited for.
		Stand.await(() -> a.mVideo != null && a.CommentDataLoadComplete && a.MoreVideoDataLoadComplete);
		return a;
	}

	@Test
	public void videoTabShowsBannersVideosAndCategories() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((ViewGroup) main.findViewById(R.id.rg_bottom_bar)).getChildAt(2).performClick();
		// Runs the tab switch so the video fragment and its pager pages exist.
		shadowOf(Looper.getMainLooper()).idle();
		Fragment video = null;
		// Keeps the last VideoFragment in the manager's list.
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			video = f instanceof VideoFragment ? f : video;
		}
		VideoChildIndexFragment idx = (VideoChildIndexFragment) page(video, 0);
		Stand.await(() -> idx.mList.size() > 0);
		assertEquals(4, idx.mBannersList.size()); // the two banners between their loop copies
		// Positions 1 and 2 hold the real banners, 2303 and 103; 0 and 3 are the loop copies.
		assertEquals("2303", idx.mBannersList.get(1).getId());
		assertEquals("103", idx.mBannersList.get(2).getId());
		assertEquals("2301 2302 2303 2304 2305 2306", vids(idx.mList));
		ListView l = idx.mListView.getRefreshableView();
		// Scrolling near the end makes the list try to load more, and the footer then reports that
		// all data is shown.
		l.setSelection(l.getAdapter().getCount() - 3);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("已显示全部数据", idx.mFooterPrompt.getText().toString());
		// Position 2 counts the list's header row, so it is the second video, 2302.
		l.performItemClick(null, 2, 2);
		assertEquals("2302", opened(main, VideoDetailActivity.class).getStringExtra("id"));
		// The third radio button moves the pager to page 2, whose fragment loads its own list.
		main.findViewById(R.id.radioButton3).performClick();
		assertEquals(2, ((ViewPager) video.getView().findViewById(R.id.viewPage)).getCurrentItem());
		VideoChildFragment total = (VideoChildFragment) page(video, 2);
		Stand.await(() -> total.mList.size() > 0);
		assertEquals("2302 2305", vids(total.mList));
	}

	@Test
	public void detailPlaysGoesFullscreenAndPostsAComment() throws Exception {
		// Type 1 lets playback start without the mobile-data prompt.
		StoragePaths.networkType = 1;
		Stand.login();
		VideoDetailActivity a = open("2301", "http://video.newsapp.example/v/2301.mp4");
		assertEquals(a.mVideo.getTitle(), a.mNavigateTitle.getText().toString());
		assertEquals(5, a.mMoreVideos.size());
		assertEquals(1, a.mComments.size());
		// The play button is enabled once the player is prepared.
		Stand.await(() -> a.mbtnVideoPlay.isEnabled());
		assertTrue(a.mMediaPlayer.isPlaying());
		// The seek-bar updater starts on its own thread; wait until it has scheduled its next run.
		Stand.await(() -> a.mHandler.hasCallbacks(a.mUpDateSeekBar));
		// 62500 ms is half the 125000 ms duration; 63.5 s and 64.1 s are 50.8 % and 51.3 % of it,
		// which meet 50 within 1.
		shadowOf(a.mMediaPlayer).setCurrentPosition(62500);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		// The shadow player adds the time since its start to the set position, and the updater's next
		// run falls within that second, so the position shown is 63.5 s to 64.1 s.
		assertEquals(50, a.mVideoSeekBar.getProgress(), 1);
		assertEquals("02:05", a.mVideoDurationTime.getText().toString());
		assertTrue(a.mVideoPlayTime.getText().toString().matches("01:0[34]"));
		// The same button pauses while playing.
		a.mbtnVideoPlay.performClick();
		assertFalse(a.mMediaPlayer.isPlaying());
		a.findViewById(R.id.activity_video_detail_video_btn_fullScreen).performClick();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
		// Requesting landscape does not deliver a configuration change here, so the test passes
		// one to the activity itself.
		Configuration c = new Configuration(a.getResources().getConfiguration());
		c.orientation = Configuration.ORIENTATION_LANDSCAPE;
		a.onConfigurationChanged(c);
		// Fullscreen hides the list below the video.
		assertEquals(View.GONE, a.mListView.getVisibility());
		a.findViewById(R.id.activity_video_detail_video_btn_back).performClick();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
		a.mCommentContent.setText("a fine video indeed");
		a.mSendComment.performClick();
		// The posted comment grows the list from one to two.
		Stand.await(() -> a.mComments.size() == 2);
	}

	@Test
	public void videoThatCannotBeOpenedSaysSo() throws Exception {
		StoragePaths.networkType = 1;
		// Opening this URL throws, so the activity must show the failure toast and hide its
		// progress bar.
		ShadowMediaPlayer.addException(DataSource.toDataSource("http://video.newsapp.example/v/2302.mp4"), new IOException("unreachable"));
		VideoDetailActivity a = Robolectric.buildActivity(VideoDetailActivity.class, new Intent().putExtra("id", "2302")).setup().get();
		Stand.await(() -> "视频加载失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.GONE, a.mVideoProgressBar.getVisibility());
	}

	@Test
	public void favouriteTogglesAndTheVisitIsRecordedOnce() throws Exception {
		Stand.login();
		VideoDetailActivity a = open("2303", "http://video.newsapp.example/v/2303.mp4");
		Stand.await(() -> a.returnBean != null);
		// An id of "0" means the video is not favourited; favouriting gives a non-zero id and
		// undoing it gives "0" again.
		assertEquals("0", a.returnBean.getId());
		a.mlayoutCollect.performClick();
		Stand.await(() -> !"0".equals(a.returnBean.getId()));
		assertEquals("已收藏", a.mCollectionTitle.getText().toString());
		a.mlayoutCollect.performClick();
		Stand.await(() -> "0".equals(a.returnBean.getId()));
		assertEquals("收藏", a.mCollectionTitle.getText().toString());
		VideoDetailActivity b = open("2303", "http://video.newsapp.example/v/2303.mp4");
		// A second visit to the same video still leaves exactly one stored record for it.
		assertEquals(1, b.query(b, "2303", "video").size());
	}

	@Test
	public void onMobileDataThePromptComesBeforePlaying() throws Exception {
		// Type 2 shows the play icon and keeps the player idle until the prompt is confirmed.
		StoragePaths.networkType = 2;
		VideoDetailActivity a = open("2302", "http://video.newsapp.example/v/2302.mp4");
		assertEquals(View.VISIBLE, a.mVideoIcon.getVisibility());
		assertFalse(a.mMediaPlayer.isPlaying());
		a.mVideoIcon.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
		Stand.await(() -> a.mMediaPlayer.isPlaying());
	}

	static void touch(View v, int action) {
		// A synthetic touch at (20, 20); a down followed by an up acts as a tap on the shown page.
		v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 20, 20, 0));
	}

	@Test
	public void bannerOpensTheWebPageWhichBackLeaves() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewPager slides = (ViewPager) ((ViewGroup) main.findViewById(R.id.news_list_head_slide_cp)).getChildAt(0);
		Stand.await(() -> slides.getAdapter().getCount() == 5);
		// Jumps without animation so the tap lands on page 3 at once.
		slides.setCurrentItem(3, false);
		touch(slides, MotionEvent.ACTION_DOWN);
		touch(slides, MotionEvent.ACTION_UP);
		Intent i = opened(main, WebActivity.class);
		WebActivity a = Robolectric.buildActivity(WebActivity.class, i).setup().get();
		assertEquals("http://m.guidesite.example/event/index.html", shadowOf((WebView) a.findViewById(R.id.activity_web_webview)).getLastLoadedUrl());
		assertEquals("返回", ((TextView) a.findViewById(R.id.nav_title)).getText().toString());
		// Back on the first loaded page finishes the activity.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(a.isFinishing());
		WebActivity b = Robolectric.buildActivity(WebActivity.class, new Intent()).setup().get();
		// Without a url extra nothing is loaded.
		assertNull(shadowOf((WebView) b.findViewById(R.id.activity_web_webview)).getLastLoadedUrl());
	}
}
