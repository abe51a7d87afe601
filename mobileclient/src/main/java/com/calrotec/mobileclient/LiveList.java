/*
 * Shows a live list that is either the leagues playing on a chosen day or the games of one league,
 * with a seven-day timeline centred on systemDate. readIntentData picks the mode from the
 * launching intent. requestContent turns the chosen day offset into actualDate and starts the
 * request chain, and requestJsonObjectCallback routes each reply by its caller sign to
 * setupContent or to the possible-days handler. In games mode the possible-days reply comes first
 * and fills activeDays, which greys out days without games, and only then are the games fetched.
 * Tapping a league opens another LiveList for that league, and the chosen day travels there and
 * back through intent extras.
 */
package com.calrotec.mobileclient;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveList extends AppPage {

    /**
     * Offset in days from systemDate of the selected timeline button, from -3 to 3; 0 is the
     * centre button.
     */
    private int dayIndex = 0;
    /**
     * Selected day as yyyy-MM-dd, the form put into the request URLs; requestContent rewrites it
     * for each request.
     */
    private String actualDate = null;
    /**
     * Anchor of the timeline in milliseconds: the seven buttons show this day and three days
     * either side, and it is passed to child lists and back.
     */
    private Long systemDate = new Date().getTime();
    /**
     * Days that have games, as dd.MM. strings in the same form as the timeline labels; only the
     * possible-days reply fills it.
     */
    private ArrayList<String> activeDays = new ArrayList<String>();
    /**
     * Last content reply; it stays null until the first reply arrives, and onStart and the ad
     * request check for that.
     */
    private JSONObject data;
    /**
     * LEAGUES or GAMES once readIntentData has run, and NONE while a games request is pending, so
     * that requestContent does nothing meanwhile.
     */
    private LiveListType dataType = LiveListType.NONE;
    private AppData.Sport sport = AppData.Sport.NONE;
    private LiveListAdapter listAdapter;
    /**
     * League of this page; a non-empty value puts the page in games mode.
     */
    private String leagueId = "";


    public enum LiveListType {NONE, LEAGUES, GAMES, INLINE_AD};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failure while building the page is reported as a crash event instead of being
        // rethrown.
        try {
            setContentView(R.layout.live_list);
            setupPage();
        } catch (Exception e) {
            AppTracking.getInstance().trackEvent("Crash", "LiveList.onCreate", e.getMessage());
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // data is still null on the first start because onCreate has just sent the first request,
        // so only later starts reload.
        if (this.data != null) {
            reloadRequested();
        }
    }


    @Override
    protected void reloadRequested() {
        requestContent(dayIndex);
    }


    /**
     * Order matters: readIntentData sets the mode, title and systemDate that the title, the
     * timeline and the first request all use.
     */
    private void setupPage() {
        readIntentData();
        setPageTitle(title.toUpperCase(), subtitle);
        setupTimeLine();
        requestContent(dayIndex);
        setupAdapter();
    }


    /**
     * Creates the adapter only once and wires row taps: ad rows are ignored, a game row opens its
     * live page, and a league row opens a child LiveList for that league.
     */
    private void setupAdapter() {
        if (listAdapter == null) {
            ListView listView = (ListView) findViewById(R.id.live_list_view);
            listAdapter = new LiveListAdapter(this);
            listView.setAdapter(listAdapter);
            listView.setClickable(true);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long rowid) {
                    try {
                        JSONObject data = listAdapter.getDataForCall(position);
                        // reklamu neotvírat
                        if (AppData.getJsonString("type", data, "").compareToIgnoreCase("ad") == 0) return;
                        switch (dataType) {
                            case GAMES:
                                AppData.requestLivePage(data.toString(), false);
                                break;
                            case LEAGUES:
                                // The row JSON becomes the child's intentData, and its leagueid
                                // puts the child in games mode.
                                Intent newIntent = new Intent(AppData.getContext(), LiveList.class);
                                newIntent.putExtra("intentData", data.toString());
                                newIntent.putExtra("systemDate", systemDate);  // prenesem vybrané systemDate na pozadi
                                newIntent.putExtra("dayIndex", dayIndex);   // prenesem vybrané denní tlačítko
                                startActivityForResult(newIntent, 1);
                                break;
                        }
                    } catch (Exception e) {}
                }
            });
        }
    }


    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("systemDate", systemDate);  // vracím i vybrané systemDate
        intent.putExtra("dayIndex", dayIndex);      // vracím i vybrané denní tlačítko
        // Sent back with RESULT_OK so that the parent LiveList's onActivityResult can keep the
        // same day.
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data.hasExtra("systemDate")) systemDate = data.getLongExtra("systemDate", systemDate);  // přijmu zpátký vybrané systemDate
        if (data.hasExtra("dayIndex")) dayIndex = data.getIntExtra("dayIndex", dayIndex);             // přijmu i vybrané denní tlačítko
        // Reloads for the returned day so that this list follows the day chosen in the child.
        requestContent(dayIndex);
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Resets to the default leagues page, then overrides the fields from the intentData JSON when
     * it is present; a page started without it stays in leagues mode around the current time.
     */
    private void readIntentData() {

        this.dayIndex = 0;
        this.title = getString(R.string.live_title);
        this.subtitle = "";
        this.dataType = LiveListType.LEAGUES;
        this.sport = AppData.Sport.NONE;

        String intentData = "";
        JSONObject jsonIntentData;

        try {

            if (getIntent().hasExtra("intentData")) intentData = getIntent().getStringExtra("intentData");
            if (!intentData.isEmpty()) {
                jsonIntentData = new JSONObject(intentData);
                String pageName = "";
                if (jsonIntentData.has("name")) pageName = jsonIntentData.getString("name");
                // A missing or empty name keeps the generic title; a league name becomes the
                // title, with the fixed subtitle.
                if (pageName.isEmpty()) {
                    this.title = getString(R.string.live_title);
                    this.subtitle = "";
                } else {
                    this.title = pageName.toString();
                    this.subtitle = getString(R.string.live_subtitle);
                }

                // Day extras are read only when intentData is present, as it is for child lists
                // opened from a league row.
                if (getIntent().hasExtra("systemDate")) systemDate = getIntent().getLongExtra("systemDate", systemDate);
                if (getIntent().hasExtra("dayIndex")) dayIndex = getIntent().getIntExtra("dayIndex", dayIndex);

                this.leagueId = jsonIntentData.has("leagueid") ? jsonIntentData.getString("leagueid") : "";
                this.sport = AppData.getSport(jsonIntentData.has("leagueType") ? jsonIntentData.getString("leagueType") : "");

                if (jsonIntentData.has("day")) { // format dd.MM.yyyy
                    String day = jsonIntentData.getString("day");
                    // \x2E is the regex escape for a dot, so the string is split on literal dots.
                    String[] dayItems = day.split("\\x2E");
                    // Reorders the three parts from dd.MM.yyyy into yyyy-MM-dd; any other number
                    // of parts leaves actualDate unchanged.
                    if (dayItems.length == 3) this.actualDate = dayItems[2] +"-" + dayItems[1] +"-"+ dayItems[0];
                }

                if (!leagueId.isEmpty()) this.dataType = LiveListType.GAMES; else this.dataType = LiveListType.LEAGUES;

            }

        } catch (JSONException e) {
            // Malformed intentData keeps whatever fields were set before the failure.
            String noticeMessage = e.getMessage();
        }

    }


    /**
     * Fills the seven day buttons for offsets -3 to 3 around systemDate, then styles each one
     * through setupTimeLineItemLayout; it runs again after replies so the enabled states follow
     * activeDays and dayIndex.
     */
    private void setupTimeLine() {

        // Falls back to the systemDate day only if nothing has set actualDate yet.
        if (actualDate == null) actualDate = DateFormat.format("yyyy-MM-dd", new Date(systemDate)).toString();

        int weekdayId = 0;
        int dateId = 0;
        int dotId = 0;
        Date newDate;
        TextView weekDay;
        TextView dayNumber;
        ViewGroup dayView;
        for (int i = -3; i <= 3; i++) {
            // Offset i maps to view suffix i+4, so picker1 to picker7 hold offsets -3 to 3.
            dotId = getResources().getIdentifier("picker"+(i+4), "id", getPackageName());
            weekdayId = getResources().getIdentifier("day"+(i+4), "id", getPackageName());
            dateId = getResources().getIdentifier("weekday"+(i+4), "id", getPackageName());
            weekDay = (TextView) findViewById(weekdayId);
            dayNumber = (TextView) findViewById(dateId);
            dayView = (ViewGroup) findViewById(dotId);
            // Each button is first reset to enabled with white text; setupTimeLineItemLayout then
            // applies its real state.
            dayView.setEnabled(true);
            weekDay.setTextColor(Color.parseColor("#ffffffff"));
            dayNumber.setTextColor(Color.parseColor("#ffffffff"));
            // One day is 86,400,000 ms, and for i = -3 the product is -259,200,000, which still
            // fits in an int across this range.
            newDate = new Date(new Date(systemDate).getTime() + (i * 24 * 60 * 60 * 1000));
            weekDay.setText(DateFormat.format("EE", newDate));
            dayNumber.setText(DateFormat.format("dd.MM.", newDate));
            // The tag carries the offset that timeLineClick passes to requestContent.
            dayView.setTag(new Integer(i));
            setupTimeLineItemLayout(i);
            dayView.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View view) {
                                           timeLineClick(view);
                                       }
                                   }
            );
        }

    }


    private void timeLineClick(View view) {
        // The tag is the Integer offset set in setupTimeLine, unboxed to the day index.
        requestContent((int) view.getTag());
    }


    /**
     * The selected offset gets black text on the selected background and is disabled, so it can't
     * be clicked again. Other days use the normal selector with light text, and in games mode days
     * missing from activeDays are dimmed and disabled.
     */
    private void setupTimeLineItemLayout(int index) {

        int dayId = getResources().getIdentifier("picker"+(index+4), "id", getPackageName());
        int weekdayId = getResources().getIdentifier("day"+(index+4), "id", getPackageName());
        int dateId = getResources().getIdentifier("weekday"+(index+4), "id", getPackageName());
        TextView weekDay = (TextView) findViewById(weekdayId);
        TextView dayNumber = (TextView) findViewById(dateId);
        ViewGroup dayView = (ViewGroup) findViewById(dayId);
        int backgroundId = R.drawable.live_day_back_selector;
        String color = "";
        boolean enabled;

        if (index == this.dayIndex) {

            // zvolený den = bílý, nelze znovu kliknout
            backgroundId = R.drawable.live_day_back_selected;
            color = "#ff000000";
            enabled = false;

        } else {

            // ostatní dny

            String testString = DateFormat.format("dd.MM.", new Date(new Date(systemDate).getTime() + (index * 24 * 60 * 60 * 1000))).toString();

            // testString uses the same dd.MM. form as the labels and activeDays, so contains
            // matches on day and month.
            if (dataType == LiveListType.GAMES) {
                // u výsledků jsou aktivní jen dny se zápasy
                if (this.activeDays != null && this.activeDays.size() > 0 && !this.activeDays.contains(testString)) {
                    // An empty activeDays list leaves every day enabled.
                    enabled = false;
                    color = "#77ffffff";
                } else {
                    enabled = true;
                    color = "#ffeeeeee";
                }
            } else {
                enabled = true;
                color = "#ffeeeeee";
            }
        }

        weekDay.setTextColor(Color.parseColor(color));
        dayNumber.setTextColor(Color.parseColor(color));
        dayView.setBackgroundResource(backgroundId);
        dayView.setEnabled(enabled);

    }


    @Override
    protected void requestJsonObjectCallback(JSONObject data, String callerSign) {
        // callerSign is the tag given to requestJsonObject, so each reply goes to the step that
        // asked for it.
        switch (callerSign) {
            case "dayLeagues":
                setupContent(data, LiveListType.LEAGUES);
                break;
            case "dayGames":
                setupContent(data, LiveListType.GAMES);
                break;
            case "posibleDays":
                requestGamesPosibleDaysCallback(data);
                break;
        }

        // požádám o reklamu
        if (this.data != null) requestAds();

    }


    private void requestAds() {
        requestInterstitial();
    }


    /**
     * Builds the interstitial parameters from the dimensions object of the last content reply and
     * passes them, with the adposition string, to the shared AppAdInterstitial.
     */
    void requestInterstitial() {

        AppAdInterstitial adInterstitial = AppAdInterstitial.getInstance();
        // Falls back to the fixed position string when the reply has no adposition field.
        String validPages = AppData.getJsonString("adposition", this.data, "top-banner:1;bottom-banner:1;interstitial:1;live-banner:1");

        JSONObject params = new JSONObject();

        try {
            JSONObject dimensions = this.data.has("dimensions") ? this.data.getJSONObject("dimensions") : null;
            params.put("somType", "interstitial");
            params.put("dimensions", dimensions);
            if (dimensions != null) {
                // A missing sport becomes default and a missing league an empty string; without
                // dimensions neither key is added.
                params.put("sport", dimensions.has("sport") ? dimensions.getString("sport") : "default");
                params.put("league", dimensions.has("league") ? dimensions.getString("league") : "");
            }
        } catch (Exception e) {
            // After a JSON failure the request is still sent with whatever parameters were already
            // set.
            String dummy = e.getLocalizedMessage();
        }

        adInterstitial.newRequest(params, validPages);
        adInterstitial.request(this);

    }


    /**
     * Selects day offset index, recomputes actualDate from systemDate, shows the loading layer and
     * starts the request chain for the mode. For index 2, actualDate is systemDate plus
     * 172,800,000 ms, formatted as yyyy-MM-dd. In NONE mode taps and reloads are dropped.
     */
    private void requestContent(int index) {

        if (dataType == LiveListType.NONE) return;
        Date newDate = new Date(new Date(systemDate).getTime() + (index * 24 * 60 * 60 * 1000));
        dayIndex = index;
        actualDate = DateFormat.format("yyyy-MM-dd", newDate).toString();
        showLoadingLayer();

        switch (dataType) {
            case GAMES:
                // Games mode first asks which days have games, and that callback then fetches the
                // games.
                requestGamesPosibleDays();
                break;
            case LEAGUES:
                requestDayLeagues();
                break;
        }

    }


    private void requestDayLeagues() {

        ListView listView = (ListView) findViewById(R.id.live_list_view);
        listView.setBackgroundColor(Color.parseColor("#000000"));
        showLoadingLayer();
        String liveLeagues = AppData.getInstance().getUrl("liveLeagues", "3.1");
        // The liveLeagues template takes the date as its only format argument.
        String sUrl = String.format(liveLeagues, this.actualDate);
        AppData.logGetUrl("LiveList:liveLeagues.java:requestDayLeagues : " + sUrl);  // TestLog
        requestJsonObject(sUrl, "dayLeagues");

    }


    private void requestDayGames() {

        ListView listView = (ListView) findViewById(R.id.live_list_view);
        listView.setBackgroundColor(Color.parseColor("#eeeeee"));
        showLoadingLayer();
        String liveGames = AppData.getInstance().getUrl("liveGames", "3.2");
        // The liveGames template takes the date and then the league id, in that order.
        String sUrl = String.format(liveGames, this.actualDate, this.leagueId);
        // Stays NONE until setupContent stores GAMES again, so requestContent ignores day taps
        // while the games are loading.
        this.dataType = LiveListType.NONE;
        AppData.logGetUrl("LiveList:liveLeagues.java:requestDayGames : " + sUrl);  // TestLog
        requestJsonObject(sUrl, "dayGames");

    }


    /**
     * Stores the reply and the mode, then feeds the content, with inline ads added, to the adapter
     * and redraws the timeline; a missing content array shows the error page. Tracking and the top
     * ad run in both cases.
     */
    private void setupContent(JSONObject data, LiveListType dataType) {

        this.data = data;
        this.dataType = dataType;
        JSONArray content;

        hideLoadingLayer();

        content = this.data != null ? AppData.getJsonArray("content", this.data) : null;
        if (content != null) {
            String keywords = AppData.getJsonString("keywords", this.data);

            if (content.length() > 0) {
                // Inline ads are only added to a non-empty list.
                content = setupListInlineAd(content, keywords);
            }

            listAdapter.setAdaptorKeywords(keywords);
            listAdapter.setData(content, this.dataType, this.sport);
            setupTimeLine();
        } else {
            showErrorPage(true);
        }
        trackPage(dataType);
        requestTopAd();
    }


    /**
     * Screen names are live/actualDate for leagues and live/actualDate/title for games, sent with
     * the reply's agof value or an empty string; NONE is not tracked.
     */
    protected void trackPage(LiveListType dataType) {
        switch (dataType) {

            case LEAGUES:
                String screenL = "live/" + this.actualDate;
                String agofL = AppData.getJsonString("agof", this.data, "");
                AppTracking.getInstance().trackPage(agofL, screenL);
                break;

            case GAMES:
                String screenGD = "live/" + this.actualDate + "/" + this.title;
                String agof = AppData.getJsonString("agof", this.data, "");
                AppTracking.getInstance().trackPage(agof, screenGD);
                break;

        }
    }


    private void requestGamesPosibleDays() {
        String livePossibleDays = AppData.getInstance().getUrl("livePossibleDays", "3.2");
        // Uses the same date and league arguments as the games request.
        String sUrl = String.format(livePossibleDays, actualDate, leagueId);
        AppData.logGetUrl("LiveList:liveLeagues.java:livePossibleDays : " + sUrl);
        requestJsonObject(sUrl, "posibleDays");
    }


    /**
     * Rebuilds activeDays from the day field of each content entry, skipping entries without one,
     * and only then redraws the timeline and requests the games. A missing content array shows the
     * error layer, and no games are requested.
     */
    private void requestGamesPosibleDaysCallback(JSONObject data) {

        // Cleared first so that days from an earlier date or league don't linger.
        activeDays.clear();

        JSONArray content;
        content = data != null ? AppData.getJsonArray("content", data) : null;

        if (content != null) {
            for (int i = 0; i < content.length(); i++) {
                try {
                    String day = content.getJSONObject(i).getString("day");
                    activeDays.add(day);
                } catch (Exception e) {
                }
            }
            setupTimeLine();
            requestDayGames();
        } else {
            hideLoadingLayer();
            showErrorLayer();
        }

    }


    /**
     * Returns a copy of the list with inline ads from settings inserted. The settings key is
     * live-list for leagues, and live-list-bl or live-list-cl for games whose cat3 keyword is bl
     * or cl (otherwise live-list); any other mode gets no ads.
     */
    private JSONArray setupListInlineAd(JSONArray contentData, String keywords) {

        ArrayList<JSONObject> newDataList = new ArrayList<>();
        String sportMenuName = "live-list";

        try {
            // A row that isn't a JSON object ends the copy at that row.
            for (int i = 0; i < contentData.length(); i++) newDataList.add(contentData.getJSONObject(i));
        } catch (Exception e) {}

        String keyword = AppData.getKeyword(keywords, "cat3");
        switch (dataType) {
            case LEAGUES:
                break;
            case GAMES:
                if (keyword != null) {
                    switch (keyword) {
                        case "bl":
                            sportMenuName = "live-list-bl";
                            break;
                        case "cl":
                            sportMenuName = "live-list-cl";
                            break;
                    }
                }
                break;
            default:
                sportMenuName = "";
                break;
        }

        // Vkládání INLINE reklam pro jednotlivé sporty lze ovlivnit v settings
        if (!sportMenuName.isEmpty() && AppData.getInstance().getSettingsBool("page," + sportMenuName + ",ads-active", false)) {

            JSONArray adArray = AppData.getInstance().getSettingsArray("page," + sportMenuName + ",ads");

            for (int a = 0; a < adArray.length(); a++) {
                try {
                    // An entry without an integer pos is skipped.
                    JSONObject adObject = adArray.getJSONObject(a);
                    int position = adObject.getInt("pos");
                    // Positions past the end append, so with 10 rows, pos 15 inserts at 10. Ads go
                    // in in settings order, so each insert shifts the later rows, and later
                    // positions count the ads already placed.
                    if (position > newDataList.size()) position = newDataList.size();
                    newDataList.add(position, adObject);
                } catch (Exception e) {
                }
            }
        }

        return new JSONArray(newDataList);
    }


    /**
     * Empty here; setupContent calls it after each content reply.
     */
    void requestTopAd() {
    }

}
