/*
 * Plays one bundled intro or outro video in a plain Activity and finishes when playback ends or
 * the skip button is pressed. Intent extras drive it: IS_MUTE mutes the music stream on start,
 * VIDEO_TYPE chooses the clip and CLOSABLE shows the skip button. onCreate fills the static view
 * and context fields that the static PlayVideoDemo and StopPlayVideo depend on. The pause and
 * resume callbacks save and restore the playback position.
 */
package syrabex.redweed.proj;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.VideoView;

public class PlayVideo2 extends Activity {
    static final String TAG = "PlayVideo";
	/**
	 * Accepted VIDEO_TYPE codes run from PLAY_VIDEO_IN (0) to PLAY_VIDEO_OUT_CANCEL (3).
	 */
	private class StatusVideo{
		final static int PLAY_VIDEO_IN = 0;
		final static int PLAY_VIDEO_IN_CANCEL = 1;
		final static int PLAY_VIDEO_OUT = 2;
		final static int PLAY_VIDEO_OUT_CANCEL = 3;
	}
	
	private static Context mContext = null;
	private static ImageButton videoButton = null;
	private static VideoView myVideoView = null;
	private static String packageName = null;
	private static int savedVolume;
    int mVideoPosition = 0;
	/**
	 * Set by the first onPause; until then onResume leaves playback alone.
	 */
	boolean mHasPaused = false ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	Log.d(TAG,"video onCreate");
    	super.onCreate(savedInstanceState);
    	
    	setContentView(R.layout.video_demo);
    	
    	myVideoView = findViewById(R.id.videoPlayer);
    	videoButton = findViewById(R.id.button);
    	videoButton.setOnClickListener(new View.OnClickListener() {
    	    @Override
    	    public void onClick(View v) {
    	    	videoButton.setImageResource(R.raw.common_skip_video_button_press);
    	    	StopPlayVideo();
    	    }
    	});
    	// Must be set before PlayVideoDemo builds its resource URI just below.
    	packageName = getPackageName();
    	
    	mContext = this;
    	
        if(getIntent().getBooleanExtra("IS_MUTE", false))
        {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
        }
    	PlayVideoDemo(getIntent().getIntExtra("VIDEO_TYPE", -1), getIntent().getBooleanExtra("CLOSABLE", false));
    }
    
    @Override
    protected void onPause() {
    	mHasPaused  = true ;
    	Log.d(TAG,"video onPause");
    	// Saving the position first lets onResume seek back to it after suspend.
    	mVideoPosition = myVideoView.getCurrentPosition();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
        	myVideoView.suspend();
        else
        	myVideoView.pause();
        super.onPause();
    }
    
    @SuppressLint("NewApi")
	@Override
    protected void onResume() {
    	super.onResume();
    	if (mHasPaused) {
	       	myVideoView.seekTo(mVideoPosition);
	        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
	        	myVideoView.resume();
	        else
	        	myVideoView.start();
    	}
    	Log.d(TAG,"video onResume");
    }
    
    @Override
    protected void onStart() {
    	super.onStart();
    	Log.d(TAG,"video onStart");
    }
    
    @Override
    protected void onStop() {
    	Log.d(TAG,"video onStop");
    	super.onStop();
    }
    
    @Override
    protected void onDestroy() {
    	// Stops playback whenever the activity is destroyed, not only when it ends through
    	// StopPlayVideo.
    	myVideoView.stopPlayback();
    	super.onDestroy();
    }

    // Back is ignored while the video plays.
    @Override public void onBackPressed() {
    	 Log.d("rh", "rh onBackPressed Called" );
    	}
	
	
	public static void PlayVideoDemo(int statusVideo, boolean visibleCloseButton) {
        // Bad codes are reported only as a printed stack trace. -1, the default when the extra is
        // missing, falls through to the intro, and 4 falls through to the outro.
        if(statusVideo > StatusVideo.PLAY_VIDEO_OUT_CANCEL || statusVideo < StatusVideo.PLAY_VIDEO_IN)
        	try {
				throw(new Exception("Wrong Send parametrs from native code !!!"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		
		int videoResId;
		
		if(statusVideo < StatusVideo.PLAY_VIDEO_OUT)
			videoResId = R.raw.redweed1_intro;
		else
			videoResId = R.raw.redweed1_outro;
		
	    videoButton.setImageResource(R.raw.common_skip_video_button);
		// Hidden first so the button is shown only when visibleCloseButton is true.
		videoButton.setVisibility(View.INVISIBLE);
		if(visibleCloseButton)
			videoButton.setVisibility(View.VISIBLE);
		
		Uri uri = Uri.parse("android.resource://"+packageName+"/"+videoResId); 
		myVideoView.setVideoURI(uri);
	    
	    myVideoView.requestFocus();
	    myVideoView.start();
	    myVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
	    {
	    	
	      @Override
	      public void onCompletion(MediaPlayer mp)
	      {
	    	  StopPlayVideo();
	      }
	      
	      
	    });
	}
	
    public static void StopPlayVideo()
    {
    	videoButton.setVisibility(View.INVISIBLE);
    	myVideoView.stopPlayback();
    	videoButton.setVisibility(View.GONE);
        // Unmutes every time, restoring sound whether or not IS_MUTE muted it, then finishes the
        // activity held in mContext.
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
    	((Activity) mContext).finish();
    }
}
