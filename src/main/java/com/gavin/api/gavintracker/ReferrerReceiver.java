/*
 * Handles install-referrer broadcasts. It shortens the referrer to "source/medium" when the
 * campaign pattern matches, otherwise keeps it unchanged. It stores the result through
 * EventTrackerPrefs and then passes the intent on to the parent AnalyticsReceiver.
 */
package com.gavin.api.gavintracker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.apps.analytics.AnalyticsReceiver;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReferrerReceiver extends AnalyticsReceiver {

	/**
	 * For "utm_source=a&utm_medium=b&utm_campaign=c", group 1 is "a" and group 2 is "b". A '&'
	 * must follow the medium, so a referrer ending at utm_medium does not match.
	 */
	private static final Pattern REF_PATTERN = Pattern.compile(".*?utm_source=(.+?)&utm_medium=(.+?)&.*?");
	
	@Override
	public void onReceive(Context context, Intent intent) 
	{
	    Bundle extras = intent.getExtras();
	    if (extras != null)
	    {
	      String referrer = extras.getString("referrer");
	      if (referrer != null) {
	    	  
	    	  StringBuilder strBuilder = new StringBuilder();
	    	  Matcher matcher = REF_PATTERN.matcher(referrer);
	    	  if (matcher.find()) {
	    		  strBuilder.append(matcher.group(1)).append("/").append(matcher.group(2));
	    		  referrer = strBuilder.toString();
	    	  }
	    	  
	    	  // The application context is passed so the cached preferences do not hold onto the
	    	  // receiver's short-lived context.
	    	  EventTrackerPrefs.saveReferrerString(context.getApplicationContext(), referrer);
	      }
	    }
	    
	    // Call forward params to Google Analytics. 
	    super.onReceive(context, intent);
	}

}
