/*
 * Custom-event banner adapter for mediation. It loads a banner from another ad unit and reports
 * the outcome to the mediation listener it receives. requestBannerAd parses serverParameter for
 * adunit, deliver and debug, replaces any earlier view, and loads a request carrying deliver and,
 * when known, the location as custom targeting. MyYieldlabBannerListener forwards view events to
 * that listener and records the impression by hand on a real load. It also turns a "fallback" app
 * event into a no-fill so that mediation moves on to the next network.
 */
package com.galrerel.mediationlibrary;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.AppEventListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

import java.util.Map;

public class SOIAdapterYieldlab implements CustomEventBanner {

    private PublisherAdView yieldlabAdView;
    /**
     * Set by a fallback app event and reset on each request. While it is true, onAdLoaded reports
     * nothing.
     */
    private Boolean isFallback = false;
    /**
     * Each requestBannerAd call appends the requested size, so the tag keeps the sizes of every
     * request made on this adapter.
     */
    private String LOG_TAG = "SOIAdapterYieldlab";

    @Override
    public void onDestroy(){
        if (yieldlabAdView != null) {
            yieldlabAdView.destroy();
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void requestBannerAd(Context context, final CustomEventBannerListener bannerListener, String serverParameter,
                                AdSize requestedAdSize, MediationAdRequest mediationAdRequest, Bundle additionalParams) {

        LOG_TAG = LOG_TAG + " " + requestedAdSize;
        SOIAdapterUtils.log(SOIAdapterUtils.LogType.i, LOG_TAG, "requestBannerAd called.");


        // Keys missing from the parameter come back null from the map and are turned into empty
        // strings below.
        Map<String, String> map = SOIAdapterUtils.splitQueryString(serverParameter);
        String adunit = map.get("adunit");
        String deliver = map.get("deliver");

        String debug = map.get("debug");
        // Only "true" or "1" switch logging on. Any other value leaves it as it was, and nothing
        // here switches it off.
        if ("true".equals(debug) || "1".equals(debug)) {
            SOIAdapterUtils.enableLogging();
        }

        //Return defaults if no params set
        if (adunit == null) {
            adunit = "";
        }

        if (deliver == null) {
            deliver = "";
        }

        Location mLocation = mediationAdRequest.getLocation();
        AdSize adSize = SOIAdapterUtils.mapAdSize(requestedAdSize.getWidth(), requestedAdSize.getHeight());
        // The earlier view is destroyed before it is replaced, so each adapter holds one live
        // view.
        if (yieldlabAdView != null) {
            yieldlabAdView.destroy();
        }
        // Reset so that a fallback from the previous request cannot hide this load.
        isFallback = false;
        yieldlabAdView = new PublisherAdView(context);
        // With manual impressions, the impression is recorded in onAdLoaded only after the view is
        // handed to mediation, and never for a fallback.
        yieldlabAdView.setManualImpressionsEnabled(true);
        yieldlabAdView.setAdSizes(adSize);
        // The listener's constructor registers itself as the app event listener on yieldlabAdView,
        // so the view must already be assigned here.
        yieldlabAdView.setAdListener(new MyYieldlabBannerListener(bannerListener));

        //set targetings
        PublisherAdRequest.Builder adBuilder = new PublisherAdRequest.Builder();
        adBuilder
                .setLocation(mediationAdRequest.getLocation())
                .setGender(mediationAdRequest.getGender())
                .addCustomTargeting("deliver", deliver);

        //location is also sent as custom targeting
        if (mLocation != null) {
            // Latitude and longitude are sent as decimal strings in addition to the request's own
            // location.
            adBuilder.addCustomTargeting("lat", Double.toString(mLocation.getLatitude()));
            adBuilder.addCustomTargeting("long", Double.toString(mLocation.getLongitude()));
        }

        PublisherAdRequest adRequest = adBuilder.build();
        yieldlabAdView.setAdUnitId(adunit);
        yieldlabAdView.loadAd(adRequest);
    }

    private class MyYieldlabBannerListener extends AdListener implements AppEventListener {

        private CustomEventBannerListener mCustomEventBannerListener;

        /**
         * Works only while yieldlabAdView is set, because the constructor calls
         * setAppEventListener on it.
         */
        public MyYieldlabBannerListener(CustomEventBannerListener customEventBannerListener) {
            mCustomEventBannerListener = customEventBannerListener;
            yieldlabAdView.setAppEventListener(this);
        }

        @Override
        public void onAppEvent(String name, String info) {
            // A fallback event reports no fill so mediation moves on to the next network. It only
            // suppresses an onAdLoaded that arrives after it. isFallback is cleared when the next
            // banner is requested.
            if (name.equals("fallback") && info.equals("true")) {
                isFallback = true;
                mCustomEventBannerListener.onAdFailedToLoad(PublisherAdRequest.ERROR_CODE_NO_FILL);
                SOIAdapterUtils.log(SOIAdapterUtils.LogType.i, LOG_TAG, "Fallback loaded. Proceeding with next network.");
            }
            SOIAdapterUtils.log(SOIAdapterUtils.LogType.i, LOG_TAG, "App Event fetched: " + name + " is " + info);
        }

        @Override
        public void onAdLoaded() {
            // If a fallback event came first, mediation already got a no-fill, so this load is
            // neither reported nor counted.
            if (!isFallback) {
                mCustomEventBannerListener.onAdLoaded(yieldlabAdView);
                yieldlabAdView.recordManualImpression();
                SOIAdapterUtils.log(SOIAdapterUtils.LogType.i, LOG_TAG, "Ad loaded successfully.");
            }
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            String error;
            switch (errorCode) {

                case PublisherAdRequest.ERROR_CODE_INTERNAL_ERROR:
                    error = "Internal error";
                    break;
                case PublisherAdRequest.ERROR_CODE_INVALID_REQUEST:
                    error = "Invalid request.";
                    break;
                case PublisherAdRequest.ERROR_CODE_NETWORK_ERROR:
                    error = "Network error.";
                    break;
                case PublisherAdRequest.ERROR_CODE_NO_FILL:
                    error = "No fill.";
                    break;
                default:
                    error = "";
            }
            SOIAdapterUtils.log(SOIAdapterUtils.LogType.w, LOG_TAG, "ErrorCode: " + errorCode + " " + error);
            // The raw code is passed on unchanged; the text form is used only for the log.
            mCustomEventBannerListener.onAdFailedToLoad(errorCode);
        }

        @Override
        public void onAdOpened() {
            // An open is reported to mediation as a click as well as an open.
            mCustomEventBannerListener.onAdClicked();
            mCustomEventBannerListener.onAdOpened();
            SOIAdapterUtils.log(SOIAdapterUtils.LogType.i, LOG_TAG, "Ad opened.");
        }

        @Override
        public void onAdClosed() {
            // Close and leave-application events are forwarded unchanged.
            mCustomEventBannerListener.onAdClosed();
            SOIAdapterUtils.log(SOIAdapterUtils.LogType.i, LOG_TAG, "Ad closed.");
        }

        @Override
        public void onAdLeftApplication() {
            mCustomEventBannerListener.onAdLeftApplication();
            SOIAdapterUtils.log(SOIAdapterUtils.LogType.i, LOG_TAG, "Ad left application.");
        }
    }
}
