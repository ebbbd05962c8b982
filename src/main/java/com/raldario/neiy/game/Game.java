/*
 * Runs one session of the game. The constructor sizes the screen and builds the level's
 * background, border, collision handler, indicator and ninja through LevelMng, then starts a
 * loading thread that creates the sprite layers and reports back through the Handler. Each frame,
 * calc advances the ninja, asks the enemy factory for new enemies unless the record banner is up,
 * updates the four layer lists in order and passes the detector's hit to the level's collision
 * result. draw paints the layers and overlays in a fixed order. Enemies are tracked in _enemies,
 * in one layer and, except Clotheslines, in the collision list.
 */
package com.raldario.neiy.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;

import com.raldario.neiy.GameActivity;
import com.raldario.neiy.R;
import com.raldario.neiy.basic.AbstractGame;
import com.raldario.neiy.basic.Sprite;
import com.raldario.neiy.game.collision.CollisionDetector;
import com.raldario.neiy.game.collision.CollsionResult;
import com.raldario.neiy.game.produceEnemy.LevelMonsterProduce;
import com.raldario.neiy.indivatorsprite.IndicatorTypeAbstract;
import com.raldario.neiy.sprite.Banner;
import com.raldario.neiy.sprite.Enemy;
import com.raldario.neiy.sprite.IndicatorSprite;
import com.raldario.neiy.sprite.Ninja;
import com.raldario.neiy.sprite.NinjaStatus;
import com.raldario.neiy.sprite.ScoreSprite;
import com.raldario.neiy.sprite.Star;
import com.raldario.neiy.sprite.city.BadguyCity;
import com.raldario.neiy.sprite.city.Bird;
import com.raldario.neiy.sprite.city.Clothesline;
import com.raldario.neiy.sprite.city.Dart;
import com.raldario.neiy.sprite.city.Eniment;
import com.raldario.neiy.sprite.city.Flowerpot;
import com.raldario.neiy.sprite.city.Mammal;
import com.raldario.neiy.sprite.city.ShellCity;
import com.raldario.neiy.sprite.commom.Background;
import com.raldario.neiy.sprite.commom.Background0;
import com.raldario.neiy.sprite.commom.Border;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class Game extends AbstractGame {

	/**
	 * Creates the score, star and banner sprites, loads the best score and builds the empty layers
	 * off the UI thread. It then sends message 2 so the handler knows loading is done; calc, draw
	 * and reset use these lists, so they depend on it having finished.
	 */
	private class LoadingThread implements Runnable {

		Context context;
		Game game = Game.this;

		LoadingThread() {
			context = game.getContext();
		}

		public void run() {

			_timer = new ScoreSprite(context, game);
			_star = new Star(game, context);
			_banner = new Banner(context, game);

			_bestScore = Preference.getBest(_gameActivity, _level);

			_layer_1 = new ArrayList<Sprite>(20);
			_layer_2 = new ArrayList<Sprite>(20);
			_layer_3 = new ArrayList<Sprite>(20);
			_layer_4 = new ArrayList<Sprite>(20);

			_enemies = new ArrayList<Sprite>(40);

			_collisionList = new ArrayList<Sprite>(20);
			// 碰撞检测层

			_layer_1.add(_background);
			_layer_4.add(_border);

			_heightScore = 0;
			_starCollision = false;
			_colStar = null;
			_highScoreShowed = false;
			_showOneTime = true;

			// Game Init over...
			_handler.sendEmptyMessage(2);
		}

	}

	/**
	 * Scaled by getScaleX into _speed, e.g. a scale of 1.3 gives (int) 18.2 = 18.
	 */
	public static final int BASE_SPEED = 14;

	/**
	 * Values stored in _status: the constructor sets GAME_PREPARE, reset sets GAME_START and
	 * endGameDelayed sets GAME_OVER.
	 */
	public static final int GAME_OVER = 2;

	public static final int GAME_PAUSE = 1;

	public static final int GAME_PREPARE = 3;

	public static final int GAME_PROGRESS = 4;

	public static final int GAME_START = 0;

	// 白名单，小怪相关
	public static final Set WHITE_LIST = new HashSet();
	/**
	 * Enemy classes calculated and drawn in layer 2. Any other enemy that is not a Clothesline
	 * goes to layer 3, so Bird lands there.
	 */
	public static final Set ENEMY_IN_LAYER2 = new HashSet();
	static {
		WHITE_LIST.add(Eniment.class);

		ENEMY_IN_LAYER2.add(Mammal.class);
		ENEMY_IN_LAYER2.add(Dart.class);
		ENEMY_IN_LAYER2.add(BadguyCity.class);
		ENEMY_IN_LAYER2.add(Flowerpot.class);
		ENEMY_IN_LAYER2.add(ShellCity.class);
		ENEMY_IN_LAYER2.add(Eniment.class);
	}
	private int _addMScore;
	/**
	 * Layer 1 holds the background and Clotheslines, layer 4 the border. calc runs the layers 1 to
	 * 4, while draw paints them in the order 1, 4, 2, 3.
	 */
	private ArrayList<Sprite> _layer_1;
	private ArrayList<Sprite> _layer_2;
	private ArrayList<Sprite> _layer_3;
	private ArrayList<Sprite> _layer_4;

	private Random _randomSrc = new Random();

	private Background _background;
	private Background0 _background0;
	private Border _border;
	private float mostLeft;
	private float mostRight;
	private ArrayList<Sprite> _enemies;
	private CacheFactory _cacheFactory;
	private CollisionDetector _detector = new CollisionDetector();
	private ArrayList<Sprite> _collisionList;

	private int[] _colStar;

	private float _collisionX;
	private float _collisionY;
	private boolean _starCollision;
	private Star _star;
	private boolean _showOneTime;
	private Level _level;
	private EnemyFactory _enemyFactory;
	private LevelMonsterProduce _levelMonsterProduce;
	private final GameActivity _gameActivity;
	private long _bestScore;
	/**
	 * Counts getScore calls made while the ninja is not falling.
	 */
	private long _heightScore;
	private long _monsterScore;
	private CollsionResult _collionResult;

	public Ninja _ninja;

	public IndicatorSprite _indSp;

	private int _speed;
	private int _status;
	/**
	 * Scroll position, moved by addYPosition, subYPosition and setYPosition, and subtracted from
	 * the detector's y in starCol.
	 */
	private float _yPosition;

	public boolean _highScoreShowed;
	private Handler _handler;
	private Banner _banner;
	private LevelMng _levelMng;

	private ScoreSprite _timer;

	/**
	 * Once true, getScore stops checking for a new record.
	 */
	private boolean _hasGetHighScore;

	public Game(GameActivity context, Handler handler, Level level, boolean hasHighScore) {
		super(context, handler);

		_gameActivity = context;

		_heightScore = 0;
		_handler = handler;
		Display display = _gameActivity.getWindowManager().getDefaultDisplay();

		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight();

		setActualWidthHeight(screenWidth, screenHeight);

		_speed = (int) (BASE_SPEED * getScaleX());

		_hasGetHighScore = hasHighScore;

		_levelMng = new LevelMng(context, this);
		init(level, context);

		// Started only after init, so the loader can put the _background and _border that init
		// created into layers 1 and 4.
		Thread t = new Thread(new LoadingThread());

		t.start();

		_status = GAME_PREPARE;

	}

	public void reset() {
		_heightScore = 0;
		_speed = (int) (BASE_SPEED * getScaleX());
		_status = GAME_START;
		_highScoreShowed = false;

		// removeAll with the list itself empties it. The background and border are then put back,
		// matching what the loading thread set up.
		_enemies.removeAll(_enemies);

		_collisionList.removeAll(_collisionList);

		_layer_1.removeAll(_layer_1);
		_layer_1.add(_background);
		_layer_2.removeAll(_layer_2);

		_layer_3.removeAll(_layer_3);

		_layer_4.removeAll(_layer_4);
		_layer_4.add(_border);

		_border.init();
		_ninja.reset();
		_background0.reset();

		_levelMonsterProduce.init();

		clearIndicator();

	}

	public Context getContext() {
		return _gameActivity;
	}

	public int get_status() {
		return _status;
	}

	public void set_status(int _status) {
		this._status = _status;
	}

	/**
	 * Stores the hit point and score that starCol records, read back through getCollisionX,
	 * getCollisionY and getAddMScore.
	 */
	private void setCollision(float x, float y, int addScore) {
		_collisionX = x;
		_collisionY = y;
		_addMScore = addScore;
	}

	public int getSpeed() {
		return _speed;
	}

	public void setSpeed(int speed) {
		_speed = speed;
	}

	public float getMostLeft() {
		return mostLeft;
	}

	public void setMostLeft(float mostLeft) {
		this.mostLeft = mostLeft;
	}

	public float getMostRight() {
		return mostRight;
	}

	public void setMostRight(float mostRight) {
		this.mostRight = mostRight;
	}


	public void calcAvatar() {
		_indSp.calcAvatar();
	}

	/**
	 * An enemy sits in _enemies and in one layer. All but Clothesline also go into the collision
	 * list, so Clotheslines are never passed to the detector.
	 */
	public void addEnemy(Enemy enemy) {

		_enemies.add(enemy);

		if (enemy instanceof Clothesline) {
			_layer_1.add(enemy);
		} else {
			_collisionList.add(enemy);
			if (ENEMY_IN_LAYER2.contains(enemy.getClass())) {
				_layer_2.add(enemy);
			} else {
				_layer_3.add(enemy);
			}
		}
	}

	public void addYPosition(float y) {
		_yPosition += y;
	}

	@Override
	public boolean calc() throws InterruptedException {

		super.calc();

		_ninja.calc();

		// While the record banner shows, no new enemies are produced.
		if (!_highScoreShowed) {
			_enemyFactory.getNextEnemy(this, _cacheFactory, _levelMonsterProduce);

		}

		for (int i = 0; i < _layer_1.size(); i++) {
			_layer_1.get(i).calc();
		}
		for (int i = 0; i < _layer_2.size(); i++) {
			_layer_2.get(i).calc();
		}

		for (int i = 0; i < _layer_3.size(); i++) {
			_layer_3.get(i).calc();
		}
		for (int i = 0; i < _layer_4.size(); i++) {
			_layer_4.get(i).calc();
		}

		// Detection runs after every layer has moved, so it sees this frame's positions.
		Enemy weapon = _detector.detect(_ninja, _collisionList, this);

		_collionResult.collisionResult(this, _ninja, _indSp, weapon);

		return true;

	}

	public void changeLevel() {

		// getScore counts as a score tick here too.
		Long m = getScore();

		Message msg = _handler.obtainMessage(R.id.TASK_CHANGE_LEVEL, m);

		_handler.sendMessageDelayed(msg, 0);
	}

	public void clearIndicator() {
		_indSp.clear();

	}

	/**
	 * Statuses not listed, such as Dispear, log an empty name.
	 */
	private void printNinjaStatus() {
		int status = _ninja.getStatus();
		String s = "";
		switch (status) {
		case NinjaStatus.Climb:
			s = "Climb";
			break;
		case NinjaStatus.Falldown:
			s = "Falldown";
			break;
		case NinjaStatus.Jump:
			s = "Jump";
			break;
		case NinjaStatus.TransFireman:
			s = "TransFireman";
			break;
		case NinjaStatus.TransStoneman:
			s = "TransStoneman";
			break;
		case NinjaStatus.TransWaterman:
			s = "TransWaterman";
			break;
		default:
			break;
		}

		Log.i("differ", "NinjaStatus: " + s);
	}

	public void draw(Canvas canvas) {

		// Drawn back to front: layer 1, the border layer 4, layers 2 and 3, the banner, the ninja,
		// Background0, and finally the star, indicator and timer on top.
		for (int i = 0; i < _layer_1.size(); i++) {

			_layer_1.get(i).draw(canvas);
		}

		for (int i = 0; i < _layer_4.size(); i++) {
			_layer_4.get(i).draw(canvas);
		}

		for (int i = 0; i < _layer_2.size(); i++) {

			_layer_2.get(i).draw(canvas);
		}

		for (int i = 0; i < _layer_3.size(); i++) {

			_layer_3.get(i).draw(canvas);
		}

		if (_highScoreShowed) {
			_banner.draw(canvas);
			Log.i("mess", "ScoreShow");
		}

		printNinjaStatus();

		_ninja.draw(canvas);

		if (_background0 != null) {
			_background0.draw(canvas);
		}

		// 将StartSprite 放在这里一直显示
		_star.draw(canvas);

		// 画格子什么的
		_indSp.draw(canvas);

		_timer.draw(canvas);
	}

	public void endGameDelayed() {

		// Enemies are cleared before the ninja falls. Message 1 then carries the current score to
		// the handler and is delivered one second later.
		removeAllEnemies();
		playSound(R.raw.die);
		_status = GAME_OVER;
		_ninja.falldown();

		Message msg = _handler.obtainMessage(1, getScore());
		_handler.sendMessageDelayed(msg, 1000);
	}

	// 忽略所有动画，直接gameover
	public void gameOver() {
		_handler.sendEmptyMessage(-1);
	}

	public void extraCollisionOp(Enemy enemy, boolean star) {
		_collionResult.colExtraOp(enemy, star, this);
	}

	public int getAddMScore() {
		return _addMScore;
	}

	public CacheFactory getCacheF() {
		return _cacheFactory;
	}

	public int[] getClimbStar() {
		return _indSp.getIndType();
	}

	public int[] getColStar() {
		return _colStar;
	}

	public boolean getCollisionStar() {
		return _starCollision;
	}

	public float getCollisionX() {
		return _collisionX;
	}

	public float getCollisionY() {
		return _collisionY;
	}

	public int getCount() {
		return _indSp.getCount();
	}

	public List getEnemies() {
		return _enemies;
	}

	public Level getLevel() {
		return _level;
	}

	public LevelMng getLevelMng() {
		return _levelMng;
	}

	public Ninja getNinja() {
		return _ninja;
	}

	public Random getRandom() {
		return _randomSrc;
	}

	public void getRectWhenAvatar(RectF rect) {
		_indSp.getRectWhenAvatar(rect);
	}

	/**
	 * Each call is one score tick unless the ninja is falling. Every 2000th tick raises
	 * speed by one, e.g. at 2000 and 4000. The record banner fires at most once, and only above
	 * 1000 when the best score is beaten.
	 */
	public long getScore() {

		// 下降不计算积分
		if (_ninja.getStatus() != NinjaStatus.Falldown) {
			_heightScore++;

			if (_heightScore % 2000 == 0) {
				_speed++;
				System.out.print("Game---->" + _speed);
			}
		}

		// All four checks must hold. With a best of 1500, the banner shows on the tick that
		// reaches 1501; with a best of 200, it still waits for 1001.
		if (!_hasGetHighScore) {
			if (!_highScoreShowed) {
				if (_heightScore > 1000) {

					if (_heightScore > _bestScore) {
						_hasGetHighScore = true;
						_highScoreShowed = true;
						showHighScore();
					}
				}
			}

		}

		return _heightScore;
	}

	public long getBestScore() {
		// Calling this also ticks the score once. The best is raised only in memory.
		long score = getScore();

		if (score > _bestScore) {
			_bestScore = score;
		}

		return _bestScore;
	}

	public Star getStar() {
		return _star;
	}

	public float getYPosition() {
		return _yPosition;
	}

	public boolean hasSetHighScore() {
		return _hasGetHighScore;
	}

	public boolean highScoreShowed() {
		return _highScoreShowed;
	}

	/**
	 * Must run before the loading thread starts, because it sets the _background and _border the
	 * loader adds to the layers. For a level other than City, most LevelMng getters return null
	 * here.
	 */
	public void init(Level level, Context context) {

		_levelMng.selectLevel(level);

		_level = level;
		_enemyFactory = new EnemyFactory();
		_cacheFactory = new CacheFactory(this, context);

		_levelMonsterProduce = _levelMng.getLevelMonsterProduce();

		_background = _levelMng.getBackground();
		_background0 = _levelMng.getBackground0();

		_border = _levelMng.getBorder();
		_collionResult = _levelMng.getCollsionResult();

		_ninja = new Ninja(context, this);

		IndicatorTypeAbstract[] indTypes = _levelMng.getIndTypes(context, this);
		_indSp = new IndicatorSprite(this, context, indTypes);

	}

	public boolean isAvatar() {
		return _indSp.isAvatar();
	}

	public void playSound(int musicType) {
		_gameActivity.playSound(musicType);
	}

	/**
	 * Walks _enemies from the start and stops at the first enemy whose inScreen is 0. Before that
	 * point, enemies reporting -1 and any Dart are removed, and i steps back so the enemy that
	 * shifts into slot i is not skipped. For example, [-1, Dart, 0, -1] loses its first two
	 * entries and keeps the rest.
	 */
	public void removeAllEnemies() {

		for (int i = 0; i < _enemies.size(); i++) {

			Enemy enemy = (Enemy) _enemies.get(i);

			if (enemy.inScreen() == 0) {
				break;
			} else if (enemy.inScreen() == -1) {
				removeEnemy(enemy, false);
				i--;
			}

			else if (_enemies.get(i) instanceof Dart) {
				removeEnemy(enemy, false);
				i--;
			}
		}
	}

	public void removeEnemy(Enemy enemy, boolean showScoreBall) {

		_enemies.remove(enemy);

		if (enemy instanceof Clothesline) {
			_layer_1.remove(enemy);
		} else {
			_collisionList.remove(enemy);
			if (ENEMY_IN_LAYER2.contains(enemy.getClass())) {
				_layer_2.remove(enemy);
			}
			else if (enemy instanceof Bird) {
				_layer_3.remove(enemy);
			}
		}

	}

	public void setColStar(int[] starType) {
		_colStar = starType;
	}

	public void setCollisionFirstTime() {
		_star.setCollisionFirstTime();
	}

	public void setCollsionStar(boolean c) {
		_starCollision = c;
	}

	public void setHighScoreShowed(boolean m) {
		_highScoreShowed = m;

	}

	public void setStepAfterJump() {
		_indSp.setStepAfterJump();
	}

	public void setYPosition(float Y_Position) {
		_yPosition = Y_Position;
	}

	public void showHighScore() {
		// Called from getScore at most once per Game object, after _highScoreShowed is set. draw
		// uses that flag to paint the banner and calc uses it to halt enemy production.
		_gameActivity.playSound(R.raw.record);
		_banner.init();
		// 停止所有展示，只有banner 在进行展示
		removeAllEnemies();
		_star.congratulations();
		_showOneTime = false;
	}

	/**
	 * The detector's y is shifted by the current scroll position, e.g. 900 with a position of 300
	 * gives 600. The score is also added to the monster score.
	 */
	public void starCol(int score) {
		_starCollision = true;
		setCollision(_detector.getCollisionX(), _detector.getCollisionY() - getYPosition(),
				score);
		_monsterScore += score;
	}

	public void subYPosition(float g) {
		_yPosition -= g;
	}
}
