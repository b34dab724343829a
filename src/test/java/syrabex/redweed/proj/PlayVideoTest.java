/*
 * Asks the launched game for a video through Redweed.PlayVideo, takes the intent it started from
 * the game's shadow, and builds the player activity from that intent. The tests then read the
 * player's VideoView shadow, its skip button and the mute state of the music stream. As the tests
 * show, the first argument picks the file (0 and 1 give the intro, 2 the outro). The second shows
 * or hides skip, and the third mutes music until skip or completion.
 */
package syrabex.redweed.proj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

/** The intro and outro videos, as the native game asks Redweed for them. */
@RunWith(RobolectricTestRunner.class)
public class PlayVideoTest {
	/**
	 * The URI string the VideoView should receive: the package's resource scheme plus the raw
	 * resource id.
	 */
	private static final String INTRO = "android.resource://syrabex.redweed.proj/" + R.raw.redweed1_intro;
	private static final String OUTRO = "android.resource://syrabex.redweed.proj/" + R.raw.redweed1_outro;
	private Activity game;

	@Before
	public void startGame() throws Exception {
		game = RedweedTest.launch().get();
	}

	/** The intent that Redweed.PlayVideo starts. */
	private Intent askForVideo(int videoType, boolean closable, boolean mute) {
		Redweed.PlayVideo(videoType, closable, mute);
		// Takes the next intent the game started. It is null when none was started, and play then
		// fails at getComponent.
		return shadowOf(game).getNextStartedActivity();
	}

	private ActivityController<PlayVideo> play(int videoType, boolean closable, boolean mute) {
		Intent intent = askForVideo(videoType, closable, mute);
		assertEquals(PlayVideo.class.getName(), intent.getComponent().getClassName());
		// setup takes the player through create, start and resume, so the video has already
		// started.
		return Robolectric.buildActivity(PlayVideo.class, intent).setup();
	}

	private static ShadowVideoView video(Activity player) {
		return shadowOf((VideoView) player.findViewById(R.id.videoPlayer));
	}

	private static View skip(Activity player) {
		return player.findViewById(R.id.button);
	}

	private static boolean musicMuted(Activity player) {
		return player.getSystemService(AudioManager.class).isStreamMute(AudioManager.STREAM_MUSIC);
	}

	@Test
	public void introPlaysUntilSkipped() {
		Activity player = play(0, true, false).get();
		assertEquals(INTRO, video(player).getVideoURIString());
		assertEquals(ShadowVideoView.START, video(player).getCurrentVideoState());
		skip(player).performClick();
		assertEquals(ShadowVideoView.STOP, video(player).getCurrentVideoState());
		assertTrue(player.isFinishing());
	}

	@Test
	public void videoTypeChoosesIntroOrOutro() {
		assertEquals(INTRO, video(play(1, false, false).get()).getVideoURIString());
		assertEquals(OUTRO, video(play(2, false, false).get()).getVideoURIString());
	}

	@Test
	public void closableShowsOrHidesTheSkipButton() {
		assertEquals(View.VISIBLE, skip(play(3, true, false).get()).getVisibility());
		// Hidden means INVISIBLE, not GONE.
		assertEquals(View.INVISIBLE, skip(play(3, false, false).get()).getVisibility());
	}

	@Test
	public void muteLastsUntilSkipOrTheVideosEnd() {
		Activity skipped = play(0, true, true).get();
		assertTrue(musicMuted(skipped));
		skip(skipped).performClick();
		assertFalse(musicMuted(skipped));
		assertTrue(skipped.isFinishing());

		Activity ended = play(2, false, true).get();
		assertTrue(musicMuted(ended));
		// The completion listener is called directly with a null player, so it must not use that
		// argument.
		video(ended).getOnCompletionListener().onCompletion(null);
		assertFalse(musicMuted(ended));
		assertTrue(ended.isFinishing());
	}

	@Test
	public void pauseThenResumeReturnsToTheSavedPosition() {
		ActivityController<PlayVideo> controller = play(0, true, false);
		VideoView view = controller.get().findViewById(R.id.videoPlayer);
		// Worked case: at 1500 ms, pause suspends the video. Seeking to 0 while paused and then
		// resuming must still return to 1500, so the position is saved on pause and restored on
		// resume.
		view.seekTo(1500);
		controller.pause();
		assertEquals(ShadowVideoView.SUSPEND, shadowOf(view).getCurrentVideoState());
		view.seekTo(0);
		controller.resume();
		assertEquals(ShadowVideoView.RESUME, shadowOf(view).getCurrentVideoState());
		assertEquals(1500, view.getCurrentPosition());
	}

	@Test
	public void backDoesNotLeaveTheVideo() {
		Activity player = play(0, true, false).get();
		// Both halves of a back press are sent, and neither may finish the player.
		player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(player.isFinishing());
	}

	@Test
	public void playVideo2PlaysAndFinishesTheSameWay() {
		// Keeps the extras that Redweed put on the intent but points it at PlayVideo2.
		Intent intent = askForVideo(2, true, true).setClass(game, PlayVideo2.class);
		Activity player = Robolectric.buildActivity(PlayVideo2.class, intent).setup().get();
		assertEquals(OUTRO, video(player).getVideoURIString());
		assertTrue(musicMuted(player));
		skip(player).performClick();
		assertFalse(musicMuted(player));
		assertTrue(player.isFinishing());
	}
}
