/*
 * Forwards game events to an online achievements and leaderboard API. Each setTop method posts a
 * score to a fixed leaderboard id through setMaxScore, and the other setters unlock a fixed
 * achievement id through setAchivement. Both paths are asynchronous. Their failure callbacks show
 * a toast using the activity stored by instantiateHelper, so that call must come before any
 * failure can arrive.
 */
package syrabex.redweed.proj;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.openfeint.api.resource.Achievement;
import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;

public class AchivementsHelper {
	private static final String TAG = "AchivementsHelper";
	/**
	 * Held statically so the callbacks can reach an application context; it stays null until
	 * instantiateHelper runs.
	 */
	private static Activity activity;
	
	public static void instantiateHelper(Activity _activity)
	{
		activity=_activity;
		
	}
	
	/**
	 * Each setTop method passes value unchanged to setMaxScore, which does the parsing.
	 */
	public static void setTopEasy(String value)
	{
		Log.d(TAG, "rh setTopEasy");
		setMaxScore("1194777",value);
	}	
	public static void setTopNormal(String value)
	{
		setMaxScore("1194787",value);
		Log.d(TAG, "rh setTopNormal");
	}	
	public static void setTopHard(String value)
	{
		setMaxScore("1194797",value);
		Log.d(TAG, "rh setTopHard");
	}
	
	public static void setStart(String value)
	{
		setAchivement("1704462"); 
		Log.d(TAG, "rh setStart");
	}
	public static void setLiquid(String value)
	{
		setAchivement("1704522");
		Log.d(TAG, "rh setLiquid");
	}
	
	public static void setCrawling(String value)
	{
		setAchivement("1704532");
		Log.d(TAG, "rh setCrawling");
	}
	
	public static void setLousy(String value)
	{
		setAchivement("1704542"); 
		Log.d(TAG, "setLousy");
	}
	
	public static void setDirty(String value)
	{
		setAchivement("1704552");
		Log.d(TAG, "rh setDirty");
	}
	
	public static void setSpeed(String value)
	{
		setAchivement("1704562");
		Log.d(TAG, "rh setSpeed");
	}
	
	public static void setRed(String value)
	{
		setAchivement("1704572");
		Log.d(TAG, "rh setRed");
	}
	
	public static void setGreen(String value)
	{
		setAchivement("1704582");
		Log.d(TAG, "rh setGreen");
	}
	
	public static void setTurf(String value)
	{
		setAchivement("1704592");
		Log.d(TAG, "rh setTurf");
	}
	
	public static void setWeed(String value)
	{
		setAchivement("1704602");
		Log.d(TAG, "rh setWeed");
	}
	
	public static void setEvery(String value)
	{
		setAchivement("1704612");
		Log.d(TAG, "rh setEvery");
	}
	
	/**
	 * A failure shows a short toast; a success only logs.
	 */
	public static void setAchivement(String achievementId)
	{
		// A new Achievement object is built from the string id on every call; nothing is cached
		// between calls.
		Achievement a = new Achievement(achievementId);
		   a.unlock(new Achievement.UnlockCB() {
			      @Override
			      public void onFailure(String exceptionMessage) {
			        Toast.makeText(activity.getApplicationContext(),
			                "Error ("+exceptionMessage+") unlocking achievement.",
			                Toast.LENGTH_SHORT).show();
			      }

			      @Override
			      public void onSuccess(boolean newUnlock) {
			    	  Log.d(TAG, "rh achievement was unlocked/ " + newUnlock );
			      }
		   });
	}
	
	
	
	public static void setMaxScore(String leaderboardId, String value)
	{
		// Integer.decode accepts decimal, 0x or # hex, and leading-zero octal, so "0x1F" submits
		// 31 and "010" submits 8. A non-numeric value throws NumberFormatException out of this
		// method before anything is sent.
		Score s = new Score(Integer.decode(value), null /* the submission blob */);

		Leaderboard l = new Leaderboard(leaderboardId);
		s.submitTo(l, new Score.SubmitToCB() {
		      // A successful submission is ignored, whether or not it set a new high score.
		      @Override
		      public void onSuccess(boolean newHighScore) {
		      }
		      @Override
		      public void onFailure(String exceptionMessage) {
		        Toast.makeText(activity.getApplicationContext(),
		                "Error ("+exceptionMessage+") posting score.",
		                Toast.LENGTH_SHORT).show();
		      }
		    });
	
		
	}
	


}
