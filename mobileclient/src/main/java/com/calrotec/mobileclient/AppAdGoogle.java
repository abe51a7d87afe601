/*
 * Builds a banner ad view from the ad JSON, loads it, and keeps it placed in the current target
 * container. buildGoogleAd reads somType, the eventtype keyword, sport and league from adData,
 * looks up the unit id and allowed sizes through AppData, and attaches a listener. requestGoogleAd
 * must come after it, because it calls loadAd on bannerView. A successful load puts the banner
 * into targetView. A failure logs, tracks, empties the container and drops bannerView, so the next
 * buildGoogleAd builds a fresh one. resetView moves the banner into a new container.
 */
package com.calrotec.mobileclient;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AppAdGoogle extends AppAd {

    /**
     * Targeting values are kept as fields so that requestGoogleAd can reuse what buildGoogleAd
     * parsed.
     */
    private String			sport		= "default";
    private String			league		= "";
    private String			extra		= "";
    private String          somType     = "banner";

    public AppAdGoogle(JSONObject adData) {
        this.adData = adData;
    }

    public void buildGoogleAd() {

        // A view is built only when none exists. An existing banner is resumed instead, so the
        // JSON is parsed once per banner.
        if (bannerView == null) {

            bannerView = new PublisherAdView(activity);
            sport = "default";
            league = "";
            somType = "banner";

            // extra is not reset before this block, so it keeps its previous value when adData has
            // no "data" entry.
            try {
                if (adData.has("somType")) {
                    somType = adData.getString("somType");
                }

                if (adData.has("data")) {
                    extra = AppData.getKeyword(adData.getString("data"), "eventtype");
                }
            } catch (Exception e) {
                // A JSON error in this block falls back to a plain banner.
                somType = "banner";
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
                // On a JSON error in dimensions, both values are reset, with league set to
                // "default". When league is simply absent, it stays the empty string.
                sport = "default";
                league = "default";
            }

            unitId = AppData.getInstance().getSemUnitId(sport, league);
            adSizes = AppData.getInstance().getSemAdSizes(somType);
            // adSizes is a comma list of WIDTHxHEIGHT pairs. For example, "320x50,300x250" yields
            // AdSize(320,50) and AdSize(300,250). A piece without an x, or one that is not a
            // number, throws from the array index or from parseInt, and this method does not catch
            // it.
            String[] adSizeArray = adSizes.split(",");
            List<AdSize> adSizesList = new ArrayList<AdSize>();

            for (int i = 0; i < adSizeArray.length; i++) {
                String[] adSizePieces = adSizeArray[i].split("x");
                int width = Integer.parseInt(adSizePieces[0]);
                int height = Integer.parseInt(adSizePieces[1]);
                adSizesList.add(new AdSize(width, height));
            }

            bannerView.setAdSizes(adSizesList.toArray(new AdSize[adSizesList.size()]));
            bannerView.setMinimumHeight(0);

            bannerView.setAdUnitId(unitId);

            AppData.getInstance().logAds("BUILD       ID:"+ objectId +"    and unitId:" + unitId);

            bannerView.setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    String errorCodeString = "";

                    // An unknown code leaves the string empty, so the tracking label then starts
                    // with the colon.
                    switch (errorCode) {
                    case PublisherAdRequest.ERROR_CODE_INTERNAL_ERROR:
                        errorCodeString = "ERROR_CODE_INTERNAL_ERROR";
                        break;
                    case PublisherAdRequest.ERROR_CODE_INVALID_REQUEST:
                        errorCodeString = "ERROR_CODE_INVALID_REQUEST";
                        break;
                    case PublisherAdRequest.ERROR_CODE_NETWORK_ERROR:
                        errorCodeString = "ERROR_CODE_NETWORK_ERROR";
                        break;
                    case PublisherAdRequest.ERROR_CODE_NO_FILL:
                        errorCodeString = "ERROR_CODE_NO_FILL";
                        break;
                    default:
                    }

                    // track the failure, clear the container and drop the failed banner
                    AppData.getInstance().logAds(
                        "FAIL  & TRACK       ID:" + objectId + "    and unitId:" + unitId + " and errorCode:" + errorCodeString);
                    AppTracking.getInstance().trackEvent(AppTracking.EVENT_AD_CALLBACK, errorCodeString + ":" + unitId, keywords);
                    clearGoogleAdContainer();

                    // Nulling the view makes the next buildGoogleAd build a new banner instead of
                    // resuming this failed one.
                    bannerView = null;
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLoaded() {

                    AppData.getInstance().logAds(
                            "LOADED & TRACK     ID:" + objectId + "    and unitId:" + unitId);
                    AppTracking.getInstance().trackEvent(AppTracking.EVENT_AD_CALLBACK, "LOADED:" + unitId, keywords);

                    // adToView first empties the banner's current parent, so the view is attached
                    // to targetView without an old parent.
                    adToView();
                }
            });

        } else {
            bannerView.resume();
        }
    }

    /**
     * Needs buildGoogleAd first, so that bannerView is non-null and somType, sport, league and
     * extra are filled.
     */
    public void requestGoogleAd() {

        PublisherAdRequest adRequest = AppData.getInstance().getSemAdRequest(somType, sport, league, extra);
        bannerView.loadAd(adRequest);
        AppData.getInstance().logAds("REQUEST & TRACK     ID:" + objectId + "    and unitId:" + unitId + " and keywords:" + keywords);
        AppTracking.getInstance().trackEvent(AppTracking.EVENT_AD_REQUEST, unitId, keywords);
    }

    @Override
    public void resetView(ViewGroup tagetView) {

        // Clearing before the switch empties the old container and detaches the banner, since a
        // view can have only one parent.
        clearGoogleAdContainer();
        targetView = tagetView;
        adToView();
    }

    private void clearGoogleAdContainer() {

        if (bannerView != null) {
            // removeAllViews on the parent detaches the banner together with any other views in
            // that parent.
            ViewGroup parent = (ViewGroup) bannerView.getParent();
            if (parent != null)
                parent.removeAllViews();
        }
        if (targetView != null) {
            targetView.removeAllViews();
        }
    }

    private void adToView() {

        clearGoogleAdContainer();

        // When either one is missing, both containers are left empty.
        if (targetView != null && bannerView != null) {
            targetView.addView(bannerView);
        }
    }
}
