/*
 * Holds the app's shared state in static fields plus a lazily created singleton, and offers
 * helpers that screens call for navigation, settings, login state and ad targeting. On start,
 * setup() reads the stored login and fetches the remote settings JSON in a background task. That
 * task caches the response in a private file and posts the result back to the Start activity on
 * the UI thread. request7oMSettings fetches a second ad configuration in the same way; its
 * callback then starts the advertising-id lookup, the header-bidding SDK and a first nugg.ad
 * prediction. Later ad calls read these values through getNuggAd, getSemAdRequest and
 * getSemVideoAdLink. setContext and setApp must run before most methods, because nearly all of
 * them dereference appContext or app.
 */
package com.calrotec.mobileclient;

import ad.nugg.android.Config.PredictionConfig;
import ad.nugg.android.NuggAdPrediction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.galrerel.headerbidding.HeaderBiddingSdk;
import com.galrerel.headerbidding.KeyValue;

import de.interrogare.lib.IRLSession;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class for storing all global data (like settings values)
 */
public class AppData {
    /**
     * Categories produced by the two getSport overloads, which map numeric ids and keyword text
     * onto them; NONE means nothing matched.
     */
    public enum Sport { NONE, FOOTBALL, TENNIS, NFL, HBL, BOXING, GOLF, HOCKEY, F1, BASEBALL, BASKETBALL, OLYMPIA };

    private static boolean DEBUG_INTERROGARE_LIB = false;                               // enable debugging of as agof interrogare library
    private static long INTERROGARE_LIB_TIME_OUT = 20;                                  // time out in minutes -> delta for data transfers to agof

    /**
     * Sent as the "version" query parameter by getUrl(key) whenever the configured url has none.
     */
    private static String FEEDER_VERSION = "2.5";



    /**
     * Set by setApp; the user-parameter and nugg.ad methods read their shared preferences through
     * it, so it must be set before any of them runs.
     */
    private static SpoxApplication app;
    /**
     * Used to start activities, open the settings file and read preferences. exitApp and both
     * settings tasks cast it to Activity, so it must be an Activity whenever those run.
     */
    private static Context appContext;

    /**
     * Added by the request*Page methods only when requestNewTask is true; the platform requires
     * FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an Activity.
     */
    private static int intentActivityFlag = Intent.FLAG_ACTIVITY_NEW_TASK;

    /**
     * Holds only the "android" sub-object of the settings response, taken either from the network
     * or from the cached file. It stays null until one of them succeeds, and isReady reports
     * exactly that.
     */
    private static JSONObject appSettings = null;                                       // loaded settings as json structure
    private static long lastSettingsUpdate = 0;                                         // Last application settings update in milliseconds

    /**
     * Zero until the first successful fetch. It then becomes the "settings,reload-time" value in
     * hours converted to milliseconds; the default 5 gives 18,000,000.
     */
    private static long SETTINGS_UPDATE_INTERVAL = 0;
    private static String LOCAL_SETTINGS = "spox.config";                       // Filename of local app settings file

    /**
     * Set only when the fetched JSON has an "appName" key; if a fetched JSON lacks it, any earlier
     * value is cleared to null.
     */
    public static JSONObject somSettings;                                               // loaded 7oM advertisement settings

    private static AppData instance = null;                                             // Instance of that object (singleton)

    private NuggAdPrediction nuggAd = null;                                             // NuggAd object
    /**
     * Last nugg.ad prediction per mapping key ("default", a section, or "section.tab").
     * nuggAdCallback fills it and getNuggAd reads it.
     */
    Map<String, JSONObject> nuggAdValues = new HashMap<String, JSONObject>();
    /**
     * True from a successful retrievePrediction call until nuggAdCallback runs. While it is set,
     * further prediction requests are dropped, so at most one is in flight.
     */
    private boolean nuggAdRequestRunning = false;
    private String nuggAdRequestType = "";                                              // Type of NuggAd Request ("default", or Key to nuggAdValues

    /**
     * In-memory advertising id. setAAID sets it only to a non-empty id, and getAAID refreshes it
     * from preferences.
     */
    private String AAID = "";
    /**
     * Limit-ad-tracking flag from the last successful setAAID lookup. When it is true,
     * getPersonalizeAds returns false whatever the consent says.
     */
    private boolean IS_LIMIT_AD_TRACKING_ENABLE = false;


    /**
     * Installs a new CookieManager as the process-wide CookieHandler, so cookies that a response
     * sets through HttpURLConnection are sent again on later requests in this process.
     */
    protected AppData() {
        CookieManager cookieManager = new CookieManager();
        CookieHandler.setDefault( cookieManager );

    }

    public static void setContext(Context c) {
        appContext = c;
    }
    public static Context getContext() {
        return appContext;
    }

    /**
     * Maps numeric ids 2 to 10, for example 5 to TENNIS and 10 to NFL. Ids 0, 1, 11 and above, and
     * negatives give NONE, and no id yields BASEBALL or OLYMPIA.
     */
    public static Sport getSport(int sportId) {
        Sport sport = Sport.NONE;
        switch (sportId) {
            case 2:
                sport = Sport.FOOTBALL;
                break;
            case 3:
                sport = Sport.BASKETBALL;
                break;
            case 4:
                sport = Sport.F1;
                break;
            case 5:
                sport = Sport.TENNIS;
                break;
            case 6:
                sport = Sport.HBL;
                break;
            case 7:
                sport = Sport.HOCKEY;
                break;
            case 8:
                sport = Sport.BOXING;
                break;
            case 9:
                sport = Sport.GOLF;
                break;
            case 10:
                sport = Sport.NFL;
                break;
            default:
                sport = Sport.NONE;
                break;
        }
        return sport;
    }


    /**
     * Checks cat1 to cat9 in order and returns the first value that maps to a sport. For
     * "cat1=news;cat2=tennis", cat1 gives NONE and cat2 gives TENNIS. Null or empty keywords, or
     * no match at all, give FOOTBALL rather than NONE.
     */
    public static Sport getSportFromKeywords(String keywords) {
        if (keywords == null || keywords.isEmpty()) return Sport.FOOTBALL;
        String categoryKey = null;
        for (int i = 1; i < 10; i++) {
            categoryKey = "cat" + i;
            // getKeyword returns a String, so the String overload runs here; a missing key gives
            // null, which that overload turns into NONE.
            Sport sportSel = getSport(getKeyword(keywords, categoryKey));
            if (sportSel != Sport.NONE) {
                return sportSel;
            }
        }
        return Sport.FOOTBALL;
    }

    /**
     * Matches without regard to case, because of toLowerCase, and maps several synonyms to one
     * value. For example "Fussball" and "soccer" both give FOOTBALL, and all the winter and "live"
     * keys give OLYMPIA.
     */
    public static Sport getSport(String categoryKey) {
        if (categoryKey == null || categoryKey.isEmpty())
            return Sport.NONE;
        Sport sportSel = Sport.NONE;
        switch (categoryKey.toLowerCase()) {
            case "soccer":
            case "football":
            case "fussball":
                sportSel = Sport.FOOTBALL;
                break;
            case "basketball":
                sportSel = Sport.BASKETBALL;
                break;
            case "tennis":
                sportSel = Sport.TENNIS;
                break;
            case "americanfootball":
                sportSel = Sport.NFL;
                break;
            case "handball":
                sportSel = Sport.HBL;
                break;
            case "boxen":
                sportSel = Sport.BOXING;
                break;
            case "golf":
                sportSel = Sport.GOLF;
                break;
            case "hockey":
                sportSel = Sport.HOCKEY;
                break;
            case "motorsports":
            case "radsport":
                sportSel = Sport.F1;
                break;

            case "baseball":
                sportSel = Sport.BASEBALL;
                break;

            case "olympia":
            case "skialpin":
            case "skispringen":
            case "biathlon":
            case "skilanglauf":

            case "livebiathlon":
            case "livehockey":
            case "liveolympia":
            case "liveskispringen":
            case "liveskialpin":
                sportSel = Sport.OLYMPIA;

                break;
            default:
                sportSel = Sport.NONE;
                break;
        }
        return sportSel;
    }

    // get main class instance
    public static AppData getInstance() {
        // Creates the instance on first use. Every call also re-runs setupImageLoader, which
        // returns at once after the first setup, and checkReloadAppSettings. Any access can
        // therefore start a background settings reload, and appContext must already be set on the
        // first call.
        if (instance == null) {
            instance = new AppData();
        }
        instance.setupImageLoader();

        instance.checkReloadAppSettings();

        return instance;
    }

    
    /** Constructor initialization */
    public void setup() {
        // Stored login data is read first so that isUserLogedIn answers correctly. The "start"
        // type makes the settings task post requestAppSettingsCallback to the UI thread once the
        // fetch ends.
        readStorageParameters();
        requestAppSettings("start");
    }

