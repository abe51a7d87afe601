package com.galrerel.mediationlibrary;

import android.util.Log;

import com.google.android.gms.ads.AdSize;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SOIAdapterUtils {
    /** Log Type
     */
    public enum LogType {
        e,
        w,
        d,
        i
    }

    public static final String KEY_SHOWROOM = "showroom";
    public static final String KEY_DELIVER = "deliver";
    public static final String KEY_LATITUDE = "lat";
    public static final String KEY_LONGITUDE = "long";
    public static final String KEY_TESTING = "testing";
    public static final String KEY_DEBUG = "debug";
    public static final String KEY_ADUNIT = "adunit";
    public static final String EMPTY_STRING = "";
    public static final String CONSENT_STRING = "IABConsent_ConsentString";
    /**
     * Splits the query string into key <-> values pairs
     *
     * @param queryString
     * @return Map of query strings
     */
    public static Map<String, String> splitQueryString(String queryString) {

        Map<String, String> serverParametersMap = new LinkedHashMap<String, String>();
        // A "&"-separated piece without "=" is skipped. Keys are lowercased but values are not. A
        // value keeps any later "=", so "AppKey=a&slotid=x=y" gives appkey=a and slotid=x=y. A
        // repeated key keeps its last value.
        String[] parameters = queryString.split("&");

        for (String p : parameters) {
            int separatorPosition = p.indexOf("=");
            if (separatorPosition < 0) continue;
            String key = p.substring(0, separatorPosition);
            String value = p.substring(separatorPosition + 1);
            serverParametersMap.put(key.toLowerCase(), value);
        }

        return serverParametersMap;
    }

    /**
     * Determines the DFP ad size associated with the given dimension
     *
     * @param width  in px
     * @param height in px
     * @return the matching predefined ad size, otherwise an ad size of the given dimension
     */
    public static AdSize mapAdSize(int width, int height) {
        // These sizes are compared by width and height. For example, 320x60 returns AdSize.BANNER,
        // and 300x250 is returned as a new size of the same dimensions.
        AdSize mediumRectangle = new AdSize(300, 260);
        AdSize bannerSize = new AdSize(320, 60);
        AdSize leaderboard = new AdSize(728, 100);

        AdSize adSize = new AdSize(width, height);

        if (adSize.equals(bannerSize)) {
            return AdSize.BANNER;
        } else if (adSize.equals(leaderboard)) {
            return AdSize.LEADERBOARD;
        } else if (adSize.equals(mediumRectangle)) {
            return AdSize.MEDIUM_RECTANGLE;
        }

        return adSize;
    }

    /** To enable logging after successfully running
     *  "debug" parameter check.
     */

    protected static boolean logEnabled = false;
    public static void enableLogging() {
        logEnabled = true;
    }

    public static void enableLogging(boolean enableFlag) {
        logEnabled = enableFlag;
    }

    /**
     * To check whether logging is enabled.
     *
     * @return True if logging is enabled otherwise false.
     */
    public static boolean isLogEnabled() {
        return logEnabled;
    }

    /**
     * To log messages with varying channels.
     *
     * @param logType       To determine which log channel to use.
     * @param logTag       tag of the log entry
     * @param logMessage   message to log
     */
    public static void log(SOIAdapterUtils.LogType logType, String logTag, String logMessage) {
        // Log only if its enabled
        if (logEnabled) {
            // Nothing is written until some call has enabled logging.
            switch (logType) {
                case e:
                    // Log.e
                    Log.e(logTag, logMessage);
                    break;
                case w:
                    // Log.w
                    Log.w(logTag, logMessage);
                    break;
                case d:
                    // Log.d
                    Log.d(logTag, logMessage);
                    break;
                case i:
                    // Log.i
                    Log.i(logTag, logMessage);
                    break;
            }
        }
    }

}
