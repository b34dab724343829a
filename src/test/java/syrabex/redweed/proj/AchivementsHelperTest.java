/*
 * Runs the game's static score, achievement and dashboard calls after launching the game before
 * each test, then reads their effects back from the in-memory OpenFeint Score and Achievement
 * classes. A board is probed by submitting scores: an equal score is not a new high score but one
 * more is, which pins the stored best exactly. Unlocks are checked through the helper's log
 * messages and by unlocking each id again.
 */
package syrabex.redweed.proj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import com.openfeint.api.resource.Achievement;
import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Scores, achievements and dashboards as the native game calls them, once Redweed has started. */
@RunWith(RobolectricTestRunner.class)
public class AchivementsHelperTest {

	@Before
	public void startGame() throws Exception {
		RedweedTest.launch();
	}

	/** Whether score would be a new high score on the board now (and records it if so). */
	private static boolean isNewHighScore(String board, long score) {
		// The one-element array lets the callback hand back its answer. Score calls back inside
		// submitTo, so the answer is set before the return, and it stays false if no callback
		// runs. A new high score also becomes the board's best, so each probe changes later
		// answers.
		final boolean[] answer = new boolean[1];
		new Score(score, null).submitTo(new Leaderboard(board), new Score.SubmitToCB() {
			@Override public void onSuccess(boolean newHighScore) { answer[0] = newHighScore; }
			@Override public void onFailure(String exceptionMessage) { fail(exceptionMessage); }
		});
		return answer[0];
	}

	/** The answers that the helper's unlocks logged, in order. */
	private static List<String> unlockLogs() {
		List<String> logs = new ArrayList<String>();
		// Keeps only the unlock messages and strips their prefix, which leaves the logged answer,
		// true or false.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AchivementsHelper"))
			if (item.msg.startsWith("rh achievement was unlocked/ "))
				logs.add(item.msg.substring("rh achievement was unlocked/ ".length()));
		return logs;
	}

	@Test
	public void topScoresArePostedToTheirLeaderboards() {
		// The text is read with its radix prefix: 12 posts 12, 0x10 posts 16 and 010 posts 8 as
		// octal, which matches the posted values below.
		AchivementsHelper.setTopEasy("12");
		AchivementsHelper.setTopNormal("0x10");
		AchivementsHelper.setTopHard("010");
		assertNull(ShadowToast.getTextOfLatestToast());
		String[] boards = {"1194777", "1194787", "1194797"};
		long[] posted = {12, 16, 8};
		for (int i = 0; i < boards.length; i++) {
			// The equal probe must run first, because the higher probe then becomes the board's
			// new best.
			assertFalse(boards[i], isNewHighScore(boards[i], posted[i]));
			assertTrue(boards[i], isNewHighScore(boards[i], posted[i] + 1));
		}
	}

	@Test
	public void eachAchievementSetterUnlocksItsOwnAchievement() {
		AchivementsHelper.setStart("");
		AchivementsHelper.setLiquid("");
		AchivementsHelper.setCrawling("");
		AchivementsHelper.setLousy("");
		AchivementsHelper.setDirty("");
		AchivementsHelper.setSpeed("");
		AchivementsHelper.setRed("");
		AchivementsHelper.setGreen("");
		AchivementsHelper.setTurf("");
		AchivementsHelper.setWeed("");
		AchivementsHelper.setEvery("");
		assertEquals(11, unlockLogs().size());
		assertFalse(unlockLogs().contains("false"));
		String[] ids = {"1704462", "1704522", "1704532", "1704542", "1704552", "1704562",
				"1704572", "1704582", "1704592", "1704602", "1704612"};
		for (String id : ids) {
			// Starts as true, so a callback that never runs fails the check. False means the id
			// was already unlocked.
			final boolean[] newUnlock = {true};
			new Achievement(id).unlock(new Achievement.UnlockCB() {
				@Override public void onSuccess(boolean isNew) { newUnlock[0] = isNew; }
				@Override public void onFailure(String exceptionMessage) { fail(exceptionMessage); }
			});
			assertFalse("not unlocked: " + id, newUnlock[0]);
		}
	}

	@Test
	public void dashboardsOpenTheirPages() {
		Redweed.openAchivements("");
		assertEquals("Achievements", ShadowToast.getTextOfLatestToast());
		Redweed.openLeaderboard("");
		assertEquals("Leaderboards", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void onlyABetterScoreIsANewHighScore() {
		AchivementsHelper.setMaxScore("test-board", "100");
		// A lower score leaves the best at 100.
		AchivementsHelper.setMaxScore("test-board", "50");
		assertFalse(isNewHighScore("test-board", 100));
		assertTrue(isNewHighScore("test-board", 101));
	}

	@Test
	public void anAchievementUnlockedTwiceIsNewOnlyOnce() {
		AchivementsHelper.setAchivement("test-achievement");
		AchivementsHelper.setAchivement("test-achievement");
		assertEquals(List.of("true", "false"), unlockLogs());
	}

	@Test
	public void textThatIsNotANumberThrowsBeforeAnythingIsPosted() {
		try {
			AchivementsHelper.setMaxScore("test-nan-board", "ten");
			fail("no exception");
		} catch (NumberFormatException expected) {
		}
		// Long.MIN_VALUE can beat no stored score, so it is new only when the board has none,
		// which shows nothing was posted.
		assertTrue(isNewHighScore("test-nan-board", Long.MIN_VALUE));
	}
}
