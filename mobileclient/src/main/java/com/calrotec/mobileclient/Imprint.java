/*
 * Shows the bundled imprint.html asset in a web view under a localized title, and records a page
 * view each time the screen starts.
 */
package com.calrotec.mobileclient;

import android.os.Bundle;
import android.webkit.WebView;

public class Imprint extends AppPage 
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
			setContentView(R.layout.imprint);
		}
		catch (Exception ex)
		{
			AppTracking.getInstance().trackEvent("Crash", "Imprint.onCreate", ex.getMessage());
		}
	}
	
	@Override
    protected void onStart()
	{
        super.onStart();
        
        // Runs on every start, so the asset page is loaded again whenever the activity becomes
        // visible.
        setupPage();
        trackPage();
    }
    
	 
	
	//********************************************************************************************************	
	// Setup view and data
	//********************************************************************************************************	
	protected void trackPage()
	{
		// Both tracking arguments are fixed; the path "impressum" identifies this page.
		AppTracking.getInstance().trackPage("sport_Deu_text_red_0_mob_App_free_820_Angebot", "impressum");
	}
	
	
	private void setupPage()
	{
		setPageTitle(getString(R.string.imprint_title));
	    WebView webView = (WebView) findViewById(R.id.imprint_web_content);
	    webView.loadUrl("file:///android_asset/imprint.html");
	}
	
}
