/*
 * Sends page views and events to Firebase Analytics, Google Analytics and the AGOF session library
 * (IOLSession), and stores the user's privacy choices for them. A lazily created singleton's
 * constructor reads the stored AGOF opt-in and initialises that library, then sets up the shared
 * Google Analytics tracker. trackPage logs a Firebase select-content event, then a Google
 * Analytics screen view, then an AGOF view event. The Google Analytics and AGOF sends are gated by
 * static opt-in flags read from a private SharedPreferences file. The Google Analytics choice is
 * also mirrored into IAB consent keys in the default preferences and into the header bidding SDK.
 */
package com.calrotec.mobileclient;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galrerel.headerbidding.HeaderBiddingSdk;

import de.infonline.lib.IOLEventType;
import de.infonline.lib.IOLSession;

import java.util.Arrays;
import java.util.Calendar;

public class AppTracking {
    /**
     * Passed as the debug switch to IOLSession.initIOLSession in startAgof.
     */
    public static final boolean AGOF_ENABLE_DEBUGGING = false;

    /**
     * Static, so they are shared by every caller; startGoogleAnalytics creates both once, and
     * trackEvent and trackGoogle call it again whenever either is still null.
     */
    private static GoogleAnalytics googleAnalytics;
    private static Tracker googleAnalyticsTracker;
    /**
     * Loaded by readDataProtectionGoogleAnalytics, defaulting to true when nothing is stored; it
     * also decides the IAB consent value written to the default preferences.
     */
    public static boolean googleAnalyticsOptIn;
    private static AppTracking instance;

    public static String EVENT_AD_REQUEST = "adRequest";
    public static String EVENT_AD_CALLBACK = "adCallback";

    /**
     * Each trackPage call overwrites these four with its arguments before any send happens.
     */
    String lastKeywords;
    IOLEventType lastEventType;
    String lastAgof;
    String lastGooglePage;

    /**
     * agofInitialized makes initIOLSession run once per process; agofSessionStarted lets trackAgof
     * open a session lazily on the first page, and stopAgofSession clears it.
     */
    private static boolean agofInitialized = false;
    private static boolean agofSessionStarted = false;
    /**
     * Overwritten by readDataProtectionAgofAllowed, which falls back to true when the key is
     * missing or the read fails.
     */
    public static boolean agofOptIn = false;

    /**
     * Keys written into the default SharedPreferences, where other code can read the consent
     * state; the value is "1" when personalised ads are allowed and "0" otherwise.
     */
    private static final String CONSENT_STRING = "IABConsent_ConsentString";
    private static final String CMP_PRESENT = "IABConsent_CMPPresent";
    private static final String CONSENT_PERSONALIZED_ADS_ALLOWED = "1";
    private static final String CONSENT_PERSONALIZED_ADS_NOT_ALLOWED = "0";


    /**
     * The first call runs the constructor, which reads the opt-ins and initialises both tracking
     * libraries.
     */
    public static AppTracking getInstance() {
        if (instance == null) {
            instance = new AppTracking();
        }
        return instance;
    }

    /**
     * AGOF is started before Google Analytics; each start method re-reads its own opt-in flag from
     * storage first.
     */
    protected AppTracking() {
        startAgof();
        startGoogleAnalytics();
    }

    public void setup() {
    }


    /**
     * The shorter overloads default keywords to "" and the event type to
     * IOLEventType.ViewAppeared.
     */
    public void trackPage(String agofPage, String googlePage) {
        trackPage(agofPage, googlePage, "");
    }

    public void trackPage(String agofPage, String googlePage, String keywords) {
        trackPage(IOLEventType.ViewAppeared, agofPage, googlePage, keywords);
    }

    public void trackPage(IOLEventType eventType, String agofPage, String googlePage) {
        trackPage(eventType, agofPage, googlePage, "");
    }

