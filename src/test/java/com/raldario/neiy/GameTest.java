/*
 * Drives GameActivity end to end. Each test opens the game and waits for its loading thread. It
 * then either steps frames directly through game.calc or game.draw, or starts the surface so the
 * view's own thread runs them. It checks the ninja, score, enemies, saved stock and billing
 * answers. hit() is the collision tool: it empties the field, drops one hand-made enemy to the
 * ninja and runs the frame in which they meet. Item taps spend counts kept in the "date"
 * preferences, and purchases are answered on the main looper, so answerBilling has to run before
 * their effects are checked.
 */
package com.raldario.neiy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.os.Looper;
import android.view.KeyEvent;

import cn.cmgame.billing.api.GameInterface;

import com.raldario.neiy.basic.sound.SoundManagerImpl;
import com.raldario.neiy.game.Game;
import com.raldario.neiy.game.Preference;
import com.raldario.neiy.game.produceEnemy.CityProduce;
import com.raldario.neiy.sprite.Enemy;
import com.raldario.neiy.sprite.Ninja;
import com.raldario.neiy.sprite.NinjaStatus;
import com.raldario.neiy.sprite.city.BadguyCity;
import com.raldario.neiy.sprite.city.Clothesline;
import com.raldario.neiy.sprite.city.Dart;
import com.raldario.neiy.sprite.city.Eniment;
import com.raldario.neiy.sprite.city.Flowerpot;
import com.raldario.neiy.sprite.city.Mammal;
import com.raldario.neiy.sprite.city.ShellCity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;

public class GameTest extends AppTest {
	private GameActivity activity;
	private Game game;
	private Ninja ninja;

	/** Opens the game and waits for its loading thread to finish. */
	private void open(Intent intent) throws InterruptedException {
		// setup() takes the activity through create, start and resume; only then is the game read
		// from GameSurfaceView's static field.
		activity = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
		game = GameSurfaceView.game;
		ninja = game.getNinja();
		// Enemies stay null until loading is done. 500 polls of 10 ms allow about five seconds,
		// and the loop simply ends if loading never finishes.
		for (int i = 0; i < 500 && game.getEnemies() == null; i++) {
			Thread.sleep(10);
		}
		// A short sleep, then idle() runs whatever has been queued on the main looper.
		Thread.sleep(50);
		idle();
	}

	private void open() throws InterruptedException {
		open(null);
	}

	/** Opens the game and starts its surface, whose thread draws and runs the frames. */
	private FrameSurfaceView.Holder openPlaying() throws InterruptedException {
		open();
		FrameSurfaceView.Holder surface = startSurface(view());
		// One posted frame shows the drawing thread is running before any tap is sent.
		surface.awaitFrames(1);
		return surface;
	}

	private GameSurfaceView view() {
		return (GameSurfaceView) content(activity);
	}

	/**
	 * Clears the field of spawned enemies, lets this one fall to the ninja's height, then runs the
	 * frame in which they meet.
	 */
	private void hit(Enemy enemy) throws InterruptedException {
		// Copied to an array first because removeEnemy changes the list being walked.
		for (Object spawned : game.getEnemies().toArray()) {
			game.removeEnemy((Enemy) spawned, false);
		}
		// Moves the enemy on its own, outside the game, until it is within 20 units above the
		// ninja's y.
		while (enemy.getY() < ninja.getY() - 20) {
			enemy.calc();
		}
		game.addEnemy(enemy);
		game.calc();
	}

	private Eniment item(int colour) {
		Eniment item = new Eniment(activity, game, colour);
		item.init(ninja.getIsFacingRight());
		return item;
	}

	private Flowerpot flowerpot() {
		Flowerpot pot = new Flowerpot(activity, game);
		pot.init(ninja.getIsFacingRight());
		return pot;
	}

	private int awaitStatusAfterFrames(int status, int frames) throws InterruptedException {
		// Runs at most frames game frames, stopping once the ninja reaches status, and returns the
		// status reached so the caller can assert on it.
		for (int i = 0; i < frames && ninja.getStatus() != status; i++) {
			game.calc();
		}
		return ninja.getStatus();
	}