    public static void setApp(SpoxApplication a) {
        app = a;
    }

    public static SpoxApplication getApp() {
        return app;
    }


    /**
     * Request article page
     * 
     * @param intentData
     * @param isRoot Is the article root page?
     */
    public static void requestArticlePage(String intentData, boolean isRoot) {
            // Starts Article from appContext, with the raw payload under the "intentData" extra;
            // this variant never adds the new-task flag.
            Intent intent = new Intent(appContext, Article.class);
            intent.putExtra("intentData", intentData);
            appContext.startActivity(intent);
    }

    
    /**
     * Request article comments list page
     * 
     * @param intentData
     */
    public static void requestArticleCommentsListPage(String intentData, String pagename, boolean isRoot) {
        // Passes the payload as "intentData" and the page name as "pagename" to
        // ArticleCommentsList.
        Intent intent = new Intent(appContext, ArticleCommentsList.class);
        intent.putExtra("intentData", intentData);
        intent.putExtra("pagename", pagename);
        appContext.startActivity(intent);
    }


    /**
     * Request article comment page
     * 
     * @param intentData
     * @param isRoot
     */
    public static void requestArticleCommentPage(String intentData, String commentsId, String pagename, boolean isRoot) {
        // Like requestArticleCommentsListPage, and also passes commentsId to ArticleComment.
        Intent intent = new Intent(appContext, ArticleComment.class);
        intent.putExtra("intentData", intentData);
        intent.putExtra("commentsId", commentsId);
        intent.putExtra("pagename", pagename);
        appContext.startActivity(intent);
    }
    
    
    /**
     * Request live list page
     * 
     * @param intentData
     * @param isRoot
     */
    public static void requestLiveListPage(String intentData, boolean isRoot) {
        // Starts LiveList with the payload under "intentData".
        Intent intent = new Intent(appContext, LiveList.class);
        intent.putExtra("intentData", intentData);
        appContext.startActivity(intent);
    }
    
        
    /**
     * Request live page
     * 
     * @param intentData
     * @param isRoot
     */
    public static void requestLivePage(String intentData, boolean isRoot) {
        // Starts Live with the payload under "intentData".
        Intent intent = new Intent(appContext, Live.class);
        intent.putExtra("intentData", intentData);
        appContext.startActivity(intent);
    }

    /**
     * Request diashow page (article root page layout)
     *
     * @param cellContent
     */
    public static void requestDiashowPage(String cellContent, boolean requestNewTask) {
        // Passes cellContent as its own extra; requestNewTask adds intentActivityFlag before the
        // start.
        Intent i = new Intent(appContext, Diashow.class);
        if (requestNewTask) i.addFlags(intentActivityFlag);
        i.putExtra("cellContent", cellContent);
        appContext.startActivity(i);
    }

    /**
     * Request video page
     *
     * @param cellContent
     */
    public static void requestVideoPage(String cellContent, boolean requestNewTask) {
        // Same pattern as requestDiashowPage, targeting Video.
        Intent i = new Intent(appContext, Video.class);
        if (requestNewTask) i.addFlags(intentActivityFlag);
        i.putExtra("cellContent", cellContent);
        appContext.startActivity(i);
    }


    
    /**
     * Request data protection page
     * 
     * @param requestNewTask
     */
    public static void requestDataProtectionPage(boolean requestNewTask) {
        // The flagged variants let callers start the screen from a context that is not an
        // Activity, where the platform needs the new-task flag.
        Intent activity = new Intent(appContext, DataProtection.class);
        if (requestNewTask) activity.addFlags(intentActivityFlag);
        appContext.startActivity(activity);
    }
    
    
    /**
     * Request feedback page
     * 
     * @param requestNewTask
     */
    public static void requestFeedbackPage(boolean requestNewTask) {
        // Starts Feedback, adding intentActivityFlag when requestNewTask is true.
        Intent activity = new Intent(appContext, Feedback.class);
        if (requestNewTask) activity.addFlags(intentActivityFlag);
        appContext.startActivity(activity);
    }
    
    
    /**
     * Request imprint page
     * 
     * @param requestNewTask
     */
    public static void requestImprintPage(boolean requestNewTask) {
        // Starts Imprint, adding intentActivityFlag when requestNewTask is true.
        Intent activity = new Intent(appContext, Imprint.class);
        if (requestNewTask) activity.addFlags(intentActivityFlag);
        appContext.startActivity(activity);
    }
    
    
    /**
     * Request login page
     * 
     * @param requestNewTask
     */
    public static void requestLoginPage(boolean requestNewTask) {
        // Starts SpoxLogin, adding intentActivityFlag when requestNewTask is true.
        Intent activity = new Intent(appContext, SpoxLogin.class);
        if (requestNewTask) activity.addFlags(intentActivityFlag);
        appContext.startActivity(activity);
    }
    

    /**
     * Request settings page
     * 
     * @param requestNewTask
     */
    public static void requestSettingsPage(boolean requestNewTask) {
        // Starts Settings, adding intentActivityFlag when requestNewTask is true.
        Intent activity = new Intent(appContext, Settings.class);
        if (requestNewTask) activity.addFlags(intentActivityFlag);
        appContext.startActivity(activity);
    }


    /**
     * Request given activity
     *
     * @param cls
     */
    public static void requestActivity(Class<?> cls) {
        // Starts any activity class with no extras and no flags.
        Intent activity = new Intent(appContext, cls);
        appContext.startActivity(activity);
    }


    /**
     * Request article list page
     * 
     * @param classname
     * @param thirdLevelId
     * @param articleListTitle
     * @param requestNewTask
     */
    public static void requestArticleListPage(String classname, String thirdLevelId, String articleListTitle, boolean requestNewTask) {
        // Puts classname under "id", thirdLevelId under "listType" and articleListTitle under
        // "listSubtype". requestResultsListPage and requestNewsListPage use the same three extra
        // keys.
        Intent i = new Intent(appContext, ArticleList.class);
        if (requestNewTask) i.addFlags(intentActivityFlag);
        i.putExtra("id", classname);
        i.putExtra("listType", thirdLevelId);
        i.putExtra("listSubtype", articleListTitle);

        appContext.startActivity(i);
    }

    /**
     * Request results list page
     *
     * @param classname
     * @param thirdLevelId
     * @param articleListTitle
     * @param requestNewTask
     */
    public static void requestResultsListPage(String classname, String thirdLevelId, String articleListTitle, boolean requestNewTask) {
        // Same extras as requestArticleListPage, targeting ResultsList.
        Intent i = new Intent(appContext, ResultsList.class);
        if (requestNewTask) i.addFlags(intentActivityFlag);
        i.putExtra("id", classname);
        i.putExtra("listType", thirdLevelId);
        i.putExtra("listSubtype", articleListTitle);

        appContext.startActivity(i);
    }
    
   


    /**
     * Request result page
     * 
     * @param intentData
     * @param requestNewTask
     */
    public static void requestResultsPage(String intentData, boolean requestNewTask) {
        // Starts ResultsTabPage with the payload under "intentData".
        Intent i = new Intent(appContext, ResultsTabPage.class);
        if (requestNewTask) i.addFlags(intentActivityFlag);
        i.putExtra("intentData", intentData);

        appContext.startActivity(i);
    }



   /**
     * Request news list page
     * 
     * @param section
     * @param thirdLevelId
     * @param thirdLevelTitle
     * @param requestNewTask
     */
    public static void requestNewsListPage(String section, String thirdLevelId, String thirdLevelTitle, boolean requestNewTask) {
        // Same three extra keys as requestArticleListPage, targeting NewsList.
        Intent i = new Intent(appContext, NewsList.class);
        if (requestNewTask) i.addFlags(intentActivityFlag);
        i.putExtra("id", section);
        i.putExtra("listType", thirdLevelId);
        i.putExtra("listSubtype", thirdLevelTitle);

        appContext.startActivity(i);
    }


    /**
     * Needs appContext to be an Activity, or the cast throws. It finishes that activity and then
     * ends the whole process with System.exit.
     */
    public static void exitApp() {
        Activity a = (Activity)appContext;
        a.finish();
        System.exit(0);

    }


