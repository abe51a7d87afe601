/*
 * Holds one lazily created registry that maps each activity to the ads built for it. createAd adds
 * ads through register; onResume and onPause, given the same activity, resume or pause each
 * registered bannerView, and onPause drops the activity's list once it is finishing or changing
 * configuration. The static helpers do not touch that state: they read a page's position settings
 * string, derive an ad id from page and position, and start an inline Google banner.
 */
package com.calrotec.mobileclient;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Keeps the ads of each activity, so they pause and resume with it, and reads the ad position
 * settings of a page.
 */
public class AppAds {

    public enum AdPosition {
        TOP_AD,
        BOTTOM_AD,
        INLINE_AD
    }

    private static AppAds instance = null;

    private Map<Activity, List<AppAd>> ads = new HashMap<Activity, List<AppAd>>();

    public static AppAds getInstance() {
        if (instance == null) {
            instance = new AppAds();
        }
        return instance;
    }

    /**
     * Null ads are skipped, the list is made on an activity's first ad, and registering the same
     * ad again stores it twice.
     */
    void register(Activity activity, AppAd ad) {
        if (ad == null) return;
        List<AppAd> list = ads.get(activity);
        if (list == null) {
            list = new ArrayList<AppAd>();
            ads.put(activity, list);
        }
        list.add(ad);
    }

    public void onResume(Activity activity) {
        List<AppAd> list = ads.get(activity);
        for (int i = 0; list != null && i < list.size(); i++) {
            if (list.get(i).bannerView != null) list.get(i).bannerView.resume();
        }
    }

    public void onPause(Activity activity) {
        List<AppAd> list = ads.get(activity);
        for (int i = 0; list != null && i < list.size(); i++) {
            if (list.get(i).bannerView != null) list.get(i).bannerView.pause();
        }
        // Removal comes after pausing, so the ads are paused before the map lets go of them; an
        // activity that is only paused keeps its list for the next onResume.
        if (activity.isFinishing() || activity.isChangingConfigurations()) ads.remove(activity);
    }

    /**
     * adPosition lists "name:count" pairs separated by ";", e.g.
     * "top-banner:1;bottom-banner:0". A position is shown when its count is above 0; a position
     * that is not listed is not shown.
     */
    public static boolean getDisplaySettingsForAd(String adPosition, String position) {
        if (adPosition == null) return false;
        // The first pair whose trimmed name equals position decides. For
        // "top-banner:1;bottom-banner:0" and "bottom-banner", the first name differs, the second
        // matches, and 0 > 0 gives false; pairs without exactly one colon are skipped.
        for (String pair : adPosition.split(";")) {
            String[] parts = pair.split(":");
            if (parts.length == 2 && parts[0].trim().equals(position)) {
                try {
                    return Integer.parseInt(parts[1].trim()) > 0;
                } catch (NumberFormatException e) {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * The ad id of a page position, e.g. ARTICLE and BOTTOM_AD give "article-banner-bottom".
     */
    public static String getAdId(AppPage.Page page, AdPosition position, int sportId, int leagueId) {
        // The page constant is lowercased and its underscores become hyphens before the suffix is
        // added; INLINE_AD falls to the default "-banner-mr".
        String pageName = page.name().toLowerCase().replace('_', '-');
        switch (position) {
            case TOP_AD: return pageName + "-banner-top";
            case BOTTOM_AD: return pageName + "-banner-bottom";
            default: return pageName + "-banner-mr";
        }
    }

    public static AppAd buildInlineAd(ViewGroup parent, JSONObject adData, String adId, String adProvider, String keywords, String adSizes, boolean isResponsiveLatest) {
        if (parent == null) return null;
        Context context = parent.getContext();
        // No ad is created or registered when the view's context is not an Activity or the
        // provider is anything but "google-banner"; the parent itself becomes the target view.
        if (!(context instanceof Activity) || !"google-banner".equals(adProvider)) return null;
        return AppAd.createAd((Activity) context, adData, AppAd.AdType.GOOGLE_BANNER, adId, keywords, adSizes, isResponsiveLatest, parent);
    }
}
