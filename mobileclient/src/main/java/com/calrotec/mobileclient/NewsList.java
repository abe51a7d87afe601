/*
 * Shows a list of news sections fetched as JSON for the id passed in the launching intent, with ad
 * rows mixed in at configured positions. Each onStart reads the intent extras and builds the list
 * view and adapter once. It then either requests data or redraws the data it already holds. The
 * inherited requestJsonObject call answers through requestJsonObjectCallback, which stores the
 * response, fills the adapter and then requests an interstitial. Tapping a row opens either a
 * nested news list or an article list, depending on that row's "hasChildren" value.
 */
package com.calrotec.mobileclient;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsList extends AppPage {
    private ListView listView;
    private NewsListAdapter listAdapter;
    /**
     * Last response received. While it is non-null, onStart redraws from it instead of fetching
     * again.
     */
    private JSONObject data;

    private String id;
    private String listType;
    private String listSubtype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.news_list);
        } catch (Exception e) {
            AppTracking.getInstance().trackEvent("Crash","NewsList.onCreate", e.getMessage());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Setup
        setupPage();
    }

    @Override
    protected void reloadRequested() {
        this.requestData();
    }

    private void setupPage() {

        // Missing or empty extras fall back to an empty id, an empty subtype and the localized
        // news title, so later string building never sees null.
        id = getIntent().getStringExtra("id");
        listType = getIntent().getStringExtra("listType");
        listSubtype = getIntent().getStringExtra("listSubtype");

        if (id == null || id.isEmpty()) {id = "";}
        if (listType == null || listType.isEmpty()) {listType = getString(R.string.news_title);}
        if (listSubtype == null || listSubtype.isEmpty()) {listSubtype = "";}
        setPageTitle(listType, listSubtype);


        // Runs once per instance, because onStart repeats on every return to the page and
        // rebuilding would drop the adapter that holds the current rows.
        if (listView == null || listAdapter == null) {

            listView = (ListView)findViewById(R.id.article_list_view);
            listAdapter = new NewsListAdapter(this);
            listView.setAdapter(listAdapter);
            listView.setClickable(true);
            // Add listeners
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // An out of range position gives null here. The has call below then throws
                        // into the empty catch, so such a tap does nothing.
                        JSONObject dataItem = listAdapter.getDataForCall(position);
                        String name  = (dataItem.has("short")) ? dataItem.getString("short") : "";
                        String hasChildren = (dataItem.has("hasChildren")) ? dataItem.getString("hasChildren") : "";
                        String shortName  = (dataItem.has("short")) ? dataItem.getString("short") : "";
                        String title  = (dataItem.has("name")) ? dataItem.getString("name") : "";

                        String subTitle  = getString(R.string.news_subtitle);
                        // Any non-empty "hasChildren" value other than "false" opens a nested news
                        // list. A missing, empty or "false" value opens the article list.
                        if (hasChildren.isEmpty() || hasChildren.equalsIgnoreCase("false")) {
                            AppData.requestArticleListPage(shortName, title, subTitle, false);
                        } else {
                            AppData.requestNewsListPage(shortName, title, subTitle, false);
                        }
                    } catch (Exception e) {
                    }
                }
            });

        }


        // All done, lets get/show data
        if (data == null) {
            requestData();
        } else {
            setupContent();
        }
    }


    private void requestData() {

        // Any earlier error layer is hidden first, so the loading layer is the only one shown
        // during the request.
        hideErrorLayer();
        showLoadingLayer();

        // The "leages" URL template takes two format arguments, filled in order with "news" and
        // the id. An empty id is inserted as an empty string.
        String url =  AppData.getInstance().getUrl("leages");
        url = String.format(url, "news", id);
        AppData.logGetUrl("NewsList: " + url);
        requestJsonObject(url);
    }

    @Override
    protected void requestJsonObjectCallback(JSONObject result) {
        // Data is stored before setupContent, which reads it, and before requestAds, which reads
        // "adposition" and "dimensions" from it.
        data = result;
        setupContent();
        requestAds();
    }

    private void requestAds() {

        requestInterstitial();

    }

    void requestInterstitial() {

        // setup interstitial
        AppAdInterstitial interstitial = AppAdInterstitial.getInstance();
        // The literal string is passed as the default for when the response has no "adposition"
        // value.
        String adPosition = AppData.getJsonString("adposition", data, "top-banner:1;bottom-banner:1;interstitial:1;live-banner:1");

        JSONObject object = new JSONObject();
        try {
            object.put("somType", "interstitial");
            // When "dimensions" is missing the value is null, and org.json's put with null leaves
            // the key out. A non-object "dimensions" throws and is caught, so the request goes out
            // with only "somType".
            object.put("dimensions", (data.has("dimensions")) ? data.getJSONObject("dimensions") : null);
        } catch (Exception e){
            String error = e.getLocalizedMessage();
        }

        // The request is configured by newRequest before request starts it for this activity.
        interstitial.newRequest(object, adPosition);

        // request ads
        interstitial.request(this);
    }

    private void setupContent() {
        // hide loading layer
        hideLoadingLayer();

        // list
        JSONArray jsonArray = (data != null) ? AppData.getJsonArray("content", data) : null;
        // A missing, null or empty "content" array counts as no data and shows the error layer.
        // The adapter then keeps whatever rows it already had.
        boolean canShow = (jsonArray != null && jsonArray.length() >= 1);

        if (canShow) {
            // set data list data
            String keywords = AppData.getJsonString("keywords", data);
            // Ads are merged before setData, so the adapter receives one array holding both news
            // rows and ad rows.
            JSONArray listWithInline = setupListInlineAd(jsonArray, keywords, AppData.getJsonObject("dimensions", data));
            listAdapter.setAdaptorKeywords(keywords);
            listAdapter.setData(listWithInline);
        } else {
            showErrorLayer();
        }


        // agof tracking
        trackPage();
    }

    protected void trackPage() {
        // The tracked path is "news/" plus the id, so the top level page with an empty id tracks
        // as "news/".
        String path = "news/" + id;
        String agof = AppData.getJsonString("agof", data, "");
        AppTracking.getInstance().trackPage(agof, path);
    }

    private JSONArray setupListInlineAd(JSONArray dataIn, String keywords, JSONObject dimensions) {

        ArrayList<JSONObject> list = new ArrayList<>();
        try {
            // A row that is not a JSON object throws and ends the copy there, keeping only the
            // rows before it.
            for (int i = 0; i<dataIn.length(); i++) {

                list.add(dataIn.getJSONObject(i));
            }
        } catch (Exception e) {}

        // add ads
        String name = "page," + "news-list" + ",ads-active";
        // Ads are merged only when the "page,news-list,ads-active" setting is true. It defaults to
        // false.
        if (AppData.getInstance().getSettingsBool(name, false)) {
            name = "page," + "news-list" + ",ads";
            JSONArray ads = AppData.getInstance().getSettingsArray(name);
            for (int i=0; i<ads.length(); i++) {
                try {
                    JSONObject ad = ads.getJSONObject(i);
                    // Each ad's "pos" indexes the list as it stands, including ads inserted before
                    // it. With rows a0 to a9 and ads at pos 2 then 5, the first ad lands before a2
                    // and the second before a4. A pos past the end makes add throw, and that ad is
                    // skipped.
                    int index = ad.getInt("pos");
                    // The response's dimensions are written into the ad object, so each ad row
                    // carries them.
                    ad.put("dimensions", dimensions);
                    list.add(index, ad);
                } catch (Exception e) {}
            }
        }

        return new JSONArray(list);

    }
}
