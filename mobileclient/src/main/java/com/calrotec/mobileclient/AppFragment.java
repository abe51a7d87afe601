package com.calrotec.mobileclient;

import android.support.v4.app.Fragment;

/**
 * Base of the tab fragments: their pager position, the tab title and the page name used for
 * tracking.
 */
public class AppFragment extends Fragment {

    protected int position = 0;
    protected String title = "";
    protected String trackingPage = "";

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTrackingPage(String trackingPage) {
        this.trackingPage = trackingPage;
    }

    public String getTrackingPage() {
        return trackingPage;
    }
}
