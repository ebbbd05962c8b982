/*
 * Describes a level by its number. For City, it also holds the eight City enemy classes; any other
 * number, such as Christmas, leaves getClazz returning null.
 */
package com.raldario.neiy.game;

import com.raldario.neiy.sprite.city.BadguyCity;
import com.raldario.neiy.sprite.city.Bird;
import com.raldario.neiy.sprite.city.Clothesline;
import com.raldario.neiy.sprite.city.Dart;
import com.raldario.neiy.sprite.city.Eniment;
import com.raldario.neiy.sprite.city.Flowerpot;
import com.raldario.neiy.sprite.city.Mammal;
import com.raldario.neiy.sprite.city.ShellCity;

/**
 * 级别参数
 * 
 */
public final class Level {

	public static final int City = 0;
	public static final int Christmas = 1;

	private Class[] _clazz;

	private int _level;

	public Level(int level) {
		_level = level;
		init();
	}

	public int get_level() {
		return _level;
	}

	public Class[] getClazz() {
		return _clazz;
	}

	private void init() {
		if (_level == City) {

			// Order has no effect in CacheFactory.init, which keys each stack by its class.
			_clazz = new Class[8];
			_clazz[0] = Mammal.class;
			_clazz[1] = Clothesline.class;
			_clazz[2] = BadguyCity.class;
			_clazz[3] = Dart.class;
			_clazz[4] = Flowerpot.class;
			_clazz[5] = Bird.class;
			_clazz[6] = ShellCity.class;
			_clazz[7] = Eniment.class;

		}

	}

}
