/*
 * Opens the menu before each test and drives it by taps at fixed points, following each started
 * intent into the screen it names. Covers the sound and music toggles and their saving, the help
 * and about pages, the more-games button and the exit confirmation.
 */
package com.raldario.neiy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.raldario.neiy.game.Preference;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends AppTest {
	private ActivityController<MenuActivity> controller;
	private MenuActivity menu;
	private View menuView;

	@Before
	public void openMenu() {
		controller = Robolectric.buildActivity(MenuActivity.class).setup();
		menu = controller.get();
		menuView = content(menu);
	}

	private <T extends Activity> T open(float x, float y, Class<T> screen) {
		tap(menuView, x, y);
		// Takes the intent the tap started and checks its class before building that screen from
		// it.
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static int pictureOf(View view) {
		// The background's resource id shows which picture a toggle has; for example, sound goes
		// from yinxiao to yinxiao1 when switched off.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void optionsToggleSoundAndMusicAndTheMenuSavesThem() {
		OptionActivity options = open(250, 475, OptionActivity.class);
		ImageView sound = (ImageView) options.findViewById(R.id.imageView1);
		ImageView music = (ImageView) options.findViewById(R.id.imageView2);
		assertEquals(R.drawable.yinxiao, pictureOf(sound));

		sound.performClick();
		assertFalse(Preference.isSoundEnable());
		assertEquals(R.drawable.yinxiao1, pictureOf(sound));

		// Music has played since the menu opened. Switching it off stops the player and switching
		// it on restarts it, with the icon following each time.
		assertTrue(musicPlaying());
		music.performClick();
		assertFalse(Preference.isMusicEnable());
		assertFalse(musicPlaying());
		assertEquals(R.drawable.yinyue1, pictureOf(music));
		music.performClick();
		assertTrue(musicPlaying());
		assertEquals(R.drawable.yinyue, pictureOf(music));
		// A third click leaves music off, so it should be saved as false.
		music.performClick();

		options.findViewById(R.id.button1).performClick();
		assertTrue(options.isFinishing());

		// The "config" values are read only after the menu is destroyed. Both toggles were left
		// off, and the default true would show if nothing had been saved.
		controller.pause().stop().destroy();
		SharedPreferences config = menu.getSharedPreferences("config", Context.MODE_PRIVATE);
		assertFalse(config.getBoolean("isSound", true));
		assertFalse(config.getBoolean("isMusic", true));
	}

	@Test
	public void helpAndAboutShowTheirScreenAndBackClosesThem() {
		Activity help = open(250, 560, HelpActivity.class);
		// Each page's first child is its picture; about differs from help only in its layout.
		ImageView picture = (ImageView) ((ViewGroup) content(help)).getChildAt(0);
		assertEquals(R.drawable.help, shadowOf(picture.getDrawable()).getCreatedFromResId());
		help.findViewById(R.id.button1).performClick();
		assertTrue(help.isFinishing());

		Activity about = open(330, 75, AboutActivity.class);
		picture = (ImageView) ((ViewGroup) content(about)).getChildAt(0);
		assertEquals(R.drawable.neiya_bout, shadowOf(picture.getDrawable()).getCreatedFromResId());
		about.findViewById(R.id.button1).performClick();
		assertTrue(about.isFinishing());
	}

	@Test
	public void moreGamesGoesToTheOperatorsList() {
		// (150, 75) shows the more-games toast and starts no activity.
		tap(menuView, 150, 75);
		assertEquals("更多游戏", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void exitAndBackAskFirstAndCancelKeepsTheMenu() {
		// (250, 645) opens the exit dialog. Its negative button shows a toast and leaves the menu
		// running.
		tap(menuView, 250, 645);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals("取消退出", ShadowToast.getTextOfLatestToast());
		assertFalse(menu.isFinishing());

		// Back asks again with a new dialog instead of finishing.
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(again != dialog && again.isShowing());
		assertFalse(menu.isFinishing());
	}
}
