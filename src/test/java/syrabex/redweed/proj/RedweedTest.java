/*
 * Starts the game as a launcher would, then checks its startup screen and link opening. Other
 * tests in this package share the launch helper.
 */
package syrabex.redweed.proj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RedweedTest {

	/** Redweed as the launcher starts it: the manifest's MAIN/LAUNCHER activity. */
	static ActivityController<? extends Activity> launch() throws Exception {
		// Finding the launcher activity through the package manager ties the test to the manifest
		// entry and not to a class name. The result is null when there is no MAIN/LAUNCHER
		// activity.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("syrabex.redweed.proj");
		assertNotNull("no launcher activity", intent);
		// asSubclass throws ClassCastException if the declared class is not an Activity.
		Class<? extends Activity> main = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(main, intent).setup();
	}

	@Test
	public void startsFromTheLauncher() throws Exception {
		ActivityController<? extends Activity> game = launch();
		Activity activity = game.get();
		assertTrue(activity instanceof Redweed);
		assertEquals("Red Weed", activity.getTitle().toString());
		assertTrue(activity.findViewById(R.id.game_gl_surfaceview) instanceof Cocos2dxGLSurfaceView);
		assertTrue(activity.findViewById(R.id.textField) instanceof Cocos2dxEditText);
		// A pause and resume cycle must leave the activity running.
		game.pause().resume();
		assertFalse(activity.isFinishing());
		System.out.println("Red Weed started: " + activity.getComponentName().flattenToShortString());
	}

	@Test
	public void openURLStartsAViewOfTheLink() throws Exception {
		Activity activity = launch().get();
		Redweed.openURL("http://example.com/redweed");
		// openURL is static, yet its intent shows up on the launched activity's shadow, where
		// started activities are recorded.
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("http://example.com/redweed"), view.getData());
	}
}
