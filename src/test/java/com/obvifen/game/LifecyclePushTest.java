/*
 * Checks how the activity lifecycle and the push service reach the channel SDK and the
 * notification manager. The first test drives the activity controller through pause, resume and
 * teardown and counts the WandouGamesApi calls. The second binds the push service by hand, sends a
 * message through the binder the game keeps in NotificationHelper.service, and inspects the
 * notification that results. The third sends a boot broadcast and checks which service it starts.
 */
package com.obvifen.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import com.dordavex.rh.sdk.WdjApplication;
import com.obvifen.llwfc.wdj.R;
import com.wandoujia.mariosdk.plugin.api.api.WandouGamesApi;

import org.cocos2dx.lib.NotificationHelper;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LifecyclePushTest extends GameHarness {

	@Test
	public void lifecycleReachesChannelSdks() throws Exception {
		launch("12");
		WandouGamesApi api = WdjApplication.getWandouGamesApi();
		controller.pause();
		// ShushanMainActivity calls Sjyx once itself and once through PlatformHelper and PlatformSdk
		assertEquals(2, api.pauseCount);
		controller.resume();
		assertEquals(2, api.resumeCount);
		// Teardown must clear the push binder and leave exactly one unbound connection, matching
		// the single bound connection StartUpTest finds after launch.
		controller.pause().stop().destroy();
		assertNull(NotificationHelper.service);
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());
	}

	@Test
	public void pushMessageBecomesNotification() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The service is created here and its binder registered for the bind intent before launch,
		// so the bind made during launch receives this binder.
		IBinder binder = Robolectric.setupService(PushService.class).onBind(null);
		Intent bind = new Intent(app, PushService.class);
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
				new ComponentName(app, PushService.class), binder);
		launch("12");

		// The message's what, 7, is the id under which the notification is looked up below.
		Message message = Message.obtain(null, 7);
		Bundle data = new Bundle();
		data.putString("title", "蜀山");
		data.putString("content", "体力已回满");
		message.setData(data);
		new Messenger(NotificationHelper.service).send(message);
		await(() -> true);

		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notice = shadowOf(manager).getNotification(7);
		// The notification must carry the game's icon and the bundle's title and content, and
		// tapping it must open ShushanMainActivity.
		assertEquals(R.drawable.button_abc1_on, notice.icon);
		assertEquals("蜀山", notice.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("体力已回满", notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(ShushanMainActivity.class.getName(),
				shadowOf(notice.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void bootBroadcastStartsPushService() {
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Idling the main looper delivers the broadcast to its receiver before the started-service
		// queue is read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(PushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		// getNextStartedService removes the intent it returns, so null here means the boot
		// broadcast started exactly one service.
		assertTrue(shadowOf(app).getNextStartedService() == null);
	}
}
