/*
 * Shows one live sports event. It reads a game id from the launching intent, fetches the game JSON
 * and turns it into a score header plus a row of pager tabs. Each response passes through
 * requestJsonObjectCallback, which tags ad entries and then calls setupGameData. That method
 * rebuilds the shared fragments list and nTabs, draws the header through setupPageScore, wires the
 * pager and requests ads. The header views are inflated once per activity, guarded by
 * pageScoreCreated, so later responses refresh only the score parts. The pager adapter reads
 * fragments and nTabs directly, so both must be updated together before the adapter is notified.
 */
package com.calrotec.mobileclient;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends AppPage. The fields isLoading, title, subtitle and keywords, and the request,
 * error-layer and title helpers used here, come from that base class.
 */
public class Live extends AppPage {
    /**
     * Created on the first setupPageComponents call and kept for the life of the activity. Later
     * responses only notify it.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter = null;
    /**
     * Null until the first setupPageComponents call. That null check decides whether the pager is
     * wired up or only refreshed.
     */
    private ViewPager mViewPager = null;
    /**
     * Built once. It sends every page selection to onPageFocused.
     */
    private ViewPager.OnPageChangeListener mViewPageListener = null;
    /**
     * Tab fragments in display order. The list is shared with SectionsPagerAdapter and trackPage,
     * and setupGameData empties and refills it for each response.
     */
    private List<AppFragment> fragments = new ArrayList<>();
    /**
     * Number of tabs built. getCount returns it, so it must equal the size of fragments once
     * setupGameData finishes.
     */
    private int nTabs = 0;
    /**
     * Index of the live comments tab. setupPageComponents receives it as the tab to select and
     * track.
     */
    private int focusTab = 0;

    /**
     * Game id taken from the intent, or "0" when the intent has none. It is used in the request
     * URL, in tracking paths and for push subscriptions.
     */
    private String gameId;
    /**
     * Latest response. Every header, tab and ad method reads it, so none of them may run before
     * requestJsonObjectCallback has stored it.
     */
    private JSONObject gameData;
    private JSONArray games;

    /**
     * Derived from the response keywords. It picks the header layout, the lineup formatter and the
     * tracking codes.
     */
    private AppData.Sport sport;
    /**
     * True when the response's match array holds more than one game.
     */
    private boolean isConference = false;
    /**
     * Set once a header layout has been inflated into live_game_header. Later responses reuse
     * those views instead of inflating a second header.
     */
    private boolean pageScoreCreated = false;

    // ----------------------------------------------------------------------------------------------------------------------------
    //  Activity Life Cycle
    // ----------------------------------------------------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failure to inflate the layout is sent as a crash event and then swallowed, so the
        // activity carries on without its views.
        try {
            setContentView(R.layout.live);
        } catch (Exception e) {
            AppTracking.getInstance().trackEvent("Crash","Live.onCreate", e.getMessage());
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the activity re-reads the intent and fetches the
        // game again.
        setupPage();
    }


    @Override
    protected void reloadRequested() {
        // A reload that arrives while a request is still running is dropped. The flag is cleared
        // only when the response callback runs.
        if (isLoading) return;
        requestGameData();
    }


    // ----------------------------------------------------------------------------------------------------------------------------
    //  Setup
    // ----------------------------------------------------------------------------------------------------------------------------
    private void setupPage() {
        // Must run first: it sets gameId and the default title that the request and the title bar
        // rely on.
        readIntentData();
        setPageTitle(title.toUpperCase(), subtitle);
        // The toolbar push icon starts hidden. updateNotificationsIcon later prefers the subscribe
        // button in the header, when that button exists.
        ImageView pushIcon = (ImageView) findViewById(R.id.toolbar_button_push);
        if (pushIcon != null) {
            pushIcon.setVisibility(View.GONE);
        }
        requestGameData();
    }


    private void readIntentData() {
        try {
            // The extra holds a JSON string. If it cannot be parsed as JSON, the activity is
            // closed through finish().
            String data = getIntent().getStringExtra("intentData");
            JSONObject jdata = new JSONObject(data);
            gameId = jdata.has("id") ? jdata.getString("id") : "0";

            // The generic live title is used until setLivePageTitle swaps in the league name from
            // the response.
            title = getString(R.string.live_title);
            subtitle = "";
        } catch (JSONException e) {
            finish();
        }
    }


    // ----------------------------------------------------------------------------------------------------------------------------
    //  Data
    // ----------------------------------------------------------------------------------------------------------------------------
    private void requestGameData() {
        if (isLoading) return;
        // The flag is set before the request goes out, so reloadRequested and repeated calls
        // return early until the callback clears it.
        isLoading = true;
        hideErrorLayer();
        // The liveGame URL template, version 3.1, is filled with gameId through String.format.
        String service = String.format(AppData.getInstance().getUrl("liveGame", "3.1"), gameId);
        requestJsonObject(service);
        AppData.logGetUrl("Live.java:" + service);
    }


    @Override
    protected void requestJsonObjectCallback(JSONObject data) {
        // Stored before any check. A null response still replaces earlier data and ends in the
        // error layer.
        gameData = data;
        isLoading = false;

        // Prepare Ads data
        if (gameData != null && gameData.has("content")) {
            // Each content entry of type ad gets somType "events", rp_page "live" and, when
            // present, the top-level dimensions object. This happens before any tab is built from
            // content, so the fragments receive the tagged entries.
            try {
                JSONObject dimensions = null;
                if(gameData.has("dimensions")) {
                    dimensions = gameData.getJSONObject("dimensions");
                }
                for (int i = 0; i < gameData.getJSONArray("content").length(); i++) {
                    if (gameData.getJSONArray("content").getJSONObject(i).getString("type").equals("ad")) {
                        gameData.getJSONArray("content").getJSONObject(i).put("somType","events");
                        gameData.getJSONArray("content").getJSONObject(i).put("rp_page","live");
                        if(dimensions != null) {
                            gameData.getJSONArray("content").getJSONObject(i).put("dimensions",dimensions);
                        }
                    }
                }
            }catch (Exception e){
                e.getLocalizedMessage();
            }

            // Reached even when tagging stopped part way on a JSON error, in which case the later
            // ad entries stay untagged.
            setupGameData();
        } else {
            // With no response, or a response without content, nothing is rebuilt and only the
            // error layer is shown.
            showErrorLayer();
        }
    }


