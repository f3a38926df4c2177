/*
 * Runs the launch screen: its start image opens Selection, and a banner ad is loaded into the ad
 * container after layout, the same way Selection does it. Pressing back does not leave directly;
 * it builds a pop-up with a grid of other apps plus exit, cancel and rate buttons whose handlers
 * live in the ui package. Three parallel arrays describe the listed apps by position, and
 * openStoreListing opens a store page for one package. The banner follows the activity through
 * onPause, onResume and onDestroy.
 */
package com.tz.roseflowerclock;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ui.AppGridAdapter;
import ui.AppGridItemClickListener;
import ui.CancelClickListener;
import ui.ExitClickListener;
import ui.RateClickListener;

public class SplashScreen extends Activity 
{

	public ImageView startButton;
	// ads
	public static final int initialIndex = 0;
	public AdView adView;
	/**
	 * Icons and names are passed together to the grid adapter; appPackages lists nine package
	 * names in the same order as the names.
	 */
	public int[] appIcons = {R.drawable.r1, R.drawable.r2, R.drawable.r3, R.drawable.r4, R.drawable.r5, R.drawable.r6, R.drawable.r7, R.drawable.r8, R.drawable.r9};
	public String[] appNames = {"Garden Live Wallpaper","Peacock Photo Frames","Flowers Clock Wallpaper","Tajmahal Photo Frames","Flowers Live Wallpaper","Birthday Photo Frames", "Waterfall Photo  Frames", "Nature Photo Frames", "Garden Photo Frames"};
	public String[] appPackages = {"com.tza.gardenlivewallpaper","com.tza.peacockframes","com.tza.flowersclock","com.tza.tajmahalframes","com.tza.flowerslivewallpaper","com.tz.happybirthdayframes","com.tz.waterfallphotoframes","com.tz.naturephotoframes","com.tz.gardenphotoframes"};
	public FrameLayout adContainer;
	/**
	 * Tries the store app's market scheme first; if starting it throws, for instance when no app
	 * handles that scheme, the same package is opened as a web page instead.
	 */
	public final void openStoreListing(String packageName)
	{
		try
		{
			String uri = "market://details?id=" + packageName;
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(uri));
			startActivity(intent);
		}
		catch (Exception e)
		{
			String uri = "https://play.google.com/store/apps/details?id=" + packageName;
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(uri));
			startActivity(intent);
		}
	}
	@Override
	public final void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash);

		 SharedPreferences prefs=getSharedPreferences("prefs",MODE_PRIVATE);

		startButton=(ImageView) findViewById(R.id.startBtn);
		String myPackageName = getApplicationContext().getPackageName();

		// Opens the Selection screen without finishing this one, so the splash stays on the back
		// stack beneath it.
		startButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0) 
			{
				Intent myIntent = new Intent(SplashScreen.this, Selection.class);
				SplashScreen.this.startActivity(myIntent);
			}
		});

			// Initialize the Google Mobile Ads SDK.
			MobileAds.initialize(this, new SplashInitListener());
			// Registers the fixed test device id before the banner request made in the posted
			// runnable.
			ArrayList<String> testDevices = new ArrayList<String>();
			List<String> testDeviceIds = Arrays.asList("1E97C77013574FC4039B28123C7787BA");
			testDevices.clear();
			if (testDeviceIds != null) {
				testDevices.addAll(testDeviceIds);
			}

			MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(testDevices).build());
			adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
			// Posted so the container is laid out first and getAdSize() can read its width.
			adContainer.post(new Runnable() {
				@Override
				public void run() {
					// Create an AdView and set the ad unit ID on it.
					adView = new AdView(SplashScreen.this);
					adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
					adContainer.removeAllViews();
					adContainer.addView(adView);
					loadBanner();
				}
			});
	}
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Back opens the exit pop-up instead of closing; a new dialog is built on each press, and
		// false is returned for every key.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
				final Dialog dialog = new Dialog(SplashScreen.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.pop_up);
				GridView gridView=(GridView) dialog.findViewById(R.id.grid);

				AppGridAdapter adapter=new AppGridAdapter(SplashScreen.this,
									appNames,
									appIcons);
				// Grid taps go to AppGridItemClickListener with this activity; the exit, cancel
				// and rate buttons receive the dialog as well.
				gridView.setOnItemClickListener(new AppGridItemClickListener(this));
				gridView.setAdapter(adapter);

				Button exitBtn = (Button) dialog.findViewById(R.id.exitBtn);
				exitBtn.setOnClickListener(new ExitClickListener(this,dialog));	
				Button cancelBtn = (Button) dialog.findViewById(R.id.cancelBtn);
				cancelBtn.setOnClickListener(new CancelClickListener(dialog));	
				Button rateBtn = (Button) dialog.findViewById(R.id.rateme);
				rateBtn.setOnClickListener(new RateClickListener(this,dialog));	
				dialog.show();
		}
		return false;
	}

	@Override
	public final void onDestroy()
	{
		// Destroy the AdView.
		super.onDestroy();
		// adView is still null if the screen is destroyed before the posted runnable ran.
		if (adView != null) {
			adView.destroy();
		}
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
	private void loadBanner() {

		adView.setAdSize(getAdSize());
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}
	/**
	 * Same width calculation as in Selection: pixels divided by density, falling back to the
	 * screen width while the container still measures 0.
	 */
	private AdSize getAdSize()
	{
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float density = outMetrics.density;

		float adWidthPixels = adContainer.getWidth();
		if (adWidthPixels == 0)
		{
			adWidthPixels = outMetrics.widthPixels;
		}
		int adWidth = (int) (adWidthPixels / density);
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerSize(this, adWidth);
	}
}