    /**
     * Example: googlePage "football/news/123" gives content_type "football" and extras "[news,
     * 123]". Firebase failures are caught here, so the Google Analytics and AGOF sends below still
     * run.
     */
    public void trackPage(IOLEventType eventType, String agofPage, String googlePage, String keywords) {
        this.lastEventType = eventType;
        this.lastAgof = agofPage;
        this.lastGooglePage = googlePage;
        this.lastKeywords = keywords;
        try {
             FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(AppData.getContext());
            String item_name = googlePage;
            String extras = "";
            String content_type = "";

            // First path segment is the content type, the remaining segments are passed as extras
            String[] paths = googlePage.split("/");
            // String.split drops trailing empty strings, so googlePage "/" yields an empty array
            // and both values stay "". A plain "" yields [""], giving content_type "".
            if (paths.length > 0) {
                content_type = paths[0];
                if (paths.length > 1) {
                    // Arrays.toString formats the remaining segments with brackets and comma-space
                    // separators.
                    extras = Arrays.toString(Arrays.copyOfRange(paths,1, paths.length));
                }
            }

            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, content_type);
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, item_name);
            bundle.putString("extras", extras);
            bundle.putString("keywords", keywords);
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        } catch (Exception ex) {
            String message = ex.getMessage();
        }

        Calendar calendar = Calendar.getInstance();
        Long now = calendar.getTimeInMillis();

        // Google Analytics goes first; unlike trackEvent it is not wrapped in a try, so its
        // exceptions reach the caller of trackPage.
        trackGoogle(googlePage, keywords);
        trackAgof(eventType, agofPage);
    }


    /**
     * The tracker is created before the opt-in check, so a disabled opt-in still builds it. Any
     * failure while sending is swallowed.
     */
    public void trackEvent(String category, String action, String label) {
        try {
            if ((googleAnalyticsTracker == null) || (googleAnalytics == null)) {
                startGoogleAnalytics();
            }
            if (!googleAnalyticsOptIn) {
                return;
            }

            googleAnalyticsTracker.send(
                    new HitBuilders.EventBuilder()
                            .setCategory(category)
                            .setAction(action)
                            .setLabel(label)
                            .build());
        } catch (Exception e) {
        }
    }


    public void trackGoogle(String pageName, String keywords) {
        if ((googleAnalyticsTracker == null) || (googleAnalytics == null)) {
            startGoogleAnalytics();
        }
        if (!googleAnalyticsOptIn) {
            return;
        }
        // Page and screen name are stored on the shared tracker, so later hits from it carry them
        // as well.
        googleAnalyticsTracker.setPage(pageName);
        googleAnalyticsTracker.setScreenName(pageName);
        googleAnalyticsTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * The opt-in flag is re-read from storage on every call, even when the tracker already exists.
     * The GoogleAnalytics instance and the tracker are each created only once.
     */
    public void startGoogleAnalytics() {
        readDataProtectionGoogleAnalytics();

        if (googleAnalytics == null) {
            SpoxApplication app = AppData.getApp();
            try {
                String versionName = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            } catch (Exception e) {
            }
            googleAnalytics = GoogleAnalytics.getInstance(AppData.getContext());
        }

        String appVersion;

        if (googleAnalytics != null) {
            if (googleAnalyticsTracker == null) {
                // The numeric version code becomes the version string, e.g. 412 becomes "412".
                appVersion = String.format("%d", AppData.getVersionCode(AppData.getContext()));

                // The tracker's settings come from the global_tracker XML resource; advertising-ID
                // collection and exception reporting are then switched on.
                googleAnalyticsTracker = googleAnalytics.newTracker(R.xml.global_tracker);
                googleAnalyticsTracker.enableAdvertisingIdCollection(true);
                googleAnalyticsTracker.enableExceptionReporting(true);
                googleAnalyticsTracker.setAppVersion(appVersion);
            }
        }
    }

    public void stopGooleAnalytics() {
    }

    public boolean getDataProtectionGoogleAnalytics() {
        return googleAnalyticsOptIn;
    }

    /**
     * Besides loading the flag, each read also rewrites the IAB consent string and marks
     * CMP_PRESENT false, using two separate asynchronous apply() edits.
     */
    public void readDataProtectionGoogleAnalytics() {
        Context context = AppData.getContext();
        SharedPreferences sharedPreferences;

        sharedPreferences = context.getSharedPreferences(
                context.getString(R.string.storage_data_protection), Context.MODE_PRIVATE);
        googleAnalyticsOptIn = sharedPreferences.getBoolean(
                context.getString(R.string.storage_google_analytics_allowed), true);

        String consentState = googleAnalyticsOptIn ? CONSENT_PERSONALIZED_ADS_ALLOWED : CONSENT_PERSONALIZED_ADS_NOT_ALLOWED;

        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(CONSENT_STRING, consentState).apply();
        // Announce that no consent management platform is present
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(CMP_PRESENT, false).apply();
    }

    /**
     * The in-memory flag changes first, so it takes effect even if persisting fails. commit()
     * writes the opt-in synchronously, and exceptions from each step are caught separately so
     * later steps still run.
     */
    public void storeDataProtectionGoogleAnalytics(boolean enable) {
        String message = "";
        Context context = AppData.getContext();
        googleAnalyticsOptIn = enable;
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.storage_data_protection), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(context.getString(R.string.storage_google_analytics_allowed), googleAnalyticsOptIn);
            editor.commit();
        } catch (Exception e) {
            message += "\n" + e.getLocalizedMessage();
      }

        try {
            String consentState = (googleAnalyticsOptIn) ? CONSENT_PERSONALIZED_ADS_ALLOWED : CONSENT_PERSONALIZED_ADS_NOT_ALLOWED;

            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(CONSENT_STRING, consentState).apply();

        } catch (Exception e) {
            message += "\n" + e.getLocalizedMessage();

        }

        // Apply the user's choice to ad personalization right away in the running process
        try {
            HeaderBiddingSdk.setPersonalizedAdsEnabled(googleAnalyticsOptIn);
        }
        catch (Exception e) {
            String mess = e.getLocalizedMessage();
        }

    }

    /**
     * Maps a sport to its Google Analytics code, e.g. HOCKEY gives "hockey"; an enum value not
     * listed returns "none", and a null sport throws when the switch runs.
     */
    public static String getGoogleSportCode(AppData.Sport mSport) {
        String ret = "none";
        switch (mSport) {
            case HOCKEY:
                ret = "hockey";
                break;
            case BASEBALL:
                ret = "baseball";
                break;
            case NFL:
                ret = "nfl";
                break;
            case HBL:
                ret = "hbl";
                break;
            case TENNIS:
                ret = "tennis";
                break;
            case FOOTBALL:
                ret = "football";
                break;
            case F1:
                ret = "f1";
                break;
            case BASKETBALL:
                ret = "basketball";
                break;
        }
        return ret;
    }


    /**
     * AGOF integration
     */

    public void trackAgof(IOLEventType eventType, String pageName) {
        if (!agofOptIn) {
            return;
        }
        if((pageName != null) && (pageName.isEmpty() == false)) {
            if (agofSessionStarted == false) {
                startAgofSession();
            }
            String realPageName = "spox_android_" + pageName;
            IOLSession.logEvent(IOLEventType.ViewAppeared, realPageName, null);
        }
    }


    public boolean getDataProtectionAgofAllowed() {
        return agofOptIn;
    }

    /**
     * Updates the flag and persists it synchronously with commit(); an open AGOF session is not
     * started or stopped here.
     */
    public void writeDataProtectionAgofAllowed(boolean allowAgof) {
        agofOptIn = allowAgof;
        Context context = AppData.getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.storage_data_protection), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(context.getString(R.string.storage_agof_allowed), allowAgof);
        editor.commit();
    }

    /**
     * When the application context is null, agofOptIn keeps its current value.
     */
    public void readDataProtectionAgofAllowed() {
        Context ctx = SpoxApplication.getAppContext();
        if (ctx != null) {
            try {
                SharedPreferences sharedPreferences = ctx.getSharedPreferences(ctx.getString(R.string.storage_data_protection), Context.MODE_PRIVATE);
                agofOptIn = sharedPreferences.getBoolean(ctx.getString(R.string.storage_agof_allowed), true);
            } catch (Exception e) {
                String mess = e.getMessage();
                agofOptIn = true;
            }
        }
    }


    /**
     * Re-reads the opt-in on each call. Initialisation uses the "agof-app-identifier" settings
     * value and runs once per process, guarded by agofInitialized.
     */
    public void startAgof() {
        readDataProtectionAgofAllowed();
        if (!agofOptIn) {
            return;
        }

        // init only for app entry
        if (agofInitialized == false) {
            IOLSession.initIOLSession(
                    AppData.getContext(),
                    AppData.getInstance().getSettingsString("agof-app-identifier"),
                    AGOF_ENABLE_DEBUGGING
            );
            agofInitialized = true;
        }
    }

    public void startAgofSession() {
        if (!agofOptIn) {
            return;
        }

        // Calling startAgof guarantees the library is initialised before a session starts.
        startAgof(); // inits if necessary
        IOLSession.startSession();
        agofSessionStarted = true;
    }

    /**
     * There is no opt-in check here. Clearing the flag makes the next trackAgof open a new
     * session.
     */
    public void stopAgofSession() {
        IOLSession.terminateSession();
        agofSessionStarted = false;
    }

    /**
     * Same switch as getGoogleSportCode but returns AGOF codes, e.g. FOOTBALL gives "fuss"; an
     * enum value not listed returns "none".
     */
    public static String getAgofSportCode(AppData.Sport mSport) {
        String ret = "none";
        switch (mSport) {
            case HOCKEY:
                ret = "eish";
                break;
            case BASEBALL:
                ret = "baseball";
                break;
            case NFL:
                ret = "foot";
                break;
            case HBL:
                ret = "hand";
                break;
            case TENNIS:
                ret = "tennis";
                break;
            case FOOTBALL:
                ret = "fuss";
                break;
            case F1:
                ret = "motor";
                break;
            case BASKETBALL:
                ret = "basket";
                break;
        }
        return ret;
    }

}
