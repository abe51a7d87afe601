/*
 * Lets the user opt out of two tracking settings and open the privacy policy. The checkboxes show
 * the opposite of the stored flags, so a checked box means tracking is off, and each click writes
 * the inverse of the new state back through AppTracking. onStart rebuilds the screen and reports a
 * page view.
 */
package com.calrotec.mobileclient;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

public class DataProtection extends AppPage {
	
	CheckBox agofCheckBox, googleCheckBox;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
		try {
	    setContentView(R.layout.data_protection);
		} catch (Exception e) {
			AppTracking.getInstance().trackEvent("Crash", "DataProtection.onCreate", e.getMessage());
		}
	}
	
	@Override
    protected void onStart() {
	    super.onStart();
	    setupPage();
		trackPage();
    }
	
	protected void trackPage() {
		// Page and subpage names are fixed here, not read from settings.
		String pagename = "sport_Deu_text_red_0_mob_App_free_820_Angebot";
		String subpagename = "optout";
		AppTracking.getInstance().trackPage(pagename, subpagename);
	}
	
	private void setupPage() {
		
		setPageTitle(getString(R.string.data_protection_title));
		
		agofCheckBox = (CheckBox) findViewById(R.id.data_protection_agof_checkbox);
		googleCheckBox = (CheckBox) findViewById(R.id.data_protection_google_checkbox);
		
		// Negated, so a stored true shows an unchecked box.
		boolean checkBoxGoogleState = !AppTracking.getInstance().getDataProtectionGoogleAnalytics();
		boolean checkBoxAgofState = !AppTracking.getInstance().getDataProtectionAgofAllowed();
		
		googleCheckBox.setChecked(checkBoxGoogleState);
		agofCheckBox.setChecked(checkBoxAgofState);
		
		googleCheckBox.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// isChecked already holds the state after the click, so checking the box stores
				// false.
				AppTracking.getInstance().storeDataProtectionGoogleAnalytics(!googleCheckBox.isChecked());
			}
		});
		
		agofCheckBox.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AppTracking.getInstance().writeDataProtectionAgofAllowed(!agofCheckBox.isChecked());
			}
		});
		
		// Label and link both come from settings with built-in fallbacks.
		String privacyText = AppData.getInstance().getSettingsString("privacy,label", "Datenschutzerkl\u00e4rung");
		TextView textView = (TextView) findViewById(R.id.PrivacyPolicyLink);
		textView.setText(privacyText);
		
	}
	
	/**
	 * Opens the configured privacy link, or the fallback, in whichever app handles ACTION_VIEW for
	 * it.
	 */
	public void privacyPolicyLinkClick(View view) {
		String link = AppData.getInstance().getSettingsString("privacy,link", "http://m.newsportal.example/de/datenschutz.html");
		Intent browserIntent = new Intent(Intent.ACTION_VIEW);
		browserIntent.setData(Uri.parse(link));
		startActivity(browserIntent);
	}
}