	/** The billing screen is up for a moment before it answers. */
	private void answerBilling() throws InterruptedException {
		// The billing answer is posted to the main looper; the sleep and idle let it run before
		// results are read.
		Thread.sleep(100);
		idle();
	}

	private static Object field(Object owner, String name) {
		return ReflectionHelpers.getField(owner, name);
	}

	@Test
	public void playFromTheMenu() throws Exception {
		MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
		// A tap at (250, 390) on the menu starts the game, and the started intent is opened here.
		tap(content(menu), 250, 390);
		open(shadowOf(menu).getNextStartedActivity());
		FrameSurfaceView.Holder surface = startSurface(view());
		Bitmap first = surface.awaitFrames(1);
		// The border's y, the height climbed and the score are sampled from the first frame so
		// they can be compared after the jump.
		float wall = (Float) field(field(game, "_border"), "border_Y");
		float climbed = game.getYPosition();
		long score = game.getScore();

		// A tap at the centre starts a jump at once. Twenty frames later the ninja is climbing
		// with x above 300, has gained height and more than 20 points, has moved the border, and
		// has changed the pixel at (240, 700).
		tap(view(), 240, 400);
		assertEquals(NinjaStatus.Jump, ninja.getStatus());
		Bitmap later = surface.awaitFrames(20);
		assertEquals(NinjaStatus.Climb, ninja.getStatus());
		assertTrue(ninja.getX() > 300);
		assertTrue(game.getYPosition() > climbed);
		assertTrue((Float) field(field(game, "_border"), "border_Y") != wall);
		assertTrue(game.getScore() > score + 20);
		assertTrue(first.getPixel(240, 700) != later.getPixel(240, 700));

		// Spawns can take several frames, so up to 40 are awaited. The first spawns at this height
		// may only be clotheslines or mammals.
		for (int i = 0; i < 40 && game.getEnemies().isEmpty(); i++) {
			surface.awaitFrames(1);
		}
		assertFalse(game.getEnemies().isEmpty());
		for (Object enemy : game.getEnemies()) {
			assertTrue(enemy instanceof Clothesline || enemy instanceof Mammal);
		}
	}

	@Test
	public void deathShowsGameOverThenRetryOrReturn() throws Exception {
		open();
		// A flowerpot kills a ninja without a shell: status Falldown and GAME_OVER in the same
		// frame.
		hit(flowerpot());
		assertEquals(NinjaStatus.Falldown, ninja.getStatus());
		assertEquals(Game.GAME_OVER, game.get_status());
		// The game-over view replaces the game view exactly one second after death: at 999 ms the
		// game view is still shown, and at 1000 ms it is gone.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
		assertTrue(content(activity) instanceof GameSurfaceView);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		GameOverView over = (GameOverView) content(activity);
		// The best is kept as "score" in the "config" preferences, and -1 only marks a missing
		// key. After this first death the best equals this round's score, which is why both fields
		// match it.
		long best = activity.getSharedPreferences("config", Context.MODE_PRIVATE).getLong("score", -1);
		assertTrue(best > 0);
		assertEquals(String.valueOf(best), field(over, "highScore"));
		assertEquals(String.valueOf(best), field(over, "score"));

		// A tap at (240, 440) restarts in the same activity. The view shown is
		// GameSurfaceView.view, the score is back to 1 and the ninja climbs; Back then pauses the
		// game.
		tap(over, 240, 440);
		GameSurfaceView again = view();
		assertTrue(again == GameSurfaceView.view);
		assertEquals(Game.GAME_START, game.get_status());
		assertEquals(NinjaStatus.Climb, ninja.getStatus());
		assertEquals(1, game.getScore());
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(Game.GAME_PAUSE, game.get_status());

		hit(flowerpot());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// After a second death, a tap at (240, 520) on the game-over view finishes the activity.
		tap(content(activity), 240, 520);
		assertTrue(activity.isFinishing());
	}

