/*
 * Runs a Google mediation banner slot by first asking Amazon DTB for a bid and then, if the bid's
 * price point meets a configured minimum, loading a DFP PublisherAdView whose request carries the
 * bid as custom targeting. requestBannerAd checks the API level, stored consent and the server
 * parameters. It then registers the app key and sends the DTB request. The DTB success callback
 * calls loadAdInDFP, and MyBannerListener relays the DFP view's events to the mediation listener.
 * Per-request state lives in fields (debug, testing, showroom, requestAdSize, adView), and
 * onDestroy clears requestAdSize so that a bid arriving late is dropped.
 */
package com.galrerel.mediationlibrary;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.galrerel.mediationlibrary.SOIAdapterUtils.LogType;

import java.util.Map;

import static com.google.android.gms.ads.AdRequest.ERROR_CODE_INTERNAL_ERROR;
import static com.google.android.gms.ads.AdRequest.ERROR_CODE_INVALID_REQUEST;
import static com.google.android.gms.ads.AdRequest.ERROR_CODE_NETWORK_ERROR;
import static com.google.android.gms.ads.AdRequest.ERROR_CODE_NO_FILL;
import static com.galrerel.mediationlibrary.SOIAdapterUtils.CONSENT_STRING;
import static com.galrerel.mediationlibrary.SOIAdapterUtils.EMPTY_STRING;
import static com.galrerel.mediationlibrary.SOIAdapterUtils.KEY_ADUNIT;
import static com.galrerel.mediationlibrary.SOIAdapterUtils.KEY_DEBUG;
import static com.galrerel.mediationlibrary.SOIAdapterUtils.KEY_DELIVER;
import static com.galrerel.mediationlibrary.SOIAdapterUtils.KEY_LATITUDE;
import static com.galrerel.mediationlibrary.SOIAdapterUtils.KEY_LONGITUDE;
import static com.galrerel.mediationlibrary.SOIAdapterUtils.KEY_SHOWROOM;
import static com.galrerel.mediationlibrary.SOIAdapterUtils.KEY_TESTING;
import static com.galrerel.mediationlibrary.SOIAdapterUtils.enableLogging;
import static com.galrerel.mediationlibrary.SOIAdapterUtils.log;

public class SOIAdapterAmazonDTB implements CustomEventBanner {

    /**
     * Server-parameter key for the minimum price point; a form with a "p", such as "p3" or "3p",
     * is reduced to its digits in pricePointIsHigherThanMinimumPricePoint.
     */
    private final static String KEY_AMAZON_MINPRICEPOINT = "minpricepoint";
    /**
     * Custom-targeting keys for the DFP request, carrying the Amazon bid's default price points,
     * bid id and host.
     */
    private final static String KEY_AMAZON_PRICEPOINTS = "amznslots";
    private final static String KEY_AMAZON_BIDID = "amzn_b";
    private final static String KEY_AMAZON_HOST = "amzn_h";
    private final static String KEY_AMAZON_APPKEY = "appkey";
    private final static String KEY_AMAZON_SLOTID = "slotid";

    private String LOG_TAG = "SOIAdapterAmazonDTB";
    /**
     * Raw server-parameter strings, overwritten on each request and read by isDebugEnabled,
     * isTestModeEnabled and isShowroomEnabled.
     */
    private String debug;
    private String testing;
    private String showroom;
    /**
     * Null before a request and after onDestroy; the DTB success callback treats null as "adapter
     * destroyed" and stops.
     */
    private AdSize requestAdSize;
    /**
     * One DFP view per successful bid: it is destroyed and replaced on each DFP load and destroyed
     * in onDestroy.
     */
    private PublisherAdView adView;

