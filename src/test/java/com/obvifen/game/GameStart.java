/*
 * Plays one scripted session of the game under Robolectric, calling the channel SDK the way the
 * native game would: launch, login, entering server 60, a level-up statistic, a pay and then the
 * back key. After each step it prints the log lines gathered since the step before, so a run reads
 * as a transcript rather than a set of assertions. The channel comes from the channel system
 * property and defaults to 12. Channel 1 waits for the pay screen to close; any other channel
 * waits for a pay price or a toast.
 */
package com.obvifen.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;

import com.dordavex.rh.config.WatchDog;
import com.dordavex.rh.sdk.WdjApplication;

import org.cocos2dx.lib.PlatformHelper;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: runs the game as Robolectric hosts it and plays the native game's part
 * (mvn -q test -Dtest=GameStart -Dchannel=1 or 12).
 */
public class GameStart extends GameHarness {
	/**
	 * Number of log entries already printed; show skips this many so each step prints only what is
	 * new.
	 */
	private int shown;

	/** Prints what the game received since the last step. */
	private void show(String step) {
		System.out.println("== " + step);
		// Keeps only the fwindlog and PlatformHelper tags, plus any message starting with the
		// pay-screen-close text whatever its tag.
		ShadowLog.getLogs().stream().skip(shown).filter(l -> l.tag.equals("fwindlog") || l.tag.equals("PlatformHelper")
				|| l.msg.startsWith("充值界面关闭")).forEach(l -> System.out.println("   " + l.tag + ": " + l.msg));
		shown = ShadowLog.getLogs().size();
	}

	@Test
	public void play() throws Exception {
		launch(System.getProperty("channel", "12"));
		await(() -> ShadowLog.getLogsForTag("fwindlog").size() > 0);
		show("start, channel " + WatchDog.ifOpenSelf);

		sdk._QdopenLogin();
		await(() -> PlatformHelper.loginKeyValues != null);
		show("open login");

		sdk._QdsetUserInfo(1, 60, 1001, "", "", "蜀山60", "李逍遥", 35, "0");
		show("enter server 60");
		sdk._QdSendStatistic(9, "36");
		show("statistic 9 (level up)");

		sdk._QdopenPay(1, 60, 6, 1, 60, 1001, "", "", "蜀山60", "元宝", 10f, "李逍遥", "bill-" + System.currentTimeMillis(), "", "", "");
		// Branches on WatchDog.ifOpenSelf as it stands after launch, and the same test is repeated
		// below for the price printout.
		if (WatchDog.ifOpenSelf.equals("1")) {
			await(() -> logged("kk", "充值界面关闭"));
		} else {
			await(() -> WdjApplication.getWandouGamesApi().payPrice > 0 || ShadowToast.getTextOfLatestToast() != null);
		}
		show("open pay");
		if (!WatchDog.ifOpenSelf.equals("1")) {
			System.out.println("   WandouGamesApi.pay: " + WdjApplication.getWandouGamesApi().payPrice
					+ " fen, unpaid; toast: " + ShadowToast.getTextOfLatestToast());
		}

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		show("back key");
		// The back key is expected to have opened an exit dialog, whose message is printed.
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("   dialog: " + shadowOf(exit).getMessage());
	}
}
