/*
 * Shared controller that decides whether an interstitial may be requested and, once one loads,
 * shows it at once. newRequest stores the ad JSON and whether the layout allows interstitials.
 * request then resolves sport and league, picks the unit id, and returns early when the layout
 * forbids interstitials or when less than intervalTime has passed since the last display.
 * Otherwise it creates a new ad whose listener drives interstitialLoaded,
 * interstitialFailedToLoad, interstitialOpened and interstitialClosed, which show, log, record the
 * display time and drop the ad. Within this class, lastDisplayTime changes only through
 * interstitialOpened, so cancelled or failed requests do not restart the wait.
 */
package com.calrotec.mobileclient;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.util.Calendar;

import org.json.JSONObject;

public class AppAdInterstitial {
    /**
     * Created on the first getInstance call and shared after that.
     */
    private static AppAdInterstitial    instance = null;
    
    private PublisherInterstitialAd     interstitialAd = null;
    /**
     * Milliseconds since the epoch of the last open. The value 0 makes the first time check pass,
     * because the delta is then the whole current time.
     */
    private long                        lastDisplayTime = 0;
    /**
     * Minimum gap between displays, in milliseconds. It starts at ten minutes, but request
     * replaces it through resetIntervalTime on every call.
     */
    private long                        intervalTime = 10*60*1000;
    
    private long                        semTimeLimit = 0;
    private long                        semCounterLimit = 0;
    private long                        semRequestLimit = 0;
    private long                        semRequestCounter = 0;
    
    private String                      adUnitId = "";
    private JSONObject                  adData = null;
    /**
     * Starts true, so request does nothing until newRequest finds that the layout allows
     * interstitials.
     */
    private boolean cancelByFeeder = true;
    
    protected AppAdInterstitial() {
        // Exists only to defeat instantiation.
    }
    
    public static AppAdInterstitial getInstance() {
        if (instance == null) {
            instance = new AppAdInterstitial();
        }
        
        return instance;
    }
    
    public void updateTimersAfterDisplay() {
        updateDisplayTime();
    }

    private boolean cancelByTimeLimit() {
        Calendar now = Calendar.getInstance();
        long lNow = now.getTimeInMillis();

        // Example: with intervalTime 600000 and a display at t, a request at t+300000 gives a
        // delta of 300000, which is less than 600000, so it cancels. At t+600000 the delta equals
        // the interval and the request goes ahead.
        long deltaTime = lNow - lastDisplayTime;
        boolean iSCancel = deltaTime < intervalTime;

        AppData.getInstance().logAdsInterstitial("CANCEL BY TIME LIMIT [" + (iSCancel ? "yes" : "no") + "]: now:" + lNow + " last interstitial display time:" + lastDisplayTime + " delta time:" + deltaTime + " and max interval time:"
                + intervalTime);

        return iSCancel;
    }

    public void resetIntervalTime() {
        try {
            intervalTime = AppData.getInstance().getSomFrequency("preAndInterstitial");
        } catch (Exception e) {
            // A failed lookup falls back to five minutes, not the ten minutes set at construction.
            intervalTime = 5*60*1000;
        }
        
        try {
            // Both limits come from the nested displayAd.frequency.preAndInterstitial object. A
            // missing level throws, and then both limits take their defaults together.
            semTimeLimit = AppData.getInstance().somSettings.getJSONObject("displayAd").getJSONObject("frequency")
                    .getJSONObject("preAndInterstitial").getLong("interval");
            semCounterLimit = AppData.getInstance().somSettings.getJSONObject("displayAd").getJSONObject("frequency")
                    .getJSONObject("preAndInterstitial").getLong("number");
        } catch (Exception ex) {
            semTimeLimit = 10*60*1000;
            semCounterLimit = 2;
        }
    }
    
    public void updateDisplayTime() {
        Calendar now = Calendar.getInstance();
        lastDisplayTime = now.getTimeInMillis();
    }
    
