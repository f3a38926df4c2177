/*
 * Shows a screen with a background layer and a clock layer, lets the user cycle the background,
 * and saves the choice before opening the system live wallpaper screen. onCreate reads
 * set_background and set_clock from the cube2settings preferences, picks the matching n and c
 * drawables, and sets index to match the background. right() advances index and redraws the
 * background. setwall asks for confirmation, and its Yes handler writes set_background from index
 * and starts the live wallpaper intent for SunWallpaper. send copies index into a separate pos
 * preferences file, so setwall and send both save whatever index right() last left.
 */
package com.tz.roseflowerclock;

import android.app.Activity;
import android.app.AlertDialog;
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

public class Backs extends Activity{
	/**
	 * Layer whose drawable onCreate and right() swap among n1 to n7; it is bound to R.id.yearbg.
	 */
	public LinearLayout backgroundLayer;
	/**
	 * Shows the clock face chosen from set_clock; nothing in this activity changes it after
	 * onCreate.
	 */
	public FrameLayout clockLayer;
	/**
	 * Holds the saved set_background value once onCreate has run and is used only to choose the
	 * first drawable; setwall saves from index, not from this field.
	 */
	public String backgroundName = "bg31";
	/**
	 * Holds the saved set_clock value, used only to pick the clock face in onCreate; this activity
	 * never writes set_clock.
	 */
	public String clockName = "clock31";
	
	
	/**
	 * Position in the background cycle that right() advances; setwall saves it as
	 * "bg3"+(index%7+1), the name of the background it shows, so 0 gives "bg31" and 15 gives "bg32".
	 */
	public int index = 0;
	 @Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Window features must be requested before setContentView, or Android throws an
			// AndroidRuntimeException.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.sun);
			// The casts expect the sun layout to declare yearbg as a LinearLayout and yearfg as a
			// FrameLayout; any other view type throws ClassCastException here.
			backgroundLayer = (LinearLayout)findViewById(R.id.yearbg);                                               
	           
	           clockLayer = (FrameLayout)findViewById(R.id.yearfg);
		
			// The same private file is written by setwall's Yes handler, so a background saved
			// there is what the next onCreate shows.
			SharedPreferences preferences = getSharedPreferences("cube2settings", MODE_PRIVATE);

			        // With nothing saved, the defaults bg31 and clock31 select n1 and c1.
			        backgroundName = preferences.getString("set_background", "bg31");
			        clockName = preferences.getString("set_clock", "clock31");

			        // bg31 to bg37 map to n1 to n7, and bg310 to bg316 repeat n1 to n7, each at
			        // index 0 to 6, so Yes without stepping keeps it; a name matching none keeps the
			        // background set by the layout and index 0.
			        if(backgroundName.equals("bg31")) {
			        	
			        	backgroundLayer.setBackgroundResource(R.drawable.n1);
			        	index = 0;
			           
			        }
			        if(backgroundName.equals("bg32")) {
			        	   backgroundLayer.setBackgroundResource(R.drawable.n2);
			        	   index = 1;
			           
			        }
			        
			        if(backgroundName.equals("bg33")) {  
			        	
			        	backgroundLayer.setBackgroundResource(R.drawable.n3);
			        	index = 2;
			           
			        }
			        if(backgroundName.equals("bg34")) {  
			        	
			        	 backgroundLayer.setBackgroundResource(R.drawable.n4);
			        	 index = 3;
			           
			        }
			       
			        
			        if(backgroundName.equals("bg35")) {  
			        	
			        	backgroundLayer.setBackgroundResource(R.drawable.n5);
			        	index = 4;
			           
			        }
			       
			        if(backgroundName.equals("bg36")) {  
			        	
			        	backgroundLayer.setBackgroundResource(R.drawable.n6);
			        	index = 5;
			           
			        }
			        
			        if(backgroundName.equals("bg37")) {  
			        	
			        	backgroundLayer.setBackgroundResource(R.drawable.n7);
			        	index = 6;
			           
			        }
			        if(backgroundName.equals("bg310")) {
			        	
			        	backgroundLayer.setBackgroundResource(R.drawable.n1);
			        	index = 0;
			           
			        }
			        if(backgroundName.equals("bg311")) {
			        	   backgroundLayer.setBackgroundResource(R.drawable.n2);
			        	   index = 1;
			           
			        }
			        
