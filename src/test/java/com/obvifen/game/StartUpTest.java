/*
 * Launches channel 12 and checks what startup leaves behind. This includes the application class
 * and its billing API, a started push service with one bound connection, a battery receiver, and
 * the SDK handed to PlatformHelper. It also checks the Init request sent to the platform server,
 * with the app id, the agent and the device fields.
 */
package com.obvifen.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dordavex.rh.config.WatchDog;
import com.dordavex.rh.sdk.WdjApplication;

import java.util.Map;

import org.cocos2dx.lib.PlatformHelper;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import platform.PlatformServer;

public class StartUpTest extends GameHarness {

	@Test
	public void startsServicesAndRunsChannelInit() throws Exception {
		launch("12");
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof WdjApplication);
		assertNotNull(WdjApplication.getWandouGamesApi());
		assertEquals(PushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
		assertTrue(shadowOf(app).getRegisteredReceivers().stream().anyMatch(
				r -> r.getIntentFilter().hasAction(Intent.ACTION_BATTERY_CHANGED)));
		assertTrue(PlatformHelper.sdk == sdk && sdk != null);

		Map<String, String> init = PlatformServer.requests.get("Init");
		assertEquals("349", init.get("appId"));
		assertEquals("wdj", init.get("agent"));
		for (String field : new String[] { "udid", "mac", "imeiId", "systemId", "serialId", "systemInfo" }) {
			assertTrue(field, init.containsKey(field));
		}
		// Only udid has to be non-empty; the other device fields only have to be present.
		assertFalse(init.get("udid").isEmpty());
		assertEquals("12", WatchDog.ifOpenSelf);
		await(() -> logged("fwindlog", "init success:"));
		// The security key must not appear in the kk log by the end of startup.
		assertFalse(logged("kk", WatchDog.SECURITY_KEY));
	}
}
