package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the cocos2d-x engine's Cocos2dxActivity: a plain Activity that keeps the package
 * name it is given. No renderer, no native calls.
 */
public class Cocos2dxActivity extends Activity {
	private static String packageName;

	public void setPackageName(String packageName) {
		Cocos2dxActivity.packageName = packageName;
	}
}
