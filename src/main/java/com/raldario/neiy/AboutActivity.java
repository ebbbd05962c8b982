package com.raldario.neiy;

/**
 * The help screen's way, with the about picture.
 */
public class AboutActivity extends HelpActivity {

	@Override
	protected int layout() {
		return R.layout.about;
	}
}
