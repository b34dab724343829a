/*
 * Full-screen activity that plays one bundled video and then closes itself. onCreate reads the
 * intent extras IS_MUTE, VIDEO_TYPE and CLOSABLE and mutes the music stream if asked. It then
 * hands the other two extras to PlayVideoDemo, which picks the intro or outro clip and starts it.
 * StopPlayVideo is reached from the skip button or from playback completion; it stops the video,
 * unmutes music and finishes the activity. The views and context live in static fields filled by
 * onCreate, so the static methods need onCreate to have run first.
 */
package syrabex.redweed.proj;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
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

import org.cocos2dx.lib.Cocos2dxActivity;

@TargetApi(Build.VERSION_CODES.FROYO)
public class PlayVideo extends Cocos2dxActivity {
    static final String TAG = "PlayVideo";
	/**
	 * Codes for VIDEO_TYPE: values below PLAY_VIDEO_OUT select the intro clip, and the rest select
	 * the outro.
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
    /**
     * Playback position in milliseconds, saved by onPause and restored by onResume.
     */
    int mVideoPosition = 0;
	boolean mHasPaused = false ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	Log.d(TAG,"video onCreate");
    	super.onCreate(savedInstanceState);

        packageName = getApplication().getPackageName();
        super.setPackageName(packageName);
    	
    	setContentView(R.layout.video_demo);
    	
    	packageName = getApplication().getPackageName();
    	myVideoView = findViewById(R.id.videoPlayer);
    	videoButton = findViewById(R.id.button);
    	// Pressing skip swaps in the pressed image and ends playback straight away.
    	videoButton.setOnClickListener(new View.OnClickListener() {
    	    @Override
    	    public void onClick(View v) {
    	    	videoButton.setImageResource(R.raw.common_skip_video_button_press);
    	    	StopPlayVideo();
    	    }
    	});
    	packageName = getPackageName();
    	
    	mContext = this;
    	
        // Muting only happens when asked, but StopPlayVideo unmutes the music stream every time it
        // runs.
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
    	// The position is read before suspend so that onResume can seek back to it; below the
    	// FROYO API level only pause is used.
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
    	// The flag keeps the first onResume after onCreate from seeking, since PlayVideoDemo has
    	// already started playback.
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
    	myVideoView.stopPlayback();
    	super.onDestroy();
    }
    
    // Back is ignored while the video plays.
    @Override public void onBackPressed() {
    	 Log.d("rh", "rh onBackPressed Called" );
    	}
	
	
	public static void PlayVideoDemo(int statusVideo, boolean visibleCloseButton) {
        // An out-of-range code only prints a stack trace and execution continues. So -1, the
        // extra's default, plays the intro, and 5 plays the outro.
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
		// The button stays hidden unless it is closable.
		videoButton.setVisibility(View.INVISIBLE);
		if(visibleCloseButton)
			videoButton.setVisibility(View.VISIBLE);

		
		// Builds an android.resource URI from the package name and the raw resource id, so
		// packageName must be set before this runs.
		Uri uri = Uri.parse("android.resource://"+packageName+"/"+videoResId); 
		myVideoView.setVideoURI(uri);
	    
	    myVideoView.requestFocus();
	    myVideoView.start();
	    // Completion ends the activity the same way the skip button does.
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
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
    	((Activity) mContext).finish();
    }
}