	/** The effects' pool, once its loading thread has loaded all 21. */
	private ShadowSoundPool loadedSounds() throws InterruptedException {
		Object sound = ReflectionHelpers.getStaticField(SoundManagerImpl.class, "INSTANCE");
		Map<?, ?> loaded = (Map<?, ?>) field(sound, "soundMap");
		// Polls up to 100 times, 10 ms apart. If fewer than 21 effects have loaded by then, the
		// pool is returned anyway.
		for (int i = 0; i < 100 && loaded.size() < 21; i++) {
			Thread.sleep(10);
		}
		return shadowOf((SoundPool) field(sound, "_soundPool"));
	}

	@Test
	public void collisionsWithShellsItemsAndEnemies() throws Exception {
		// Sound is switched on so that the flowerpot's hit effect is played and can be checked.
		Preference.setSoundEnable(true);
		open();
		ShellCity shell = new ShellCity(activity, game);
		shell.init(true);
		// A shell is picked up and taken off the field instead of harming the ninja.
		hit(shell);
		assertTrue(ninja.hasShell());
		assertFalse(game.getEnemies().contains(shell));

		Flowerpot pot = flowerpot();
		ShadowSoundPool sounds = loadedSounds();
		hit(pot);
		// With a shell, the flowerpot only costs the shell: the pot is removed and the ninja keeps
		// climbing.
		assertFalse(ninja.hasShell());
		ExecutorService player = ReflectionHelpers.getStaticField(SoundManagerImpl.class,
				"_soundExecutor");
		// Effects are played on this executor. Waiting for an empty task queued behind the play
		// means the play has been taken up before the pool is checked.
		player.submit(() -> { }).get();
		assertTrue(sounds.wasResourcePlayed(R.raw.hit_flowerpot));
		assertFalse(game.getEnemies().contains(pot));
		assertEquals(NinjaStatus.Climb, ninja.getStatus());

		// Pink, pink, then red leaves a count of 1: a different colour restarts the count instead
		// of adding to it.
		hit(item(Eniment.PINK));
		hit(item(Eniment.PINK));
		hit(item(Eniment.RED));
		assertEquals(1, game.getCount());

		// For each colour, the first two items bring the count to 2 whatever came before, and the
		// third gives that row's transformation. Within 500 frames it wears off, leaving avatar
		// mode off and the speed back at 14.
		int[][] transformations = { { Eniment.PINK, NinjaStatus.TransStoneman },
				{ Eniment.RED, NinjaStatus.TransWaterman },
				{ Eniment.YELLOW, NinjaStatus.TransFireman } };
		for (int[] colour : transformations) {
			hit(item(colour[0]));
			hit(item(colour[0]));
			assertEquals(2, game.getCount());
			assertFalse(game.isAvatar());
			hit(item(colour[0]));
			assertEquals(colour[1], ninja.getStatus());
			assertTrue(game.isAvatar());
			assertEquals(NinjaStatus.Climb, awaitStatusAfterFrames(NinjaStatus.Climb, 500));
			assertFalse(game.isAvatar());
			assertEquals(14, game.getSpeed());
		}
	}

	private void stock(String item, int count) {
		// Stock counts sit in the "date" preferences under the item's key. Writing them before the
		// game opens gives the round that stock.
		RuntimeEnvironment.getApplication().getSharedPreferences("date", Context.MODE_PRIVATE).edit()
				.putInt(item, count).commit();
	}

	private int saved(String item) {
		// -1 means the game never saved this key.
		return activity.getSharedPreferences("date", Context.MODE_PRIVATE).getInt(item, -1);
	}

	private void awaitStopped() throws InterruptedException {
		// isRunning is cleared by the drawing thread, so up to about a second of polling is
		// allowed.
		for (int i = 0; i < 100 && view().isRunning; i++) {
			Thread.sleep(10);
		}
		assertFalse(view().isRunning);
	}

