/*
 * Shows a list of result categories for the sport id in the launching intent. It fetches the JSON
 * on a background task and mixes in ad rows chosen by sport. Each onStart reads the intent extras
 * and builds the list view and adapter once, then fetches data or redraws the data already held.
 * The background task parses the response into data and posts setupContent to the UI thread.
 * setupContent merges ads into the rows, fills the adapter and tracks the page. Tapping a leaf row
 * opens a results page with that row's JSON, and other rows open a nested results list.
 */
package com.calrotec.mobileclient;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResultsList extends AppPage {

    private ListView listView;
    private ResultsListAdapter listAdapter;
    /**
     * Parsed response, or null after a failed fetch. While it is non-null, onStart redraws from it
     * instead of fetching.
     */
    private JSONObject data;

    private String id;
    private String listType;
    private String listSubtype;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.results_list);
        } catch(Exception e) {
            AppTracking.getInstance().trackEvent("Crash","ResultsList.onCreate", e.getMessage());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        setupPage();
    }

    private void setupPage() {

        id = getIntent().getStringExtra("id");
        listType = getIntent().getStringExtra("listType");
        listSubtype = getIntent().getStringExtra("listSubtype");

        // Missing extras fall back to an empty id, an empty subtype and the literal "results"
        // title. The empty id later selects the generic "results-list" ad settings.
        if (id == null || id.isEmpty()) {id = "";}
        if (listType == null || listType.isEmpty()) {listType = "results";}
        if (listSubtype == null || listSubtype.isEmpty()) {listSubtype = "";}
        setPageTitle(listType, listSubtype);

        // Done once per instance, because onStart runs on every return to the page.
        if (listView == null || listAdapter == null) {
            listView = (ListView)findViewById(R.id.article_list_view);
            listAdapter = new ResultsListAdapter(this);
            listView.setAdapter(listAdapter);
            listView.setClickable(true);
            // Add listeners
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    try {
                        // A null row from an out of range tap makes has throw, and the empty catch
                        // turns the tap into a no-op.
                        JSONObject dataItem = listAdapter.getDataForCall(position);
                        String name = (dataItem.has("short")) ? dataItem.getString("short") : "";

                        String hasChildren = (dataItem.has("hasChildren")) ? dataItem.getString("hasChildren") : "";
                        String shortName = (dataItem.has("short")) ? dataItem.getString("short") : "";
                        String title = (dataItem.has("name")) ? dataItem.getString("name") : "";

                        String subTitle = getString(R.string.results_title);
                        // Rows without "hasChildren", or with "false", open the results page with the
                        // whole row as serialized JSON. All other rows open a nested results list.
                        if (hasChildren.isEmpty() || hasChildren.equalsIgnoreCase("false")) {
                            AppData.requestResultsPage(dataItem.toString(), false);
                        } else {
                            AppData.requestResultsListPage(shortName, title, subTitle, false);
                        }

                    } catch (Exception e) {
                    }
                }
            });
        }

        if (data == null) {
            requestData();
        } else {
            setupContent();
        }
    }

    private void requestData() {
        // Shown before the task starts. setupContent hides it again whether or not the fetch
        // worked.
        showLoadingLayer();
        AsyncTask<String, String, String> atask = new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... params) {
                String res = "";
                JSONObject json = null;
                HttpURLConnection urlConnection = null;
                BufferedReader reader = null;
                try {
                    URL url = new URL(params[0]);
                    urlConnection = (HttpURLConnection) url.openConnection();
                    // The whole body is read line by line, with a newline appended after each
                    // line, then parsed as one JSON object.
                    reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                    String response = "";
                    String line;
                    while ((line = reader.readLine()) != null) {
                        response += line + "\n";
                    }
                    res = response;
                    json = new JSONObject(response);
                } catch (Exception e) {
                    json = null;
                    res = e.getMessage();
                } finally {
                    if (reader != null) {
                        try { reader.close(); } catch (Exception e) {}
                    }
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }

                // A failed fetch stores null here, replacing any earlier data.
                data = json;
                // setupContent touches views, so it is posted to the UI thread rather than run on
                // this worker thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setupContent();
                    }
                });
                return res;
            }

            @Override
            protected void onPostExecute(String results) {

                // Prints either the raw response or the error message to standard output.
                System.out.println(results);
            }

        };


        String url =  AppData.getInstance().getUrl("results");
        // The "results" URL template takes one format argument, the id.
        url = String.format(url, id);
        AppData.logGetUrl("ResultsList: " + url);

        // From Honeycomb on, a plain execute runs tasks one at a time on a shared serial executor.
        // The thread pool lets this fetch run alongside other tasks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            atask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
        } else {
            atask.execute(url);
        }
    }

    private void setupContent() {
        // hide loading layer
        hideLoadingLayer();

        // set data list data
        JSONArray jsonArray = null;
        try  {
            // Null data or a missing "content" array throws and is caught, leaving jsonArray null.
            jsonArray = data.getJSONArray("content");
        } catch (Exception e) {}

        keywords = AppData.getJsonString("keywords", data, "");
        JSONObject dimensions = AppData.getJsonObject("dimensions", data);


        // With a null array, the copy loop fails at once and the merge starts from an empty list.
        JSONArray listWithInline = setupListInlineAd(jsonArray, keywords, dimensions);
        listAdapter.setAdaptorKeywords(keywords);
        listAdapter.setData(listWithInline);

        // agof tracking
        trackPage();
    }

    private JSONArray setupListInlineAd(JSONArray dataIn, String keywords, JSONObject dimensions) {

        ArrayList<JSONObject> list = new ArrayList<>();
        try {
            for (int i = 0; i<dataIn.length(); i++) {

                list.add(dataIn.getJSONObject(i));
            }
        } catch (Exception e) {}


        // pick the ad settings key for the sport
        String key = "";
        // id is never null here, because setupPage turns null into "", so the string switch cannot
        // throw. Every sport other than soccer and tennis shares the moresport key.
        switch (id) {
            case "":
                key = "results-list";
                break;
            case "soccer":
                key = "results-list-football";
                break;
            case "tennis":
                key = "results-list-tennis";
                break;
            default:
                key = "results-list-moresport";
                break;
        }

        // add ads
        if (!key.isEmpty()) {
            String name = "page," + key + ",ads-active";
            if (AppData.getInstance().getSettingsBool(name, false)) {
                name = "page," + key + ",ads";
                JSONArray ads = AppData.getInstance().getSettingsArray(name);
                for (int i=0; i<ads.length(); i++) {
                    try {
                        JSONObject ad = ads.getJSONObject(i);
                        int index = ad.getInt("pos");
                        // Positions past the end are clamped to an append. With 8 rows and pos 20,
                        // the ad goes to index 8. Later ads count positions in the list including
                        // earlier inserts.
                        if (index > list.size()) {
                            index = list.size();
                        }
                        // Each ad row carries the response's dimensions.
                        ad.put("dimensions", dimensions);
                        list.add(index, ad);
                    } catch (Exception e) {}
                }
            }
        }

        return new JSONArray(list);

    }

    protected void trackPage() {
        // Tracks as "results/" plus the id, so the overview page with an empty id tracks as
        // "results/".
        String path = "results/" + id;
        String agof = AppData.getJsonString("agof", data, "");
        AppTracking.getInstance().trackPage(agof, path);
    }
}
