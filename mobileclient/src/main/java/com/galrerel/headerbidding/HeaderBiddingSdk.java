/*
 * Static entry point that wires the header-bidding partners together. sdkInitialize reads the
 * global flags from one JSON config. Unless the config disables the SDK, it then builds the
 * consent, geo, IDFA, YieldProbe and Amazon managers. update refreshes IDFA, geo and Amazon only
 * while personalized ads are allowed, and YieldProbe every time. getTargetingList merges both
 * partners' key-values for a slot name. Lifecycle methods lock on the class, while the log-level
 * set has its own lock because Logger reads it from any thread, including IdfaTask's background
 * work.
 */
package com.galrerel.headerbidding;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;

/**
 * This class is the main class of the SOM Header Bidding SDK.
 */
public final class HeaderBiddingSdk {
    public static final String TAG = HeaderBiddingSdk.class.getCanonicalName();

    private static Context applicationContext;
    /**
     * Replaced by the config's value on each sdkInitialize run, so the initial true only matters
     * before that.
     */
    private static volatile boolean enabled = true;

    private static volatile boolean isDebugEnabled = false;
    private static volatile boolean sdkInitialized = false;
    private static volatile boolean geoEnabled = false;

    private static int offset = 0;

    private static PersonalizedAdsManager personalizedAdsManager;
    private static GeoLocationManager geoLocationManager;
    private static IdfaManager idfaManager;
    private static YieldProbeManager ypManager;
    private static AmazonManager amazonManager;

    /**
     * Starts with DEVELOPER_ERRORS only; config levels are merged in rather than replacing it, so
     * that category stays on unless removeLogLevel or clearLogLevels drops it.
     */
    private static final HashSet<LogLevel> logLevels
            = new HashSet<>(Arrays.asList(LogLevel.DEVELOPER_ERRORS));

    private HeaderBiddingSdk() {

    }

    /**
     * Used to initialize the SOM SDK, parameter configuration in JSON format
     */
    public static synchronized void sdkInitialize(Context context, JSONObject config) {
        // Checked against the log levels as they stand before the config is read, so this DEBUG
        // line shows only if DEBUG was added earlier through addLogLevel.
        Logger.log(LogLevel.DEBUG, Log.DEBUG, TAG,
                "Trying to initialize SDK v" + HeaderBiddingSdkVersion.BUILD);

        if (sdkInitialized) {
            Logger.log(LogLevel.DEVELOPER_ERRORS, Log.WARN, TAG,
                    "SDK has already been initialized. Skipping initialization routine.");
            return;
        }

        // Keeps the application context rather than the caller's, so an Activity passed in is not
        // held by this static field.
        applicationContext = context.getApplicationContext();

        processGlobalConfig(config);

        // A disabled config returns before sdkInitialized is set, so isInitialized stays false,
        // update refuses to run, and a later sdkInitialize call processes a config again.
        if (!enabled) {
            Logger.log(LogLevel.DEBUG, Log.DEBUG, TAG, "SDK is disabled globally.");
            return;
        }

        Logger.log(LogLevel.DEBUG, Log.DEBUG, TAG,
                "SDK v" + HeaderBiddingSdkVersion.BUILD + " is enabled globally. Initializing networks...");

        // loadSettings restores the stored consent status before the consent check further down
        // reads it.
        personalizedAdsManager = new PersonalizedAdsManager(new SharedPrefsStorage(applicationContext));
        personalizedAdsManager.loadSettings();
        geoLocationManager = new GeoLocationManager(applicationContext);
        idfaManager = new IdfaManager(applicationContext);
        ypManager = new YieldProbeManager(applicationContext);
        // Each network manager gets the result of its own parser applied to the whole config, plus
        // its slot class so it can build slots reflectively.
        ypManager.initialize(YieldProbeSlot.class, YieldProbeParser.parseConfig(config));
        amazonManager = new AmazonManager(applicationContext);
        amazonManager.initialize(AmazonSlot.class, AmazonParser.parseConfig(config));
        amazonManager.setGeoEnabled(geoEnabled);

        sdkInitialized = true;
        Logger.log(LogLevel.DEBUG, Log.DEBUG, TAG, "SDK initialized.");

        // IDFA and geo data are fetched only with personalized-ads consent; geo additionally needs
        // the geo flag.
        if (personalizedAdsManager.personalizedAdsAreAllowed()) {
            idfaManager.update();
            Logger.log(LogLevel.DEBUG, Log.DEBUG, TAG, "Initialization - Updating IDFA data.");

            if (geoEnabled) {
                Logger.log(LogLevel.DEBUG, Log.DEBUG, TAG, "Initialization - Updating geo data.");
                geoLocationManager.update();
            }
        }
    }

    private static void processGlobalConfig(JSONObject config) {
        enabled = Parser.isEnabled(config);
        isDebugEnabled = Parser.isDebugEnabled(config);
        geoEnabled = Parser.isGeoEnabled(config);
        addLogLevels(Parser.parseLogLevels(config));
        offset = Parser.parseOffset(config);
    }

    /**
     * Guarded by the set's own monitor because Logger.log calls this from IdfaTask's background
     * thread as well as the main thread.
     */
    static boolean isLogLevelEnabled(LogLevel level) {
        synchronized (logLevels) {
            return logLevels.contains(level);
        }
    }

