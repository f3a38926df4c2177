/*
 * Asks for privacy consent once, then hands off. On each launch onCreate reads the appprivacy flag
 * from a preferences file named after the package. When the flag is set it starts StartupThread
 * with this activity and keeps the consent layout hidden; otherwise it shows that layout. Tapping
 * the start image sets the flag, opens SplashScreen and finishes, so later launches skip the
 * consent layout.
 */
package com.tz.roseflowerclock;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import support.StartupThread;

public class FlashScreen extends Activity {
	public ImageView startButton;
	
	public RelativeLayout mainLayout;
	public TextView privacyText;
    @Override
  	public void onCreate(Bundle savedInstanceState) {
  		super.onCreate(savedInstanceState);
  		setContentView(R.layout.activity_main);
  		privacyText = (TextView) findViewById(R.id.sampleText);
  		// The file is named by getPackageName(), and the start button's handler writes the flag
  		// into this same file.
  		SharedPreferences prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
  		startButton = (ImageView)findViewById(R.id.letsGo);
  		mainLayout =(RelativeLayout) findViewById(R.id.mainLayout);
  		RelativeLayout mainImage = (RelativeLayout) findViewById(R.id.mainImage);
  		// Hidden before the flag is checked, so only a user who has not yet accepted ever sees the
  		// consent layout.
  		mainLayout.setVisibility(View.GONE);
  				
  				privacyText.setMovementMethod(LinkMovementMethod.getInstance());
  				// Html.fromHtml turns the anchor into a link span, and the LinkMovementMethod set
  				// above makes a tap on it open the link.
  				privacyText.setText(Html.fromHtml("<a href='http://policy-host.example/privacy-policy.html'> Privacy Policy </a>"));
  				privacyText.setLinkTextColor(Color.parseColor("#000080"));
  				
  				// A missing flag reads as false, so a first run shows the consent layout instead
  				// of starting the thread.
  				if(prefs.getBoolean("appprivacy", false) == true)
  		  		{	
  					new StartupThread(this).start();
  										
  		  		}
  				else
  				{
  					mainLayout.setVisibility(View.VISIBLE);
  				}
  				
  				startButton.setOnClickListener(new View.OnClickListener() {
  			            @Override
  			            public void onClick(View v) {
  			                /*
  			                 * Stores the privacy acceptance, opens the splash screen
  			                 * and closes the current activity.
  			                 */

  			            	SharedPreferences prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
		            		SharedPreferences.Editor editor = prefs.edit();
		            		editor.putBoolean("appprivacy", true);
		            		editor.commit();
		            		// finish removes this activity from the back stack, so Back from
		            		// SplashScreen does not return to the consent screen.
		            		startActivity(new Intent(FlashScreen.this, SplashScreen.class));
  				            finish();
  			                
  			            }
  			      });
  				
  	}
}