	@Test
	public void pauseButtonAndBackPauseTheRound() throws Exception {
		FrameSurfaceView.Holder surface = openPlaying();
		// A tap at (450, 770) pauses. Once the thread stops, its last frame is the pause menu,
		// which is checked by the pixels at (100, 190) and (100, 270).
		tap(view(), 450, 770);
		assertEquals(Game.GAME_PAUSE, game.get_status());
		awaitStopped();
		Bitmap menu = surface.awaitFrames(0);
		assertEquals(0xff1565c0, menu.getPixel(100, 190));
		assertEquals(0xff4e342e, menu.getPixel(100, 270));

		// A tap at (240, 226) resumes, and frames are posted again.
		tap(view(), 240, 226);
		assertEquals(Game.GAME_START, game.get_status());
		surface.awaitFrames(2);

		// After a pause and resume with no wait between, the thread that was drawing before them
		// is already dead when the taps return.
		Thread loop = (Thread) field(view(), "thread");
		tap(view(), 450, 770);
		tap(view(), 240, 226);
		assertFalse(loop.isAlive());

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(Game.GAME_PAUSE, game.get_status());
		awaitStopped();
		// Back pauses just like the button, and (240, 306) on the pause menu finishes the
		// activity.
		tap(view(), 240, 306);
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void itemsInStockAreSpentAndSaved() throws Exception {
		stock("skill1", 1);
		stock("defense", 1);
		openPlaying();

		// (335, 765) spends a defense for a shell and (35, 695) spends a skill1 for the water
		// form. Each count is saved at once, going from 1 to 0.
		tap(view(), 335, 765);
		assertTrue(ninja.hasShell());
		assertEquals(0, saved("defense"));

		tap(view(), 35, 695);
		assertEquals(NinjaStatus.TransWaterman, ninja.getStatus());
		assertEquals(0, saved("skill1"));
	}

	@Test
	public void itemsAreIgnoredWhilePausedOrTransformed() throws Exception {
		stock("skill1", 2);
		openPlaying();
		tap(view(), 450, 770);
		awaitStopped();
		// While paused, the skill tap is ignored: the count stays 2 and isPause, which a purchase
		// sets, stays false.
		tap(view(), 35, 695);
		assertEquals(2, activity.skill1);
		assertFalse(activity.isPause);

		tap(view(), 240, 226);
		// After resuming, the first tap spends one item and transforms the ninja. A second tap
		// while transformed is ignored, so the count stays 1.
		tap(view(), 35, 695);
		assertEquals(1, activity.skill1);
		tap(view(), 35, 695);
		assertEquals(1, activity.skill1);
	}

	@Test
	public void aRoundLeftTransformedDoesNotDisableTheItemsOfTheNext() throws Exception {
		// Leaves a round while transformed, then plays a new one from the menu. The skill tap
		// there still works and spends the second item, saving 0.
		stock("skill1", 2);
		openPlaying();
		tap(view(), 35, 695);
		assertEquals(NinjaStatus.TransWaterman, ninja.getStatus());
		tap(view(), 450, 770);
		awaitStopped();
		tap(view(), 240, 306);
		idle();
		assertTrue(activity.isFinishing());

		MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
		tap(content(menu), 250, 390);
		open(shadowOf(menu).getNextStartedActivity());
		startSurface(view()).awaitFrames(1);
		tap(view(), 35, 695);
		assertEquals(0, saved("skill1"));
	}

	@Test
	public void withoutStockTheBillingStandInAnswersUnpaidAndTheRoundResumes() throws Exception {
		FrameSurfaceView.Holder surface = openPlaying();
		// With no stock, the skill tap opens a purchase and sets isPause. The unpaid answer shows
		// a failure toast, leaves the count at 0, clears the pause and lets frames run again.
		tap(view(), 35, 695);
		assertTrue(activity.isPause);
		answerBilling();
		assertEquals("购买道具：[002] 失败！", ShadowToast.getTextOfLatestToast());
		assertEquals(0, activity.skill1);
		assertFalse(activity.isPause);
		assertTrue(view().isRunning);
		surface.awaitFrames(1);
	}

	@Test
	public void aPaidPurchaseAddsStockAndSavesIt() throws Exception {
		// With paid answers, a skill1 purchase saves 4 and a defense purchase saves 10. Buying a
		// defense does not put the shell on.
		GameInterface.setPaidForTests(true);
		openPlaying();
		tap(view(), 35, 695);
		answerBilling();
		assertEquals(4, saved("skill1"));
		tap(view(), 335, 765);
		answerBilling();
		assertEquals(10, saved("defense"));
		assertFalse(ninja.hasShell());
	}

	@Test
	public void thePaidUnlockIsSaved() throws Exception {
		GameInterface.setPaidForTests(true);
		open();
		// Message -20 to the activity's handler opens the unlock purchase. A paid answer saves
		// isGame as true and the activity stays open.
		activity.getHandler().sendEmptyMessage(-20);
		idle();
		answerBilling();
		assertTrue(activity.getSharedPreferences("date", Context.MODE_PRIVATE).getBoolean("isGame", false));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void aNewBestAboveOneThousandShowsTheRecordBannerOnce() throws Exception {
		// With a stored best of 5000, the record banner never shows in 1500 drawn frames.
		RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
				.putLong("score", 5000).commit();
		open();
		Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
		for (int frame = 0; frame < 1500; frame++) {
			game.draw(canvas);
			assertFalse(game.highScoreShowed());
		}

		RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
				.putLong("score", 0).commit();
		open();
		// With the best reset to 0, 1000 drawn frames pass without the banner.
		for (int frame = 0; frame < 1000; frame++) {
			game.draw(canvas);
		}
		assertFalse(game.highScoreShowed());
		Flowerpot fallen = flowerpot();
		Flowerpot alsoFallen = flowerpot();
		// Both pots are moved on until they report being off screen. The single frame that shows
		// the banner must also clear them from the list.
		while (alsoFallen.inScreen() == 0) {
			fallen.calc();
			alsoFallen.calc();
		}
		game.addEnemy(fallen);
		game.addEnemy(alsoFallen);
		game.draw(canvas);
		assertTrue(game.highScoreShowed());
		assertTrue(game.getEnemies().isEmpty());
		// The banner lasts fewer than 100 frames and then stays away for 1000 more, so it shows
		// only once.
		for (int frame = 0; frame < 100 && game.highScoreShowed(); frame++) {
			game.draw(canvas);
		}
		assertFalse(game.highScoreShowed());
		for (int frame = 0; frame < 1000; frame++) {
			game.draw(canvas);
			assertFalse(game.highScoreShowed());
		}
	}

	@Test
	public void spawnsComeEveryThirtyFramesAndLaterBadguysThrowTwoDarts() throws Exception {
		open();
		CityProduce produce = new CityProduce();
		// With a fixed seed, 29 calls spawn nothing and the 30th spawns a clothesline.
		Random random = new Random(7);
		for (int frame = 1; frame < 30; frame++) {
			produce.decideEnemy(game, game.getCacheF(), 0, random);
		}
		assertTrue(game.getEnemies().isEmpty());
		produce.decideEnemy(game, game.getCacheF(), 0, random);
		assertTrue(game.getEnemies().get(0) instanceof Clothesline);

		// Each getScore call advances the height score by one tick.
		while (game.getScore() < 4500) {
		}
		// getEnemies is the live list, so clearing it before each call leaves only that call's
		// spawns. Up to 3000 calls are tried for a badguy.
		List<?> spawned = game.getEnemies();
		for (int frame = 0; frame < 3000; frame++) {
			spawned.clear();
			produce.decideEnemy(game, game.getCacheF(), 0, random);
			if (!spawned.isEmpty() && spawned.get(0) instanceof BadguyCity) {
				break;
			}
		}
		// Once the score is 4500 or more, a badguy is spawned with two darts in the same call.
		assertEquals(3, spawned.size());
		assertTrue(spawned.get(0) instanceof BadguyCity);
		assertTrue(spawned.get(1) instanceof Dart);
		assertTrue(spawned.get(2) instanceof Dart);
	}
}
