/*
 * Serves Smaato banners through AdMob custom-event mediation. requestBannerAd stops early on
 * devices below API 16, then creates or reuses one BannerView and copies the mediation location
 * onto it. It reads the publisher and adspace ids from the server parameter string, maps the
 * banner height to a Smaato dimension and replaces the previous request's ad listener. Only then
 * does it start an asynchronous load. Results and landing-page events go back to the mediation
 * listener, and a loaded ad hands over the shared view itself. The view and the current ad
 * listener live in fields shared by all requests on the instance, and onDestroy releases the view.
 */
package com.galrerel.mediationlibrary;

import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.smaato.soma.AdDimension;
import com.smaato.soma.AdDownloaderInterface;
import com.smaato.soma.AdListenerInterface;
import com.smaato.soma.AdSettings;
import com.smaato.soma.BannerStateListener;
import com.smaato.soma.BannerView;
import com.smaato.soma.BaseView;
import com.smaato.soma.ErrorCode;
import com.smaato.soma.ReceivedBannerInterface;

import java.util.Map;

import static com.google.android.gms.ads.AdRequest.ERROR_CODE_INTERNAL_ERROR;
import static com.google.android.gms.ads.AdRequest.ERROR_CODE_INVALID_REQUEST;
import static com.google.android.gms.ads.AdRequest.ERROR_CODE_NETWORK_ERROR;
import static com.google.android.gms.ads.AdRequest.ERROR_CODE_NO_FILL;
import static com.galrerel.mediationlibrary.SOIAdapterUtils.log;

public class SOIAdapterSmaato implements CustomEventBanner {
    private BannerView mBannerView;
    /**
     * Holds the ad listener added by the latest request, so the next request can remove it before
     * adding its own and this adapter keeps only one registered at a time.
     */
    private AdListenerInterface mAdListener;
    private String mLogTag = "SOIAdapterSmaato";

