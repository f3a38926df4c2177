/*
 * Runs the main picker screen: it starts the Mobile Ads SDK, registers a test device, loads an
 * adaptive banner once the ad container has been laid out, and requests an interstitial through
 * InterstitialLoadCallback. A non-cancelable loading dialog stays up for five seconds and is
 * closed by a background timer thread or by onDestroy. Public View handlers open the Sun, Clock
 * and Backs screens, step the shared index, save it to preferences, or hand the SunWallpaper
 * service to the system live-wallpaper screen. The index field ties right(), setwall() and send()
 * together, so both saving handlers record whatever position right() last reached.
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
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ui.InterstitialLoadCallback;

public class Selection extends Activity
{
	/**
	 * Current position, kept in 0..28 by right(); setwall() stores it plus one and send() stores
	 * it as text.
	 */
	public int index=0;
	/**
	 * Views whose backgrounds right() resets; they are looked up at the end of onCreate, so they
	 * are null until then.
	 */
	public FrameLayout yearForeground;
	public LinearLayout yearBackground;
	public FrameLayout adContainer;
    // ads
    public static final int initialIndex = 0;
    /**
     * Null until the runnable posted in onCreate runs, which is why onPause, onResume and
     * onDestroy check it before use.
     */
    public AdView adView;
	public ProgressDialog loadingDialog;
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.selection);
		ImageView imageView1 = (ImageView)findViewById(R.id.imageview1);
		ImageView imageView2 = (ImageView)findViewById(R.id.imageview2);
		ImageView linkadd = (ImageView)findViewById(R.id.imageview3);
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new SelectionInitListener());
        // Builds the test-device list from one fixed id and installs it as the global request
        // configuration before the banner and interstitial requests below are made.
        ArrayList<String> testDevices = new ArrayList<String>();
        List<String> testDeviceIds = Arrays.asList("1E97C77013574FC4039B28123C7787BA");
        testDevices.clear();
        if (testDeviceIds != null) {
            testDevices.addAll(testDeviceIds);
        }

        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(testDevices).build());
        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        // Queued with post() so it normally runs after the container's first layout pass, letting
        // getAdSize() read a real width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Create an AdView and set the ad unit ID on it.
                adView = new AdView(Selection.this);
                adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
                adContainer.removeAllViews();
                adContainer.addView(adView);
                loadBanner();
            }
        });

        // Sends a view intent for the developer's store web page to whatever app handles it.
        linkadd.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio&hl=en"));
				startActivity(intent);
			}
		});
		

	        // The dialog cannot be cancelled by the user; only the timer thread below or onDestroy closes it.
	        loadingDialog = ProgressDialog.show(this, "", 
	                "Loading...", false, false);
	            // Timer thread: waits five seconds off the UI thread so the screen stays
	            // responsive, then closes the dialog.
	            new Thread(new Runnable() {
	                @Override
	                public void run() {
	                	try
		      	    	 {
		      	    		// An interrupt ends the wait early; the stack trace is printed and the
		      	    		// dialog is still closed.
		      	    		Thread.sleep(5000); 
		      	    	 } 
		      	    	 catch (Exception e) 
		      	    	 { 
		      	    		e.printStackTrace(); 
		      	    	 }
	                    // Dialog calls must run on the UI thread, so the close is posted back
	                    // there rather than made from the timer thread.
	                    Selection.this.runOnUiThread(new Runnable() {
	                        @Override
	                        public void run() {
	                            if (loadingDialog != null) {
	                                loadingDialog.cancel();
	                            }
	                        }
	                    });
	                }
	            }).start();

		   //// Interstial ad
        AdRequest adRequest = new AdRequest.Builder().build();

        // Requests a full-screen ad with the interstitial unit id from resources; the result
        // arrives later in InterstitialLoadCallback, which is given this activity.
        InterstitialAd.load(this, getResources().getString(R.string.app_AD_intrestialid), adRequest, new InterstitialLoadCallback(this));

		yearBackground = (LinearLayout)findViewById(R.id.yearbg);
		yearForeground = (FrameLayout)findViewById(R.id.yearfg);
	}
	@Override
    public final void onBackPressed() {
            
            super.onBackPressed();
    }
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Back finishes the screen at once; false is returned for every key, back included.
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
        	finish();
    	}
    	return false;
    }
    @Override
    public final void onDestroy()
    {
    	// Destroy the AdView.
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
        // The loading dialog is closed with the screen when it goes within its five seconds.
        loadingDialog.dismiss();
    }

	public void left(View v)
	{
	}
	/**
	 * best, clocks and bgs each start one screen by explicit class: Sun, Clock and Backs
	 * respectively, leaving this screen on the back stack.
	 */
	public void best(View v)
    {
    		Intent isun = new Intent();
    		isun = isun.setClass(Selection.this, Sun.class);
    		startActivity(isun);
    }
    public void clocks(View v)
    {
    		Intent iclock = new Intent();
    		iclock = iclock.setClass(Selection.this, Clock.class);
    		startActivity(iclock);
    }
    
    public void bgs(View v)
    {
    		Intent ibg = new Intent();
    		ibg = ibg.setClass(Selection.this, Backs.class);
    		startActivity(ibg);
    }
	public void right(View v)
	{
		// Wraps after 28: 27 becomes 28, 28 becomes 0, giving 29 positions.
		if(this.index == 28)
		{
			this.index = 0;
		}
		else
		{	
			this.index += 1;
		}
		
		// Only position 0 sets the backgrounds, to n1 and c1; every other position leaves both
		// views as they are.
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
		// Asks for confirmation first; Yes saves the choice and opens the system wallpaper screen,
		// No only closes the dialog.
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle("Do you want set this Rose Clock as live wallpaper");
		dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() 
		{
		    @Override
		    public void onClick(DialogInterface dialog, int whichButton) 
		    {
		    	  try {
		     		    // Saves a key in cube2settings as back3 followed by index+1, so index 0
		     		    // stores back31 and index 28 stores back329; any exception is swallowed
		     		    // and the wallpaper step still runs.
		     		    SharedPreferences preferences = getSharedPreferences("cube2settings",MODE_PRIVATE);
		    		    SharedPreferences.Editor editor = preferences.edit();
		    		    editor.putString("set_background","back3"+(index+1));
		    		    editor.commit();
		    		  }
		    		  catch (Exception e) {
		    		  }
		    	  
		    	Intent mIntent = new Intent();
	            try {
	                // Asks the system to preview SunWallpaper from this package; the request code
	                // 0 comes back to no onActivityResult in this class.
	                mIntent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
	                mIntent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(Selection.class.getPackage().getName(), SunWallpaper.class.getCanonicalName()));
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
		dialog.setNegativeButton("No", new SelectionCancelListener());
		
		dialog.show();

	}
	public void send(View v)
	{
		   // Writes to the pos preferences file: is set to false and the index as decimal text,
		   // e.g. index 5 stores "5"; commit() writes synchronously.
		   SharedPreferences pref = getSharedPreferences("pos" ,MODE_PRIVATE);
		   SharedPreferences.Editor edit = pref.edit();
		   edit.putBoolean("is",false);
		   edit.putString("pos", index +"");
		   edit.commit();
		   
	}
	@Override
	public final void onPause() 
	{
		super.onPause();
		if (adView != null) {
			adView.pause();
		}
	}

	@Override
	public final void onResume() 
	{
		super.onResume();
		if (adView != null) {
			adView.resume();
		}

	}
    /**
     * Called only from the posted runnable, after adView exists; sizes the banner first, then
     * starts the request.
     */
    private void loadBanner() {

        adView.setAdSize(getAdSize());
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Computes the banner width in dp: container pixels divided by density, e.g. 1080 px at
     * density 2.625 gives 411 dp after truncation; the adaptive size then fits that width in the
     * current orientation.
     */
    private AdSize getAdSize()
    {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();
        // A container not yet laid out reports 0, so the full screen width is used instead.
        if (adWidthPixels == 0)
        {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerSize(this, adWidth);
    }
   

}