    private void setupGameData() {
        // Each response starts from an empty tab list, so fragments from an earlier response are
        // dropped.
        if (fragments == null) {
            fragments = new ArrayList<>();
        } else {
            fragments.clear();
        }

        // When the response has no keywords, the football live default string is handed to
        // getSportFromKeywords instead.
        keywords = AppData.getJsonString("keywords", gameData, "cat1=football;type=live");
        sport = AppData.getSportFromKeywords(keywords);

        // Check if is is a conference
        isConference = false;
        // Any error while reading the match array leaves isConference false.
        try {
            JSONArray match = AppData.getJsonArray("match", gameData);
            if (match != null && match.length() > 1) {
                isConference = true;
            }
        } catch (Exception e) {
        }

        // The title bar switches to the league name and status before the tabs are built.
        setLivePageTitle();
        // ----------------------------
        // Tabs
        // ----------------------------
        setupPageScore();

        // The counters restart here. Each tab added below takes index nTabs and then increments
        // it. For example, a classification tab, a lineup tab and the live tab get 0, 1 and 2, and
        // focusTab becomes 2.
        nTabs = 0;
        focusTab = 0;

        // Conference
        if (isConference) {
            // For conferences a games tab comes first. It lists every match, wrapped under a
            // content key for ResultsFragment.
            JSONArray match = AppData.getJsonArray("match", gameData);
            if (match != null && match.length() > 0) {
                try {
                    String title = getString(R.string.live_tabs_title_games);
                    ResultsFragment fragment = ResultsFragment.newInstance(nTabs);
                    fragment.setTrackingPage("Games");
                    fragment.setTitle(title);
                    fragment.setParameters(sport, ResultsFragment.TableType.GAMES);
                    JSONObject data = new JSONObject();
                    data.put("content", match);
                    fragment.setData(data);
                    fragments.add(fragment);
                    nTabs++;
                } catch (JSONException e) {
                }
            }
        }

        // Table results
        JSONArray table = AppData.getJsonArray("table", gameData);
        // The classification tab is added only for a non-empty table. A JSON failure skips the tab
        // before nTabs is incremented, so the count stays correct.
        if (table != null && table.length() > 0) {
            try {
                String title = getString(R.string.live_tabs_title_classification);
                ResultsFragment fragment = ResultsFragment.newInstance(nTabs);
                fragment.setTrackingPage("results");
                fragment.setTitle(title);
                fragment.setParameters(sport, ResultsFragment.TableType.CLASIFICATION);
                JSONObject data = new JSONObject();
                data.put("content", table);
                fragment.setData(data);
                fragments.add(fragment);
                nTabs++;
            } catch (JSONException e) {
            }
        }

        // Line up
        String lineupSource = AppData.getJsonString("match,formation,source", gameData, "no-web-source");
        // An opta source gives a web lineup tab fed with the formation object. Any other value,
        // including the no-web-source fallback, builds a native table instead.
        if (lineupSource.equals("opta")) {
            String title = getString(R.string.live_tabs_title_line_up);
            JSONObject data = AppData.getJsonObject("match,formation", gameData);
            LiveFragment fragment = LiveFragment.newInstance(nTabs, sport, title, data, LiveFragment.FragmentType.LINE_UP_WEB);
            fragment.setTrackingPage("lineUp");
            fragments.add(fragment);
            nTabs++;
        } else {
            JSONArray lineup = new JSONArray();
            String title = getString(R.string.live_tabs_title_line_up);
            // Hockey, olympia and baseball produce no lineup table. Sports not listed here use the
            // football formatter.
            switch (sport) {
                case FOOTBALL: {
                    lineup = formatLineUpFootball();
                    break;
                }
                case BASKETBALL: {
                    lineup = formatLineUpBasketball();
                    break;
                }
                case HOCKEY:
                case OLYMPIA:
                case BASEBALL: {
                    // no table
                    break;
                }
                // HBL gets its own tab title and rows that carry player positions.
                case HBL: {
                    title = getString(R.string.live_tabs_title_line_up_hbl);
                    lineup = formatLineUpHbl();
                    break;
                }
                default: {
                    lineup = formatLineUpFootball();
                    break;
                }
            }
            // An empty lineup adds no tab.
            if (lineup != null && lineup.length() > 0) {
                LiveFragment fragment = LiveFragment.newInstance(nTabs, sport, title, lineup, LiveFragment.FragmentType.LINE_UP_TABLE);
                fragment.setTrackingPage("lineUp");
                fragments.add(fragment);
                nTabs++;
            }
        }

        // Live comments table
        JSONArray content = AppData.getJsonArray("content", gameData);
        JSONArray timeline = AppData.getJsonArray("timeline", gameData);
        JSONArray tableData = new JSONArray();

        // For football, goal and card highlight rows are built first. Every content entry is
        // appended after them.
        switch (sport) {
            case FOOTBALL: {
                try {
                    // The timeline is walked from last to first, so highlight rows appear in
                    // reverse timeline order. A missing timeline throws inside the try block, and
                    // no highlights are added.
                    for (int i = timeline.length() - 1; i >= 0; i--) {
                        JSONObject event = timeline.getJSONObject(i);
                        String internalType = AppData.getJsonString("internal", event, "");
                        // A missing or non-numeric extra value stays 0.
                        String extraString = AppData.getJsonString("extra", event, "0");
                        int extraValue = 0;
                        try {
                            extraValue = Integer.parseInt(extraString);
                        } catch (Exception e) {
                        }

                        // Goals always qualify. Cards qualify only when extra is above 40: "45"
                        // qualifies, while "40" or an unparsable value does not.
                        if (internalType.equals("goal") || (internalType.equals("card") && extraValue > 40)) {
                            JSONObject data = new JSONObject();
                            data.put("type", "headerMiniTopTable");
                            data.put("time", AppData.getJsonString("minute", event, ""));
                            data.put("image", AppData.getJsonString("image", event, ""));
                            data.put("team", AppData.getJsonString("teamId", event, ""));
                            // A missing player value is shown as "???".
                            data.put("player", AppData.getJsonString("value", event, "???"));
                            tableData.put(data);
                        }
                    }
                } catch (Exception e) {
                }
                break;
            }

            // Tennis, like every sport other than football, adds no highlight rows.
            case TENNIS: {
                break;
            }
        }


        try {
            // Content entries, including the ad entries tagged in the callback, keep their
            // response order. A missing content array throws here, leaving only the highlights.
            for (int i = 0; i < content.length(); i++) {
                tableData.put(content.get(i));
            }
        } catch (Exception e) {
        }


        // The live tab is added for every response, even when it has no rows, and it becomes the
        // focused tab.
        String title = getString(R.string.live_tabs_title_live);
        LiveFragment fragment = LiveFragment.newInstance(nTabs, sport, title, tableData, LiveFragment.FragmentType.COMMENTS_TABLE);
        fragment.setTrackingPage("comments");
        fragments.add(fragment);
        focusTab = nTabs;
        nTabs++;

        // Statistics
        String statsSource = AppData.getJsonString("match,statistic,source", gameData, "no-web-source");
        // The statistics tab exists only for an opta source and receives the whole statistic
        // object.
        if (statsSource.equals("opta")) {
            String statisticsTitle = getString(R.string.live_tabs_title_statistics);
            JSONObject data = AppData.getJsonObject("match,statistic", gameData);
            LiveFragment statisticsFragment = LiveFragment.newInstance(nTabs, sport, statisticsTitle, data, LiveFragment.FragmentType.STATISTICS_WEB);
            fragments.add(statisticsFragment);
            statisticsFragment.setTrackingPage("statistics");
            nTabs++;
        }

        // Matchcast
        String matchcast = AppData.getJsonString("match,matchcast,gsmId", gameData, "");
        // The matchcast tab is added only when the matchcast gsmId string is non-empty. The
        // fragment receives the whole matchcast object.
        if (!matchcast.isEmpty()) {
            JSONObject data = AppData.getJsonObject("match,matchcast", gameData);
            String matchcastTitle = getString(R.string.live_tabs_title_matchcast);
            LiveFragment matchcastFragment = LiveFragment.newInstance(nTabs, sport, matchcastTitle, data, LiveFragment.FragmentType.MATCHCAST);
            fragments.add(matchcastFragment);
            matchcastFragment.setTrackingPage("matchast");
            nTabs++;
        }


        // Setup page components
        setupPageComponents(focusTab);
        // setupPageComponents has already requested the top banner once through onPageFocused, so
        // this call builds the top banner a second time and then requests the interstitial.
        requestAds();
    }


