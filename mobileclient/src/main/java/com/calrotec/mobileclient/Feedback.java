/*
 * Shows the bundled feedback.html asset in a web view under a localized title, and records a page
 * view each time the screen starts.
 */
package com.calrotec.mobileclient;

import android.os.Bundle;
import android.webkit.WebView;

public class Feedback extends AppPage 
{

	
	//********************************************************************************************************	
	// System callbacks
	//********************************************************************************************************	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		try
		{
			// An inflation failure is only reported as a crash event.
			setContentView(R.layout.feedback);
		}
		catch (Exception ex)
		{
			AppTracking.getInstance().trackEvent("Crash", "Feedback.onCreate", ex.getMessage());
		}
	}
	
	@Override
    protected void onStart()
	{
        super.onStart();
        
        // Setup comes before tracking, and both run on every start, so the page reloads whenever
        // the activity returns.
        setupPage();
        trackPage();
    }
    
	 
	
	//********************************************************************************************************	
	// Setup view and data
	//********************************************************************************************************	
	protected void trackPage()
	{
		// Both tracking arguments are fixed; only the path, "feedback", tells this page apart.
		AppTracking.getInstance().trackPage("sport_Deu_text_red_0_mob_App_free_820_Angebot", "feedback");
	}
	
	
	private void setupPage()
	{
		setPageTitle(getString(R.string.feedback_title));
	    WebView webView = (WebView) findViewById(R.id.feedback_web_content);
	    webView.loadUrl("file:///android_asset/feedback.html");
	}
	
}
