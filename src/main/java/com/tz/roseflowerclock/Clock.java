/*
 * Shows the same two-layer screen as Backs, but cycles the clock face and saves it with the
 * background before opening the system live wallpaper screen. onCreate shows a non-cancelable
 * loading dialog that a worker thread closes after five seconds, starts loading an interstitial
 * ad, then reads set_background and set_clock from cube2settings to pick the n and c drawables and
 * set index from the clock name. right() steps index through 0 to 6 and redraws the clock layer.
 * setwall's Yes writes the background name and clock3(index+1) and starts the live wallpaper
 * intent; send copies index into the pos preferences file.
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
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import support.ClockAdLoadCallback;

public class Clock extends Activity  {
	 /**
	  * Created in onCreate; the worker thread cancels it after five seconds, or onDestroy
	  * dismisses it if the activity goes first.
	  */
	 public ProgressDialog progressDialog;
	 public LinearLayout backgroundLayer;
	public FrameLayout clockLayer;
	/**
	 * Unlike in Backs, setwall writes this value back to set_background, so the background chosen
	 * elsewhere is kept.
	 */
	public String backgroundName = "bg31";
	public String clockName = "clock31";
	
	
	/**
	 * Clock face position, kept in 0 to 6 by right(); setwall saves it as clock3(index+1).
	 */
	public int index = 0;
	 @Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Window features must be requested before setContentView, or Android throws an
			// AndroidRuntimeException.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			// Uses the same sun layout and view ids as Backs.
			setContentView(R.layout.sun);
			backgroundLayer = (LinearLayout)findViewById(R.id.yearbg);                                               
	           
	           clockLayer = (FrameLayout)findViewById(R.id.yearfg);
	           
	           // The last argument makes the dialog non-cancelable, so the user cannot close it
	           // and only the thread below or onDestroy does.
	           progressDialog = ProgressDialog.show(this, "", "Loading...", false, false);
			   // closes the loading dialog after five seconds
			   new Thread(new Runnable() {
			    @Override
			    public void run() {
			     try {
			      // The wait runs on a worker thread so the UI thread keeps drawing while the
			      // dialog is up; an interruption is printed, and the dialog then closes early.
			      Thread.sleep(5000);
			     } catch (Exception e) {
			      e.printStackTrace();
			     }
			     // Dialog methods must run on the UI thread, so the cancel is posted there.
			     runOnUiThread(new Runnable() {
			      @Override
			      public void run() {
			       if (progressDialog != null)
			        progressDialog.cancel();
			      }
			     });
			    }
			   }).start();
			   
			   // A default request with no extra targeting.
			   AdRequest adRequest = new AdRequest.Builder().build();
			     
			   // Loading is asynchronous and runs alongside the five-second dialog; the ad unit id
			   // comes from the app_AD_intrestialid string resource, and the outcome goes to a
			   // ClockAdLoadCallback that is given this activity.
			   InterstitialAd.load(this, getResources().getString(R.string.app_AD_intrestialid), adRequest,
			     new ClockAdLoadCallback(this));
		
			// The file Backs writes set_background to, so the background chosen there is shown
			// here.
			SharedPreferences preferences = getSharedPreferences("cube2settings", MODE_PRIVATE);

			        backgroundName = preferences.getString("set_background", "bg31");
			        // With nothing saved, clock31 selects c1 and index stays 0.
			        clockName = preferences.getString("set_clock", "clock31");

			        // bg31 to bg37 map to n1 to n7, and bg310 to bg316 repeat n1 to n7; any other
			        // name keeps the background set by the layout.
			        if(backgroundName.equals("bg31")) {
			        	
			        	backgroundLayer.setBackgroundResource(R.drawable.n1);
			           
			        }
			        if(backgroundName.equals("bg32")) {
			        	   backgroundLayer.setBackgroundResource(R.drawable.n2);
			           
			        }
			        
			        if(backgroundName.equals("bg33")) {  
			        	
			        	backgroundLayer.setBackgroundResource(R.drawable.n3);
			           
			        }
			        if(backgroundName.equals("bg34")) {  
			        	
			        	 backgroundLayer.setBackgroundResource(R.drawable.n4);
			           
			        }
			       
			        
			        if(backgroundName.equals("bg35")) {  
			        	
			        	backgroundLayer.setBackgroundResource(R.drawable.n5);
			           
			        }
			       
			        if(backgroundName.equals("bg36")) {  
			        	
			        	backgroundLayer.setBackgroundResource(R.drawable.n6);
			           
			        }
			        if(backgroundName.equals("bg37")) {  
			        	
			        	backgroundLayer.setBackgroundResource(R.drawable.n7);
			           
			        }
			        
			        if(backgroundName.equals("bg310")) {
			        	
			        	backgroundLayer.setBackgroundResource(R.drawable.n1);
			           
			        }
			        if(backgroundName.equals("bg311")) {
			        	   backgroundLayer.setBackgroundResource(R.drawable.n2);
			           
			        }
			        
			        if(backgroundName.equals("bg312")) {
			        	
			        	backgroundLayer.setBackgroundResource(R.drawable.n3);
			           
			        }
			        if(backgroundName.equals("bg313")) {
			        	 
			        	 backgroundLayer.setBackgroundResource(R.drawable.n4);
			           
			        }
			       
			        
			        if(backgroundName.equals("bg314")) {  
			        	
			        	backgroundLayer.setBackgroundResource(R.drawable.n5);
			           
			        }
			       
			        if(backgroundName.equals("bg315")) {
			        	
			        	backgroundLayer.setBackgroundResource(R.drawable.n6);
			           
			        }
			        
			        if(backgroundName.equals("bg316")) {
			        	
			        	backgroundLayer.setBackgroundResource(R.drawable.n7);
			           
			        }
			
			        // clock31 to clock37 give c1 to c7, and clock310 to clock316 repeat them, each at
			        // index 0 to 6, so Yes without stepping keeps it; any other name keeps the layout's
			        // face and index 0.
			        if(clockName.equals("clock31"))
			        {
			           clockLayer.setBackgroundResource(R.drawable.c1);
			           index = 0;
			        }
			        if(clockName.equals("clock32"))
			        {
			        clockLayer.setBackgroundResource(R.drawable.c2);
			        index = 1;
			        }
			        
			        if(clockName.equals("clock33"))
			        {
			         clockLayer.setBackgroundResource(R.drawable.c3);
			         index = 2;
			        }
			        if(clockName.equals("clock34"))
			        {
			          clockLayer.setBackgroundResource(R.drawable.c4);
			          index = 3;
			        }
			        if(clockName.equals("clock35"))
			        {
			         clockLayer.setBackgroundResource(R.drawable.c5);
			         index = 4;
			        }
			        
			        if(clockName.equals("clock36"))
			        {
			          clockLayer.setBackgroundResource(R.drawable.c6);
			          index = 5;
			        }
			        
			        if(clockName.equals("clock37"))
			        {
			            clockLayer.setBackgroundResource(R.drawable.c7);
			            index = 6;
			        }
			        
			        if(clockName.equals("clock310"))
			        {
			           clockLayer.setBackgroundResource(R.drawable.c1);
			           index = 0;
			        }
			        if(clockName.equals("clock311"))
			        {
			        clockLayer.setBackgroundResource(R.drawable.c2);
			        index = 1;
			        }
			        
			        if(clockName.equals("clock312"))
			        {
			         clockLayer.setBackgroundResource(R.drawable.c3);
			         index = 2;
			        }
			        if(clockName.equals("clock313"))
			        {
			          clockLayer.setBackgroundResource(R.drawable.c4);
			          index = 3;
			        }
			        if(clockName.equals("clock314"))
			        {
			         clockLayer.setBackgroundResource(R.drawable.c5);
			         index = 4;
			        }
			        
			        if(clockName.equals("clock315"))
			        {
			          clockLayer.setBackgroundResource(R.drawable.c6);
			          index = 5;
			        }
			        
			        if(clockName.equals("clock316"))
			        {
			            clockLayer.setBackgroundResource(R.drawable.c7);
			            index = 6;
			        }	  
	       }
		
	 /**
	  * The body is empty, so calling it changes neither index nor the clock layer.
	  */
	 public void left(View v) {
         
 }
 @Override
	public void onBackPressed()
	{
		super .onBackPressed();
	}
	  
  @Override
	public void onDestroy() {
	 super .onDestroy();  
	 // The loading dialog is closed with the screen when it goes within its five seconds.
	 progressDialog.dismiss();
	}

  @Override
	public void onPause() {
	 super.onPause();
	}

  @Override
	public void onResume() {
	 super.onResume();
	}
 
 /**
  * Steps to the next clock face: from index 2 a tap gives 3 and c4, and from 6 it wraps to 0 and
  * c1.
  */
 public void right(View v) {
         
         
         // Bounding at 6 keeps index in 0 to 6, so setwall only writes clock31 to clock37.
         if(index<6)
         {
                 
                
                 // The step comes before the drawable choice, so the first tap from index 0 shows
                 // c2.
                 index++;
                
                 if( index==0)
                         clockLayer.setBackgroundResource(R.drawable.c1);
                 else if( index==1)
                         clockLayer.setBackgroundResource(R.drawable.c2);
                
                 else if( index==2)
                         clockLayer.setBackgroundResource(R.drawable.c3);
                 else if( index==3)
                         clockLayer.setBackgroundResource(R.drawable.c4);        
                 else if( index==4)
                         clockLayer.setBackgroundResource(R.drawable.c5);
                 else if( index==5)
                         clockLayer.setBackgroundResource(R.drawable.c6);
                 else if( index==6)
                         clockLayer.setBackgroundResource(R.drawable.c7);
                 else if( index==7)
                         clockLayer.setBackgroundResource(R.drawable.c1);
                 else if( index==8)
                         clockLayer.setBackgroundResource(R.drawable.c2);
                 else if( index==9)
                         clockLayer.setBackgroundResource(R.drawable.c3);
                 else if( index==10)
                         clockLayer.setBackgroundResource(R.drawable.c4);
                 else if( index==11)
                         clockLayer.setBackgroundResource(R.drawable.c5);
                 else if( index==12)
                         clockLayer.setBackgroundResource(R.drawable.c6);
                 else if( index==13)
                         clockLayer.setBackgroundResource(R.drawable.c7);    
 
         }
         else
         {
                 // The tap at index 6 (showing c7) resets to the first face.
                 index=0;
                 clockLayer.setBackgroundResource(R.drawable.c1);
        
        
         }
 
 }
  
 /**
  * Writes the same pos file and keys as Backs.send, so whichever ran last decides the stored
  * value; index 6, for example, is stored as "6".
  */
 public void send(View v)
 {

        SharedPreferences pref = getSharedPreferences("pos", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        
        editor.putBoolean("is", false);
        editor.putString("pos", ""+index);
        editor.commit();

 }
  
  /**
   * Builds and shows the confirmation dialog. The Yes handler reads index and backgroundName when
   * Yes is pressed, so the face on screen at that moment is saved.
   */
  public void setwall(View v) {
         
         
         AlertDialog.Builder alert = new AlertDialog.Builder(Clock.this);
                                        

                                        alert.setTitle("Do you want set this Rose Analog  Clock as live wallpaper");
                                        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                        
                                                        
                                                	try
                                                	{                    
                                                		SharedPreferences preferences = getSharedPreferences("cube2settings", MODE_PRIVATE);

                                                		        SharedPreferences.Editor e = preferences.edit();
                                                		        // By default the name read in onCreate is saved back
                                                		        // unchanged, for example bg34 or bg310.
                                                		        String background = backgroundName;
                                                		        // Only names back31 to back316 are replaced, each by
                                                		        // bg31: back35 is saved as bg31, while bg35 or any
                                                		        // other name passes through as it is.
                                                		        if(backgroundName.equals("back31")||backgroundName.equals("back32")||backgroundName.equals("back33")||backgroundName.equals("back34")||backgroundName.equals("back35")||backgroundName.equals("back36")||backgroundName.equals("back37")
                                                		        		|| backgroundName.equals("back38")||backgroundName.equals("back39")||backgroundName.equals("back310")||backgroundName.equals("back311")||backgroundName.equals("back312")||backgroundName.equals("back313")||
                                                		        		backgroundName.equals("back314")||backgroundName.equals("back315")||backgroundName.equals("back316"))
                                                		        {
                                                		        	background = "bg31";
                                                		        	
                                                		        }
                                                		        e.putString("set_background", background);
                                                		        // index 0 gives clock31 and index 6 gives clock37;
                                                		        // clock310 to clock316 are never written here.
                                                		        e.putString("set_clock", "clock3"+(index+1));
                                                		        // commit writes synchronously before the intent
                                                		        // starts; a failure anywhere in the block is
                                                		        // swallowed by the empty catch, and the wallpaper
                                                		        // screen opens anyway.
                                                		        e.commit();
                                                		
                                                	}
                                                	catch(Exception e1)
                                                	{
                                                		
                                                	}
                                                	
                                                	
                                                    // The same Intent is reused in the fallback with
                                                    // only its action changed, so the component extra
                                                    // stays attached to the chooser intent.
                                                    Intent intent = new Intent();
                                                    // A failed start, such as ActivityNotFoundException when
                                                    // no activity handles the action, lands in the catch
                                                    // below.
                                                    try
                                                    {
                                                    
                                                        intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                                                        intent.putExtra(
                                                                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                                                new ComponentName("com.tz.roseflowerclock", SunWallpaper.class.getCanonicalName()));
                                                        startActivityForResult(intent, 0);
                                                    }
                                                    catch (Exception androidException) {
                                                        // With no activity to preview this one service, the list of live wallpapers
                                                        // opens instead; where that fails too the dialog just closes.
                                                        intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                                                        try
                                                        {
                                                            startActivityForResult(intent, 0);
                                                        }
                                                        catch (Exception noChooser) {

                                                        }
                                                    }
                                                }
                                        });

                                        // No saves nothing and keeps index, so the user can keep
                                        // stepping faces.
                                        alert.setNegativeButton("No", new ClockNoOpClickListener());

                                        // show returns at once, so setwall ends before the user
                                        // answers.
                                        alert.show();                                     
             
         }

}
