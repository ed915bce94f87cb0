package com.xm4399.gonglve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.xm4399.gonglve.action.GuideActivity;
import com.xm4399.gonglve.action.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Before
	public void up() throws Exception {
		Stand.up();
	}

	@Test
	public void firstRunShowsIntroThenMain() throws Exception {
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		assertNotNull(guide.findViewById(R.id.guide_viewPager));
		guide.findViewById(R.id.guide_skipBtn).performClick();
		Intent next = shadowOf(guide).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		assertNotNull(main);
	}
}
