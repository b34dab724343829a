/*
 * Calls the helper and dashboards while OpenFeint has no context. Score and Achievement then
 * report failure, and Dashboard throws. The test checks that score and unlock failures show up as
 * toasts, and that dashboard exceptions are printed to standard error and not thrown to the
 * caller.
 */
package syrabex.redweed.proj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Calls that come before OpenFeint is initialized. Surefire gives this class a JVM of its own, so
 * no Redweed has initialized it here.
 */
@RunWith(RobolectricTestRunner.class)
public class BeforeOpenFeintTest {

	@Test
	public void failuresShowTheirToast() {
		AchivementsHelper.instantiateHelper(Robolectric.setupActivity(Activity.class));
		AchivementsHelper.setTopEasy("5");
		assertEquals("Error (OpenFeint is not initialized) posting score.", ShadowToast.getTextOfLatestToast());
		AchivementsHelper.setStart("");
		assertEquals("Error (OpenFeint is not initialized) unlocking achievement.",
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aDashboardIsCaughtAndPrinted() {
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setErr(new PrintStream(printed, true));
		try {
			Redweed.openAchivements("");
			Redweed.openLeaderboard("");
		} finally {
			System.setErr(err);
		}
		assertNull(ShadowToast.getTextOfLatestToast());
		// Two occurrences of the name split the text into three pieces. A stack trace goes on
		// after the exception name, so split drops no trailing empty piece.
		assertEquals(3, printed.toString().split("IllegalStateException").length);
	}
}
