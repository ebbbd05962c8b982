/*
 * Stand-in for the operator's billing SDK, which cannot be had here. It holds only what the game
 * calls. The real SDK asks the player, shows the operator's screens and charges the phone bill;
 * this one never charges: doBilling answers unpaid unless a test has called setPaidForTests.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class GameInterface {

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	private static final int PAID = 1;
	private static final int UNPAID = 2;

	private static boolean paidForTests = false;

	/** Only tests call this; the game never does. */
	public static void setPaidForTests(boolean paid) {
		paidForTests = paid;
	}

	public static void initializeApp(Activity activity) {
	}

	/** The real SDK asks the player; the stand-in answers yes. */
	public static boolean isMusicEnabled() {
		return true;
	}

	public static void exit(Context context, final GameExitCallback callback) {
		new AlertDialog.Builder(context).setTitle("退出").setMessage("是否退出游戏？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				}).show();
	}

	/** The real SDK opens the operator's game list. */
	public static void viewMoreGames(Context context) {
		Toast.makeText(context, "更多游戏", Toast.LENGTH_SHORT).show();
	}

	/** Answers on the main thread, after the caller returns, as the real SDK's screens do. */
	public static void doBilling(Context context, boolean useSms, boolean isRepeated,
			final String payCode, String cpParam, final IPayCallback callback) {
		final int result = paidForTests ? PAID : UNPAID;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				callback.onResult(result, payCode, null);
			}
		});
	}
}
