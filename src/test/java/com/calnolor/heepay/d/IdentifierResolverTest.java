/*
 * Checks IdentifierResolver.getIdentifier in three steps: with the package's requested permissions
 * emptied it must throw IdentifierException; with them restored and ANDROID_ID set it returns that
 * value; after the IMEI also gets a value, it still returns the ANDROID_ID result, showing the
 * first result is kept.
 */
package com.calnolor.heepay.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.calnolor.heepay.b.IdentifierException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IdentifierResolverTest {

	@Test
	public void firstFlowWithValueWinsAndIsCached() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
		// Saved so the declared permissions can be put back for the later steps.
		String[] requested = info.requestedPermissions;
		info.requestedPermissions = new String[0];
		try {
			IdentifierResolver.getIdentifier(app, false);
			fail("no flow can give an id");
		} catch (IdentifierException expected) {
		}

		// IMEI gives no value, so ANDROID_ID is the first that does
		info.requestedPermissions = requested;
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
		assertEquals("a1b2c3", IdentifierResolver.getIdentifier(app, false));
		TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		// IMEI comes before ANDROID_ID in declaration order, so getting "a1b2c3" again means the
		// earlier answer was reused rather than recomputed.
		shadowOf(telephony).setDeviceId("860000000000001");
		assertEquals("a1b2c3", IdentifierResolver.getIdentifier(app, false));
	}
}