    public void request(Context context) {
        // The interval is refreshed on each request, so changed settings apply to the next one.
        resetIntervalTime();
        String sport = "default";
        String league = "";
        
        // Top-level sport and league are read first, and dimensions override them when present. A
        // null adData throws inside each try, and the catch keeps the defaults.
        try {
            if (adData.has("sport")) {
                sport = adData.getString("sport");
            }
            else {
                sport = "default";
            }
            
            if (adData.has("league")) {
                league = adData.getString("league");
            }
            else {
                league = "";
            }
        } catch (Exception e) {
            String exeptionMessage = "\n" + e.getLocalizedMessage();
        }

        try {
            if (adData.has("dimensions")) {
                JSONObject dimensions = adData.getJSONObject("dimensions");
                if (dimensions.has("sport")) {
                    sport = dimensions.getString("sport");
                }

                if (dimensions.has("league")) {
                    league = dimensions.getString("league");
                }
            }
        } catch (Exception e) {
            String exeptionMessage = e.getLocalizedMessage();
        }
        
        // getString on a JSON null returns the text "null", so it is mapped back to the defaults.
        if (sport.equals("null")) { sport = "default"; }
        if (league.equals("null")) { league = ""; }
        
        // The unit id is resolved even on the cancel paths so that their log lines can show it.
        adUnitId = AppData.getInstance().getSemUnitId(sport, league);
        
        if (this.cancelByFeeder) { 
            AppData.getInstance().logAdsInterstitial("CANCEL BY FEEDER SETTINGS with unitId:[" + adUnitId + "] and sport:[" + sport + "] and league:[" + league + "]");
            return;
        }
        
        if (cancelByTimeLimit()) { 
            AppData.getInstance().logAdsInterstitial("CANCEL BY TIME LIMIT with unitId:[" + adUnitId + "] and sport:[" + sport + "] and league:[" + league + "]");
            return;
        }
        
        // A fresh ad is made for every request. The callbacks capture it as ad so they can tell
        // whether they belong to the current request.
        final PublisherInterstitialAd ad = new PublisherInterstitialAd(context);
        interstitialAd = ad;
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd = ad;
                interstitialLoaded();
            }
            
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The field is cleared only if no newer request has replaced it, so a late failure
                // from an old ad does not drop the current one.
                if (interstitialAd == ad) {
                    interstitialAd = null;
                }
                interstitialFailedToLoad(errorCode);
            }
            
            @Override
            public void onAdOpened() {
                interstitialOpened();
            }
            
            @Override
            public void onAdClosed() {
                interstitialClosed();
            }
            
            @Override
            public void onAdLeftApplication() {
            }
        });
        
        // Interstitials use the fixed type "interstitial" and an empty extra value.
        PublisherAdRequest adRequest = AppData.getInstance().getSemAdRequest("interstitial", sport, league, "");
        interstitialAd.loadAd(adRequest);
        AppData.getInstance().logAdsInterstitial("REQUEST with unitId:[" + adUnitId + "] and sport:[" + sport + "] and league:[" + league + "]");
    }
    
    /**
     * Only logs. It reports the top-level sport and league, not the dimensions values that may
     * have been used for the request.
     */
    public void interstitialFailedToLoad(int errorCode) {
        try {
            String sport = "default";
            if (adData.has("sport")) {
                sport = adData.getString("sport");
            }
            else {
                sport = "default";
            }
            
            String league = "";
            if (adData.has("league")) {
                league = adData.getString("league");
            }
            else {
                league = "";
            }
            
            AppData.getInstance().logAdsInterstitial("INTERSTITIAL FAILED TO LOAD with unitId:[" + adUnitId + "] and sport:[" + sport + "] and league:[" + league + "]");
        } catch (Exception e) {
            String exeptionMessage = e.getLocalizedMessage();
        }
    }
    
    public void interstitialOpened() {
        // The open starts the wait that cancelByTimeLimit checks on the next request.
        updateTimersAfterDisplay();
        
        try {
            String sport = "default";
            if (adData.has("sport")) {
                sport = adData.getString("sport");
            }
            else {
                sport = "default";
            }
            
            String league = "";
            if (adData.has("league")) {
                league = adData.getString("league");
            }
            else {
                league = "";
            }
            
            AppData.getInstance().logAdsInterstitial("INTERSTITIAL OPENED with unitId:[" + adUnitId + "] and sport:[" + sport + "] and league:[" + league + "]");
        } catch (Exception e) {
            String exeptionMessage = e.getLocalizedMessage();
        }
    }
    
    public void interstitialClosed() {
        // Releases the closed ad; the next request creates a new one.
        interstitialAd = null;
    }
    
    public void interstitialLoaded() {
        // Shows the ad as soon as loading finishes. onAdLoaded sets interstitialAd to this ad just
        // before calling here.
        interstitialAd.show();
        
        try {
            String sport = "default";
            if (adData.has("sport")) {
                sport = adData.getString("sport");
            }
            else {
                sport = "default";
            }
            
            String league = "";
            if (adData.has("league")) {
                league = adData.getString("league");
            }
            else {
                league = "";
            }
            
            AppData.getInstance().logAdsInterstitial("INTERSTITIAL LOADED with unitId:[" + adUnitId + "] and sport:[" + sport + "] and league:[" + league + "]");
        } catch (Exception e) {
            String exeptionMessage = e.getLocalizedMessage();
        }
    }
    
    /**
     * Stores the JSON and layout decision for the next request call. cancelByFeeder becomes true
     * when AppAds reports that the layout does not allow an interstitial, and adUnitId is cleared
     * until request resolves it again.
     */
    public void newRequest(AppPage.Page page, JSONObject adData, String layoutId) {
        this.adData = adData;        
        this.cancelByFeeder = !AppAds.getDisplaySettingsForAd(layoutId, "interstitial");
        this.adUnitId = "";
    }
    
    /**
     * Behaves the same as the overload that also takes a page.
     */
    public void newRequest(JSONObject adData, String layoutId) {
        this.adData = adData;
        this.cancelByFeeder = !AppAds.getDisplaySettingsForAd(layoutId, "interstitial");
        this.adUnitId = "";
    }
}