			        if(backgroundName.equals("bg312")) {
			        	
			        	backgroundLayer.setBackgroundResource(R.drawable.n3);
			        	index = 2;
			           
			        }
			        if(backgroundName.equals("bg313")) {
			        	 
			        	 backgroundLayer.setBackgroundResource(R.drawable.n4);
			        	 index = 3;
			           
			        }
			       
			        
			        if(backgroundName.equals("bg314")) {  
			        	
			        	backgroundLayer.setBackgroundResource(R.drawable.n5);
			        	index = 4;
			           
			        }
			       
			        if(backgroundName.equals("bg315")) {
			        	
			        	backgroundLayer.setBackgroundResource(R.drawable.n6);
			        	index = 5;
			           
			        }
			        
			        if(backgroundName.equals("bg316")) {
			        	
			        	backgroundLayer.setBackgroundResource(R.drawable.n7);
			        	index = 6;
			           
			        }
			
			        // clock31 to clock37 give c1 to c7, and clock310 to clock316 repeat them; a
			        // name matching none leaves the layout's own clock face.
			        if(clockName.equals("clock31"))
			        {
			           clockLayer.setBackgroundResource(R.drawable.c1);
			        }
			        if(clockName.equals("clock32"))
			        {
			        clockLayer.setBackgroundResource(R.drawable.c2);
			        }
			        
			        if(clockName.equals("clock33"))
			        {
			         clockLayer.setBackgroundResource(R.drawable.c3);
			        }
			        if(clockName.equals("clock34"))
			        {
			          clockLayer.setBackgroundResource(R.drawable.c4);
			        }
			        if(clockName.equals("clock35"))
			        {
			         clockLayer.setBackgroundResource(R.drawable.c5);
			        }
			        
			        if(clockName.equals("clock36"))
			        {
			          clockLayer.setBackgroundResource(R.drawable.c6);
			        }
			        
			        if(clockName.equals("clock37"))
			        {
			            clockLayer.setBackgroundResource(R.drawable.c7);
			        }
			        
			        if(clockName.equals("clock310"))
			        {
			           clockLayer.setBackgroundResource(R.drawable.c1);
			        }
			        if(clockName.equals("clock311"))
			        {
			        clockLayer.setBackgroundResource(R.drawable.c2);
			        }
			        
			        if(clockName.equals("clock312"))
			        {
			         clockLayer.setBackgroundResource(R.drawable.c3);
			        }
			        if(clockName.equals("clock313"))
			        {
			          clockLayer.setBackgroundResource(R.drawable.c4);
			        }
			        if(clockName.equals("clock314"))
			        {
			         clockLayer.setBackgroundResource(R.drawable.c5);
			        }
			        
			        if(clockName.equals("clock315"))
			        {
			          clockLayer.setBackgroundResource(R.drawable.c6);
			        }
			        
