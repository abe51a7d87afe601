/*
 * Base activity for the app's pages: it wires up the shared context, the toolbar buttons and the
 * options menu, and a loading layer and error layer that switch each other off. It also runs HTTP
 * JSON requests on background threads. ajaxRequest hands each result to a named callback method by
 * reflection, and only the newest request per id is delivered. requestJsonObject and requestJson
 * post their parsed body to the overridable requestJsonObjectCallback on the main looper. A timer
 * started in onCreate calls pageTimeOut once per second on the UI thread until onDestroy cancels
 * it, and each call shows or hides the bottom ad area by its measured height.
 */
package com.calrotec.mobileclient;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.galrerel.headerbidding.HeaderBiddingSdk;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;


public class AppPage extends AppCompatActivity
{
    protected AQuery aQuery;
    /**
     * Maps each request id to the position number of its newest request. It is synchronized
     * because background tasks read it while the UI thread writes it.
     */
    private Map<String, Integer> ajaxRequestCounter = Collections.synchronizedMap(new HashMap<String, Integer>());
    /**
     * title and subtitle keep the last values passed to setPageTitle, so updatePageSubtitle can
     * change only the subtitle.
     */
    protected String title,subtitle,agof,keywords;

    private int loaderFadeDelayTime = 200;
    /**
     * Length in milliseconds of the alpha fade that hides the loading layer.
     */
    private int loaderFadeTime = 1000;

    private AlphaAnimation loaderFade;

    /**
     * Kept so onDestroy can cancel the repeating page timer.
     */
    private Timer pageTimer;

    protected boolean isLoading = false;

    /**
     * Cleared by forceCloseBottomAd after its banner has been detached from its parent.
     */
    protected AppAd bottomAd = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Setup errors from the ad update call below are caught here, so they never stop page
        // creation.
        aQuery = new AQuery(this);

        try
        {
            // ~ AD INIT ~
            HeaderBiddingSdk.update();
        }
        catch (Exception e)
        {
            e.getLocalizedMessage();
        }

