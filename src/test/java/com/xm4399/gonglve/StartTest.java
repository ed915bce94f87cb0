/*
 * Walks the first launch from the intro pager to the main screen with its news feed, a later
 * launch that skips the intro, and the reload page shown while the test server is stopped. Stand
 * starts that server once and polls the main looper until loaded content appears. feed() finds the
 * first visible list by walking the view tree that walk() flattens, and show() prints every
 * visible non-empty text, then draws the window into a PNG. Native graphics mode is what lets that
 * drawing produce real pixels. The no-network test stops the shared server and starts it again
 * before it ends.
 */
package com.xm4399.gonglve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.xm4399.gonglve.action.GuideActivity;
import com.xm4399.gonglve.action.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: GApplication, the launcher GuideActivity, then MainActivity with the news tab loaded from the
 * server stand-in. Run alone (mvn -B test -Dtest=StartTest) it is the start command: it prints the texts on
 * each screen and writes target/start-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
	/**
	 * Stand.up is a no-op once a server is running, so all classes share one.
	 */
	@BeforeClass
	public static void up() throws Exception {
		Stand.up();
	}

	@Test
	public void firstRunShowsIntroThenMainWithNews() throws Exception {
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		// The intro pager holds exactly three pages.
		assertEquals(3, ((ViewPager) guide.findViewById(R.id.guide_viewPager)).getAdapter().getCount());
		show("intro", guide);
		// Skip only records the intent, because Robolectric does not launch activities, so
		// MainActivity is built by hand from it.
		guide.findViewById(R.id.guide_skipBtn).performClick();
		Intent next = shadowOf(guide).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		final MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		// feed(main) is null until the news tab is laid out and shown, so it is checked before its
		// row count.
		Stand.await(() -> feed(main) != null && feed(main).getCount() > 2);
		// Runs main-looper tasks due within the next two seconds so delayed updates are drawn in
		// the screenshot.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		show("main", main);
	}

	@Test
	public void laterRunGoesStraightToMain() {
		// This first launch only marks the intro as seen; the second one must then forward to
		// MainActivity and finish itself.
		Robolectric.buildActivity(GuideActivity.class).setup();
		GuideActivity again = Robolectric.buildActivity(GuideActivity.class).setup().get();
		assertEquals(MainActivity.class.getName(),
				shadowOf(again).getNextStartedActivity().getComponent().getClassName());
		assertTrue(again.isFinishing());
	}

	@Test
	public void noNetworkPageWhileStandInIsDownAndReloadFetches() throws Exception {
		// With no server, MainActivity's first load fails and the reload button appears.
		Stand.down();
		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		final View reload = main.findViewById(R.id.badnet_btn_reload);
		Stand.await(() -> reload.isShown());
		// Down() removed the stored server, so this starts a new one for the reload to reach.
		Stand.up();
		reload.performClick();
		// Both must hold: the reload page gone and the feed filled with more than two rows.
		Stand.await(() -> !reload.isShown() && feed(main).getCount() > 2);
	}

	/**
	 * Parents come before children in walk's order, so the outermost visible list wins; null when
	 * none is shown.
	 */
	static ListView feed(Activity activity) {
		List<View> all = new ArrayList<View>();
		walk(activity.getWindow().getDecorView(), all);
		for (View v : all) {
			if (v instanceof ListView && v.isShown()) {
				return (ListView) v;
			}
		}
		return null;
	}

	/**
	 * Depth-first and pre-order: a view is added before any of its children.
	 */
	static void walk(View v, List<View> out) {
		out.add(v);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				walk(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}

	/** Prints the texts on screen and writes a screenshot under target/. */
	static void show(String name, Activity activity) throws Exception {
		View root = activity.getWindow().getDecorView();
		List<View> all = new ArrayList<View>();
		walk(root, all);
		StringBuilder texts = new StringBuilder("[" + name + "]");
		for (View v : all) {
			if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
				texts.append(" | ").append(((TextView) v).getText());
			}
		}
		System.out.println(texts);
		// The window must already be laid out, since createBitmap throws on a zero width or
		// height.
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		// The target directory must exist; the build tool's output folder is assumed.
		FileOutputStream out = new FileOutputStream(new File("target", "start-" + name + ".png"));
		// PNG is lossless, so the quality argument has no effect.
		shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
