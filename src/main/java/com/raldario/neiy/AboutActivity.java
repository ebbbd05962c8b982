package com.raldario.neiy;

/**
 * The about screen: the help screen with its own layout.
 */
public class AboutActivity extends HelpActivity {

	@Override
	protected int layout() {
		return R.layout.about;
	}
}