        try
        {
            // ~ DATA INIT ~
            AppData.setContext(this);
            showLoadingLayer();

            Timer timer = new Timer();
            pageTimer = timer;
            TimerTask pageTimeoutTask = new TimerTask() {
                @Override
                public void run() {
                AppPage.this.runOnUiThread(new Runnable() {
                    public void run()
                    {
                        pageTimeOut();
                    }
                });
                }
            };
            // Delay 0 and period 1000 run pageTimeOut at once and then every second. Each run is
            // posted to the UI thread because pageTimeOut touches views.
            timer.scheduleAtFixedRate(pageTimeoutTask, 0, 1000);
        }
        catch (Exception e)
        {
            // Any failure during data init or timer setup is reported as a crash tracking event
            // tagged with this method name.
            AppTracking.getInstance().trackEvent("Crash","AppPage.onCreate",e.getMessage());
        }
    }

    protected void onResume()
    {
        super.onResume();
        // The context is set again on each resume, so AppData and the static menu handler use the
        // activity now in front.
        AppData.setContext(this);
        AppAds.getInstance().onResume(this);
    }

    protected void onPause()
    {
        AppAds.getInstance().onPause(this);
        super.onPause();
    }

    public void onStop()
    {
        super.onStop();

    }

    @Override
    protected void onDestroy()
    {
        // Cancelling stops the timer thread. Without it, pageTimeOut would keep being posted to
        // this activity after it is destroyed.
        if (pageTimer != null)
        {
            pageTimer.cancel();
            pageTimer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        AppData.setContext(this);

        // The toolbar is optional, but the next lines expect an action bar either from this
        // toolbar or from the theme.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        if (toolbar != null)
        {
            setSupportActionBar(toolbar);
        }
        // The title and subtitle text views set in setPageTitle are shown instead of the built-in
        // action bar title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        LinearLayout toolbar_home = (LinearLayout)findViewById(R.id.toolbar_home);

        ImageView toolbar_button_reload = (ImageView)findViewById(R.id.toolbar_button_reload);
        ImageView toolbar_button_share = (ImageView)findViewById(R.id.toolbar_button_share);

        // Each toolbar view is optional. Its click is routed to an overridable hook, and the share
        // and reload hooks do nothing in this class.
        if (toolbar_button_reload != null)
        {
            toolbar_button_reload.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    reloadRequested();
                }
            });
        }

        if (toolbar_button_share != null)
        {
            toolbar_button_share.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                   shareRequested();
                }
            });
        }

        if (toolbar_home != null)
        {
            toolbar_home.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    homeRequested();
                }
            });
        }
    }

    protected void shareRequested()
    {

    }

    protected void reloadRequested()
    {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Passing an empty subtitle makes setPageTitle hide the subtitle view.
     */
    public void setPageTitle(String appPageTitle)
    {
        setPageTitle(appPageTitle,"");
    }

    /**
     * The toolbar_title and toolbar_subtitle views must exist, and the subtitle must not be null
     * because its length is read. An empty subtitle sets the view to GONE so it takes no space.
     */
    public void setPageTitle(String appPageTitle, String appPageSubTitle)
    {
        TextView title = (TextView)findViewById(R.id.toolbar_title);
        TextView subtitle = (TextView)findViewById(R.id.toolbar_subtitle);
        title.setText(appPageTitle);
        subtitle.setText(appPageSubTitle);
        subtitle.setVisibility(appPageSubTitle.length() == 0 ? View.GONE : View.VISIBLE);
        this.title = appPageTitle;
        this.subtitle = appPageSubTitle;
    }

    public void updatePageSubtitle(String appPageSubTitle)
    {
        // Reuses the stored title, so setPageTitle should have been called first.
        setPageTitle(this.title,appPageSubTitle);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Navigation runs first, then the platform's default handling produces the return value.
        menuItemSelected(item);

        return super.onOptionsItemSelected(item);
    }


    /**
     * Static so it can be called without an activity instance. Its labels come from
     * AppData.getContext(), which the lifecycle methods point at the current page. Each case
     * passes a section key (empty for the default list), a localized title, an empty string and
     * true. Unrecognized ids do nothing.
     */
    public static void menuItemSelected(MenuItem item)
    {
        switch(item.getItemId())
        {
            case R.id.menu_diashow:
                AppData.requestArticleListPage("diashows", AppData.getContext().getString(R.string.str_diashow), "", true);
                return;
            case R.id.menu_home:
                AppData.requestArticleListPage("", AppData.getContext().getString(R.string.str_home), "", true);
                return;
            case R.id.menu_news:
                AppData.requestNewsListPage("", AppData.getContext().getString(R.string.news_title), "", true);
                return;
            case R.id.menu_results:
                AppData.requestResultsListPage("", AppData.getContext().getString(R.string.results_title), "", true);
                return;
            case R.id.menu_videos:
                AppData.requestArticleListPage("videos", AppData.getContext().getString(R.string.str_videos), "", true);
                return;
            case R.id.menu_feedback:
                AppData.requestFeedbackPage(true);
                break;
            case R.id.menu_live:
                AppData.requestLiveListPage("", true);
                return;
            case R.id.menu_login:
                AppData.requestLoginPage(true);
                return;
            case R.id.menu_imprint:
                AppData.requestImprintPage(true);
                return;
            case R.id.menu_settings:
                AppData.requestSettingsPage(true);
                return;
            case R.id.menu_data_protection:
                AppData.requestDataProtectionPage(true);
                return;

        }
    }

    protected void homeRequested()
    {
        // Opens the default article list with an empty section key and empty title.
        AppData.requestArticleListPage("", "", "", true);
    }

    /*
     * METHODS FOR DISPLAYING THE PAGE-LOADING-PROCESS WITHIN A GIVEN LAYOUT.
     * THIS LAYOUT HAS TO CONTAIN A VIEWGROUP WITH THE ID "LOADINGLAYER"!!!
     * ALSO, ADD A TIMER WITH THIS TO ENSURE A BETTER USER EXPERIENCE.
     * */

    protected void showLoadingLayer()
    {
        showLoadingLayer(true);
    }

    protected void hideLoadingLayer()
    {
        showLoadingLayer(false);
    }
    /**
     * Showing and hiding are not symmetric. Showing stops any running fade, sets the layer to full
     * opacity and visible, and hides the error layer. Hiding fades from 1 to 0 over loaderFadeTime
     * and sets the layer INVISIBLE when the fade ends. The mutual calls with showErrorPage cannot
     * recurse, because each calls the other only with the opposite flag.
     */
    protected void showLoadingLayer(boolean show)
    {

        ViewGroup loadingLayer = (ViewGroup)findViewById(R.id.loadingLayer);

        // Pages without a loadingLayer view simply skip all loader handling.
        if (loadingLayer == null)
        {
            return;
        }
        if (show)
        {
            // Clearing a fade still running from an earlier hide keeps its end listener from
            // making the layer invisible right after it is shown.
            loadingLayer.clearAnimation();
            loadingLayer.setVisibility(View.VISIBLE);
            loadingLayer.setAlpha(1);
            showErrorPage(false);
        }
        else
        {
            loaderFade = new AlphaAnimation(1,0);
            loaderFade.setDuration(loaderFadeTime);
            loaderFade.setAnimationListener(new Animation.AnimationListener()
            {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The view is looked up again on end because the listener holds no reference
                    // to it.
                    ViewGroup loadingLayer = (ViewGroup)findViewById(R.id.loadingLayer);
                    loadingLayer.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // Restarts the fade from full opacity even if a previous fade is still in progress.
            loadingLayer.clearAnimation();
            loadingLayer.startAnimation(loaderFade);
        }
    }

    // Error Layer
    protected void showErrorLayer()
    {
        showErrorPage(true);
    }
    protected void hideErrorLayer()
    {
        showErrorPage(false);
    }

    protected void showErrorPage(boolean show)
    {
        ViewGroup errorLayer = (ViewGroup)findViewById(R.id.errorLayer);
        if (errorLayer == null)
        {
            return;
        }
        if (show)
        {
            // Showing the error fades the loader out, so the two layers are not both shown for
            // long.
            showLoadingLayer(false);
            errorLayer.setVisibility(View.VISIBLE);

        }
        else
        {
            errorLayer.setVisibility(View.INVISIBLE);
        }
    }

    // AQUERY REPLACEMENT
    protected void ajaxRequest(final String id, final String request_url, final Object target, final String callback)
    {
        // Same as the five-argument form, with no extra request headers.
        ajaxRequest(id,request_url,target,callback,null);
    }
    /**
     * Starts a GET on a background thread and parses the body as a JSONObject. It then calls the
     * public method named callback on target, whose signature must be (String id, String url,
     * JSONObject data, AjaxStatus status). The status is always passed as null here, and on
     * failure data is null.
     */
    protected void ajaxRequest(final String id, final String request_url, final Object target, final String callback, final Map<String, String> header)
    {
        // Numbers requests per id. Example: two calls with id "list" get positions 1 and 2 and the
        // counter becomes 2. When request 1 finishes, 1 >= 2 fails and its result is dropped,
        // while request 2 (2 >= 2) is delivered.
        final int REQUEST_POS = ((ajaxRequestCounter.containsKey(id) ? ajaxRequestCounter.get(id) : 0)+1);
        ajaxRequestCounter.put(id,REQUEST_POS);

        AsyncTask<String, String, String> async_task = new AsyncTask<String, String, String>()
        {
            @Override
            protected String doInBackground(String... params)
            {
                String str = "";
                HttpURLConnection urlConnection = null;

                try
                {
                    URL url = new URL(params[0]);

                    urlConnection = (HttpURLConnection) url.openConnection();
                    // Each header entry becomes a request property before getInputStream sends the
                    // request.
                    if (header != null)
                    {
                        for (Map.Entry<String, String> entry : header.entrySet())
                        {
                            urlConnection.setRequestProperty(entry.getKey(), entry.getValue());
                        }
                    }

                    // Reads the whole body line by line with the platform default charset, ending
                    // each line with "\n".
                    BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                    StringBuilder builder = new StringBuilder();

                    String aux = "";
                    while ((aux = reader.readLine()) != null)
                    {
                        builder.append(aux + "\n");
                    }

                    reader.close();

                    str = builder.toString();
                    // The body must be a single JSON object. If it is an array, not JSON, or the
                    // connection fails, the exception lands in the catch below, which hands the
                    // callback null.
                    final JSONObject jsonData = new JSONObject(str);

                    // only the newest request for this id delivers its result
                    int itemCount = ajaxRequestCounter.containsKey(id) ? ajaxRequestCounter.get(id) : 0;
                    if (REQUEST_POS >= itemCount)
                    {
                        runOnUiThread(new Runnable()
                        {
                            public void run()
                            {
                                try
                                {
                                    // getMethod finds only public methods, including inherited
                                    // ones, matching the exact parameter types. A missing name or
                                    // a wrong signature gives NoSuchMethodException, and the
                                    // callback is not run.
                                    target.getClass().getMethod(callback, String.class, String.class, JSONObject.class, AjaxStatus.class).invoke(target, id, request_url, jsonData, null);
                                }
                                catch (InvocationTargetException e)
                                {
                                    // An exception thrown inside the callback arrives wrapped, so
                                    // its cause is logged.
                                    AppData.logAjaxRequest("2. "+e.getCause());
                                }
                                catch (NoSuchMethodException e)
                                {
                                    e.printStackTrace();
                                }
                                catch (IllegalAccessException e)
                                {
                                    e.printStackTrace();
                                }

                            }
                        });
                    }
                }
                catch(Exception e)
                {
                    // The same newest-request check decides whether the failure is reported to the
                    // callback as a null result.
                    if (REQUEST_POS >= ajaxRequestCounter.get(id))
                    {
                        runOnUiThread(new Runnable()
                        {
                            public void run()
                            {
                                try
                                {
                                    target.getClass().getMethod(callback, String.class, String.class, JSONObject.class, AjaxStatus.class).invoke(target, id, request_url, null, null);
                                }
                                catch (Exception ex)
                                {
                                    ex.printStackTrace();
                                }
                            }
                        });
                    }
                }
                finally
                {
                    // The connection is released whether the read succeeded or failed.
                    if (urlConnection != null)
                    {
                        urlConnection.disconnect();
                    }
                }

                runOnUiThread(new Runnable()
                {
                    public void run()
                    {

                    }
                });

                return str;
            }

            @Override
            protected void onPostExecute(String str)
            {

            }
        };

        // From Honeycomb on, plain execute() runs tasks one at a time. The thread-pool executor
        // lets several requests run in parallel.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
        {
            async_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request_url);
        }
        else
        {
            async_task.execute(request_url);
        }

    }


    /**
     * Same per-id numbering and newest-wins rule as ajaxRequest, but it sends through AQuery and
     * logs each step. It passes AQuery's final URL and status to the callback. Both variants share
     * ajaxRequestCounter, so calls with the same id supersede each other across them.
     */
    protected void ajaxRequest_OLD_DELETE(final String ID, final String s1, final Object TARGET, final String CALLBACK, final Map<String, String> extra_headers)
    {
        AppData.logAjaxRequest("----------------------------------");
        AppData.logAjaxRequest("1. "+ ID + " (" + CALLBACK + ") " + s1);

        final int REQUEST_POS = ((ajaxRequestCounter.containsKey(ID) ? ajaxRequestCounter.get(ID) : 0)+1);
        ajaxRequestCounter.put(ID,REQUEST_POS);

        AjaxCallback<JSONObject> jsonAjaxCallback = new AjaxCallback<JSONObject>()
        {
            public void callback(String ajaxUrl, JSONObject jsonData, AjaxStatus ajaxStatus)
            {
                AppData.logAjaxRequest("2. "+CALLBACK+" "+ ID + " > "+CALLBACK);
                try
                {
                    int itemCount = ajaxRequestCounter.containsKey(ID) ? ajaxRequestCounter.get(ID) : 0;
                    // An older request for this id only logs that it was skipped.
                    if (REQUEST_POS < itemCount)
                    {
                        AppData.logAjaxRequest("3. POST NO "+ID+" > "+REQUEST_POS+"<" +itemCount);
                    }
                    else
                    {
                        AppData.logAjaxRequest("3. POS YES "+ID+" > "+REQUEST_POS+"! <" +itemCount);
                        TARGET.getClass().getMethod(CALLBACK, String.class, String.class, JSONObject.class, AjaxStatus.class).invoke(TARGET, ID, ajaxUrl, jsonData, ajaxStatus);
                    }
                }
                catch (Exception e)
                {
                    String msg = e.getMessage();
                    AppData.logAjaxRequest("4. CALLBACK "+ID+" ERROR : "+msg);
                }
            }
        };

        if (extra_headers != null)
        {
            for (Map.Entry<String, String> entry : extra_headers.entrySet())
            {
                jsonAjaxCallback.header(entry.getKey(), entry.getValue());
            }
        }

        aQuery.ajax(s1, JSONObject.class, jsonAjaxCallback);
    }

    /**
     * Sends a request with optional headers and only logs the URL when it completes. The response
     * is not passed on.
     */
    protected void ajaxRequest_UNUSED_DELETE(String s1, Map<String, String> extra_headers)
    {
        AppData.logAjaxRequest("----------------------------------");
        AppData.logAjaxRequest("1. AJAX REQUEST WITH NO CALLBACK & URL: "+s1);

        AjaxCallback<JSONObject> jsonAjaxCallback = new AjaxCallback<JSONObject>()
        {
            public void callback(String ajaxUrl, JSONObject jsonData, AjaxStatus ajaxStatus)
            {
                 AppData.logAjaxRequest("2. REQUEST PROCESS : "+ajaxUrl);
            }
        };

        if (extra_headers != null)
        {
            for (Map.Entry<String, String> entry : extra_headers.entrySet())
            {
                jsonAjaxCallback.header(entry.getKey(), entry.getValue());
            }
        }

        aQuery.ajax(s1, JSONObject.class, jsonAjaxCallback);
    }

    // HTTP REQUESTS AS ALTERNATIVE TO AQUERY
    protected void requestJsonObject(String requestUrl)
    {
        requestJsonObject(requestUrl,null);
    }

    /**
     * Sends the URL and type as the two task parameters. When type is null the result goes to the
     * one-argument requestJsonObjectCallback, otherwise to the two-argument one.
     */
    protected void requestJsonObject(String requestUrl, String type)
    {
        AsyncTask<String, String, String> async_task = new AsyncTask<String, String, String>()
        {
            @Override
            protected String doInBackground(String... params)
            {
                String str = "";
                // Here params always holds the URL and the type, so this reads the type, which may
                // be null.
                String paramType = params.length > 0 ? params[1] : "";
                HttpURLConnection connection = null;
                try
                {
                    URL url = new URL(params[0]);
                    connection = (HttpURLConnection) url.openConnection();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    StringBuilder builder = new StringBuilder();
                    String aux = "";
                    while ((aux = reader.readLine()) != null)
                    {
                        builder.append(aux + "\n");
                    }
                    reader.close();

                    str = builder.toString();
                }
                catch(Exception e)
                {}
                finally
                {
                    if (connection != null)
                    {
                        connection.disconnect();
                    }
                }

                // Carries the body and type into a runnable posted to the main looper, so the
                // callbacks run on the UI thread.
                class ResultsRunnable implements Runnable {
                    String result,type;
                    ResultsRunnable(String str, String t)
                    {
                        result = str;
                        type = t;
                    }
                    public void run() {
                        // Runs on the UI thread.

                        JSONObject resultObj = null;
                        try
                        {
                            // An empty or non-object body leaves resultObj null, and the callback
                            // still runs with null.
                            resultObj = new JSONObject(result);
                        }
                        catch (Exception e)
                        {
                        }
                        if (type == null)
                        {
                            requestJsonObjectCallback(resultObj);
                        }
                        else
                        {
                            requestJsonObjectCallback(resultObj,type);
                        }
                    }
                }

                Handler mainHandler = new Handler(getMainLooper());
                Runnable myRunnable = new ResultsRunnable(str,paramType);
                mainHandler.post(myRunnable);

                return str;
            }

            @Override
            protected void onPostExecute(String str)
            {
                // Runs on the UI thread after doInBackground and prints the raw body to standard
                // output.
                System.out.println(str);
            }
        };

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
        {
            async_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, requestUrl,type);
        }
        else
        {
            async_task.execute(requestUrl,type);
        }
    }

    /**
     * requestUrl is not a URL but a JSON string describing the request: "url", an optional "type"
     * handed back to the callback, and an optional "properties" array of {"id","val"} pairs sent
     * as request headers. Example:
     * {"url":"…","type":"scores","properties":[{"id":"Accept","val":"application/json"}]} sets one
     * Accept header and calls back with type "scores".
     */
    protected void requestJson(String requestUrl)
    {
        AsyncTask<String, String, String> async_task = new AsyncTask<String, String, String>()
        {
            @Override
            protected String doInBackground(String... params)
            {
                String str = "";
                String type = "";
                HttpURLConnection connection = null;
                try
                {
                    JSONObject requestInfo = new JSONObject(params[0]);

                    JSONArray properties = AppData.getJsonArray("properties",requestInfo);

                    URL url = new URL(AppData.getJsonString("url",requestInfo,""));
                    connection = (HttpURLConnection) url.openConnection();
                    // The type is read only after the connection opens, so a missing or malformed
                    // url leaves it as "" in the callback.
                    type = AppData.getJsonString("type",requestInfo,"");

                    // The null check lets a request without a properties array skip header setup.
                    for (int i=0; properties != null && i<properties.length(); i++)
                    {
                        JSONObject prop = properties.getJSONObject(i);
                        connection.setRequestProperty(AppData.getJsonString("id",prop),AppData.getJsonString("val",prop));
                    }

                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    StringBuilder builder = new StringBuilder();
                    String aux = "";
                    while ((aux = reader.readLine()) != null)
                    {
                        builder.append(aux + "\n");
                    }
                    reader.close();
                    str = builder.toString();
                }
                catch(Exception e)
                {
                }
                finally
                {
                    if (connection != null)
                    {
                        connection.disconnect();
                    }
                }

                class ResultsRunnable implements Runnable {
                    String result,type;
                    ResultsRunnable(String str, String t)
                    {
                        result = str;
                        type = t;
                    }
                    public void run() {
                        // Runs on the UI thread.

                        JSONObject resultObj = null;
                        try
                        {
                            resultObj = new JSONObject(result);
                        }
                        catch (Exception e)
                        {
                        }
                        // Always uses the two-argument callback, even when type is "".
                        requestJsonObjectCallback(resultObj,type);
                    }
                }

                Handler mainHandler = new Handler(getMainLooper());
                Runnable myRunnable = new ResultsRunnable(str,type);
                mainHandler.post(myRunnable);

                return str;
            }

            @Override
            protected void onPostExecute(String str)
            {
            }
        };

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
        {
            async_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, requestUrl);
        }
        else
        {
            async_task.execute(requestUrl);
        }
    }

    /**
     * The base version only logs an error. requestJsonObject calls it on the UI thread with the
     * parsed object, or null, when no type was given.
     */
    protected void requestJsonObjectCallback(JSONObject json_data)
    {
        Log.e("ERROR","why are we here?");
    }

    /**
     * The base version only logs an error. requestJsonObject and requestJson call it on the UI
     * thread with the parsed object, or null, and the type they were given.
     */
    protected void requestJsonObjectCallback(JSONObject json_data, String type)
    {
        Log.e("ERROR","why are we here?");
    }

    // BOTTOM-AD-LAYER
    protected void removeBottomAd()
    {
        // Empties the ad container before hiding the outer bottom_ad view, so the next pageTimeOut
        // measures zero height and keeps it hidden.
        ViewGroup bottom_ad_container = (ViewGroup)findViewById(R.id.bottom_ad_container);
        if (bottom_ad_container == null)
        {
            return;
        }
        bottom_ad_container.removeAllViews();

        ViewGroup bottom_ad = (ViewGroup)findViewById(R.id.bottom_ad);
        if (bottom_ad == null)
        {
            return;
        }
        bottom_ad.setVisibility(View.GONE);
    }

    protected void hideBottomAd()
    {
        ViewGroup bottom_ad = (ViewGroup)findViewById(R.id.bottom_ad);
        if (bottom_ad == null)
        {
            return;
        }
        bottom_ad.setVisibility(View.GONE);
    }
    protected void showBottomAd()
    {
        ViewGroup bottom_ad = (ViewGroup)findViewById(R.id.bottom_ad);
        if (bottom_ad == null)
        {
            return;
        }
        bottom_ad.setVisibility(View.VISIBLE);
    }

    /**
     * The View parameter matches the signature the platform needs for an onClick handler declared
     * in a layout.
     */
    public void forceCloseBottomAd(View view)
    {
        removeBottomAd();

        if (bottomAd != null)
        {
            // Detaches the banner by clearing its parent, which may not be bottom_ad_container.
            // The reference is then dropped so the ad is not reused.
            if (bottomAd.bannerView != null && bottomAd.bannerView.getParent() != null)
            {
                ViewGroup bannerViewGroup = (ViewGroup)bottomAd.bannerView.getParent();
                bannerViewGroup.removeAllViews();
            }
            bottomAd = null;
        }
    }

    /**
     * Called every second from the page timer on the UI thread, so the bottom ad shows only while
     * its container has content.
     */
    protected void pageTimeOut()
    {
        ViewGroup bottom_ad_container = (ViewGroup)findViewById(R.id.bottom_ad_container);

        int heightAd = 0;

        if (bottom_ad_container != null)
        {
            // measure(0, 0) passes UNSPECIFIED specs, so the container reports its natural height
            // regardless of its current visibility. An empty container measures 0 and the ad area
            // stays hidden.
            bottom_ad_container.measure(0, 0);
            heightAd = bottom_ad_container.getMeasuredHeight();
        }

        if (heightAd > 0)
        {
            showBottomAd();
        }
        else
        {
            hideBottomAd();
        }
    }

    public enum Page
    {
        ARTICLE_LIST,
        ARTICLE,
        LIVE,
        NONE
    }
}
