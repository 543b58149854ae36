/* Stand-in for the Cocos2d-x engine's Java side (the host of the native game): an Activity whose
 * GL thread is the calling thread. */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

	/** Runs the task at once, in place of queueing it on the GL thread. */
	public void runOnGLThread(Runnable runnable) {
		runnable.run();
	}
}
