package com.obvifen.game;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dordavex.rh.config.WatchDog;
import com.dordavex.rh.config.WebApi;
import com.obvifen.platform.PlatformSdk;

import java.util.function.BooleanSupplier;

import org.cocos2dx.lib.PlatformHelper;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import platform.PlatformServer;

/** Starts the game as Robolectric hosts it, against the platform stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHarness {
	protected ActivityController<ShushanMainActivity> controller;
	protected ShushanMainActivity activity;
	protected PlatformSdk sdk;

	/** Launches ShushanMainActivity with the platform picking the channel, and waits for init. */
	protected void launch(String channel) throws Exception {
		PlatformServer.start();
		// Set before the activity is built, so the init reply already carries this channel.
		PlatformServer.ifOpenSelf = channel;
		// These statics outlive a test, so init or login state from an earlier test is cleared.
		WatchDog.ifInitEd = false;
		WebApi.RH_UID = null;
		PlatformHelper.loginKeyValues = null;
		controller = Robolectric.buildActivity(ShushanMainActivity.class).setup();
		activity = controller.get();
		sdk = (PlatformSdk) PlatformHelper.sdk;
		await(() -> WatchDog.ifInitEd);
	}

	/** Runs the main looper until done, while the request threads finish. */
	protected static void await(BooleanSupplier done) throws InterruptedException {
		// At most 400 rounds of 25 ms, about 10 s, while the main looper is drained each round.
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		// One last idle runs work queued during the final sleep before the condition is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(done.getAsBoolean());
	}

	/** Whether a log line under the tag holds the text. */
	protected static boolean logged(String tag, String text) {
		// A substring match on any log line under the tag.
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
	}
}
