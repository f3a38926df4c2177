/*
 * Shows the clock preview screen without ads: it sets the n1 and c1 backgrounds and shows a
 * non-cancelable loading dialog that a timer thread closes after five seconds through
 * dialogdismiss(), which onDestroy also calls. The right(), setwall() and send() handlers share
 * the index field and work as in Selection, stepping it through 0..28, saving a background key and
 * opening the system live-wallpaper screen for SunWallpaper.
 */
package com.tz.roseflowerclock;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class Sun extends Activity 
{

	/**
	 * Starts at 0 to match the n1 and c1 backgrounds set in onCreate; right() keeps it in 0..28.
	 */
	public int index = 0;
	public FrameLayout yearForeground;
	public LinearLayout yearBackground;

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sun);

		
		// Cannot be cancelled by the user; only the timer thread and onDestroy close
		// it through dialogdismiss().
		loadingDialog = ProgressDialog.show(this, "", 
	             "Loading...", false, false);
		yearBackground = (LinearLayout)findViewById(R.id.yearbg);
		yearForeground = (FrameLayout)findViewById(R.id.yearfg);
		
		
		// Initial look equals position 0 of right(), so wrapping from 28 back to 0 shows the same
		// pair again.
		yearBackground.setBackgroundResource(R.drawable.n1);
		yearForeground.setBackgroundResource(R.drawable.c1);
		
		
	// Sleeps five seconds on a background thread, then posts the dismissal to the UI thread, where
	// dialog calls belong.
	new Thread(new Runnable() {
	    @Override
	    public void run() {
	    	 try
	    	 {
	    		Thread.sleep(5000); 
	    	 } 
	    	 catch (Exception e) 
	    	 { 
	    		e.printStackTrace(); 
	    	 }
	        Sun.this.runOnUiThread(new Runnable() {
	            @Override
	            public void run() {
	                dialogdismiss();
	            }
	        });
	    }
	}).start();


	}
	/**
	 * Declared after onCreate but assigned there; it is null only before onCreate runs, which
	 * dialogdismiss() guards against.
	 */
	public ProgressDialog loadingDialog;

	
	/**
	 * Cancels the loading dialog if it exists; reached from both the timer and onDestroy, and a
	 * second call after it is closed has no visible effect.
	 */
	private void dialogdismiss()
	{
		if(loadingDialog != null)
		{
			loadingDialog.cancel();
		}
	}
	@Override
    public final void onBackPressed() {
            
            super.onBackPressed();
    }

	@Override
	public final void onDestroy()
	{
		super.onDestroy();
		// The loading dialog is closed with the screen when it goes within its five seconds.
		dialogdismiss();
		Log.e("on destroy", "on null " );
	}
	@Override
	public final void onPause() 
	{
		super.onPause();
	}



	public void left(View v)
	{
	}
	
	public void right(View v)
	{
		// 28 wraps to 0; any other value steps up by one.
		if(this.index == 28)
		{
			this.index = 0;
		}
		else
		{	
			this.index += 1;
		}
		
		// Only position 0 changes the views.
		switch (this.index) 
		{
		case 0:
			yearBackground.setBackgroundResource(R.drawable.n1);
			yearForeground.setBackgroundResource(R.drawable.c1);
			
			break;
			
		

			

		default:
			break;
		}
	}

	
	public void setwall(View v)
	{
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle("Do you want set this Rose Clock as live wallpaper");
		dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() 
		{
		    @Override
		    public void onClick(DialogInterface dialog, int whichButton) 
		    {
		    	  try {
		     		    // Stores back3 plus index+1 in cube2settings, e.g. index 3 gives back34;
		     		    // failures are swallowed so the wallpaper intent still starts.
		     		    SharedPreferences preferences = getSharedPreferences("cube2settings",MODE_PRIVATE);
		    		    SharedPreferences.Editor editor = preferences.edit();
		    		    editor.putString("set_background","back3"+(index+1));
		    		    editor.commit();
		    		  }
		    		  catch (Exception e) {
		    		  }

		    	Intent mIntent = new Intent();
	            try {
	                mIntent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
	                // Names SunWallpaper in this package as the service to preview.
	                mIntent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(Sun.class.getPackage().getName(), SunWallpaper.class.getCanonicalName()));
	                startActivityForResult(mIntent,0);
	            } catch (Exception e1) {
	                // With no activity to preview this one service, the list of live wallpapers opens
	                // instead; where that fails too the dialog just closes.
	                mIntent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
	                try {
	                    startActivityForResult(mIntent,0);
	                } catch (Exception e2) {
	                }
	            }
			    	            
		    }
		});
		dialog.setNegativeButton("No", new SunCancelListener());
		
		dialog.show();

	}
	public void send(View v)
	{
		   // Writes is as false and the index as text to the pos file, as Selection.send does.
		   SharedPreferences pref = getSharedPreferences("pos" ,MODE_PRIVATE);
		   SharedPreferences.Editor edit = pref.edit();
		   edit.putBoolean("is",false);
		   edit.putString("pos", index +"");
		   edit.commit();
		   
	}
   

}
