package com.raldario.neiy;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The host's surface: a SurfaceView whose holder locks a screen-sized bitmap, so that the views'
 * own threads draw real frames, and whose callbacks are driven by create() and destroy().
 */
@Implements(SurfaceView.class)
public class FrameSurfaceView extends ShadowSurfaceView {
	private final Holder holder = new Holder();

	@Implementation
	protected SurfaceHolder getHolder() {
		return holder;
	}

	public static Holder holderOf(SurfaceView view) {
		return ((FrameSurfaceView) Shadow.extract(view)).holder;
	}

	public static class Holder extends FakeSurfaceHolder {
		private Bitmap surface;
		private Bitmap lastFrame;
		private int frames;

		public void create() {
			for (SurfaceHolder.Callback callback : getCallbacks()) {
				callback.surfaceCreated(this);
			}
		}

		public void destroy() {
			for (SurfaceHolder.Callback callback : getCallbacks()) {
				callback.surfaceDestroyed(this);
			}
		}

		@Override
		public synchronized Canvas lockCanvas() {
			if (surface == null) {
				DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources()
						.getDisplayMetrics();
				surface = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels,
						Bitmap.Config.ARGB_8888);
			}
			return new Canvas(surface);
		}

		@Override
		public synchronized void unlockCanvasAndPost(Canvas canvas) {
			lastFrame = surface.copy(Bitmap.Config.ARGB_8888, false);
			frames++;
			notifyAll();
		}

		/** Waits for the drawing thread to post `count` more frames, then returns the last. */
		public synchronized Bitmap awaitFrames(int count) throws InterruptedException {
			int target = frames + count;
			long end = System.currentTimeMillis() + 10000;
			while (frames < target && System.currentTimeMillis() < end) {
				wait(100);
			}
			if (frames < target) {
				throw new AssertionError("only " + frames + " frames were drawn");
			}
			return lastFrame;
		}
	}
}
