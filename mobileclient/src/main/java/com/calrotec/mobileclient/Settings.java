/*
 * Shows the two push options as checkboxes whose first state comes from the default shared
 * preferences, and passes each click on to AppPush. The layout is set once in onCreate, while
 * setupPage runs on every onStart, so the boxes are read from storage again each time the page
 * becomes visible, before the page view is tracked.
 */
package com.calrotec.mobileclient;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

/**
 * Push settings: breaking news and the goal alarm (Tor-Alarm) for followed matches.
 */
public class Settings extends AppPage {

    CheckBox breakingNewsCheckBox, torAlarmCheckBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failure to set the layout is reported as a "Crash" tracking event with its message
        // instead of being thrown.
        try {
            setContentView(R.layout.settings);
        } catch (Exception e) {
            AppTracking.getInstance().trackEvent("Crash", "Settings.onCreate", e.getMessage());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        setupPage();
        AppTracking.getInstance().trackPage("sport_Deu_text_red_0_mob_App_free_820_Angebot", "settings");
    }

    private void setupPage() {
        setPageTitle(getString(R.string.settings_title));
        hideLoadingLayer();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        breakingNewsCheckBox = findViewById(R.id.settings_breaking_news_checkbox);
        torAlarmCheckBox = findViewById(R.id.settings_tor_alarm_checkbox);
        breakingNewsCheckBox.setChecked(prefs.getBoolean(getString(R.string.storage_breaking_news), false));
        torAlarmCheckBox.setChecked(prefs.getBoolean(getString(R.string.storage_tor_alarm), false));

        // By the time onClick runs the box has already toggled, so isChecked gives the new state.
        breakingNewsCheckBox.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AppPush.getInstance().subscribeBreakingNews(breakingNewsCheckBox.isChecked());
            }
        });

        torAlarmCheckBox.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AppPush.getInstance().subscribesTorAlarm(torAlarmCheckBox.isChecked());
                // Switching the goal alarm off also clears every goal alarm topic; switching it on
                // only changes the subscription flag.
                if (!torAlarmCheckBox.isChecked()) {
                    AppPush.getInstance().unsubscribeToAllTorAlarmTopics();
                }
            }
        });
    }
}
