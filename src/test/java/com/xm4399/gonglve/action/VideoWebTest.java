package com.xm4399.gonglve.action;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.Stand;
import com.xm4399.gonglve.util.StoragePaths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoWebTest {
	@Before
	public void up() throws Exception {
		Stand.up();
	}

	@Test
	public void web() throws Exception {
		Intent i = new Intent().putExtra("url", "http://h5.example/a.html").putExtra("title", "T1");
		WebActivity a = Robolectric.buildActivity(WebActivity.class, i).setup().get();
		WebView w = (WebView) a.findViewById(R.id.activity_web_webview);
		assertEquals("http://h5.example/a.html", shadowOf(w).getLastLoadedUrl());
		assertEquals("T1", ((TextView) a.findViewById(R.id.nav_title)).getText().toString());
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(a.isFinishing());
		WebActivity b = Robolectric.buildActivity(WebActivity.class, new Intent()).setup().get();
		assertNull(shadowOf((WebView) b.findViewById(R.id.activity_web_webview)).getLastLoadedUrl());
	}

	@Test
	public void tab() throws Exception {
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		VideoFragment f = new VideoFragment();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(4, f.mViewPager.getAdapter().getCount());
		f.mRadioGroup.findViewById(R.id.radioButton3).performClick();
		assertEquals(2, f.mViewPager.getCurrentItem());
		assertEquals(View.VISIBLE, f.mDividerView.getVisibility());
		final VideoChildIndexFragment idx = (VideoChildIndexFragment) f.getChildFragmentManager().getFragments().get(0);
		Stand.await(() -> idx.mList.size() > 0);
	}

	@Test
	public void detail() throws Exception {
		StoragePaths.stateFlag = 1;
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://video.newsapp.example/v/2301.mp4"), new ShadowMediaPlayer.MediaInfo(125000, 0));
		Intent i = new Intent().putExtra("id", "2301").putExtra("title", "X");
		final VideoDetailActivity a = Robolectric.buildActivity(VideoDetailActivity.class, i).setup().get();
		Stand.await(() -> a.mVideo != null && a.CommentDataLoadComplete && a.MoreVideoDataLoadComplete);
		assertEquals(a.mVideo.getTitle(), a.mNavigateTitle.getText().toString());
		assertEquals(5, a.mMoreVideos.size());
		Stand.await(() -> a.mbtnVideoPlay.isEnabled());
		assertTrue(a.mMediaPlayer.isPlaying());
		shadowOf(a.mMediaPlayer).setCurrentPosition(62500);
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
		assertEquals(50, a.mVideoSeekBar.getProgress());
		assertEquals("02:05", a.mVideoDurationTime.getText().toString());
		assertEquals("01:03", a.mVideoPlayTime.getText().toString());
		a.mbtnVideoPlay.performClick();
		assertFalse(a.mMediaPlayer.isPlaying());
		a.findViewById(R.id.activity_video_detail_video_btn_fullScreen).performClick();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
		android.content.res.Configuration c = new android.content.res.Configuration(a.getResources().getConfiguration());
		c.orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE;
		a.onConfigurationChanged(c);
		assertEquals(View.GONE, a.mListView.getVisibility());
		a.findViewById(R.id.activity_video_detail_video_btn_back).performClick();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
		// comment (needs login)
		a.mySharedPreferences.setUserLoginState(true);
		a.mySharedPreferences.setUserUid("1");
		a.mySharedPreferences.setUserName("u");
		a.mySharedPreferences.setUserAccessToken("tok");
		final int n = a.mComments.size();
		a.mCommentContent.setText("a fine video indeed");
		a.mSendComment.performClick();
		Stand.await(() -> a.mComments.size() == n + 1);
	}

	@Test
	public void favourite() throws Exception {
		com.xm4399.gonglve.util.AppPreferences pr = com.xm4399.gonglve.util.AppPreferences.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
		pr.setUserLoginState(true); pr.setUserUid("10001"); pr.setUserAccessToken("at10001x7k2"); pr.setUserName("tester");
		final VideoDetailActivity a = Robolectric.buildActivity(VideoDetailActivity.class, new Intent().putExtra("id", "2303")).setup().get();
		Stand.await(() -> a.returnBean != null);
		assertEquals("0", a.returnBean.getId());
		a.mlayoutCollect.performClick();
		Stand.await(() -> !"0".equals(a.returnBean.getId()));
		assertEquals("已收藏", a.mCollectionTitle.getText().toString());
		a.mlayoutCollect.performClick();
		Stand.await(() -> "0".equals(a.returnBean.getId()));
		assertEquals("收藏", a.mCollectionTitle.getText().toString());
		final VideoDetailActivity b = Robolectric.buildActivity(VideoDetailActivity.class, new Intent().putExtra("id", "2303")).setup().get();
		Stand.await(() -> b.returnBean != null);
		assertEquals("0", b.returnBean.getId());
		Stand.await(() -> !b.query(b, "2303", "video").isEmpty());
		assertEquals(1, b.query(b, "2303", "video").size());
	}

	@Test
	public void mobile() throws Exception {
		StoragePaths.stateFlag = 2;
		Intent i = new Intent().putExtra("id", "2302");
		final VideoDetailActivity a = Robolectric.buildActivity(VideoDetailActivity.class, i).setup().get();
		Stand.await(() -> a.mVideo != null);
		assertEquals(View.VISIBLE, a.mVideoIcon.getVisibility());
		a.mVideoIcon.performClick();
		android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		assertNotNull(d);
		assertTrue(d.isShowing());
	}
}
