/*
 * Hosts the Cocos2d-x game view in an Android activity, loads the engine's native libraries, and
 * starts OpenFeint without logging the player in. onCreate stores the activity in static fields,
 * and the static helpers use them to launch a video activity, open OpenFeint dashboards or open a
 * URL. Those helpers therefore need onCreate to have run first.
 */
package syrabex.redweed.proj;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.openfeint.api.OpenFeint;
import com.openfeint.api.OpenFeintDelegate;
import com.openfeint.api.OpenFeintSettings;
import com.openfeint.api.ui.Dashboard;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class Redweed extends Cocos2dxActivity {
       
	static final String gameName = "Red Weed";   
    static final String gameID = "YOUR_GAME_ID";   
    static final String gameKey = "YOUR_GAME_KEY";    
    static final String gameSecret = "YOUR_GAME_SECRET";  
	
	// Native libraries used by the game engine
	static {
        // Both libraries load once, when the class is first initialised, before any activity
        // method runs.
        System.loadLibrary("cocosdenshion");
        System.loadLibrary("game");
    }

    private Cocos2dxGLSurfaceView mGLView;
    
    private static Context mContext = null;
    private static Activity currentActivity = null;
    
    public static String nameVideo = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        super.setPackageName(getApplication().getPackageName());
                
        setContentView(R.layout.game_demo);

        mGLView = findViewById(R.id.game_gl_surfaceview);
        // Both ids must exist in the game_demo layout, or these calls work on null.
        mGLView.setTextField(findViewById(R.id.textField));
        
        mContext =  this;
        currentActivity = this;
        
        AchivementsHelper.instantiateHelper(this);
        
        OpenFeintSettings settings = new OpenFeintSettings(gameName, gameKey, gameSecret, gameID);
        // The delegate overrides nothing, so no OpenFeint callbacks are handled here.
        OpenFeint.initializeWithoutLoggingIn(this, settings, new OpenFeintDelegate() {});
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwarding the lifecycle lets the GL view pause and resume its rendering with the
        // activity.
        mGLView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mGLView.onResume();
    }
    
    public static void PlayVideo(int videoType, boolean closable, boolean mute)
    {
    	// The three arguments travel to PlayVideo as intent extras under VIDEO_TYPE, IS_MUTE and
    	// CLOSABLE.
    	Intent myIntent = new Intent(mContext, PlayVideo.class);
    	myIntent.putExtra("VIDEO_TYPE", videoType);
    	myIntent.putExtra("IS_MUTE", mute);
    	myIntent.putExtra("CLOSABLE", closable);
    	mContext.startActivity(myIntent);
    }
    
    public static void openAchivements(String s)
    {
    	try
    	{
    		// Any exception is printed and swallowed, so the caller gets no failure signal.
    		Dashboard.openAchievements();
    	}
    	catch (Exception e)
    	{
    		e.printStackTrace();
    	}
    }
    
    static final void openLeaderboard(String s)
    {
    	try
    	{
    		Dashboard.openLeaderboards();
    	}
    	catch (Exception e)
    	{
    		e.printStackTrace();
    	}
    }
    
    public static void openURL(String url) 
    {
		System.out.println("Opening URL ".concat(url));
		// Any app that handles ACTION_VIEW for the parsed URI may open it; startActivity throws if
		// none can.
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		currentActivity.startActivity(i);
	}

}