    /** Initialize image loader */
    private void setupImageLoader() {
        if (ImageLoader.getInstance().isInited()) return;               // if already initialized -> abort

        // These options become the defaults for every displayImage call: images are cached both in
        // memory and on disk.
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        // The configuration is built from appContext, so setContext must run before the first
        // getInstance.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(appContext)
                .defaultDisplayImageOptions(defaultOptions)
                .build();

        ImageLoader.getInstance().init(config);                         // initialize image loader
    }

    
    /**
     * Read storage parameters (used like users ...)
     */
    public void readStorageParameters() {
        // Loads the persisted login response into userLoginData.
        readStoredUsersParameters();


    }
    
    
    /**
     * Return the login url get parameters
     * 
     * @return
     */
    public String getUserLoginUrl() {
        // Reads the "user-login" template through getUrl, which also adds the version parameter.
        // String.format fills it with the stored login first and the encoded password second;
        // missing values become empty strings.
        SharedPreferences storageData = app.getSharedPreferences(app.getString(R.string.storage_user_parameters), Context.MODE_PRIVATE);
        String username = storageData.getString(app.getString(R.string.storage_user_login), "");
        String password = storageData.getString(app.getString(R.string.storage_user_encoded_passwd), "");

        String loginUrl = String.format(getUrl("user-login"), username, password);
        
        return loginUrl;
    }
    
    
    /** Request user login to get session parameters */
    public void requestAppLogin() {
        // Runs only when the stored data already counts as logged in, which refreshes the session;
        // otherwise it does nothing.
        if (!isUserLogedIn()) return;
        
        class AppLoginTask extends AsyncTask<String, String, String> {

            @Override
            protected String doInBackground(String... params) {
                String result = "";
                
                try {
                    // Reads the whole body line by line, appending "\n" after each line. Any
                    // failure replaces the result with the exception message.
                    URL url = new URL (params[0]);
                    HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                    try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()))) {
                        String inputLine;
                        while ((inputLine = bufferedReader.readLine()) != null)
                          result += inputLine + "\n";
                    } finally {
                        // Disconnects in the finally block, after try-with-resources has closed
                        // the reader.
                        urlConnection.disconnect();
                    }
                } catch (Exception e) {
                    result = e.getMessage();
                }
                
