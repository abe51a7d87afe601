package com.calrotec.mobileclient;

import android.os.Bundle;

/**
 * Launcher screen. It loads the app settings and then the ad settings, and opens the home list
 * when both requests have answered.
 */
public class Start extends AppPage {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);
        AppData.getInstance().setup();
    }

    /**
     * Called by AppData when the app settings request has ended.
     */
    public void requestAppSettingsCallback(boolean success) {
        if (success) {
            AppData.getInstance().request7oMSettings();
        } else {
            showErrorLayer();
        }
    }

    /**
     * Called by AppData when the ad settings request has ended. Without ad settings the app runs
     * without ads.
     */
    public void request7o2SettingsCallback(boolean success) {
        AppData.requestArticleListPage("", getString(R.string.str_home), "", true);
        finish();
    }
}
