package com.raldario.neiy;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * The start (README): launches the app as a launcher does and saves what the menu shows as
 * target/menu.png. Run with `mvn test -Dtest=MenuLaunch`; the test suite leaves it out.
 */
public class MenuLaunch extends AppTest {

	/** The manifest's MAIN/LAUNCHER activity. */
	@SuppressWarnings("unchecked")
	static Class<? extends Activity> launcherActivity() throws ClassNotFoundException {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launcher, 0);
		return (Class<? extends Activity>) Class.forName(found.get(0).activityInfo.name);
	}

	@Test
	public void launch() throws Exception {
		Activity menu = Robolectric.buildActivity(launcherActivity()).setup().get();
		Bitmap frame = startSurface((MenuView) content(menu)).awaitFrames(3);
		File png = new File("target/menu.png");
		try (OutputStream out = new FileOutputStream(png)) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
