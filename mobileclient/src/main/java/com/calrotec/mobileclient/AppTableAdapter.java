/*
 * Builds advertisement cells inside list rows from a JSON array of cell descriptions. getAdView
 * inflates a row when none is recycled, and buildAdCell picks the banner or native builder from
 * the cell's "type". Both builders read provider, id and keywords and hand them to getInlineAd.
 * Ads built by AppAds are cached by cell index in adList, so a row scrolled back into view reuses
 * its ad until reloadRequested clears the cache. The BaseAdapter members report no rows and return
 * no views.
 */
package com.calrotec.mobileclient;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppTableAdapter extends BaseAdapter {
    /**
     * Fallback keywords for banner cells whose own keywords are empty; set through
     * setAdaptorKeywords.
     */
    String adaptorKeywords = "";
    /**
     * Built ads keyed by the cell index as a string, so each index maps to one ad whatever the id
     * or provider of the cell.
     */
    private HashMap<String, AppAd> adList = new HashMap<>();

    public void setAdaptorKeywords (String k) {
        adaptorKeywords = k;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        return null;
    }

    // ************************************************************************************
    // ************* Helper Functions *****************************************************

    protected View getAdView(final int cellIndex, final JSONArray adData, View convertView, final ViewGroup parent, LayoutInflater layoutInflater, int containerType, final boolean isResponsiveLatest) {
        // A recycled row is reused without inflating, and the builders then look up their ad
        // container inside it.
        if (convertView == null) {
            convertView = layoutInflater.inflate(containerType, null);
        }
        buildAdCell(convertView, cellIndex, adData, isResponsiveLatest);
        return convertView;
    }

    /**
     * Loads the cell's "url", or an empty string when there is none, into the row's web view and
     * enables JavaScript; a malformed cell is ignored.
     */
    protected void buildWebCell(View convertView, final int cellIndex, final JSONArray adData, final boolean isResponsiveLatest) {
        try {
            JSONObject cellData = adData.getJSONObject(cellIndex);
            WebView webView = (WebView)convertView.findViewById(R.id.webview);
            String url = cellData.has("url") ? cellData.getString("url") : "";
            webView.loadUrl(url);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setHorizontalScrollBarEnabled(true);
        } catch (JSONException e) {
        }
    }

    /**
     * A type other than "ad" or "native-ad", or a cell that fails to parse, leaves the row
     * untouched.
     */
    protected void buildAdCell(View convertView, final int cellIndex, final JSONArray adData, final boolean isResponsiveLatest) {
        String type = "";
        try {
            JSONObject cellData;
            cellData = adData.getJSONObject(cellIndex);
            if (cellData.has("type")) {
                type = cellData.getString("type");
            }
        } catch (JSONException e) {
        }
        switch (type) {
            case "ad":
                buildBannerAdCell(convertView, cellIndex, adData, isResponsiveLatest);
                break;
            case "native-ad":
                buildNativeAdCell(convertView, cellIndex, adData);
                break;
        }
    }

    protected void buildNativeAdCell(View convertView, int cellIndex, JSONArray adData) {
        try {
            JSONObject cellData = adData.getJSONObject(cellIndex);
            // Native cells take provider, id and keywords straight from the cell, with no fallback
            // to the adapter keywords, and always pass false for the responsive flag.
            String adProvider = cellData.has("source") ? cellData.getString("source") : "";
            String adId = cellData.has("id") ? cellData.getString("id") : "";
            String keywords = cellData.has("keywords") ? cellData.getString("keywords") : "";
            ViewGroup parent = (ViewGroup)convertView.findViewById(R.id.inlineAdContainer);
            getInlineAd(parent, cellData, adId, adProvider, keywords, cellIndex, false);
        } catch (JSONException e) {
        }
    }

    protected void buildBannerAdCell(View convertView, final int cellIndex, final JSONArray adData, boolean isResponsiveLatest) {
        try {
            JSONObject cellData = adData.getJSONObject(cellIndex);
            String adProvider = "google-banner";
            String adId = "";
            String keywords = "";
            if (cellData.has("dimensions")) {
                JSONObject dimensions = cellData.getJSONObject("dimensions");
                String sport = dimensions.has("sport") ? dimensions.getString("sport") : "";
                String liga = dimensions.has("league") ? dimensions.getString("league") : "";
            }
            if (cellData.has("matchId")) {
                // live ticker banners keep the default provider and use a fixed ad id
                adId = "liveticker-event-banner";
                keywords = cellData.has("data") ? cellData.getString("data") : "";
            } else {
                // Other banners fall back to "google-banner" when no source is given.
                adProvider = cellData.has("source") ? cellData.getString("source") : "google-banner";
                adId = cellData.has("id") ? cellData.getString("id") : "";
                keywords = cellData.has("keywords") ? cellData.getString("keywords") : "";
            }
            // Example: a cell with no keywords gets adaptorKeywords, and a cell with
            // "keywords":"x" keeps "x".
            keywords = keywords.isEmpty() ? adaptorKeywords : keywords;
            ViewGroup parent = (ViewGroup)convertView.findViewById(R.id.inlineAdContainer);
            getInlineAd(parent, cellData, adId, adProvider, keywords, cellIndex, isResponsiveLatest);
        } catch (JSONException e) {
            e.getLocalizedMessage();
        }
    }


    /**
     * Returns the ad cached for this cell index, re-attached to the new parent, or builds a new
     * one; a cached ad is reused even if the cell data passed now differs.
     */
    public AppAd getInlineAd(final ViewGroup parent, final JSONObject adData, final String adId, final String adProvider, final String keywords, final int cellIndex, boolean isResponsiveLatest) {
        String indexId = Integer.toString(cellIndex);
        AppAd ad = null;

        try {
            ad = adList.get(indexId);
        }
        catch (Exception e){
            ad = null;
        }

        if (ad == null) {
            ad = buildInlineAd(parent, adData, adId, adProvider, keywords, cellIndex, isResponsiveLatest);
        }
        else {
            ad.addToView(parent);
        }
        return ad;
    }

    public AppAd buildInlineAd(final ViewGroup parent, final JSONObject adDataJSON, final String adId, final String adProvider, final String keywords, final int cellIndex, boolean isResponsiveLatest) {
        // Requests an inline ad with a fixed list of allowed sizes; a null result is not cached,
        // so the next call for this index tries again.
        AppAd ad = AppAds.buildInlineAd(parent, adDataJSON, adId, adProvider, keywords, "320x50,320x75,320x150", isResponsiveLatest);
        if (ad != null) {
            String indexId = Integer.toString(cellIndex);
            adList.put(indexId, ad);
        }
        return ad;
    }

    public void reloadRequested() {
        // Clears the cache so each cell builds a fresh ad the next time it is displayed.
        adList.clear();
    }
}
