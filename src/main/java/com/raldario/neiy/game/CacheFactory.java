/*
 * Creates the city enemy sprites. Each is built with the shared context and game, then
 * initialised, often with a coin flip from the caller's Random for its facing. It also keeps one
 * Stack per enemy class, set up by init. free pushes finished enemies onto these stacks and
 * getFromCache pops them, falling back to reflective construction when a stack is empty. init must
 * run before free or getFromCache, since both look up their stack by the enemy's runtime class.
 */
package com.raldario.neiy.game;

import android.content.Context;

import com.raldario.neiy.sprite.Enemy;
import com.raldario.neiy.sprite.city.BadguyCity;
import com.raldario.neiy.sprite.city.Bird;
import com.raldario.neiy.sprite.city.Clothesline;
import com.raldario.neiy.sprite.city.Dart;
import com.raldario.neiy.sprite.city.Eniment;
import com.raldario.neiy.sprite.city.Flowerpot;
import com.raldario.neiy.sprite.city.Mammal;
import com.raldario.neiy.sprite.city.ShellCity;
import com.raldario.neiy.sprite.commom.Line;
import com.raldario.neiy.sprite.commom.MonsterOnLine;
import com.raldario.neiy.sprite.commom.Obstacle;
import com.raldario.neiy.sprite.commom.Shell;
import com.raldario.neiy.sprite.commom.ThrowBall;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Random;
import java.util.Stack;

public class CacheFactory {

	private Game _game;
	private Context _context;
	/**
	 * Maps each enemy Class to the Stack of its freed instances; null until init runs.
	 */
	private HashMap _allCaches;

	public CacheFactory(Game game, Context context) {
		_game = game;
		_context = context;
	}


	/**
	 * Pops a freed instance of the given class, or builds a new one through its public (Context,
	 * Game) constructor. Any reflection failure is printed and null is returned. A class not
	 * passed to init has no stack, so the isEmpty call throws.
	 */
	private Object getFromCache(Class type) {
		Object retObj = null;

		Stack stack = (Stack) _allCaches.get(type);
		if (stack.isEmpty()) {

			Class[] ctorArgsTypes = new Class[] { Context.class, Game.class };
			Object[] ctorArgs = new Object[] { _context, _game };
			try {
				retObj = type.getConstructor(ctorArgsTypes).newInstance(ctorArgs);
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		} else {
			retObj = stack.pop();
		}

		return retObj;
	}

	public void free(Enemy enemy) {

		Class type = enemy.getClass();
		Stack stack = (Stack) _allCaches.get(type);

		// Stack.add pushes onto the top, so the next pop returns this enemy first.
		stack.add(enemy);
	}

	public Obstacle getBadguy(boolean isFacingRight) {
		BadguyCity enemy = new BadguyCity(_context, _game);
		enemy.init(isFacingRight);
		return enemy;
	}

	public Eniment getEniment(int type, Random random) {
		Eniment enemy = new Eniment(_context, _game, type);

		enemy.init(random.nextBoolean());

		return enemy;
	}

	public Bird getBird(Random random, float startY, float speed) {

		Bird bird = new Bird(_context, _game);
		bird.init(random.nextBoolean(), startY, speed);
		return bird;
	}

	public Line getClothesLine(Random random) {
		Clothesline clothesline = new Clothesline(_context, _game);
		clothesline.init(random);

		return clothesline;
	}

	public ThrowBall getDart(boolean isFacingRight, float shootPosition, float speedX, float speedY, float bmpFix) {
		Dart dart = new Dart(_context, _game);
		dart.init(isFacingRight, shootPosition, speedX, speedY, bmpFix);
		return dart;
	}

	public Obstacle getFlowerpot(Random random) {
		Flowerpot flowerpot = new Flowerpot(_context, _game);
		flowerpot.init(random.nextBoolean());
		return flowerpot;
	}

	public MonsterOnLine getMammal(Random random, float speed) {
		Mammal mammal = new Mammal(_context, _game);
		mammal.init(random.nextBoolean(), speed);
		return mammal;
	}

	public Shell getShellCity(Random random) {
		ShellCity shell = new ShellCity(_context, _game);
		shell.init(random.nextBoolean());

		return shell;
	}

	// One empty stack per enemy class
	public void init(Class[] clazz) {
		// A fresh map is made on each call, so stacks from any earlier call are dropped.
		_allCaches = new HashMap();
		_allCaches.clear();
		for (int i = 0; i < clazz.length; i++) {
			Stack stack = new Stack();
			_allCaches.put(clazz[i], stack);
		}
	}

}
