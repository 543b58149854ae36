/*
 * Checks that Testin.Init passes an app key and channel to TestinAgent. Both start as null, so the
 * empty strings can only come from this call.
 */
package org.valtano;

import static org.junit.Assert.assertEquals;

import com.testin.agent.TestinAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TestinTest {

	@Test
	public void initHandsKeyAndChannelToTestin() {
		TestinAgent.appKey = null;
		TestinAgent.channel = null;
		Testin.Init(RuntimeEnvironment.getApplication());
		assertEquals("", TestinAgent.appKey);
		assertEquals("", TestinAgent.channel);
	}
}