    // ----------------------------------------------------------------------------------------------------------------------------
    //  Adds
    // ----------------------------------------------------------------------------------------------------------------------------
    void requestAds() {
        // Both requests read gameData, so this runs only after a response has been stored.
        requestTopAd();
        requestInterstitial();
    }


    void requestTopAd() {
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.topAd);
        // Returns without doing anything when the layout has no topAd container.
        if (viewGroup == null) return;
        // The old banner is removed first, so a disabled position leaves the slot empty rather
        // than stale.
        viewGroup.removeAllViews();

        // When the response has no adposition, a default string naming every position is used.
        // AppAds then decides from it whether the top-banner position shows.
        String adPosition = AppData.getJsonString("adposition", gameData, "top-banner:1;bottom-banner:1;interstitial:1;live-banner:1");
        boolean useAd = AppAds.getDisplaySettingsForAd(adPosition, "top-banner");
        if (!useAd) return;

        String matchLeagueId = AppData.getJsonString("match,leagueId", gameData, "");
        String keywords = AppData.getJsonString("keywords", gameData, "");
        // The league comes from the table object and falls back to the match's leagueId.
        String league = AppData.getJsonString("table,league", gameData, matchLeagueId);

        // Example: league "x" gives the key live-x-banner-top. If the adMob settings hold no media
        // id for that key, the generic live-banner-top key is used instead.
        String adKey = "live-banner-top";
        if (league != null && !league.isEmpty()) {
            adKey = "live-" + league + "-banner-top";
        }
        String mediaId = AppData.getInstance().getSettingsString("adMob," + adKey, "");
        adKey = mediaId.isEmpty() ? "live-banner-top" : adKey;

        JSONObject data = new JSONObject();
        try {
            data.put("somType","sponsor");
            // Putting a null value into org.json's JSONObject removes the key, so dimensions
            // appears only when the response has it.
            data.put("dimensions",gameData.has("dimensions") ? gameData.getJSONObject("dimensions") : null);
        }catch (Exception e){
            e.getLocalizedMessage();
        }