    /**
     * Pause and resume are not passed on to the banner view.
     */
    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
        // The view is null when no request has created it, for example after the API 16 early
        // return.
        if (mBannerView != null) {
            mBannerView.destroy();
            log(SOIAdapterUtils.LogType.i, mLogTag, "AdView destroyed.");
        }
    }

    @Override
    public void requestBannerAd(Context context, final CustomEventBannerListener listener,
                                String serverParameter, AdSize mediationBannerSize,
                                MediationAdRequest mediationAdRequest, Bundle additionalParams) {

        // The size is appended again on every call, so the tag grows by one size per request on
        // the same instance.
        mLogTag = mLogTag + " " + mediationBannerSize;
        log(SOIAdapterUtils.LogType.i, mLogTag, "requestBannerAd called.");

        // Devices below API 16 fail with an internal error before any banner view is created.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            log(SOIAdapterUtils.LogType.e, mLogTag, "The Smaato SDK is not supported on devices running Android <16. Skipping request.");
            listener.onAdFailedToLoad(ERROR_CODE_INTERNAL_ERROR);
            return;
        }

        // The banner view is created once and reused by later requests on this instance.
        if (mBannerView == null) {
            mBannerView = new BannerView(context);
        }

        Location location = mediationAdRequest.getLocation();
        // Coordinates are only written when mediation supplies a location. Otherwise the reused
        // view keeps whatever an earlier request set.
        if (location != null) {
            mBannerView.getUserSettings().setLatitude(location.getLatitude());
            mBannerView.getUserSettings().setLongitude(location.getLongitude());
        }

        // The settings object is changed in place and then set back on the view once the dimension
        // is known.
        AdSettings adSettings = mBannerView.getAdSettings();

        // publisherId, adspaceId and Debug mode
        Map<String, String> serverParametersMap = SOIAdapterUtils.splitQueryString(serverParameter);
        String debug = serverParametersMap.get("debug");
        // Unlike the Amazon adapter, only "true" or "1" turns on logging here; "2" does not.
        if ("true".equals(debug) || "1".equals(debug)) {
            SOIAdapterUtils.enableLogging();
        }

        // Lookups use lowercase keys because splitQueryString lowercases them, so "Publisher=7" is
        // also found.
        String publisherId = serverParametersMap.get("publisher");
        String adSpaceId = serverParametersMap.get("adspace");
        try {
            // A missing id arrives as null and is rejected by Integer.parseInt just like
            // non-numeric text. Both end as invalid request.
            adSettings.setAdspaceId(Integer.parseInt(adSpaceId));
            // The adspace id is parsed first. If it is valid but the publisher id is not, the
            // adspace id is already applied when the request fails.
            adSettings.setPublisherId(Integer.parseInt(publisherId));
        } catch (Exception exception) {
            listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
            log(SOIAdapterUtils.LogType.e, mLogTag, "Missing adSpaceId or publisherId.");
            return;
        }

        // determine banner size
        AdDimension dimension;
        int width = mediationBannerSize.getWidth();

        int height = mediationBannerSize.getHeight();
        // The height picks the Smaato dimension. 260, 60 and 100 are folded to 250, 50 and 90, and
        // the width is passed through unchanged. For example, 300x260 becomes MEDIUMRECTANGLE at
        // 300x250. Any other height fails with invalid request.
        switch (height) {
            case 250:
            case 260:
                dimension = AdDimension.MEDIUMRECTANGLE;
                height = 250;
                break;
            case 50:
            case 60:
                dimension = AdDimension.XXLARGE;
                height = 50;
                break;
            case 90:
            case 100:
                dimension = AdDimension.LEADERBOARD;
                height = 90;
                break;
            default:
                log(SOIAdapterUtils.LogType.w, mLogTag, "Unknown AdSize " + mediationBannerSize);
                listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
                return;
        }
        // Only the height is normalised. A 728x100 request becomes LEADERBOARD with width 728 and
        // height 90.
        adSettings.setBannerHeight(height);
        adSettings.setBannerWidth(width);
        adSettings.setAdDimension(dimension);
        mBannerView.setAdSettings(adSettings);

        if (mAdListener != null) {
            // Removing the old listener keeps a previous request's mediation listener from also
            // receiving this request's result.
            mBannerView.removeAdListener(mAdListener);
        }
        mAdListener = new AdListenerInterface() {
            @Override
            public void onReceiveAd(AdDownloaderInterface adDownloader, ReceivedBannerInterface bannerInterface) {
                // Any Smaato error other than no-ad or no-connection is reported as invalid
                // request.
                if (bannerInterface.getErrorCode() == ErrorCode.NO_ERROR) {
                    // The same shared BannerView is given to mediation as the ad view.
                    listener.onAdLoaded(mBannerView);
                    log(SOIAdapterUtils.LogType.i, mLogTag, "Ad loaded successfully.");
                } else if (bannerInterface.getErrorCode() == ErrorCode.NO_AD_AVAILABLE) {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                    log(SOIAdapterUtils.LogType.i, mLogTag, "No fill.");
                } else if (bannerInterface.getErrorCode() == ErrorCode.NO_CONNECTION_ERROR) {
                    listener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
                    log(SOIAdapterUtils.LogType.i, mLogTag, "Network error.");
                } else {
                    listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
                    log(SOIAdapterUtils.LogType.w, mLogTag, "Invalid Request.");
                }
            }
        };
        mBannerView.addAdListener(mAdListener);

        // The state listener is set again on each request with the current request's mediation
        // listener.
        mBannerView.setBannerStateListener(new BannerStateListener() {
            @Override
            public void onWillOpenLandingPage(BaseView view) {
                // Opening the landing page is reported as a click first, then as an open.
                listener.onAdClicked();
                listener.onAdOpened();
                log(SOIAdapterUtils.LogType.i, mLogTag, "Ad clicked.");
            }

            @Override
            public void onWillCloseLandingPage(BaseView view) {
                listener.onAdClosed();
                log(SOIAdapterUtils.LogType.i, mLogTag, "Ad closed.");
            }
        });

        // The load starts only after settings and both listeners are in place, so any result
        // reaches this request's listener.
        mBannerView.asyncLoadNewBanner();
    }
}