			        if(clockName.equals("clock316"))
			        {
			            clockLayer.setBackgroundResource(R.drawable.c7);
			        }	  
	       }
		
	 /**
	  * The body is empty, so calling it changes neither index nor either layer.
	  */
	 public void left(View v) {
         
         
	 }

	 @Override
		public void onBackPressed() {
		 super.onBackPressed();
		}
	       
	 @Override
		public void onDestroy() {
		 super .onDestroy();  
		}
	 
	 @Override
		public void onPause() {
		 super.onPause();
		}
	 
	  /**
	   * Builds and shows the confirmation dialog. The Yes handler reads the index field when Yes
	   * is pressed, not when the dialog is built, so it saves the background on screen at that
	   * moment.
	   */
	  public void setwall(View v) {
	         
	         
	         AlertDialog.Builder alert = new AlertDialog.Builder(Backs.this);
	                                        

	                                alert.setTitle("Do you want set this Rose Analog  Clock as live wallpaper");
	                                alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

	                                        @Override
	                                        public void onClick(DialogInterface dialog, int which) {
	                                                
	                                                
	                                        	try
	                                        	{                    
	                                        		// Any exception from opening or writing the
	                                        		// preferences is swallowed by the empty catch, so
	                                        		// the wallpaper screen still opens even when the
	                                        		// save failed.
	                                        		SharedPreferences preferences = getSharedPreferences("cube2settings", MODE_PRIVATE);

	                                        		        SharedPreferences.Editor e = preferences.edit();
	                                        		        // index 0 gives "bg31", index 9 gives "bg33" and
	                                        		        // index 15 gives "bg32", as n1, n3 and n2 show.
	                                        		        e.putString("set_background", "bg3"+(index%7+1));
	                                        		        // commit writes synchronously before the intent
	                                        		        // starts, so the new name is stored by the time the
	                                        		        // wallpaper preview opens; its boolean result is
	                                        		        // ignored.
	                                        		        e.commit();
	                                        		
	                                        	}
	                                        	catch(Exception e1)
	                                        	{
	                                        		
	                                        	}
	                                        	
	                                        	
	                                            // The same Intent is reused in the fallback with
	                                            // only its action changed, so the component extra
	                                            // stays attached to the chooser intent as well.
	                                            Intent intent = new Intent();
	                                            // A failed start, such as ActivityNotFoundException when
	                                            // no activity handles the action, lands in the catch
	                                            // below.
	                                            try
	                                            {
	                                            
	                                                intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
	                                                // The ComponentName pairs this package with
	                                                // SunWallpaper's canonical class name, which tells
	                                                // the preview screen which wallpaper service to
	                                                // show.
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

	                                // No saves nothing and leaves index as it is; the press only
	                                // closes the dialog.
	                                alert.setNegativeButton("No", new BackNoOpClickListener());

	                                // show returns at once and the choice arrives later through
	                                // the listeners, so setwall ends before the user answers.
	                                alert.show();                                     
	             
	 }
	 
	 
	 /**
	  * Stores index unreduced in the pos file as a string, with is set to false. For example,
	  * index 9 is stored as "9", while setwall would save bg33 for the same index.
	  */
	 public void send(View v)
	 {
	  
	  
	  SharedPreferences pref = getSharedPreferences("pos", MODE_PRIVATE);
	  SharedPreferences.Editor editor = pref.edit();
	  
	  editor.putBoolean("is", false);
	  // String concatenation turns the int into its decimal text.
	  editor.putString("pos", ""+index);
	  editor.commit();

	 }
	  
	
	/**
	 * Steps to the next background. For index 0 to 15 the drawable is n((index mod 7)+1); for
	 * example index 8 gives 8 mod 7 = 1, so n2.
	 */
	public void right(View v) {
		
		// Stopping at 15 keeps index in 0..15; the tap after 15 wraps to 0 and n1.
		if(index<15)
		{
			 
			  
			  // The step comes before the drawable choice, so the first tap from index 0 shows n2.
			  index++;
			  
			  if( index==0)
			  backgroundLayer.setBackgroundResource(R.drawable.n1);
			  else if( index==1)
			  backgroundLayer.setBackgroundResource(R.drawable.n2);
			 
			  else if( index==2)
			  backgroundLayer.setBackgroundResource(R.drawable.n3);
			  else if( index==3)
			  backgroundLayer.setBackgroundResource(R.drawable.n4);	
			  else if( index==4)
			  backgroundLayer.setBackgroundResource(R.drawable.n5);
			  else if( index==5)
			  backgroundLayer.setBackgroundResource(R.drawable.n6);
			  else if( index==6)
			  backgroundLayer.setBackgroundResource(R.drawable.n7);
			  else if( index==7)
			  backgroundLayer.setBackgroundResource(R.drawable.n1);
			  else if( index==8)
			  backgroundLayer.setBackgroundResource(R.drawable.n2);
			  else if( index==9)
				  backgroundLayer.setBackgroundResource(R.drawable.n3);
			  
			  // These separate if statements test values the earlier chain never matched, so each
			  // tap still sets at most one drawable.
			  if( index==10)
				  backgroundLayer.setBackgroundResource(R.drawable.n4);
				  else if( index==11)
				  backgroundLayer.setBackgroundResource(R.drawable.n5);
				  
				  if( index==12)
				  backgroundLayer.setBackgroundResource(R.drawable.n6);
				  if( index==13)
					  backgroundLayer.setBackgroundResource(R.drawable.n7);
				  if( index==14)
					  backgroundLayer.setBackgroundResource(R.drawable.n1);
				  if( index==15)
					  backgroundLayer.setBackgroundResource(R.drawable.n2);
					 
			
		}
		else
		{
			// The cycle is 16 steps long while the drawables repeat every 7, so the tap at index
			// 15 (showing n2) resets to 0 and shows n1.
			index=0;
			backgroundLayer.setBackgroundResource(R.drawable.n1);
		}
		
	} 

	@Override
	public void onResume() {
		
		super.onResume();
		
	}

}
