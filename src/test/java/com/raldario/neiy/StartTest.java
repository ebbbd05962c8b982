/*
 * Checks the launch: the application class, the menu as launcher activity, the menu's bitmaps and
 * the music starting.
 */
package com.raldario.neiy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTest {

	@Test
	public void launcherStartsTheMenuWithMusic() throws Exception {
		assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
		assertSame(MenuActivity.class, MenuLaunch.launcherActivity());

		MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
		MenuView view = (MenuView) content(menu);
		// The cover fills the 480x800 screen. Each button's two images differ at their top-left
		// pixel, and the start button's rectangle is 200 wide.
		assertEquals(480, view.bmp_cover.getWidth());
		assertEquals(800, view.bmp_cover.getHeight());
		for (Bitmap[] button : new Bitmap[][] {
				view.bmp_start, view.bmp_option, view.bmp_help, view.bmp_exit, view.bmp_more,
				view.bmp_about }) {
			assertTrue(button[0].getPixel(0, 0) != button[1].getPixel(0, 0));
		}
		assertEquals(200f, view.rectF_start.width(), 0.01f);
		assertTrue(musicPlaying());
	}
}