    static void addLogLevels(HashSet<LogLevel> levels) {
        synchronized (logLevels) {
            logLevels.addAll(levels);
        }
    }

    static void addLogLevel(LogLevel level) {
        synchronized (logLevels) {
            logLevels.add(level);
        }
    }

    static void removeLogLevel(LogLevel level) {
        synchronized (logLevels) {
            logLevels.remove(level);
        }
    }

    static void addLogLevel(String levelString) {
        LogLevel level = LogLevel.fromString(levelString);
        if (level != null) {
            addLogLevel(level);
        }
    }

    static void clearLogLevels() {
        synchronized (logLevels) {
            logLevels.clear();
        }
    }

    /**
     * Updates headers with valid bids of Header Bidding partners.
     */
    public static synchronized void update() {
        // Refuses until an sdkInitialize call has completed with an enabled config, which is also
        // what guarantees the managers used below exist.
        if (!sdkInitialized) {
            Logger.log(LogLevel.DEVELOPER_ERRORS, Log.ERROR, TAG, "SDK hast not been initialised. Please call init first.");
            return;
        }

        // Consent gates IDFA, geo and Amazon bids; withdrawing it stops their refresh but leaves
        // YieldProbe running.
        if (personalizedAdsManager.personalizedAdsAreAllowed()) {
            Logger.log(LogLevel.DEBUG, Log.DEBUG, TAG, "Updating IDFA.");
            idfaManager.update();

            if (geoEnabled) {
                Logger.log(LogLevel.DEBUG, Log.DEBUG, TAG, "Updating geo data.");
                geoLocationManager.update();
            }

            amazonManager.update();
        }

        // YieldProbe is updated regardless of the personalized ads status
        Logger.log(LogLevel.DEBUG, Log.DEBUG, TAG, "Updating networks.");
        ypManager.update();
    }

    public static synchronized boolean isInitialized() {
        return sdkInitialized;
    }

    public static synchronized boolean isDebugEnabled() {
        return isDebugEnabled;
    }

    /**
     * Returns status of personalized Header Bidding.
     */
    public static boolean arePersonalizedAdsEnabled() {
        // Returns false before initialization, while the manager is null, even though the
        // manager's default status is ALLOWED.
        return personalizedAdsManager != null && personalizedAdsManager.personalizedAdsAreAllowed();
    }

    public static synchronized boolean isGeoEnabled() {
        return geoEnabled;
    }

    static Context getApplicationContext() {
        return applicationContext;
    }

    /**
     * Returns the personalized ads manager.
     *
     * @return personalized ads manager
     */
    public static PersonalizedAdsManager getPersonalizedAdsManager() {
        return personalizedAdsManager;
    }

    static GeoLocationManager getGeoLocationManager() {
        return geoLocationManager;
    }

    static IdfaManager getIdfaManager() {
        return idfaManager;
    }

    /**
     * Gets the custom targeting list for a given ad slot.
     */
    public static List<KeyValue> getTargetingList(String slotName) {
        // this method is also used internally
        List<KeyValue> targeting = new ArrayList<>();

        // YieldProbe pairs come first, then Amazon's; a partner that is absent, disabled or not
        // initialized adds nothing, so the list may be empty.
        if (ypManager != null && ypManager.isEnabled() && ypManager.isInitialized()) {
            targeting.addAll(ypManager.getTargeting(slotName));
        }

        if (amazonManager != null && amazonManager.isEnabled() && amazonManager.isInitialized()) {
            targeting.addAll(amazonManager.getTargeting(slotName));
        }

        return targeting;
    }

    /**
     * Gets the custom targeting list for a given ad slot.
     *
     * @deprecated Use getTargetingList instead - it allows using multiple Header Bidding partners at once.
     */
    @Deprecated
    public static ArrayMap<String, String> getTargeting(String slotName) {
        // ArrayMap keeps one value per key, so a key supplied by both partners ends with Amazon's
        // value, e.g. YieldProbe [a, b] plus Amazon [b] gives two entries with Amazon's b.
        ArrayMap<String, String> targeting = new ArrayMap<>();

        List<KeyValue> targetingList = getTargetingList(slotName);
        for (KeyValue keyValue : targetingList) {
            targeting.put(keyValue.getKey(), keyValue.getValue());
        }

        return targeting;
    }

    public static void setIsDebugEnabled(boolean isDebugEnabled) {
        HeaderBiddingSdk.isDebugEnabled = isDebugEnabled;
    }

    /**
     * Sets status of personalized Header Bidding.
     */
    public static void setPersonalizedAdsEnabled(boolean allow) {
        // Requires sdkInitialize to have built the manager with an enabled config; the new status
        // is persisted to storage at once.
        personalizedAdsManager.setAllowPersonalizedAds(allow);
    }

    public static void setGeoEnabled(boolean newGeoEnabled) {
        // A value set before sdkInitialize is overwritten there by the config's geo flag; after
        // initialization it also reaches Amazon immediately.
        geoEnabled = newGeoEnabled;
        if (amazonManager != null) {
            amazonManager.setGeoEnabled(geoEnabled);
        }
    }
}