                return result;
            }
            
            @Override
            protected void onPostExecute(String result) {
                try {
                    // A non-JSON result, such as an exception message, makes the constructor
                    // throw; the error is swallowed and the stored login stays as it was. A JSON
                    // reply without an accepted state is stored, and isUserLogedIn then returns
                    // false.
                    userLogedIn(new JSONObject(result));
                } catch (Exception e) {
                }
            }
        }
        
        AppLoginTask appLoginTask = new AppLoginTask();
        
        String url = getUserLoginUrl();
        
        // From Honeycomb on, plain execute() runs AsyncTasks one after another, so the thread-pool
        // executor lets this request run alongside other tasks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            appLoginTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
        else
            appLoginTask.execute(url);
    }
    
    
    
    ///////////////////////////////////////////
    /////////// APP SETTINGS SECTION ///////////
    ///////////////////////////////////////////
    
    /** 
     * Check reloading of settings 
     */
    private void checkReloadAppSettings() {
         if (lastSettingsUpdate == 0) return;                           // no init occurred -> settings not loaded -> wait to load on app start
         
         long millis = Calendar.getInstance().getTimeInMillis();
         // With an interval of 18,000,000 ms, a reload starts on the first getInstance call made
         // more than five hours after the last success.
         boolean checkReload = (millis - lastSettingsUpdate) > SETTINGS_UPDATE_INTERVAL;
         
         if (checkReload) {
            // The "reload" type posts no callback; a successful fetch simply replaces appSettings
            // in the background.
            requestAppSettings("reload");
         }
        
    }

    /** Request app settings from remote server */
    public void requestAppSettings(final String requestType) {
        class AppSettingsTask extends AsyncTask<String, String, String> {

            @Override
            protected String doInBackground(String... params) {
                String result = "";
                // The second execute argument carries requestType, which decides whether the UI
                // callback is posted.
                String type = params[1];

                try {
                    URL url = new URL (params[0]);
                    HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                    try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()))) {
                        String inputLine;
                        while ((inputLine = bufferedReader.readLine()) != null)
                          result += inputLine + "\n";
                    } finally {
                        urlConnection.disconnect();
                    }


                    // parse settings and store them locally
                    JSONObject json = new JSONObject(result);
                    // A parsed response without "android" sets appSettings to null. A network or
                    // parse failure throws before this line and leaves the old settings in place.
                    // These fields are written on the background thread.
                    appSettings = json.has("android") ? json.getJSONObject("android") : null;

                    if (appSettings != null) {
                        // The timestamp and interval change only on success. After a failed reload
                        // the old timestamp remains, so the next getInstance tries again.
                        lastSettingsUpdate = Calendar.getInstance().getTimeInMillis();
                        // getSettingsInt reads the settings just assigned above. The 3600L factor
                        // makes the product a long, for example 5 * 3600 * 1000 = 18,000,000.
                        SETTINGS_UPDATE_INTERVAL =  getSettingsInt("settings,reload-time", 5) * 3600L  * 1000;

                        // Stores the full raw response, not just the "android" part;
                        // readLocalSettings extracts "android" again when it reads the file.
                        FileOutputStream fileData = appContext.openFileOutput(LOCAL_SETTINGS, Context.MODE_PRIVATE);
                        OutputStreamWriter out = new OutputStreamWriter(fileData);
                        out.write(result);
                        out.close();
                    }

                } catch (Exception e) {
                    result = e.getMessage();
                }

                // Posts the callback after every "start" fetch, whether it succeeded or failed;
                // the callback judges success by appSettings alone. appContext must be an Activity
                // here.
                if (type.equals("start")) {
                    ((Activity)appContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            requestAppSettingsCallback();
                        }
                    });
                }


                return result;
            }
            
            @Override
            protected void onPostExecute(String result) {
            }
            
        }
        
        AppSettingsTask appSettingsTask = new AppSettingsTask();
        
        // The current time in milliseconds is added as the query, so every request URL differs;
        // serverUrl may then swap the host.
        String url = serverUrl(String.format("https://www.sportsnews.example/pub/mobile/feeder/android/settings-2.0.json?%d", Calendar.getInstance().getTimeInMillis()));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            appSettingsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, requestType);
        else
            appSettingsTask.execute(url, requestType);
    }
    
    private void requestAppSettingsCallback() {
        // Success also counts settings loaded earlier from the cache file. If appContext is not
        // Start, the process exits.
        boolean success = appSettings != null;

        if (appContext instanceof Start)
            ((Start) appContext).requestAppSettingsCallback(success);
		else
            System.exit(0);							// no Start class -> exit
    }


    /**
     * Request 7oM advertisement release settings from remote server
     */
    public void request7oMSettings() {
        // Fetches the ad configuration in the background and, whatever the outcome, posts
        // request7o2SettingsCallback to the UI thread.
        class appAdvertisementSettingsTask extends AsyncTask<String, String, String> {

            @Override
            protected String doInBackground(String... params) {
                String result = "";
                try {
                    URL url = new URL(params[0]);
                    HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                    try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()))) {
                        String inputLine;
                        while ((inputLine = bufferedReader.readLine()) != null)
                            result += inputLine + "\n";
                    } finally {
                        urlConnection.disconnect();
                    }

                    JSONObject json = new JSONObject(result);
                    // A response without "appName" clears somSettings to null. A network or parse
                    // failure keeps the previous value.
                    somSettings = json.has("appName") ? json : null;
                } catch (Exception e) {
                    result = e.getMessage();
                }

                ((Activity)appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        request7o2SettingsCallback();
                    }
                });


                return result;
            }

            @Override
            protected void onPostExecute(String result) {
            }
        }

        appAdvertisementSettingsTask advautisementSettingsTask = new appAdvertisementSettingsTask();

        // Uses the same timestamp query as the settings request, so each URL differs.
        String url = serverUrl(String.format("https://ad.admarketer.example/global_js/AppConfig/SportsNews/android.json?%d", Calendar.getInstance().getTimeInMillis()));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            advautisementSettingsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
        else
            advautisementSettingsTask.execute(url);
    }

    private void request7o2SettingsCallback() {
        // Both settings objects must be present. When appContext is not Start, the method does
        // nothing.
        boolean success = somSettings != null && appSettings != null;

        if (appContext instanceof Start && success) {
            // The advertising-id lookup and header-bidding setup start before Start is told, but
            // setAAID is asynchronous, so the id may still be missing when Start's callback runs.
            setAAID();
            setupSOM();
            setupNuggAd();
            ((Start) appContext).request7o2SettingsCallback(success);
		} else if (appContext instanceof Start)
            ((Start) appContext).request7o2SettingsCallback(success);
    }


    /**
     * Return url for given parameter from settings
     * E.g. news -> return specified news url
     * 
     * @param key
     * @return
     */
    public String getUrlNoVersion(String key) {
        // Same lookup as getUrl but with no version parameter; a missing key yields an empty
        // string.
        verifyAppSettings();

        String url = "";
        try {
            JSONObject urls = appSettings.getJSONObject("urls");
            url = urls.getString(key);
        } catch (JSONException e) {
        }

        return serverUrl(url);
    }
    
    
    /**
     * Return url for given parameter from settings
     * E.g. news -> return specified news url
     * 
     * @param key
     * @return
     */
    public String getUrl(String key) {
        // Uses FEEDER_VERSION as the version value.
        return getUrl(key, FEEDER_VERSION);
    }
    
    
    /**
     * Return url for given parameter from settings
     * E.g. news -> return specified news url
     *
     * @param key
     * @return
     */
    public String getUrl(String key, String feederVerVal) {
        // For the url ".../news.json" this gives ".../news.json?version=2.5"; for ".../list?id=3"
        // it appends "&version=2.5". A url that already has "version=" is left as it is.
        verifyAppSettings();

        String url = "";
        try {
            JSONObject urls = appSettings.getJSONObject("urls");
            url = urls.getString(key);
            
            boolean addVal = url.contains("?");
            if (!url.contains("version=")) {
                if (addVal)
                    url += "&version=" + feederVerVal;
                else
                    url += "?version=" + feederVerVal;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return serverUrl(url);
    }


    /**
     * Points a feeder address at the data server named by the system property
     * "mobileclient.server" (scheme, host and port, e.g. of a local test server). Without the
     * property the address stays as it is.
     */
    static String serverUrl(String url) {
        // The regular expression replaces only the scheme and host/port prefix, keeping path and
        // query. A url without an http or https prefix, including an empty one, does not match and
        // stays unchanged.
        String server = System.getProperty("mobileclient.server");
        if (server == null || server.isEmpty() || url == null) return url;
        return url.replaceFirst("^https?://[^/]+", server);
    }
    
    
    /**
     * Returns the int value from settings for specified json keys (like "settings,reload-time")
     *
     * @param keyValue
     * @param defaultVal
     * @return
     */
    public int getSettingsInt(String keyValue, int defaultVal) {
        // keyValue is a comma-separated path into the settings. A missing key, a wrong type or
        // null settings all return defaultVal.
        verifyAppSettings();

        return getJsonInt(keyValue, appSettings, defaultVal);
    }
    
    
    /**
     * Returns the boolean value from settings for specified json keys (like "settings,reload-time")
     *
     * @param keyValue
     * @param defaultVal
     * @return
     */
    public boolean getSettingsBool(String keyValue, boolean defaultVal) {
        verifyAppSettings();

        return getJsonBool(keyValue, appSettings, defaultVal);
    }

    /**
     * Returns the string value from settings for specified json keys (like "settings,reload-time")
     *
     * @param keyValue
     * @return
     */
    public String getSettingsString(String keyValue) {
        verifyAppSettings();

        // Delegates with an empty string as the default.
        return getSettingsString(keyValue, "");
    }
    
    
    /**
     * Returns the string value from settings for specified json keys (like "settings,reload-time")
     *
     * @param keyValue
     * @return
     */
    public String getSettingsString(String keyValue, String defaultVal) {
        verifyAppSettings();

        return getJsonString(keyValue, appSettings, defaultVal);
    }
    

    /**
     * Returns the JsonArray value from settings for specified json keys
     *
     * @param keyValue
     * @return
     */
    public JSONArray getSettingsArray(String keyValue) {
        // Returns null when the path is missing or does not end in an array.
        verifyAppSettings();

        return getJsonArray(keyValue, appSettings);
    }

    /**
     * Calculates md5 hash value for given string
     *
     * @param s
     * @return
     */
    public static String md5(String s) {
        // Returns the digest as 32 lowercase hex characters, or "" if MD5 is unavailable. The
        // input is encoded with the platform's default charset.
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(s.getBytes());
            byte[] messageDigest = digest.digest();

            // Create Hex String
            StringBuilder sb = new StringBuilder(messageDigest.length << 1);
            for (byte aMessageDigest : messageDigest)
                sb.append(Character.forDigit((aMessageDigest & 0xf0) >> 4, 16)).append(Character.forDigit(aMessageDigest & 0xf, 16));

            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }


    public static void readStoredUsersParameters() {
        try {
            // No stored data yields "", which fails JSON parsing, so userLoginData becomes null,
            // meaning logged out.
            SharedPreferences storageData = app.getSharedPreferences(app.getString(R.string.storage_user_parameters), Context.MODE_PRIVATE);
            String userData = storageData.getString(app.getString(R.string.storage_user_data), "");

            userLoginData = new JSONObject(userData);
        } catch (Exception e) {
            userLoginData = null;
        }
    }


    public static void writeStoredUsersParameters() {
        String userData = "";
        try {
            // A null userLoginData throws here and is caught, so "" is stored. Reading "" back
            // yields null, which is how a logout persists.
            userData =  userLoginData.toString();
        } catch (Exception e) { }



        SharedPreferences storageData = app.getSharedPreferences(app.getString(R.string.storage_user_parameters), Context.MODE_PRIVATE);
        SharedPreferences.Editor dataEditor = storageData.edit();
        // Resolves the key through appContext while the preferences file comes from app; both are
        // resource lookups.
        dataEditor.putString(appContext.getString(R.string.storage_user_data), userData);
        dataEditor.commit();


    }


    public static boolean isUserLogedIn() {
        try {
            // Logged in means RESULT_STATE equals one of two exact strings; compareTo returning 0
            // is exact equality.
            if (userLoginData != null && userLoginData.has("RESULT_STATE")) {
                String state = userLoginData.getString("RESULT_STATE");
                if (state.compareTo("OK") == 0 || state.compareTo("User bereits eingeloggt.") == 0) return true;
            }
        } catch (JSONException e) {
        }

        return false;
    }



    /**
     * Store user data
     *
     * @param email
     * @param encodedPassword
     * @param password
     */
    public static void setUserData(String email, String encodedPassword, String password) {
        // Stores username and password in preferences
        SharedPreferences storageData = app.getSharedPreferences(app.getString(R.string.storage_user_parameters), Context.MODE_PRIVATE);
        // Stores the login, the encoded password used by getUserLoginUrl, and the plain password
        // returned by getUserPassword.
        SharedPreferences.Editor dataEditor = storageData.edit();
        dataEditor.putString(app.getString(R.string.storage_user_login), email);
        dataEditor.putString(app.getString(R.string.storage_user_encoded_passwd), encodedPassword);
        dataEditor.putString(app.getString(R.string.storage_user_passwd), password);
        dataEditor.commit();
    }


    static public String getUserLogin() {
        SharedPreferences storageData = app.getSharedPreferences(app.getString(R.string.storage_user_parameters), Context.MODE_PRIVATE);
        return storageData.getString(app.getString(R.string.storage_user_login), "");

    }

    static public String getUserPassword() {
        SharedPreferences storageData = app.getSharedPreferences(app.getString(R.string.storage_user_parameters), Context.MODE_PRIVATE);
        return storageData.getString(app.getString(R.string.storage_user_passwd), "");

    }

    static public String getUserEncodedPassword() {
        SharedPreferences storageData = app.getSharedPreferences(app.getString(R.string.storage_user_parameters), Context.MODE_PRIVATE);
        return storageData.getString(app.getString(R.string.storage_user_encoded_passwd), "");
    }


    /**
     * Return the user id.
     * @return
     */
    public static String getUserId() {
        String userId = "";
        try {
            // Reads RESULT.ID only when logged in; otherwise, or when the field is missing, it
            // returns "".
            if (isUserLogedIn())
                userId = userLoginData.getJSONObject("RESULT").getString("ID");
        } catch (JSONException e) { }

        return userId;
    }



    /**
     * Return the user ssid.
     * @return
     */
    public static String getUserSSID() {
        String userSSID = "";
        try {
            // Reads RESULT.SSID only when logged in; otherwise, or when the field is missing, it
            // returns "".
            if (isUserLogedIn())
                userSSID = userLoginData.getJSONObject("RESULT").getString("SSID");
        } catch (JSONException e) { }

        return userSSID;
    }


    /**
     * The last login response. userLogedIn and readStoredUsersParameters set it, and null means
     * logged out.
     */
    private static JSONObject userLoginData = null;




    /**
     * Stores any JSON reply, including one with a failed state, and persists it at once.
     */
    public static void userLogedIn(JSONObject data) {
        userLoginData = data;

        writeStoredUsersParameters();
    }

    /**
     * Clears the login and persists an empty string through writeStoredUsersParameters.
     */
    public static void userLogedOut() {
        userLoginData = null;
        writeStoredUsersParameters();
    }


    /**
     * Checks for kindle fire
     *
     * @return
     */
    public static boolean isKindleFire() {
        // All three checks need the manufacturer "Amazon", plus the exact model "Kindle Fire" or a
        // model starting with "KF" or "WF".
        return Build.MANUFACTURER.equals("Amazon") && (Build.MODEL.equals("Kindle Fire") || Build.MODEL.startsWith("KF") || Build.MODEL.startsWith("WF"));
    }


    /**
     * Returns application package version
     *
     * @return
     */
    public static String getPackageVersion(Context context) {
        // Returns "unknown" for a null context or when the package lookup fails.
        if (context != null) {
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return "unknown";
    }


    /**
     * Returns 0 for a null context or when the package lookup fails.
     */
    public static int getVersionCode(Context context) {
        int version = 0;
        if (context != null) {
            try {
                version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
            }
        }

        return version;
    }


    /**
     * For "cat1=news;cat2=football" and "cat2" it returns "football". Parts without exactly one
     * "=", such as "a=b=c", are skipped. No match, or null keywords (whose exception is caught),
     * gives null.
     */
    public static String getKeyword(String keywords, String catId) {
        try {
            String[] arr = keywords.split(";");
            for (int i = 0; i < arr.length; i++) {
                String[] cat = arr[i].split("=");
                if (cat.length == 2 && cat[0].compareTo(catId) == 0) return cat[1];
            }
        } catch (Exception e) {
        }

        return null;
    }


    /**
     * Walks every path segment except the last and returns the parent object. For
     * "settings,reload-time" it returns the "settings" object, and the caller reads "reload-time"
     * from it. A single-segment path returns jsonData itself.
     */
    private static JSONObject getJsonObj(String keyValue, JSONObject jsonData) {
        try {
            String[] arr = keyValue.split(",");                                                     // split json value hierarchie

            JSONObject jObj = jsonData;                                                             // get specified value from json hierarchie
            for (int i = 0; i < arr.length - 1; i++) {
                Object o = jObj.get(arr[i]);
                // The exact-class check returns null when a middle segment is an array or a plain
                // value; a missing key throws instead and also ends in null.
                if (o.getClass() != JSONObject.class) return null;
                jObj = jObj.getJSONObject(arr[i]);
            }

            return jObj;
        } catch (Exception e) { }


        return null;
    }


    /**
     * Unlike getJsonObj, it walks every segment, so "displayAd,frequency" returns the "frequency"
     * object itself. A path ending in anything other than an object gives null.
     */
    public static JSONObject getJsonObject(String keyValue, JSONObject jsonData) {
        try {
            String[] arr = keyValue.split(",");                                                     // split json value hierarchie

            JSONObject jObj = jsonData;                                                             // get specified value from json hierarchie
            for (int i = 0; i < arr.length; i++) {
                Object o = jObj.get(arr[i]);
                if (o.getClass() != JSONObject.class) return null;
                jObj = jObj.getJSONObject(arr[i]);
            }

            return jObj;
        } catch (Exception e) { }


        return null;
    }


    /**
     * Returns the last segment's value from the resolved parent. org.json's getBoolean also
     * accepts the strings "true" and "false"; anything else gives defaultVal.
     */
    public static boolean getJsonBool(String keyValue, JSONObject jsonData, boolean defaultVal) {
        String[] arr = keyValue.split(",");
        JSONObject jObj = jsonData;
        if (arr.length > 1) {                                                                       // json hierarchie detected -> get specified object
            jObj = getJsonObj(keyValue, jsonData);
        }

        if (jObj != null) {
            try {
                return jObj.getBoolean(arr[arr.length - 1]);
            } catch (Exception e) { }
        }

        return defaultVal;
    }


    /**
     * Returns the last segment's value from the resolved parent. getInt converts numbers and
     * numeric strings; a missing value, a non-number or a null parent gives defaultVal.
     */
    public static int getJsonInt(String keyValue, JSONObject jsonData, int defaultVal) {
        String[] arr = keyValue.split(",");
        JSONObject jObj = jsonData;
        if (arr.length > 1) {                                                                       // json hierarchie detected -> get specified object
            jObj = getJsonObj(keyValue, jsonData);
        }

        if (jObj != null) {
            try {
                return jObj.getInt(arr[arr.length - 1]);
            } catch (Exception e) { }
        }

        return defaultVal;
    }


    /**
     * Replaces the null that the two-argument overload returns with defaultVal.
     */
    public static String getJsonString(String keyValue, JSONObject jsonData, String defaultVal) {
        String res = getJsonString(keyValue, jsonData);
        return res != null ? res : defaultVal;
    }


    /**
     * Resolves the parent only for multi-segment paths and returns null on any failure.
     */
    public static JSONArray getJsonArray(String keyValue, JSONObject jsonData) {
        String[] arr = keyValue.split(",");
        JSONObject o = jsonData;
        if (arr.length > 1) {                                                                       // json hierarchie detected -> get specified object
            o = getJsonObj(keyValue, jsonData);
        }

        if (o != null) {
            try {
                return o.getJSONArray(arr[arr.length - 1]);
            } catch (Exception e) { }
        }

        return null;
    }

    /**
     * Shortens large counts with k, m, b, t suffixes. Worked values: 999 gives "999", 1234 gives
     * "1.2k", 15000 gives "15k", 12500 gives "12k", and 2,500,000 gives "2.5m" through one
     * recursion.
     */
    public static String formatNumber(double count, final int iteration) {
        final char[] tab = new char[] { 'k', 'm', 'b', 't' };

        if(count < 1000) return String.format("%.0f", count);

        // The cast applies to count before the division, so the value is truncated to hundreds.
        // For 1234 this gives 12, and count becomes 1.2.
        long value = (long) count / 100;
        count = value / 10.0;

        // True when the one kept decimal is zero, for example 15.0.
        boolean isRound = (count * 10) %10 == 0;
        int d = (int) count;


        // A decimal survives only when the value is at most 9.99 and not round; all other values
        // show the integer part. Values still at or above 1000 recurse with the next suffix.
        return (count < 1000) ? ((count > 99.9d || isRound || (!isRound && count > 9.99d)
                ? (Object)((d * 10) / 10)
                :  (Object)count) + "" + tab[iteration])
                : formatNumber(count, iteration + 1);
    }



    /**
     * Always resolves through getJsonObj, which returns jsonData itself for a one-segment key.
     * getString turns values that are not strings into text; failures give null.
     */
    public static String getJsonString(String keyValue, JSONObject jsonData) {
        String[] arr = keyValue.split(",");                                                         // split json value hierarchie
        JSONObject jObj = getJsonObj(keyValue, jsonData);

        if (jObj != null) {
            try {
                return jObj.getString(arr[arr.length - 1]);
            } catch (Exception e) { }
        }

        return null;
    }


    /**
     * Return postdata params from hash map content
     *
     * @param params
     * @return
     * @throws UnsupportedEncodingException
     */
    public static String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException{
        // Joins URL-encoded pairs with "&"; {"a": "x y"} gives "a=x+y". The pair order follows
        // HashMap iteration.
        StringBuilder result = new StringBuilder();
        boolean first = true;

        for(Map.Entry<String, String> entry : params.entrySet()) {
            if (first) first = false;
            else result.append("&");

            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }

        return result.toString();
    }


    /** Interrogare lib init method */
    public static void setupInterrogareLib(final Activity activity) {
        // The application context supplies the preferences, while the passed activity is handed to
        // the session init.
        Context context = SpoxApplication.getAppContext();

        try {
            SharedPreferences storageData = context.getSharedPreferences(context.getString(R.string.storage_user_parameters), Context.MODE_PRIVATE);

            // 20 minutes is 20 * 60 * 1000 = 1,200,000 milliseconds.
            long timeOutVal = INTERROGARE_LIB_TIME_OUT * 60 * 1000;                                             // timeout in milliseconds
            long millisLibInit = Calendar.getInstance().getTimeInMillis();
            long last = storageData.getLong(context.getString(R.string.storage_agof_interrogare_time_out), 0);
            // On the first run the stored time is 0, so the session is always started.
            boolean doInit = (millisLibInit - last) > timeOutVal;                                               // check if init timeout is reached

            if (doInit) {
                IRLSession.initIRLSession(activity, "IRL_APP_ID", DEBUG_INTERROGARE_LIB);                       // set app id, developement/debug off
                IRLSession.startSession();

                SharedPreferences.Editor dataEditor = storageData.edit();
                // The time is stored only after init and start return normally. If either throws,
                // the exception is caught, and the next call tries again.
                dataEditor.putLong(context.getString(R.string.storage_agof_interrogare_time_out), millisLibInit);
                dataEditor.commit();
            }
        } catch (Exception e) {
            String err = e.getMessage();
        }
    }

    /**
     * True once settings came from the network or from the cache file.
     */
    public static boolean isReady() {
        return appSettings != null;
    }

    /**
     * Loads the cached file lazily, the first time settings are needed. If no file exists,
     * appSettings stays null.
     */
    private void verifyAppSettings() {
        if (appSettings == null) {
            readLocalSettings();            // load local settings if app settings not yet loaded
        }
    }

    private void readLocalSettings() {
        InputStream fileData = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader reader = null;

        // read local settings and use them until we could load actual app settings
        try {
            // Reads the file that requestAppSettings writes after each successful fetch.
            fileData = appContext.openFileInput(LOCAL_SETTINGS);
            inputStreamReader = new InputStreamReader(fileData);
            reader = new BufferedReader(inputStreamReader);
            StringBuilder sb = new StringBuilder();
            String receiveString = "";

            while ( (receiveString = reader.readLine()) != null ) {
                // Lines are joined without separators, which is enough for JSON whose strings do
                // not span lines.
                sb.append(receiveString);
            }


            JSONObject json = new JSONObject(sb.toString());
            // Extracts the "android" object, just like the network path.
            appSettings = json.has("android") ? json.getJSONObject("android") : null;
        } catch (Exception e) {
            e.getMessage();
        } finally {
            // close streams
            try {
                if (inputStreamReader != null)
                    inputStreamReader.close();
                if (fileData != null)
                    fileData.close();
                if (reader != null) reader.close();
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Leaves the target untouched for one fixed icon address; every other address goes to the
     * image loader that getInstance set up.
     */
    public void displayImage(String imageUrl, ImageView target) {
        if (imageUrl.equals("http://www.sportsnews.example/pub/pic/icons/liveticker/0.png")) return;
        ImageLoader.getInstance().displayImage(imageUrl, target);
    }

    /**
     * Frees memory, restarts JavaScript timers that might be paused, enables JavaScript and DOM
     * storage, then loads the URL.
     */
    public void loadWebUrl(WebView webView, String url) {
        webView.freeMemory();
        webView.resumeTimers();

        webView.getSettings().setJavaScriptEnabled(true);
        webView.resumeTimers();

        // Loads every link the user follows inside this same WebView; returning true tells the
        // WebView the navigation is handled.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDatabaseEnabled(false);
        webView.getSettings().setDomStorageEnabled(true);
        // Clearing the cache and history means the page is fetched fresh and Back cannot return to
        // earlier content.
        webView.clearCache(true);
        webView.clearHistory();

        webView.loadUrl(url);

    }

    /**
     * Returns personalized settings.
     *
     * @return personalized settings
     */
    public boolean getPersonalizeAds() {
        // Limited ad tracking overrides consent; otherwise the result follows the stored consent
        // setting.
        if (IS_LIMIT_AD_TRACKING_ENABLE)
            return false;

        return AppTracking.getInstance().getDataProtectionGoogleAnalytics();
    }

    /**
     * Setup SOM
     *
     * @return ReturnMessage for error handling
     */
    private String setupSOM() {
        // Returns "" on success or the exception message. Missing "headerBidding" or a null
        // somSettings lands in the catch block.
        String errorMessage = "";
        boolean enablePA;
        try {
            enablePA = !getNpaEnable();
            JSONObject headerBiddingObject = somSettings.getJSONObject("headerBidding");
            HeaderBiddingSdk.sdkInitialize(appContext, headerBiddingObject);
            // Personalization is switched on exactly when getNpaEnable is false, that is, when
            // consent is given.
            HeaderBiddingSdk.setPersonalizedAdsEnabled(enablePA);
        } catch (Exception ex) {
            errorMessage = ex.getLocalizedMessage();
        }

        return errorMessage;
    }

    private void setupNuggAd() {

        // Both success and error reach nuggAdCallback, so the running flag is always cleared.
        nuggAd = new NuggAdPrediction(new NuggAdPrediction.Listener() {
            @Override
            public void onResponse(JSONObject response) {
                nuggAdCallback(response);
            }

            @Override
            public boolean onShowSurvey(String url) {
                // Returns the "hideNuggAdSurvey" setting, false by default.
                return getInstance().getSettingsBool("hideNuggAdSurvey", false);
            }

            @Override
            public boolean onShowDisclaimerDialog() {
                // return "true" if you want to call showDisclaimerDialog() method
                return true;
            }

            @Override
            public void onPermissionDenied() {
            }

            @Override
            public void onError(Exception e) {
                nuggAdCallback(null);
            }
        });

        // Starts the first, "default" prediction, which is also persisted for the fallback in
        // getSemAdRequest.
        requestNuggAdPrediction("default");


    }

    /**
     * For section "football" and tab "bundesliga", the key is "football.bundesliga" if the mapping
     * lists it, else "football" if listed, else "default". An empty tab uses "default". Without a
     * mapping (an exception), the key is the section itself.
     */
    public JSONObject getNuggAd(String section, String tab) {
        if (tab == null) tab = "";

        String defaultName = "default";
        String key = defaultName;

        try {
            // Get key, if default ad is used or specified one...
            if (tab == null || tab.isEmpty())
                key = defaultName;
            else
                key = section;

            // Check if settings for key exists, and if not use default name
            boolean presetFound = false;

            if (tab != null && !tab.isEmpty()) {
                String refKey = key + "." + tab;
                JSONArray settings = somSettings.getJSONObject("nuggAd").getJSONArray("mapping");
                for (int j = 0; j < settings.length(); j++) {
                    if (settings.getJSONObject(j).getString("page").equals(refKey)) {
                        key = refKey;
                        presetFound = true;
                        break;
                    }
                }
            }

            if (!presetFound) {
                JSONArray settings = somSettings.getJSONObject("nuggAd").getJSONArray("mapping");
                for (int j = 0; j < settings.length(); j++) {
                    if (settings.getJSONObject(j).getString("page").equals(key)) {
                        presetFound = true;
                        break;
                    }
                }
            }

            if (!presetFound) {
                key = defaultName;
            }

        } catch (Exception e) {
            key = section;
        }

        JSONObject ret = null;
        // Falls back to the cached "default" prediction, and returns null when nothing is cached
        // yet.
        if (nuggAdValues.containsKey(key))
            ret = nuggAdValues.get(key);
        else if (nuggAdValues.containsKey(defaultName))
            ret = nuggAdValues.get(defaultName);


        // Asks for a fresh prediction for later calls; this call still returns the cached value.
        // The request is dropped while another one is running.
        requestNuggAdPrediction(key);

        return ret;
    }

    /**
     * Reads NuggAd settings and requested specific data from nugg.ad server
     *
     * @param key
     */
    public void requestNuggAdPrediction(String key) {
        // Stops when there is no consent or limited ad tracking is on.
        if (!getPersonalizeAds()) return;               // google, agof or any personalisation not allowed
        if (nuggAdRequestRunning) return;               // Calls will be running more than ones

        try {
            JSONObject settings = somSettings.getJSONObject("nuggAd");

            String appId = settings.getString("appId");
            String domain = settings.getString("domain");
            String optParam = "";
            String networkId = settings.getString("networkId");

            // These content and style values are used when no mapping entry matches the key.
            NuggAdPrediction.Content content = NuggAdPrediction.Content.NUGG_AD_TG_CONTENT_INFO_NEWS_SPORT_OTHER;
            NuggAdPrediction.Style style = NuggAdPrediction.Style.NUGG_AD_TG_STYLE_EDITORIAL_CONTENT;

            JSONArray arr = settings.getJSONArray("mapping");
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.getJSONObject(i);
                String obj_key = obj.getString("page");
                String obj_content = obj.getString("content");
                String obj_style = obj.getString("style");
                if (obj_key.equals(key)) {
                    // valueOf throws for an unknown name. The catch block then ends the request
                    // without marking one as running.
                    content = NuggAdPrediction.Content.valueOf(obj_content);
                    style = NuggAdPrediction.Style.valueOf(obj_style);

                    break;
                }
            }

            PredictionConfig pc = new PredictionConfig(appId, domain, optParam, networkId);
            nuggAd.retrievePrediction(pc, appContext, content, style);
        } catch (Exception e) {
            nuggAdRequestRunning = false;
            return;
        }


        // Set only after a successful call. The request type is stored together with it, so the
        // callback files the response under this key.
        nuggAdRequestRunning = true;
        nuggAdRequestType = key;
    }


    /**
     * Callback method for nugg add service. If response is null, an error occured
     *
     * @param response
     */
    public void nuggAdCallback(JSONObject response) {
        // Cleared on every callback, including errors (a null response), so new requests can
        // start.
        nuggAdRequestRunning = false;

        // Store ad parameters
        if (response != null) {
            try {
                if (nuggAdValues.containsKey(this.nuggAdRequestType)) {
                    nuggAdValues.remove(this.nuggAdRequestType);
                }
                // Replaces any earlier prediction stored for the same key.
                nuggAdValues.put(this.nuggAdRequestType, response);


                // Only the "default" prediction is persisted; getSemAdRequest reads it when no
                // cached prediction is available.
                if (nuggAdRequestType.equals("default")) {
                    // Storing parameters into preferences for using these in targeting bundles
                    String data = response.toString();

                    SharedPreferences storageData = app.getSharedPreferences(app.getString(R.string.storage_user_parameters), Context.MODE_PRIVATE);
                    SharedPreferences.Editor dataEditor = storageData.edit();
                    dataEditor.putString(appContext.getString(R.string.storage_nuggad_default_parameters), data);
                    dataEditor.commit();
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Returns refresh time of display ad
     *
     * @param page
     * @return refresh time as long. Preset value: 5 min = 300000 millis = 300s
     */
    public long getSomFrequency(String page) {
        // Returns interval divided by number for the page, or 300,000 ms when any field is
        // missing.
        long refresh = 5 * 60 * 1000;
        try {
            // Calling getInstance also runs the image-loader setup and the settings reload check.
            getInstance();
            long interval = somSettings.getJSONObject("displayAd").getJSONObject("frequency").getJSONObject(page).getLong("interval");
            getInstance();
            // An interval of 600,000 with number 2 gives 300,000. A number of 0 throws
            // ArithmeticException before the assignment, so the default remains.
            refresh = interval / somSettings.getJSONObject("displayAd").getJSONObject("frequency").getJSONObject(page).getLong("number");
        } catch (Exception ex) {
        }
        return refresh;
    }

    /**
     * Getter for SEM ad sizes as string (use getAdSizes from SEM for parsing)
     *
     * @param adType Type of Ad
     * @return AdSize String
     */
    public String getSemAdSizes(String adType) {
        // Rectangle types get one size; every other type gets the two banner sizes.
        String res = "320x50,320x150";

        if (adType.equals("rectangle") || adType.equals("performanceRectangle")) {
            res = "300x250";
        }

        return res;
    }


    /**
     * Getter for SEM ad unit id
     *
     * @param page Page
     * @param id league
     * @return ad unit id
     */
    public String getSemUnitId(String page, String id) {
        // Uses the first mapping entry whose page matches: the league id's unit if present, else
        // that entry's "default". With no match or missing settings, the initial value stays.
        String adUnitId= "YOUR_DEFAULT_AD_UNIT_ID";       // default value
        try {

            JSONArray frequencies = somSettings.getJSONObject("displayAd").getJSONArray("mapping");

            for (int i = 0; i < frequencies.length(); i++) {
                JSONObject item = frequencies.getJSONObject(i);
                if (item.getString("page").equals(page)) {
                    JSONObject units = item.getJSONObject("adUnitId");
                    if (units.has(id)) {
                        adUnitId = units.getString(id);
                    } else if (units.has("default")) {
                        adUnitId = units.getString("default");
                    }

                    break;
                }
            }
        } catch (Exception ex) {
            ex.getLocalizedMessage();
        }

        logAds(" getSemUnitId: page:" + page + " league:" + id + " -> " + adUnitId);

        return adUnitId;
    }

    /**
     * Creates url (with replacement of all relevant parameters like the settings here)
     *
     * @param section Page were call is done
     * @param keywords Keyword string. Needed for page type in section to get right url
     * @return Generated url with replaced arguments, according to current settings and parameters
     */
    public ArrayList<String> getSemVideoAdLink(String section, String keywords) {
        // Fills the page's link templates with category, personalization flag, identifiers and
        // nugg.ad variables. If the section has no templates, the list is empty.
        ArrayList<String> links = new ArrayList<String>();

        boolean npa = getPersonalizeAds();
        // "0" means personalized and "1" means not, the inverse of npa.
        String npaStr = npa ? "0" : "1";

        String r1 = "default";
        String r2;
        String r3;
        try {
            r2 = getKeyword(keywords, "cat2");
            r3 = getKeyword(keywords, "cat3");
            // For "cat2=football;cat3=bundesliga" this gives "football.bundesliga".
            r1 = r2 + "." + r3;
        } catch (Exception ex) {
            r2 = "default";
            r3 = "default";
        }

        String category = "";
        boolean paCategorySet = false;
        try {

            JSONArray frequencies = somSettings.getJSONObject("videoAd").getJSONArray("mapping");
            for (int i = 0; i < frequencies.length(); i++) {
                JSONObject item = frequencies.getJSONObject(i);

                // The category is looked up in three passes: the exact cat2.cat3 format, then cat2
                // alone, then "default". If none match, the category stays "".
                if (item.getString("format").equals(r1)) {
                    category = item.getString("category");
                    paCategorySet = true;
                    break;
                }
            }

            if (!paCategorySet) {
                for (int i = 0; i < frequencies.length(); i++) {
                    JSONObject item = frequencies.getJSONObject(i);

                    if (item.getString("format").equals(r2)) {
                        category = item.getString("category");
                        paCategorySet = true;
                        break;
                    }
                }
            }

            if (!paCategorySet) {
                for (int i = 0; i < frequencies.length(); i++) {
                    JSONObject item = frequencies.getJSONObject(i);

                    if (item.getString("format").equals("default")) {
                        category = item.getString("category");
                        paCategorySet = true;
                        break;
                    }
                }
            }

        } catch (Exception ex) {
            // Used when the video mapping is missing or malformed.
            category = "other";             // other as fallback
        }

        JSONArray officialLinks = new JSONArray();
        try {
            officialLinks = somSettings.getJSONObject("videoAd").getJSONArray(section);
        } catch (Exception ex) {
            return links;
        }

        // Replace place holders with calculated data
        // %CATEGORY% category that should be called
        // %NPA% Personalisation is used: Range: 0, 1

        String ppid = getPPID();
        // The advertising id is sent only with personalization; otherwise "0".
        String idfa = npa ? getAAID() : "0";
        String random = "";
        try {
            // The current time in milliseconds fills %RANDOM%.
            random = Long.toString(System.currentTimeMillis());
        } catch (Exception e) {
            String error = "\n" + e.getLocalizedMessage();
        }

        String nuggVars = "";
        try {
            // Builds "k1=v1&k2=v2" from the cached prediction, skipping "url". Without consent the
            // value is just "bt=0". If no prediction is cached, the exception leaves the string
            // empty.
            if (getPersonalizeAds()) {
                JSONObject npaSettings = getNuggAd(r2, r3);
                Iterator<?> keys = npaSettings.keys();
                while (keys.hasNext()) {
                    String key = (String)keys.next();
                    if (key.equals("url")) continue;                                                        // skip url element
                    if (!nuggVars.isEmpty()) nuggVars += "&";
                    nuggVars += key + "=" + npaSettings.getString(key);
                }
            } else {
                nuggVars = "bt=0";
            }

            // Encodes the whole string as one value, so "&" becomes "%26" and "=" becomes "%3D"
            // inside the link.
            nuggVars = URLEncoder.encode(nuggVars, "UTF-8");

        } catch (Exception ex) {
            ex.getLocalizedMessage();
        }

        try {
            for (int j = 0; j < officialLinks.length(); j++) {
                String link = officialLinks.getString(j);
                link = link.replaceAll("%CATEGORY%", category);
                link = link.replaceAll("%NPA%", npaStr);
                link = link.replaceAll("%PPID%", ppid);
                link = link.replaceAll("%RANDOM%", random);
                link = link.replaceAll("%NUGGVARS%", nuggVars);     // nugg vars
                link = link.replaceAll("%IDFA%", idfa);

                links.add(link);
            }
        } catch (Exception e) {

        }

        return links;
    }



    /**
     * Builds the ad request with all targeting parameters for given page
     *
     * @param page Page
     * @param r1 nugg.ad section
     * @param r2 nugg.ad tab
     * @param r3 target key for events
     * @return ad request
     */
    public PublisherAdRequest getSemAdRequest(String page, String r1, String r2, String r3) {
        // Builds the request in this order: npa extra, header-bidding targeting, page targets,
        // nugg.ad or non-personalized targeting, then category exclusions. Every part's failure is
        // caught, so a request is always returned.
        boolean npa = getPersonalizeAds();
        String npaStr = npa ? "0" : "1";

        // events, performanceBanner and sponsor use "banner"; then prestitial becomes
        // "interstitial" and performanceRectangle becomes "rectangle". Any other page keeps its
        // own name.
        String adType = !"events".equals(page) && !"performanceBanner".equals(page) && !"sponsor".equals(page) ? page : "banner";
        adType = "prestitial".equals(adType) ? "interstitial" : "performanceRectangle".equals(adType) ? "rectangle" : adType;

        String error = "";



        Bundle extras = new Bundle();
        // "npa" is "1" when ads must not be personalized.
        extras.putString("npa", npaStr);
        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras);

        // Read place holders
        try {
            // Adds the header-bidding key-value pairs stored for this ad type.
            for (KeyValue keyVal : HeaderBiddingSdk.getTargetingList(adType)) {
                builder.addCustomTargeting(keyVal.getKey(), keyVal.getValue());
            }
        } catch (Exception ex) {
            error = ex.getLocalizedMessage();
        }

        // Search target for events
        if (page.equals("events")) {
            try {
                // For events, the single key/value pair comes from "target.events", selected by
                // r3.
                JSONObject target = somSettings.getJSONObject("displayAd").getJSONObject("target").getJSONObject(page).getJSONObject(r3);

                if (target != null) {
                    builder.addCustomTargeting(target.getString("key"), target.getString("value"));
                }

            } catch (Exception ex) {
                error += "\n" + ex.getLocalizedMessage();
            }
        } else {

            try {
                // For every other page, the target is an array of [key, value] pairs.
                JSONArray targets = somSettings.getJSONObject("displayAd").getJSONObject("target").getJSONArray(page);

                if (targets != null) {
                    for (int i = 0; i < targets.length(); i++) {
                        JSONArray item = targets.getJSONArray(i);
                        builder.addCustomTargeting(item.getString(0), item.getString(1));
                    }
                }

            } catch (Exception ex) {
                error += "\n" + ex.getLocalizedMessage();
            }
        }

        // Targeting for nugg. and personality
        if (getPersonalizeAds()) {                          // Personalization enabled
            try {
                // Uses every key of the cached prediction, including "url", unlike the video
                // links.
                JSONObject npaSettings = getNuggAd(r1, r2);

                if (npaSettings != null) {
                    Iterator<?> keys = npaSettings.keys();

                    while (keys.hasNext()) {
                        String key = (String)keys.next();
                        builder.addCustomTargeting(key, npaSettings.getString(key));        // npa differs from perspective

                    }
                } else {

                    // Try to read stored value from preferences
                    boolean dataLoaded = false;

                    // Falls back to the persisted "default" prediction when no cached one exists.
                    try {
                        SharedPreferences storageData = app.getSharedPreferences(app.getString(R.string.storage_user_parameters), Context.MODE_PRIVATE);
                        String userData = storageData.getString(app.getString(R.string.storage_nuggad_default_parameters), "");
                        if (userData != null && !userData.isEmpty()) {
                            JSONObject data = new JSONObject(userData);
                            Iterator<?> keys = data.keys();
                            dataLoaded = false;

                            while (keys.hasNext()) {
                                String key = (String)keys.next();
                                builder.addCustomTargeting(key, data.getString(key));        // npa differs from perspective
                                dataLoaded = true;
                            }
                        }


                    } catch (Exception ex) {
                        error += ex.getLocalizedMessage();
                    }

                    // With neither a cached nor a persisted prediction, sends "bt" as "0".
                    if (!dataLoaded) {
                        builder.addCustomTargeting("bt", "0");           // submit empty bundle result
                    }

                }
            } catch (Exception ex) {
                error += "/n" + ex.getLocalizedMessage();
            }

            // Enable personalisation
            builder.addCustomTargeting("npa", "0");                 // npa differs from perspective

            // Sends the advertising id from getAAID, which is "0" while no id is known yet.
            builder.addCustomTargeting("uuid", getAAID());                 // identifier for advertisement id -> The “AAID” in android is unique only if the owner hasn't disable this option in its settings


        } else {
            // All non personalized targeting settings
            builder.addCustomTargeting("npa", "1");      // dsiable npa...
            // Non-personalized requests send "0" as the id.
            builder.addCustomTargeting("uuid", "0");      // dsiable npa... -> distinct from sem
            builder.addCustomTargeting("bt", "0");          // enable standard targeting mode
        }

        // Add category exclusion
        try {
            // Adds every configured exclusion category. Missing settings are caught and skipped.
            JSONArray adExclusions = somSettings.getJSONObject("displayAd").getJSONArray("adExclusions");
            if (adExclusions != null) {
                for (int i = 0; i < adExclusions.length(); i++) {
                    builder.addCategoryExclusion(adExclusions.getString(i));
                }
            }
        } catch (Exception ex) {
            ex.getLocalizedMessage();
        }

        return builder.build();
    }

    /**
     * These log methods print only when the matching static flag below is true.
     */
    public void logAdsInterstitial(String text) {
        if (AppData.LOG_ADS_INTERSTITIAL) {
            Log.e("ADS", "[LOG_ADS INTERSTITIAL] " + text);
        }
    }


    public void logAds(String text) {
        if (AppData.LOG_ADS) {
            Log.e("ADS", "[LOG_ADS] " + text);
        }
    }

    public static void logGetUrl(String text) {
        if (AppData.LOG_URL) {
            Log.e("URL", "[LOG_URL] " + text);
        }
    }

    public static void logAjaxRequest(String text) {
        if (AppData.LOG_AJAX_REQUEST) {
            Log.e("URL", "[LOG AJAX REQUEST] " + text);
        }
    }

    public static void logPush(String text) {
        if (AppData.LOG_PUSH) {
            Log.e("URL", "[LOG PUSH] " + text);
        }
    }

    /**
     * NPA check enabler. Disable NPA personalisation settings if user is not part of any data protection allowance stuff
     *
     * @return True if npa should be deactivated (user perspective)
     */
    public boolean getNpaEnable() { return !AppTracking.getInstance().getDataProtectionGoogleAnalytics(); };

    /**
     * Switches for the log helpers above.
     */
    private static boolean LOG_ADS = true;
    private static boolean LOG_ADS_INTERSTITIAL = true;
    private static boolean LOG_URL = true;
    private static boolean LOG_AJAX_REQUEST = false;
    private static boolean LOG_PUSH = false;

    /**
     * Runs the Play services lookup off the UI thread and stores the id (only if non-empty) and
     * the limit flag in memory and in the default preferences. Failures leave earlier values
     * unchanged.
     */
    public void setAAID() {
        // Get advertising id
        AsyncTask<Void, Void, String> AdvertisingInfoTask = new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                String AAID_tmp = "";
                try {
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(appContext);
                    AAID_tmp = adInfo.getId();
                    final boolean isLimitAdTrackingEnabled = adInfo.isLimitAdTrackingEnabled();

                    SharedPreferences.Editor pref = PreferenceManager.getDefaultSharedPreferences(appContext).edit();

                    if (!AAID_tmp.isEmpty()) {
                        AAID = AAID_tmp;        // no empty value should be stored in preferences
                        pref.putString("AAID", AAID_tmp);
                    }
                    IS_LIMIT_AD_TRACKING_ENABLE = isLimitAdTrackingEnabled;    // Check for google tracking enabling (bypass if this is enabled)
                    pref.putBoolean("IS_LIMIT_AD_TRACKING_ENABLE", isLimitAdTrackingEnabled);

                    pref.commit();

                } catch (GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                return AAID_tmp;
            }


            @Override
            protected void onPostExecute(String a) {
                if (!a.isEmpty()) {
                }
            }
        };


        // From Honeycomb on, plain execute() runs tasks one at a time, so this lookup may wait
        // behind other such tasks.
        AdvertisingInfoTask.execute();
    }


    public boolean getIsLimitAdTrackingEnabled() {
        return IS_LIMIT_AD_TRACKING_ENABLE;
    }
    /**
     * A stored id wins. When none is stored, or it is "0", a background lookup starts, and this
     * call returns the current in-memory value, or "0" if that is empty.
     */
    public String getAAID() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(appContext);
        String AAID_Store = pref.getString("AAID", "");

        // Verify stored id is not empty or zero string
        if (AAID_Store.isEmpty() || AAID_Store.equals("0")) {
            // Asynchronous, so the first call usually returns "0".
            setAAID();                              // update variable
        } else {
            AAID = AAID_Store;          // store from preferences as fallback
        }


        if (AAID.isEmpty()) { return "0"; }

        return AAID;
    }

    /**
     * Reads and returns stored private user identifier. If no identifier exists, a new one is created (UUID)
     *
     * @return Identifier that is provided for private user (needed for survey inquiries) identification
     */
    private String getPPID() {
        // "0" marks a missing id. It is replaced by a random UUID without dashes, 36 minus 4 = 32
        // characters, which is saved and reused on later calls.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(appContext);
        String ppid = pref.getString("ppid", "0");      // default value should 0

        if (ppid.equals("0")) {
            ppid = UUID.randomUUID().toString();
            ppid = ppid.replace("-", "");                       // no regex allowd here, replace clean way

            SharedPreferences.Editor editor = pref.edit();
            editor.putString("ppid", ppid);
            editor.commit();
        }

        return ppid;
    }


}
