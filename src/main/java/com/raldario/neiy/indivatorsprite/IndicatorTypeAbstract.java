/*
 * Base for the colored indicator types: it loads the icon once at construction and keeps a hit
 * count that IndicatorSprite raises with addCount and clears with reset.
 */
package com.raldario.neiy.indivatorsprite;

import android.content.Context;
import android.graphics.Bitmap;

import com.raldario.neiy.basic.ImageManager;

public abstract class IndicatorTypeAbstract implements IndicatorTypeInt {
	private int transTypeNumer = 3;
	private Bitmap _bmp;
	private int _count = 0;

	public IndicatorTypeAbstract(Context context, int id) {
		_bmp = ImageManager.load(context, id, false);
	}

	public void addCount() {
		_count++;
	}

	public Bitmap getBmp() {
		return _bmp;
	}

	public int getCount() {
		return _count;
	}

	/**
	 * Returns 0 here; each colored subclass overrides it with its Eniment color so that
	 * IndicatorSprite can match a hit to a type.
	 */
	public int getRelateType() {
		return 0;
	}

	public int getTransTypeNum() {
		return transTypeNumer;
	}

	public void reset() {
		_count = 0;
	}
}