    @Override
    public void onDestroy() {
        log(SOIAdapterUtils.LogType.d, LOG_TAG, "onDestroy called.");
        if (adView != null) {
            adView.destroy();
        }
        adView = null;
        requestAdSize = null;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void requestBannerAd(Context context, final CustomEventBannerListener listener, String serverParameter, AdSize adSize,
                                MediationAdRequest mediationAdRequest, Bundle customEventExtras) {

        LOG_TAG = LOG_TAG + " " + adSize;
        // JELLY_BEAN is API level 16; older devices fail at once with an internal error.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            log(SOIAdapterUtils.LogType.e, LOG_TAG, "The Amazon SDK is not supported on devices running Android <16. Skipping request.");
            listener.onAdFailedToLoad(ERROR_CODE_INTERNAL_ERROR);
            return;
        }

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        // Only a stored consent value of exactly "0" counts as opt-out; a missing key yields the
        // empty default and the request goes ahead.
        boolean optOut = "0".equals(settings.getString(CONSENT_STRING, EMPTY_STRING));

        if (optOut) {
            log(SOIAdapterUtils.LogType.d, LOG_TAG, "User has opted out of personalized ads. Skipping request.");
            listener.onAdFailedToLoad(ERROR_CODE_INTERNAL_ERROR);
            return;
        }

        log(SOIAdapterUtils.LogType.i, LOG_TAG, "requestBannerAd called.");

        // parse server parameters and register the app key
        final Map<String, String> serverParametersMap = SOIAdapterUtils.splitQueryString(serverParameter);
        // splitQueryString lowercases keys, so "AppKey=..." and "appkey=..." both match; null or
        // empty fails the request as invalid.
        String appKey = serverParametersMap.get(KEY_AMAZON_APPKEY);
        if (!parameterIsPresent(appKey)) {
            // missing app key
            listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
            log(SOIAdapterUtils.LogType.e, LOG_TAG, "Missing app key in request.");
            return;
        }
        // Registration with the app key happens before the DTB request below is built; geolocation
        // use is switched on for the Amazon SDK as well.
        AdRegistration.getInstance(appKey, context);
        AdRegistration.useGeoLocation(true);

        debug = serverParametersMap.get(KEY_DEBUG);
        // Debug values "true", "1" or "2" turn on both adapter logging and Amazon SDK logging; the
        // adapter flag is static, so it stays on for later requests, while messages logged earlier
        // in this call were already dropped.
        if (isDebugEnabled()) {
            enableLogging();
            AdRegistration.enableLogging(true);
        }

        testing = serverParametersMap.get(KEY_TESTING);
        // Test mode is also enabled by debug "2", even without a testing parameter.
        if (isTestModeEnabled()) {
            log(SOIAdapterUtils.LogType.i, LOG_TAG, "Enabling testing mode.");
            AdRegistration.enableTesting(true);
        }

        String slotId = serverParametersMap.get(KEY_AMAZON_SLOTID);
        if (!parameterIsPresent(slotId)) {
            // missing slotid
            listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
            log(SOIAdapterUtils.LogType.e, LOG_TAG, "Missing slotId in request.");
            return;
        }

        String adunit = serverParametersMap.get(KEY_ADUNIT);
        if (!parameterIsPresent(adunit)) {
            //missing adunit
            listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
            log(SOIAdapterUtils.LogType.e, LOG_TAG, "Missing adunit key in request.");
            return;
        }

        // Sizes 320x60, 728x100 and 300x260 become the library's BANNER, LEADERBOARD and
        // MEDIUM_RECTANGLE constants; any other size, e.g. 320x50, is passed on as a new AdSize of
        // the same dimensions.
        requestAdSize = SOIAdapterUtils.mapAdSize(adSize.getWidth(), adSize.getHeight());
        log(SOIAdapterUtils.LogType.d, LOG_TAG, "Size: " + requestAdSize);

        showroom = serverParametersMap.get(KEY_SHOWROOM);

        // build new DTB ad request
        DTBAdSize size = new DTBAdSize(requestAdSize.getWidth(), requestAdSize.getHeight(), slotId);
        DTBAdRequest loader = new DTBAdRequest();
        loader.setSizes(size);

        // fetch new ad
        final DTBAdSize adSizeDTB = size;
        loader.loadAd(new DTBAdCallback() {
            @Override
            public void onSuccess(DTBAdResponse dtbAdResponse) {
                log(SOIAdapterUtils.LogType.i, LOG_TAG, "Amazon ad received. Checking pricePoint...");
                log(SOIAdapterUtils.LogType.i, LOG_TAG, "all pricepoints: " + dtbAdResponse.getPricePoints(adSizeDTB));
                // The DTB answer is asynchronous and may arrive after onDestroy.
                if (requestAdSize == null) {
                    // onDestroy has run since the request was made
                    return;
                }
                // A bid at or above the minimum goes on to DFP; a lower, missing or unreadable
                // price reports NO_FILL so mediation can try the next network.
                if (pricePointIsHigherThanMinimumPricePoint(serverParametersMap.get(KEY_AMAZON_MINPRICEPOINT),
                        dtbAdResponse.getDefaultPricePoints())) {
                    loadAdInDFP(context, listener, mediationAdRequest, serverParametersMap, dtbAdResponse, requestAdSize);
                } else {
                    log(SOIAdapterUtils.LogType.i, LOG_TAG, "Amazon pricePoint " + dtbAdResponse.getDefaultPricePoints() + " to low. Continuing with next network.");
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }

            @Override
            public void onFailure(AdError adError) {
                log(SOIAdapterUtils.LogType.d, LOG_TAG, "Amazon banner ad load has failed: " + adError.getMessage());
                // Amazon error codes map to Google codes: request errors become invalid request,
                // both network errors and timeouts become network error, and any other code
                // becomes internal error.
                switch (adError.getCode()) {
                    case REQUEST_ERROR:
                        listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
                        break;
                    case NETWORK_ERROR:
                    case NETWORK_TIMEOUT:
                        listener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
                        break;
                    case NO_FILL:
                        listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                        break;
                    default:
                        listener.onAdFailedToLoad(ERROR_CODE_INTERNAL_ERROR);
                        break;
                }
            }
        });
    }

    /**
     * Loads ad in DFP using the pricePoints from Amazon
     *
     * @param context
     * @param listener
     * @param mediationAdRequest
     * @param serverParametersMap
     * @param dtbAdResponse
     * @param requestAdSize
     */
    private void loadAdInDFP(Context context, final CustomEventBannerListener listener, MediationAdRequest mediationAdRequest, Map<String, String> serverParametersMap,
                             DTBAdResponse dtbAdResponse, final AdSize requestAdSize) {
        String bidID = dtbAdResponse.getBidId();
        String pricePoints = dtbAdResponse.getDefaultPricePoints();
        String host = dtbAdResponse.getHost();
        // When the deliver key is absent the targeting still gets the key, with an empty value.
        String deliver = "";
        if (serverParametersMap.containsKey(KEY_DELIVER)) {
            deliver = serverParametersMap.get(KEY_DELIVER);
        }

        // Presence of adunit was already checked in requestBannerAd before the DTB request.
        String adUnit = serverParametersMap.get(KEY_ADUNIT);

        log(SOIAdapterUtils.LogType.d, LOG_TAG, "Default pricepoints: " + pricePoints);

        // The previous view is destroyed before the field is replaced, so only one view is live.
        if (adView != null) {
            adView.destroy();
        }
        adView = new PublisherAdView(context);
        // The listener reads the adView field at event time, so it reports whichever view the
        // field holds then.
        adView.setAdListener(new MyBannerListener(listener));

        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
        // The mediation request's location is set as the request location and, below, also sent as
        // lat/long string targeting when it is non-null.
        builder.setLocation(mediationAdRequest.getLocation())
                .setGender(mediationAdRequest.getGender())
                .addCustomTargeting(KEY_DELIVER, deliver)
                .addCustomTargeting(KEY_AMAZON_PRICEPOINTS, pricePoints)
                .addCustomTargeting(KEY_AMAZON_BIDID, bidID)
                .addCustomTargeting(KEY_AMAZON_HOST, host);

        // The showroom value is sent only in debug mode and only when it is non-empty.
        if (isShowroomEnabled()) {
            builder.addCustomTargeting(KEY_SHOWROOM, showroom);
        }

        Location location = mediationAdRequest.getLocation();
        if (location != null) {
            builder.addCustomTargeting(KEY_LATITUDE, Double.toString(location.getLatitude()));
            builder.addCustomTargeting(KEY_LONGITUDE, Double.toString(location.getLongitude()));
        }

        adView.setAdUnitId(adUnit);
        adView.setAdSizes(requestAdSize);

        log(SOIAdapterUtils.LogType.d, LOG_TAG, "Loading Amazon ad via DFP.");

        // The outcome arrives asynchronously through MyBannerListener, which reports it to the
        // mediation listener.
        adView.loadAd(builder.build());
    }

    /**
     * Relays DFP view events to the mediation listener, adding log lines in between.
     */
    private class MyBannerListener extends AdListener {

        private CustomEventBannerListener mCustomEventBannerListener;

        public MyBannerListener(CustomEventBannerListener mCustomEventBannerListener) {
            this.mCustomEventBannerListener = mCustomEventBannerListener;
        }

        @Override
        public void onAdLoaded() {
            mCustomEventBannerListener.onAdLoaded(adView);
            log(SOIAdapterUtils.LogType.i, LOG_TAG, "DFP ad loaded successfully.");
        }

        @Override
        public void onAdFailedToLoad(int error) {
            // Codes outside the four known ones are logged at debug level with an empty message;
            // every code, known or not, is passed on unchanged.
            LogType type = LogType.d;
            String errorMessage = "";
            switch (error) {
                case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                    type = LogType.e;
                    errorMessage = "Internal error";
                    break;
                case AdRequest.ERROR_CODE_INVALID_REQUEST:
                    type = LogType.e;
                    errorMessage = "Invalid request.";
                    break;
                case AdRequest.ERROR_CODE_NETWORK_ERROR:
                    type = LogType.w;
                    errorMessage = "Network error.";
                    break;
                case AdRequest.ERROR_CODE_NO_FILL:
                    errorMessage = "No fill.";
                    break;
            }

            log(type, LOG_TAG, "ErrorCode: " + error + " " + errorMessage);
            mCustomEventBannerListener.onAdFailedToLoad(error);
        }

        @Override
        public void onAdOpened() {
            // An open is reported to mediation as a click followed by an open.
            mCustomEventBannerListener.onAdClicked();
            mCustomEventBannerListener.onAdOpened();
            log(SOIAdapterUtils.LogType.i, LOG_TAG, "Ad opened.");
        }

        @Override
        public void onAdClosed() {
            mCustomEventBannerListener.onAdClosed();
            log(SOIAdapterUtils.LogType.i, LOG_TAG, "Ad closed.");
        }

        @Override
        public void onAdLeftApplication() {
            mCustomEventBannerListener.onAdLeftApplication();
            log(SOIAdapterUtils.LogType.i, LOG_TAG, "Ad left application.");
        }
    }

    /**
     * Checks whether the parameter is not null or an empty string
     *
     * @param parameter
     * @return true if set
     */
    private boolean parameterIsPresent(String parameter) {
        // Both null and "" count as absent.
        return !"".equals(parameter) && null != parameter;
    }

    private boolean isDebugEnabled() {
        return "true".equals(debug) || "1".equals(debug) || "2".equals(debug);
    }

    private boolean isTestModeEnabled() {
        return "2".equals(debug)
                || "true".equals(testing) || "1".equals(testing);
    }

    private boolean isShowroomEnabled() {
        return isDebugEnabled() && parameterIsPresent(showroom);
    }

    /**
     * Checks wheter the price point returned from bidding is
     * higher than the set price point threshold
     *
     * @param minPricePointFromConfiguration
     * @param pricePointFromLogging
     * @return true if the returned price point reaches the threshold
     */
    private boolean pricePointIsHigherThanMinimumPricePoint(String minPricePointFromConfiguration, String pricePointFromLogging) {
        // Worked example: minimum "p3" becomes "3", and returned "ap7" gives "7"; 7 >= 3 is true.
        // Equal prices pass. A returned value without "p" has no element 1, so it is caught below
        // and yields false.
        if (!parameterIsPresent(pricePointFromLogging)) {
            // no pricePoint returned
            log(SOIAdapterUtils.LogType.w, LOG_TAG, "No pricePoint set.");
            return false;
        }

        // Without a configured minimum, any bid that has a price point passes.
        if (!parameterIsPresent(minPricePointFromConfiguration)) {
            // no pricePoint threshold set
            log(SOIAdapterUtils.LogType.w, LOG_TAG, "No minimum pricePoint set.");
            return true;
        }

        // "p3".split("p") gives ["", "3"], so element 1 is used; "3p" gives ["3"] because trailing
        // empties are dropped, so element 0 is used; a plain "3" skips this block.
        if (minPricePointFromConfiguration.contains("p")) {
            String[] split = minPricePointFromConfiguration.split("p");
            if (split.length == 1) {
                minPricePointFromConfiguration = split[0];
            } else {
                minPricePointFromConfiguration = split[1];
            }
        }

        try {
            // Takes the text between the first and second "p" of the returned price point.
            String pricePointReturned = pricePointFromLogging.split("p")[1];
            log(SOIAdapterUtils.LogType.d, LOG_TAG, "Returned Pricepoint: "
                    + pricePointReturned + "; set minPricePoint: "
                    + minPricePointFromConfiguration);

            int priceFromLogging = Integer.parseInt(pricePointReturned);
            int priceFromMediation = Integer
                    .parseInt(minPricePointFromConfiguration);

            return priceFromLogging >= priceFromMediation;
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            log(SOIAdapterUtils.LogType.w, LOG_TAG, "Unreadable pricePoint: " + pricePointFromLogging);
            return false;
        }
    }
}
