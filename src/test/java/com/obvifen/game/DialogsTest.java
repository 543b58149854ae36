/*
 * Launches the game through GameHarness with PlatformServer set to answer init with or without an
 * update, then checks the dialogs Sjyxrh shows: the optional and forced update prompts, the
 * CloseShowMsg notice, and the exit confirmation behind the back key. PlatformServer settings are
 * static, so noUpdate resets the update flag after every test.
 */
package com.obvifen.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dordavex.rh.sdk.Sjyxrh;
import com.dordavex7.update.UpdataDialog;
import com.obvifen.llwfc.wdj.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import platform.PlatformServer;

public class DialogsTest extends GameHarness {

	@After
	public void noUpdate() {
		PlatformServer.update = false;
	}

	private UpdataDialog launchWithUpdate(String type) throws Exception {
		PlatformServer.update = true;
		PlatformServer.type = type;
		PlatformServer.url = "http://download.platform.example/game.apk";
		PlatformServer.info = "发现新版本";
		// launch returns only after WatchDog.ifInitEd turns true, and the test expects the update
		// dialog to be up by then.
		launch("12");
		// Type "0" expects the optional dialog Sjyxrh.select; "1" expects Sjyxrh.coerce.
		UpdataDialog dialog = type.equals("0") ? Sjyxrh.select : Sjyxrh.coerce;
		assertTrue(dialog.isShowing());
		assertEquals("发现新版本", ((TextView) dialog.findViewById(R.id.text_updata)).getText().toString());
		return dialog;
	}

	@Test
	public void optionalUpdateCanBeLeftForLater() throws Exception {
		UpdataDialog dialog = launchWithUpdate("0");
		View later = dialog.findViewById(R.id.next_button_updata);
		assertEquals(View.VISIBLE, later.getVisibility());
		later.performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void forcedUpdateOnlyDownloads() throws Exception {
		UpdataDialog dialog = launchWithUpdate("1");
		assertEquals(View.GONE, dialog.findViewById(R.id.next_button_updata).getVisibility());
		dialog.findViewById(R.id.button_updata).performClick();
		// The download button opens the update URL with ACTION_VIEW, yet the forced dialog stays
		// up.
		Intent download = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals(PlatformServer.url, download.getDataString());
		assertTrue(dialog.isShowing());
	}

	@Test
	public void closeShowMsgShowsNotice() throws Exception {
		launch("12");
		Sjyxrh.CloseShowMsg(activity, "停服维护");
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(notice.isShowing());
		assertEquals("停服维护", shadowOf(notice).getMessage().toString());
	}

	@Test
	public void backKeyAsksBeforeExit() throws Exception {
		launch("1");
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// True means the activity consumed the back key and asked first.
		assertTrue(activity.dispatchKeyEvent(back));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// done is already true, so the loop is skipped and the main looper is idled once to run
		// the posted click.
		await(() -> true);
		assertFalse(activity.isFinishing());

		activity.dispatchKeyEvent(back);
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("真的忍心退出游戏么？", shadowOf(exit).getMessage().toString());
		// Confirming exit finishes the activity.
		exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		await(() -> true);
		assertTrue(activity.isFinishing());
	}
}
