/*
 * Creates one ad for a container view and hands it to the AppAds registry. createAd switches on
 * the ad type, whose only case is GOOGLE_BANNER: it copies the caller's values into the protected
 * fields, calls buildGoogleAd before requestGoogleAd, and registers the result so the activity's
 * pause and resume reach its bannerView. Subclasses supply resetView, and addToView only forwards
 * to it.
 */
package com.calrotec.mobileclient;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import org.json.JSONObject;

/**
 * One ad placed into a container view. createAd builds the ad of the given type, requests it and
 * registers it with AppAds, which pauses and resumes it with its activity.
 */
public abstract class AppAd {

    public enum AdType {
        GOOGLE_BANNER
    }

    protected Activity activity;
    protected JSONObject adData;
    protected PublisherAdView bannerView;
    protected ViewGroup targetView;
    protected String objectId = "";
    protected String unitId = "";
    protected String adSizes = "";
    protected String keywords = "";
    protected boolean isResponsive = false;

    public static AppAd createAd(Activity activity, JSONObject contents, AdType type, String adId, String keywords, String adSizes, boolean isResponsive, ViewGroup targetView) {
        AppAd ad = null;
        switch (type) {
            case GOOGLE_BANNER: {
                // A null contents becomes an empty JSONObject, so the subclass always receives an
                // object; the adId argument is kept as objectId while unitId stays empty.
                AppAdGoogle googleAd = new AppAdGoogle(contents != null ? contents : new JSONObject());
                googleAd.activity = activity;
                googleAd.objectId = adId;
                googleAd.keywords = keywords;
                googleAd.adSizes = adSizes;
                googleAd.isResponsive = isResponsive;
                googleAd.targetView = targetView;
                googleAd.buildGoogleAd();
                googleAd.requestGoogleAd();
                ad = googleAd;
                break;
            }
        }
        AppAds.getInstance().register(activity, ad);
        return ad;
    }

    public abstract void resetView(ViewGroup targetView);

    public void addToView(ViewGroup parent) {
        resetView(parent);
    }
}