        // Requests a Google banner sized 320x50 or 320x75 and places it in the cleared container.
        AppAd.createAd(this, data, AppAd.AdType.GOOGLE_BANNER, adKey, keywords, "320x50,320x75", false, viewGroup);
    }


    void requestInterstitial() {
        AppAdInterstitial interstitial = AppAdInterstitial.getInstance();

        // Uses the same adposition fallback as the top banner.
        String adPosition = AppData.getJsonString("adposition", gameData, "top-banner:1;bottom-banner:1;interstitial:1;live-banner:1");

        JSONObject data = new JSONObject();
        try {
            data.put("somType","interstitial");
            data.put("dimensions",gameData.has("dimensions") ? gameData.getJSONObject("dimensions") : null);
        }catch (Exception e){
            e.getLocalizedMessage();
        }

        // newRequest gets the page, the data and the positions first, and request then receives
        // this activity.
        interstitial.newRequest(AppPage.Page.LIVE , data, adPosition);
        interstitial.request(this);
    }


    // ----------------------------------------------------------------------------------------------------------------------------
    //  Page Components
    // ----------------------------------------------------------------------------------------------------------------------------
    private void setupPageScore() {
        // Conferences get a headline header and return here. updateNotificationsIcon therefore
        // runs only for single games.
        if (isConference) {
            setupPageConference();
            return;
        }
        else {
            // Baseball, HBL and any sport not listed here fall back to the football header.
            switch (sport) {
                case FOOTBALL: {
                    setupPageScoreFootball();
                    break;
                }
                case BASKETBALL: {
                    setupPageScoreBasketball();
                    break;
                }
                case TENNIS: {
                    setupPageScoreTennis();
                    break;
                }
                case OLYMPIA: {
                    setupPageHeaderOlympia();
                    break;
                }
                case HOCKEY: {
                    setupPageHeaderHockey();
                    break;
                }
                case F1: {
                    setupPageF1Header();
                    break;
                }
                default: {
                    setupPageScoreFootball();
                    break;
                }
            }
        }
        updateNotificationsIcon();
    }


    private void setupPageConference() {
        if (!pageScoreCreated) {
            ViewGroup parent = (ViewGroup) findViewById(R.id.live_game_header);
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Conferences reuse the olympia header layout, inflated into live_game_header.
            inflater.inflate(R.layout.live_header_olympia, parent);
            pageScoreCreated = true;

            String name = "Konferenz";
            try {
                JSONArray match = AppData.getJsonArray("match", gameData);
                JSONObject game = match.getJSONObject(0);
                // The header falls back to "Konferenz" when the first match has no headline or
                // when the match array cannot be read.
                name = AppData.getJsonString("headline", game, "Konferenz");
            } catch (Exception e) {
            }

            TextView header = (TextView) findViewById(R.id.main_header);
            header.setText(name);
        }


        ImageView pushIcon = (ImageView) findViewById(R.id.subscribe);
        // Hidden on every response, not only when the header is first created. INVISIBLE keeps the
        // button's space in the layout.
        pushIcon.setVisibility(View.INVISIBLE);
    }


    private void setupPageScoreFootball() {
        LayoutInflater inflater = null;
        // Team names and logos are set only when the header is first inflated. Later responses
        // update only the score.
        if (!pageScoreCreated) {
            ViewGroup parent = (ViewGroup) findViewById(R.id.live_game_header);
            inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(R.layout.live_header_football, parent);
            pageScoreCreated = true;

            /* Team information */
            String home = AppData.getJsonString("match,home", gameData, "---");
            String guest = AppData.getJsonString("match,guest", gameData, "---");
            String homeImg = AppData.getJsonString("match,homeimg", gameData);
            String guestImg = AppData.getJsonString("match,guestimg", gameData);
            // A logo is loaded only when the response has an image value for it.
            if (homeImg != null) AppData.getInstance().displayImage(homeImg, (ImageView) findViewById(R.id.home_team_img));
            if (guestImg != null) AppData.getInstance().displayImage(guestImg, (ImageView) findViewById(R.id.guest_team_img));
            ((TextView) findViewById(R.id.home_team)).setText(home);
            ((TextView) findViewById(R.id.guest_team)).setText(guest);
        }

        /* Score information */
        String score = AppData.getJsonString("match,score", gameData, "- : -");
        String scoreExtra = AppData.getJsonString("match,halftimescore", gameData, "");
        ((TextView) findViewById(R.id.score)).setText(score);
        ((TextView) findViewById(R.id.subscore)).setText(scoreExtra);
        // The half-time line is removed from the layout (GONE) when it is empty.
        findViewById(R.id.subscore).setVisibility((scoreExtra.length() != 0) ? View.VISIBLE : View.GONE);

        View bg = findViewById(R.id.scoreBg);
        // The score background turns red while isGamePlaying reports true.
        bg.setBackgroundResource(isGamePlaying() ? R.drawable.live_score_red : R.drawable.live_score);
    }


    private void setupPageHeaderOlympia() {
        if (!pageScoreCreated) {
            ViewGroup parent = (ViewGroup) findViewById(R.id.live_game_header);
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(R.layout.live_header_olympia, parent);
            pageScoreCreated = true;

            // The headline is written only once, so later responses do not change it.
            String headline = AppData.getJsonString("match,headline", gameData, "---");
            ((TextView) findViewById(R.id.main_header)).setText(headline);
        }
    }


    private void setupPageHeaderHockey() {
        LayoutInflater inflater = null;
        if (!pageScoreCreated) {
            ViewGroup parent = (ViewGroup) findViewById(R.id.live_game_header);
            inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Hockey has its own header layout with the same team fields as football.
            inflater.inflate(R.layout.live_header_olympia_hockey, parent);
            pageScoreCreated = true;

            /* Team information */
            String home = AppData.getJsonString("match,home", gameData, "---");
            String guest = AppData.getJsonString("match,guest", gameData, "---");
            String homeImg = AppData.getJsonString("match,homeimg", gameData);
            String guestImg = AppData.getJsonString("match,guestimg", gameData);
            if (homeImg != null) AppData.getInstance().displayImage(homeImg, (ImageView) findViewById(R.id.home_team_img));
            if (guestImg != null) AppData.getInstance().displayImage(guestImg, (ImageView) findViewById(R.id.guest_team_img));
            ((TextView) findViewById(R.id.guest_team)).setText(guest);
            ((TextView) findViewById(R.id.home_team)).setText(home);
        }

        /* Score information */
        String result = AppData.getJsonString("match,result", gameData, "---");
        // The score is a flat comma list of home,guest pairs. Six values give three pairs, eight
        // add an OT pair, and ten add an SO pair. Example: "1,0,2,2,0,1,1,0" gives "1:0, 2:2, 0:1
        // (OT 1:0)". Fewer than six values leave the subscore empty.
        String score = AppData.getJsonString("match,score", gameData, "---");
        String[] details = score.split(",");
        String scoreText = "";
        if (details.length > 5) {
            scoreText = details[0] + ":" + details[1] + ", " + details[2] + ":" + details[3] + ", " + details[4] + ":" + details[5];

            if (details.length > 7) {
                scoreText = scoreText + " (OT " + details[6] + ":" + details[7] + ")";
            }

            if (details.length > 9) {
                scoreText = scoreText + " (SO " + details[8] + ":" + details[9] + ")";
            }
        }

        ((TextView) findViewById(R.id.score)).setText(result);
        ((TextView) findViewById(R.id.subscore)).setText(scoreText);
    }


    /* automatically created text fields, so its safe to always refresh them */
    private void setupPageScoreTennis() {
        LayoutInflater inflater = null;
        // Player names and images come from the score object, not from match, and are set only
        // once.
        if (!pageScoreCreated) {
            ViewGroup parent = (ViewGroup) findViewById(R.id.live_game_header);
            inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(R.layout.live_header_tennis, parent);
            pageScoreCreated = true;

            /* Team information */
            String home = AppData.getJsonString("score,home", gameData, "---");
            String guest = AppData.getJsonString("score,guest", gameData, "---");
            String homeImg = AppData.getJsonString("score,homeimg", gameData);
            String guestImg = AppData.getJsonString("score,guestimg", gameData);
            if (homeImg != null) AppData.getInstance().displayImage(homeImg, (ImageView) findViewById(R.id.homeImage));
            if (guestImg != null) AppData.getInstance().displayImage(guestImg, (ImageView) findViewById(R.id.guestImage));
            ((TextView) findViewById(R.id.homePlayer)).setText(home);
            ((TextView) findViewById(R.id.guestPlayer)).setText(guest);
        }

        /* Score information */
        String score = AppData.getJsonString("score,points", gameData, "-,-");
        String[] results = score.split(",");
        // The points are written only when there are exactly two values. Otherwise the previous
        // text stays.
        if (results.length == 2) {
            ((TextView) findViewById(R.id.homePkt)).setText(results[0]);
            ((TextView) findViewById(R.id.guestPkt)).setText(results[1]);
        }

        /* Information section */
        String information = AppData.getJsonString("score,extra", gameData, "");
        LinearLayout infoLayout = (LinearLayout) findViewById(R.id.informationLayout);
        // The information row is removed when there is no extra text.
        if (information.isEmpty()) {
            infoLayout.setVisibility(View.GONE);
        } else {
            infoLayout.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.information)).setText(information);
        }

        /* Set set */
        score = AppData.getJsonString("score,score", gameData, "-,-");
        // Home values sit at even indexes and guest values at odd ones. Columns without a value
        // are left empty.
        String[] sets = score.split(",");
        ((TextView) findViewById(R.id.homePoints1)).setText(LiveListAdapter.scoreAt(sets, 0));
        ((TextView) findViewById(R.id.homePoints2)).setText(LiveListAdapter.scoreAt(sets, 2));
        ((TextView) findViewById(R.id.homePoints3)).setText(LiveListAdapter.scoreAt(sets, 4));
        ((TextView) findViewById(R.id.guestPoints1)).setText(LiveListAdapter.scoreAt(sets, 1));
        ((TextView) findViewById(R.id.guestPoints2)).setText(LiveListAdapter.scoreAt(sets, 3));
        ((TextView) findViewById(R.id.guestPoints3)).setText(LiveListAdapter.scoreAt(sets, 5));

        // Eight values show column 4, ten show column 5 as well. Columns without a set are hidden
        // as INVISIBLE, so the header keeps its width.
        if (sets.length >= 8) {
            ((TextView) findViewById(R.id.homePoints4)).setText(sets[6]);
            ((TextView) findViewById(R.id.homePoints5)).setText(LiveListAdapter.scoreAt(sets, 8));
            ((TextView) findViewById(R.id.guestPoints4)).setText(sets[7]);
            ((TextView) findViewById(R.id.guestPoints5)).setText(LiveListAdapter.scoreAt(sets, 9));
            // Example: "6,4,3,6,7,6,2,1" has eight values, so column 4 shows 2 and 1, and column 5
            // stays invisible.
            findViewById(R.id.homePoints4).setVisibility(View.VISIBLE);
            findViewById(R.id.homePoints5).setVisibility(sets.length >= 10 ? View.VISIBLE : View.INVISIBLE);
            findViewById(R.id.guestPoints4).setVisibility(View.VISIBLE);
            findViewById(R.id.guestPoints5).setVisibility(sets.length >= 10 ? View.VISIBLE : View.INVISIBLE);
            findViewById(R.id.game4).setVisibility(View.VISIBLE);
            findViewById(R.id.game5).setVisibility(sets.length >= 10 ? View.VISIBLE : View.INVISIBLE);
        } else {
            findViewById(R.id.homePoints4).setVisibility(View.INVISIBLE);
            findViewById(R.id.homePoints5).setVisibility(View.INVISIBLE);
            findViewById(R.id.guestPoints4).setVisibility(View.INVISIBLE);
            findViewById(R.id.guestPoints5).setVisibility(View.INVISIBLE);
            findViewById(R.id.game4).setVisibility(View.INVISIBLE);
            findViewById(R.id.game5).setVisibility(View.INVISIBLE);
        }

        String ball = AppData.getJsonString("score,ball", gameData, "");
        // A ball value of "1" marks home and "2" marks guest. Any other value hides both markers.
        findViewById(R.id.homeBall).setVisibility(ball.equals("1") ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.guestBall).setVisibility(ball.equals("2") ? View.VISIBLE : View.INVISIBLE);
    }

    private void setupPageF1Header() {
        // The inflater is fetched on every call because driver rows are inflated on every refresh,
        // not only with the header.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (!pageScoreCreated) {
            ViewGroup parent = (ViewGroup) findViewById(R.id.live_game_header);
            inflater.inflate(R.layout.live_header_f1, parent);
            pageScoreCreated = true;
        }

        // The title comes from the match's home field.
        String title = AppData.getJsonString("match,home", gameData, "");
        TextView titleView = (TextView) findViewById(R.id.live_header_f1_title);
        titleView.setText(title);

        LinearLayout content = (LinearLayout) findViewById(R.id.live_header_f1_scroll_content);
        // The driver list is rebuilt from scratch on each response.
        content.removeAllViews();

        JSONArray array = AppData.getJsonArray("placements", gameData);
        if (array != null) {
            // Rows are numbered from 1 in array order. For example, index 0 named "A" shows "1.
            // A". An entry that fails to read skips its remaining fields without stopping the
            // loop.
            for (int i = 0; i < array.length(); i++) {
                try {
                    JSONObject obj = array.getJSONObject(i);
                    // Inflated without a parent and then added to the scroll content.
                    View v = inflater.inflate(R.layout.live_header_f1_driver, null);
                    content.addView(v);
                    ((TextView) v.findViewById(R.id.driver)).setText((i + 1) + ". " + obj.getString("name"));

                    ImageView img = (ImageView) v.findViewById(R.id.car);
                    AppData.getInstance().displayImage(obj.getString("image"), img);
                } catch (JSONException e) {
                }
            }
        }
    }

    /* automatically created text fields, so its safe to always refresh them */
    private void setupPageScoreBasketball() {
        LayoutInflater inflater = null;
        // Team names and logos come from the score object and are set only when the header is
        // first inflated.
        if (!pageScoreCreated) {
            ViewGroup parent = (ViewGroup) findViewById(R.id.live_game_header);
            inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(R.layout.live_header_basketball, parent);
            pageScoreCreated = true;

            /* Team information */
            String home = AppData.getJsonString("score,home", gameData, "---");
            String guest = AppData.getJsonString("score,guest", gameData, "---");
            String homeImg = AppData.getJsonString("score,homeimg", gameData);
            String guestImg = AppData.getJsonString("score,guestimg", gameData);
            if (homeImg != null)
                AppData.getInstance().displayImage(homeImg, (ImageView) findViewById(R.id.homeBasketballLogo));
            if (guestImg != null)
                AppData.getInstance().displayImage(guestImg, (ImageView) findViewById(R.id.guestBasketballLogo));
            ((TextView) findViewById(R.id.homeBasketballTeam)).setText(home);
            ((TextView) findViewById(R.id.guestBasketballTeam)).setText(guest);
        }

        /* Score information */
        String score = AppData.getJsonString("match,result", gameData, "-,-");
        String[] results = score.split(",");
        // The result is written only when it has exactly two comma values.
        if (results.length == 2) {
            ((TextView) findViewById(R.id.homeBasketballScore)).setText(results[0]);
            ((TextView) findViewById(R.id.guestBasketballScore)).setText(results[1]);
        }

        score = AppData.getJsonString("score,score", gameData, "-,-");
        String[] sets = score.split(",");
        ((TextView) findViewById(R.id.homePoints1)).setText(LiveListAdapter.scoreAt(sets, 0));
        ((TextView) findViewById(R.id.homePoints2)).setText(LiveListAdapter.scoreAt(sets, 2));
        ((TextView) findViewById(R.id.homePoints3)).setText(LiveListAdapter.scoreAt(sets, 4));
        ((TextView) findViewById(R.id.guestPoints1)).setText(LiveListAdapter.scoreAt(sets, 1));
        ((TextView) findViewById(R.id.guestPoints2)).setText(LiveListAdapter.scoreAt(sets, 3));
        ((TextView) findViewById(R.id.guestPoints3)).setText(LiveListAdapter.scoreAt(sets, 5));

        // Unlike tennis, columns 4 and 5 appear only with exactly ten values. Eight or twelve
        // values hide both columns.
        if (sets.length == 10) {
            ((TextView) findViewById(R.id.homePoints4)).setText(sets[6]);
            ((TextView) findViewById(R.id.homePoints5)).setText(sets[8]);
            ((TextView) findViewById(R.id.guestPoints4)).setText(sets[7]);
            ((TextView) findViewById(R.id.guestPoints5)).setText(sets[9]);
            findViewById(R.id.homePoints4).setVisibility(View.VISIBLE);
            findViewById(R.id.homePoints5).setVisibility(View.VISIBLE);
            findViewById(R.id.guestPoints4).setVisibility(View.VISIBLE);
            findViewById(R.id.guestPoints5).setVisibility(View.VISIBLE);
            findViewById(R.id.game4).setVisibility(View.VISIBLE);
            findViewById(R.id.game5).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.homePoints4).setVisibility(View.INVISIBLE);
            findViewById(R.id.homePoints5).setVisibility(View.INVISIBLE);
            findViewById(R.id.guestPoints4).setVisibility(View.INVISIBLE);
            findViewById(R.id.guestPoints5).setVisibility(View.INVISIBLE);
            findViewById(R.id.game4).setVisibility(View.INVISIBLE);
            findViewById(R.id.game5).setVisibility(View.INVISIBLE);
        }
    }


    private void setupPageComponents(int selectedTab) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ViewGroup tabs = (ViewGroup) findViewById(R.id.tabs);
        // The tab strip is hidden when there are fewer than two tabs, for example when a response
        // yields only the live tab.
        tabs.setVisibility(nTabs < 2 ? View.GONE : View.VISIBLE);
        setSupportActionBar(toolbar);

        // Created once on the support fragment manager and reused by every later response.
        if (mSectionsPagerAdapter == null) mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        if (mViewPageListener == null) {
            mViewPageListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Each selection the user makes records a tracking page and rebuilds the top
                    // banner.
                    onPageFocused(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            };
        }

        // The pager and tab layout are wired only once per activity. Later reloads refill the same
        // fragments list, notify the adapter and re-run focus handling for the selected tab.
        if (mViewPager == null) {
            mViewPager = (ViewPager) findViewById(R.id.container);
            mViewPager.setAdapter(mSectionsPagerAdapter);
            // The current item is set only here, on first wiring. Later responses do not change
            // the selected page.
            mViewPager.setCurrentItem(selectedTab);
            mViewPager.addOnPageChangeListener(mViewPageListener);
            TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
            tabLayout.setupWithViewPager(mViewPager);
        } else {
            // Because the adapter returns POSITION_NONE, this makes the pager rebuild every page
            // from the refilled list.
            mSectionsPagerAdapter.notifyDataSetChanged();
        }

        // Runs on both paths, so tracking and the top banner follow selectedTab after every
        // response.
        onPageFocused(selectedTab);
    }


    private void onPageFocused(int index) {
        // Tracking runs before the banner refresh, and both depend on gameData and fragments being
        // current.
        trackPage(index);
        requestTopAd();
    }


    /**
     * Reads the outer fragments list and nTabs at call time, so it always reflects the latest
     * setupGameData run.
     */
    public class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone forces the pages to be created again after
            // notifyDataSetChanged. This lets the new fragments replace the old ones even when
            // they sit at the same index.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return nTabs;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab labels come from each fragment's own title.
            return fragments.get(position).getTitle();
        }
    }


    // ----------------------------------------------------------------------------------------------------------------------------
    //  Other
    // ----------------------------------------------------------------------------------------------------------------------------
    protected void trackPage(int index) {
        // The index must lie inside fragments, since List.get throws for any index outside it.
        AppFragment fragment = fragments.get(index);
        if (fragment == null) return;

        // Sport codes for the two tracking targets are looked up from the current sport.
        String agofSport = AppTracking.getAgofSportCode(sport);
        String googleSport = AppTracking.getGoogleSportCode(sport);
        String fragmentPage = fragment.getTrackingPage();

        String agofPage = agofSport + "_Deu_text_red_0_mob_App_free_82_Sport";
        // Example: tracking page "comments", match day "5" and gameId "123" give "live/<google
        // code>/comments/5/123". A missing day becomes "-".
        String googlePage = "live/" + googleSport + "/" + fragmentPage + "/" + AppData.getJsonString("match,day", gameData, "-") + "/" + gameId;

        AppTracking.getInstance().trackPage(agofPage, googlePage);

    }


    private void updateNotificationsIcon() {
        String statusCodeString = AppData.getJsonString("match,statuscode", gameData, "100");
        int statusCode = Integer.parseInt(statusCodeString);
        // A missing status defaults to 100, which hides the button. Codes up to 60, including 0,
        // show it.
        boolean visibility = statusCode == 0 || statusCode <= 60;

        ImageView toolbarPush = (ImageView) findViewById(R.id.toolbar_button_push);
        ImageButton pagePush = (ImageButton) findViewById(R.id.subscribe);
        toolbarPush = (toolbarPush == null) ? null : toolbarPush;
        // The subscribe button in the header is preferred over the toolbar icon. If neither
        // exists, the method returns.
        final ImageView pushButton = (pagePush == null) ? toolbarPush : pagePush;
        if (pushButton == null) return;

        if (!visibility) {
            pushButton.setVisibility(View.GONE);
        } else {
            // The icon shows the subscription state at the time of drawing. A tap toggles it
            // through AppPush for this gameId and passes in the clicked view.
            boolean isSubscribed = AppPush.getInstance().isLocalMatchSubscribed(gameId);
            pushButton.setVisibility(View.VISIBLE);
            pushButton.setImageResource(isSubscribed ? R.drawable.ic_alarm : R.drawable.ic_alarm_inactive);
            pushButton.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    AppPush.getInstance().toogleMatchSubscribed(gameId, view);
                }
            });
        }
    }


    private void setLivePageTitle() {
        // The league name replaces the title when present; otherwise the current title stays.
        title = AppData.getJsonString("match,leagueName", gameData, title);
        subtitle = AppData.getJsonString("match,status", gameData, "");
        setPageTitle(title.toUpperCase(), subtitle);
    }


    private boolean isGamePlaying() {
        String statusCodeString = AppData.getJsonString("match,statuscode", gameData, "100");
        int statusCode = Integer.parseInt(statusCodeString);
        // A game counts as playing only when its status code is strictly between 0 and 60: 45 is
        // true, while 0 and 60 are false. A missing code defaults to 100, which means not playing.
        return statusCode < 60 && statusCode > 0 ? true : false;
    }


    // ----------------------------------------------------------------------------------------------------------------------------
    //  Line up formaters
    // ----------------------------------------------------------------------------------------------------------------------------
    private JSONArray formatLineUpBasketball() {

        // Builds the basketball table: players in response order, with a team header row in front
        // of each run of players from one team.
        JSONArray lineup = AppData.getJsonArray("lineup", gameData);
        JSONArray formatedLineup = new JSONArray();


        if (lineup != null && lineup.length() > 0) {
            String currentTeam = "none";
            try {
                for (int i = 0; i < lineup.length(); i++) {
                    JSONObject player = lineup.getJSONObject(i);
                    String team = AppData.getJsonString("team", player);
                    // A header is inserted whenever the team differs from the previous player's
                    // team. Teams 1,1,2,2 give header, two players, header, two players. A team
                    // that appears in two separate runs gets two headers.
                    if (!currentTeam.equals(team)) {
                        currentTeam = team;

                        JSONObject header = new JSONObject();
                        header.put("type", "lineUpTeamHeader");
                        // Team "1" takes the home name from the score object, and any other value
                        // takes the guest name.
                        String teamKey = team.equals("1") ? "score,home" : "score,guest";
                        String teamName = AppData.getJsonString(teamKey, gameData, "");
                        header.put("team", teamName);
                        formatedLineup.put(header);
                    }
                    // Player objects are passed through unchanged, right after their header.
                    formatedLineup.put(player);
                }
            } catch (Exception e) {
            }
        }

        return formatedLineup;
    }


    // Starters are sorted before substitutes
    private JSONArray formatLineUpFootball() {
        JSONArray lineup = AppData.getJsonArray("lineup", gameData);

        try {
            List<JSONObject> jsonValues = new ArrayList<>();
            // If the lineup is missing, this throws and the catch leaves lineup null, so the check
            // below returns an empty array.
            for (int i = 0; i < lineup.length(); i++) {
                jsonValues.add(lineup.getJSONObject(i));
            }
            Collections.sort(jsonValues, new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    String valA = AppData.getJsonString("substitute", a);
                    String valB = AppData.getJsonString("substitute", b);
                    // The substitute strings are compared as text. Collections.sort is stable, so
                    // players with equal values keep their response order.
                    return valA.compareTo(valB);
                }
            });
            // The sorted list replaces the lineup before the teams are split.
            lineup = new JSONArray(jsonValues);
        } catch (Exception e) {
            String msg = e.getMessage();
        }


        JSONArray formatedLineup = new JSONArray();

        if (lineup != null && lineup.length() > 0) {
            try {
                List<JSONObject> team1 = new ArrayList<>();
                List<JSONObject> team2 = new ArrayList<>();

                for (int i = 0; i < lineup.length(); i++) {
                    JSONObject player = lineup.getJSONObject(i);
                    String team = AppData.getJsonString("team", player);
                    // Team "1" fills the left column; every other team value goes into the right
                    // column.
                    if (team.equals("1")) team1.add(player);
                    else team2.add(player);
                }

                int size1 = team1.size();
                int size2 = team2.size();
                // There is one row per index up to the larger team. With 13 and 11 players this
                // gives 13 rows, and the last two have empty right-hand fields.
                int maxSize = size1 > size2 ? size1 : size2;
                for (int i = 0; i < maxSize; i++) {
                    JSONObject data = new JSONObject();
                    if (i < team1.size()) {
                        JSONObject player = team1.get(i);
                        data.put("player1", AppData.getJsonString("player", player, ""));
                        data.put("number1", AppData.getJsonString("shirtnum", player, ""));
                        data.put("substitute1", AppData.getJsonString("substitute", player, ""));
                    } else {
                        data.put("player1", "");
                        data.put("number1", "");
                        data.put("substitute1", "");
                    }
                    if (i < team2.size()) {
                        JSONObject player = team2.get(i);
                        data.put("player2", AppData.getJsonString("player", player, ""));
                        data.put("number2", AppData.getJsonString("shirtnum", player, ""));
                        data.put("substitute2", AppData.getJsonString("substitute", player, ""));
                    } else {
                        data.put("player2", "");
                        data.put("number2", "");
                        data.put("substitute2", "");
                    }
                    formatedLineup.put(data);
                }
            } catch (Exception e) {
                String msg = e.getMessage();
            }
        }

        return formatedLineup;
    }


    private JSONArray formatLineUpHbl() {
        // Uses the same two-column pairing as football, but without sorting and with position in
        // place of substitute.
        JSONArray lineup = AppData.getJsonArray("lineup", gameData);
        JSONArray formatedLineup = new JSONArray();

        if (lineup != null && lineup.length() > 0) {
            try {
                List<JSONObject> team1 = new ArrayList<>();
                List<JSONObject> team2 = new ArrayList<>();

                for (int i = 0; i < lineup.length(); i++) {
                    JSONObject player = lineup.getJSONObject(i);
                    String team = AppData.getJsonString("team", player);
                    if (team.equals("1")) team1.add(player);
                    else team2.add(player);
                }

                int size1 = team1.size();
                int size2 = team2.size();
                int maxSize = size1 > size2 ? size1 : size2;
                // Example: teams of 16 and 14 players give 16 rows, and rows 15 and 16 have empty
                // player2, number2 and position2.
                for (int i = 0; i < maxSize; i++) {
                    JSONObject data = new JSONObject();
                    if (i < team1.size()) {
                        JSONObject player = team1.get(i);
                        data.put("player1", AppData.getJsonString("player", player, ""));
                        data.put("number1", AppData.getJsonString("shirtnum", player, ""));
                        data.put("position1", AppData.getJsonString("position", player, ""));
                    } else {
                        data.put("player1", "");
                        data.put("number1", "");
                        data.put("position1", "");
                    }
                    if (i < team2.size()) {
                        JSONObject player = team2.get(i);
                        data.put("player2", AppData.getJsonString("player", player, ""));
                        data.put("number2", AppData.getJsonString("shirtnum", player, ""));
                        data.put("position2", AppData.getJsonString("position", player, ""));
                    } else {
                        data.put("player2", "");
                        data.put("number2", "");
                        data.put("position2", "");
                    }
                    formatedLineup.put(data);
                }
            } catch (Exception e) {
                String msg = e.getMessage();
            }
        }

        return formatedLineup;
    }
}
