/*
 * Shows a sport competition's results in a tabbed pager: tab 0 lists the games of one match day,
 * and the other tabs show classification tables, three tabs in all for F1 and two otherwise. On
 * each start it reads the competition from the launching intent's JSON, builds the fragments once,
 * wires the pager and tab strip once, then sends the day list and classification requests. Each
 * JSON response comes back through requestJsonObjectCallback, is routed by its tag, and is handed
 * to the fragment at a fixed index. The day list drives the games request: the actual match day is
 * loaded first, and the calendar dialog lets the user pick another. actualDayId is shared state
 * that both suppresses repeated requests for the same day and chooses the games tab title.
 */
package com.calrotec.mobileclient;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

////////////////////////////////////////////////////////////////////////////////
public class ResultsTabPage extends AppPage
{
    /**
     * Created on the first setupPage and reused afterwards; its tab count is fixed at
     * construction, so sport must already be read from the intent.
     */
    private ResultsTabsPagerAdapter pagerAdapter = null;
    /**
     * Looked up once; its current item decides which tab reloadRequested refreshes and which
     * fragment trackPage reports.
     */
    private ViewPager viewPager = null;

    private String title;
    private String subtitle;
    /**
     * Competition key from the intent's "short" field, substituted into every request URL format.
     */
    private String id;
    private AppData.Sport sport;

    /**
     * Index equals pager position: 0 is the games table, 1 the main classification, 2 the F1 teams
     * table; getItem and every response handler index into it directly.
     */
    private List<ResultsFragment> fragments = new ArrayList<ResultsFragment>();

    private JSONObject dataClassification;
    private JSONObject dataGame;
    /**
     * Last day list response; its "content" array holds objects with "id" and "name" that feed the
     * date dialog, setNewDate and the games tab title. Stays null until that response arrives.
     */
    private JSONObject dataDays;

    /**
     * Day id whose games were last requested, in a "first:second" form; an empty value disables
     * the duplicate-day check in requestGamesTable, and "-1" lets the next request for a real day
     * through.
     */
    private String actualDayId;
    private String actualTabTitleGames;

    //------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        try{
            setContentView(R.layout.results_tab_page);
        } catch (Exception e) {
            // The exception message is sent as a crash event instead of being rethrown.
            AppTracking.getInstance().trackEvent("Crash", "ResultsTabPage.onCreate", e.getMessage());
        }
    }

    //------------------------------------------------------------------------------
    @Override
    protected void onStart()
    {
        super.onStart();
        // Runs on every start, not only the first, so returning to the page re-reads the intent
        // and requests fresh data while the pager and fragments are reused.
        setupPage();
    }

    //------------------------------------------------------------------------------
    @Override
    protected void reloadRequested()
    {
        // Only the visible tab is refreshed by its kind: the games tab re-requests the current
        // day, and any other tab reloads the day list and classifications.
        int position = viewPager.getCurrentItem();
        trackPage(position);
        if (position == 0) {
            String day = actualDayId;
            // The sentinel defeats the same-day guard in requestGamesTable, which would otherwise
            // ignore a request for the day already shown.
            actualDayId = "-1";
            requestGamesTable(day);
        } else {
            // requestInitialData also reloads the day list, whose response requests the actual
            // match day's games again.
            requestInitialData();
        }
    }

    //------------------------------------------------------------------------------
    private void setupPage()
    {
        int numberOfTabs = 2;

        // Must run before the switch below, because sport comes from the intent.
        readIntentData();

        // F1 gets a third tab for team standings; every other sport has games plus one table.
        switch (sport) {
            case F1:
                numberOfTabs = 3;
                break;
            default:
                numberOfTabs = 2;
                break;
        }
        // Fragments are built once, before the adapter is touched, because getItem reads this list
        // when a tab is shown and the pager keeps the instances it was given.
        if (fragments.isEmpty())
            buildFragments();
        setPageTitle(title, subtitle);

        // Guarded so a restart does not replace the adapter the pager already holds.
        if (pagerAdapter == null) {
            pagerAdapter = new ResultsTabsPagerAdapter(getSupportFragmentManager(), numberOfTabs);
        }

        // Listener and tab strip are wired only once; the TabLayout takes its labels from the
        // adapter's getPageTitle.
        if (viewPager == null) {
            viewPager = (ViewPager) findViewById(R.id.container);
            viewPager.setAdapter(pagerAdapter);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
            {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Each page switch reports a page view for the newly shown tab.
                    onPageFocused(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
            tabLayout.setupWithViewPager(viewPager);
        }

        requestInitialData();
        // The current page is also tracked directly, so every start counts as a view of whichever
        // tab is showing.
        onPageFocused(viewPager.getCurrentItem());
    }

    private void onPageFocused(int position)
    {
        trackPage(position);
    }

    private void trackNewDate()
    {
        // A date change counts as a new page view only while the games tab is visible.
        int position = viewPager.getCurrentItem();
        if (position == 0)
            trackPage(0);
    }

    protected void trackPage(int position)
    {
        // position is a pager index and must lie within the fragments list.
        AppFragment fragment = fragments.get(position);
        if (fragment == null)
            return;

        String agof = AppTracking.getAgofSportCode(sport);
        String googleCode = AppTracking.getGoogleSportCode(sport);
        String trackPage = fragment.getTrackingPage();

        // The code joins the sport's code from AppTracking to a fixed suffix; the path reads
        // results/<Google sport code>/<tab's tracking page>, e.g. ending in "/drivers" for the F1
        // tab at position 1.
        String code = agof + "_" + "Deu_text_red_0_mob_App_free_82_Sport";
        String path = "results/" + googleCode + "/" + trackPage;

        AppTracking.getInstance().trackPage(code, path);
    }

    //------------------------------------------------------------------------------
    private void requestInitialData()
    {
        // The day list is requested for every sport; its response then requests the games of the
        // actual match day.
        requestDataDays();

        switch (sport) {
            case F1:
                // F1 fills tab 1 with driver standings and tab 2 with team standings through a
                // second request; other sports have one table.
                requestClassification("results-f1-drivers");
                requestExtraData("results-f1-teams");
                break;
            default:
                requestClassification("results-table");
                break;
        }
    }

    //------------------------------------------------------------------------------
    private void buildFragments()
    {
        switch (sport) {
            case F1: {
                // The number passed to newInstance equals the position the fragment takes in the
                // list.
                ResultsFragment fragment1 = ResultsFragment.newInstance(0);
                ResultsFragment fragment2 = ResultsFragment.newInstance(1);
                ResultsFragment fragment3 = ResultsFragment.newInstance(2);

                fragment1.setParameters(sport, ResultsFragment.TableType.DAY_GAMES);
                fragment2.setParameters(sport, ResultsFragment.TableType.CLASIFICATION);
                fragment3.setParameters(sport, ResultsFragment.TableType.CLASIFICATION);

                // Tracking names differ from the default branch, so F1's first tab is reported as
                // "results" rather than "games".
                fragment1.setTrackingPage("results");
                fragment2.setTrackingPage("drivers");
                fragment3.setTrackingPage("teams");

                fragments.add(fragment1);
                fragments.add(fragment2);
                fragments.add(fragment3);
            }
            break;
            default: {
                ResultsFragment fragment1 = ResultsFragment.newInstance(0);
                ResultsFragment fragment2 = ResultsFragment.newInstance(1);

                fragment1.setParameters(sport, ResultsFragment.TableType.DAY_GAMES);
                fragment2.setParameters(sport, ResultsFragment.TableType.CLASIFICATION);

                fragment1.setTrackingPage("games");
                fragment2.setTrackingPage("classification");

                fragments.add(fragment1);
                fragments.add(fragment2);
            }
            break;
        }
    }

    //------------------------------------------------------------------------------
    private void readIntentData()
    {
        try {
            Intent intent = getIntent();
            // The launching intent carries the competition as a JSON string under "intentData";
            // absent keys fall back to empty strings, and a parse error finishes the activity.
            String dataString = intent.getStringExtra("intentData");
            JSONObject json = new JSONObject(dataString);

            id          = json.has("short") ? json.getString("short") : "";
            title       = json.has("name") ? json.getString("name") : "";
            subtitle    = json.has("category") ? json.getString("category") : "";
            sport       = AppData.getSport(json.has("sportname") ? json.getString("sportname") : "");

        }catch (JSONException ex) {
            finish();
        }
    }

    //------------------------------------------------------------------------------
    @Override
    protected void requestJsonObjectCallback(JSONObject json, String tag)
    {
        // Responses are matched back by the tag given to requestJsonObject; a tag not listed here
        // is ignored.
        switch (tag)
        {
            case "results-days":
                dataDays = json;
                setupContentDays();
                break;
            // Both classification kinds, drivers and table, share this tag and land in tab 1.
            case "request-classification":
                dataClassification = json;
                setupClassification();
                break;
            case "results-games":
                dataGame = json;
                setupContentGames();
                break;
            // Only the F1 teams request uses this tag, so its result always goes to tab 2.
            case "f1-teams":
                setupTab(json, 2);
                break;
        }
    }

    //------------------------------------------------------------------------------
    private void requestDataDays()
    {
        // Reset to empty so the games request that follows the new day list is never suppressed as
        // a duplicate.
        actualDayId = "";

        // The calendar icon's listener is set on every load; the dialog it opens does nothing
        // until dataDays has arrived.
        ImageView image = (ImageView) findViewById(R.id.toolbar_calendar);
        image.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                displayDataOptionsDialog();
            }
        });

        // This page-level loading layer is hidden in setupClassification, not when the days
        // arrive.
        showLoadingLayer();
        String fmt = AppData.getInstance().getUrl("results-days");
        // The URL format from AppData takes the competition id as its only argument.
        String url = String.format(fmt, id);
        requestJsonObject(url, "results-days");
    }

    private void setupContentDays()
    {
        try {
            String day = "";
            // Without actualMatchDay the empty day fails the two-part split in requestGamesTable,
            // so no games are requested.
            if (dataDays.has("actualMatchDay"))
                day = dataDays.getString("actualMatchDay");
            requestGamesTable(day);
        } catch (Exception ex) {
        }
    }

    private void displayDataOptionsDialog()
    {
        if (dataDays == null)
            return;

        // Dialog items are the day names in the order of the content array, so the clicked index n
        // addresses the same entry in setNewDate.
        List<String> options = new ArrayList<>();
        try {
            JSONArray content = null;
            if (dataDays.has("content"))
                content = dataDays.getJSONArray("content");
            if (content == null)
                return;

            // A day without a name aborts the whole dialog through the JSONException catch.
            for (int n = 0; n<content.length(); ++n) {
                JSONObject day = content.getJSONObject(n);
                options.add(day.getString("name"));
            }
        } catch (JSONException ex) {
            return;
        }

        //Create sequence of items
        final CharSequence[] dialogList = options.toArray(new CharSequence[options.size()]);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        dialogBuilder.setItems(dialogList, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int n) {
                setNewDate(n);
            }
        });
        dialogBuilder.show();
    }

    public void setNewDate(int n)
    {
        try {
            // The chosen id passes through requestGamesTable's duplicate guard, so picking the day
            // already shown only tracks a view.
            JSONArray content = dataDays.getJSONArray("content");
            JSONObject day = content.getJSONObject(n);
            String id = day.getString("id");

            trackNewDate();
            requestGamesTable(id);
        } catch (JSONException ex) {

        }
    }

    //------------------------------------------------------------------------------
    private void requestClassification(String kind)
    {
        // Same listener as in requestDataDays; setOnClickListener replaces the one set there.
        ImageView image = (ImageView) findViewById(R.id.toolbar_calendar);
        image.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                displayDataOptionsDialog();
            }
        });

        showLoadingLayer();
        String fmt = AppData.getInstance().getUrl(kind);
        String url = String.format(fmt, id);

        // Tab 1 holds the main classification whatever kind is requested.
        ResultsFragment fragment = fragments.get(1);
        fragment.showLoadingLayer();
        // The fixed tag routes the response to setupClassification regardless of kind.
        requestJsonObject(url, "request-classification");
    }

    private void setupClassification()
    {
        hideLoadingLayer();

        // Headers are per-sport layouts; BASEBALL shares the HBL header and any unlisted sport
        // gets the empty layout.
        int headerResId = R.layout.empty;
        switch (sport){
            case FOOTBALL:
                headerResId = R.layout.results_classification_football_header;
                break;
            case TENNIS:
                headerResId = R.layout.results_tennis_classification_header;
                break;
            case F1:
                headerResId = R.layout.results_classification_f1_header;
                break;
            case NFL:
                headerResId = R.layout.results_classification_nfl_header;
                break;
            case HOCKEY:
                headerResId = R.layout.results_classification_hockey_header;
                break;
            case BASEBALL:
            case HBL:
                headerResId = R.layout.results_classification_hbl_header;
                break;
            case BASKETBALL:
                headerResId = R.layout.results_classification_basketball_header;
                break;
            default:
                headerResId = R.layout.empty;
        }
        ResultsFragment fragment = fragments.get(1);
        fragment.setData(dataClassification, headerResId);
    }

    //------------------------------------------------------------------------------
    private void requestExtraData(String kind)
    {
        String fmt = AppData.getInstance().getUrl(kind);
        String url = String.format(fmt, id);
        requestJsonObject(url, "f1-teams");

        ResultsFragment fragment = fragments.get(2);
        fragment.showLoadingLayer();
    }

    private void setupTab(JSONObject json, int nTab)
    {
        // Used for tab 2; the header choice matches setupClassification except that BASKETBALL
        // gets the F1 header here.
        int headerResId = R.layout.results_classification_f1_header;

        switch (sport){
            case FOOTBALL:
                headerResId = R.layout.results_classification_football_header;
                break;
            case TENNIS:
                headerResId = R.layout.results_tennis_classification_header;
                break;
            case F1:
                headerResId = R.layout.results_classification_f1_header;
                break;
            case BASKETBALL:
                headerResId = R.layout.results_classification_f1_header;
                break;
            case NFL:
                headerResId = R.layout.results_classification_nfl_header;
                break;
            case HOCKEY:
                headerResId = R.layout.results_classification_hockey_header;
                break;
            case BASEBALL:
            case HBL:
                headerResId = R.layout.results_classification_hbl_header;
                break;
            default:
                headerResId = R.layout.empty;
        }
        ResultsFragment fragment = fragments.get(nTab);
        fragment.setData(json, headerResId);
    }


    //------------------------------------------------------------------------------
    public void requestGamesTable(String day)
    {
        //No hacer caso a dos peticiones seguidas con el mismo dia.
        if (actualDayId != null &&
            actualDayId.length() > 0 &&
            actualDayId.compareTo(day) == 0)
            return;

        // Stored before the format check, so even a day that fails it becomes actualDayId and
        // decides the games tab title.
        actualDayId = day;

        // Day ids have two colon-separated parts and only the first goes into the URL after the
        // competition id: "12:3" requests games with 12, while "12" or "1:2:3" requests nothing.
        String[] strs = day.split(":");
        if (strs.length != 2)
            return;

        String part1 = strs[0];

        String fmt = AppData.getInstance().getUrl("results-games");
        String url = String.format(fmt, id, part1);
        requestJsonObject(url, "results-games");

        // The games tab shows its loading layer only when a request is actually sent.
        ResultsFragment fragmet = fragments.get(0);
        fragmet.showLoadingLayer();
    }

    private void setupContentGames()
    {
        ResultsFragment fragment = fragments.get(0);
        // Rendering the games and refreshing the tab titles go together, since the games tab title
        // names the day just loaded.
        fragment.setData(dataGame);
        resetTabsTitles();
    }

    public void resetTabsTitles()
    {
        if (pagerAdapter == null)
            return;
        // notifyDataSetChanged makes the tab strip attached by setupWithViewPager read every
        // getPageTitle again.
        pagerAdapter.notifyDataSetChanged();
    }

    public String getGamesTabTitle()
    {
        // Falls back to the generic results label when no day list is loaded (the null dataDays
        // ends in the catch) or no entry has the id in actualDayId.
        String title = getString(R.string.results_results);

        try {
            JSONArray content = dataDays.getJSONArray("content");
            for (int n=0; n<content.length(); ++n){
                JSONObject object = content.getJSONObject(n);
                String id = object.getString("id");

                if (id.equals(actualDayId)) {
                    title = object.getString("name");
                    break;
                }
            }
        } catch (Exception e) {
        }
        return title;
    }

    //------------------------------------------------------------------------------
    public class ResultsTabsPagerAdapter extends FragmentPagerAdapter
    {
        /**
         * Fixed at construction; must not exceed fragments.size(), since getItem indexes that
         * list.
         */
        private int nTabs = 0;

        public ResultsTabsPagerAdapter(FragmentManager fm, int numTabs)
        {
            super(fm);
            nTabs = numTabs;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment instead of creating one; FragmentPagerAdapter keeps
            // fragments it has added in the FragmentManager and calls getItem only for positions
            // it does not have yet.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return nTabs;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title = "";

            // Position 0 is titled with the loaded day for every listed sport; an unlisted sport
            // gets empty titles.
            switch (sport) {
                case F1:
                    switch (position) {
                        case 0:
                            title = getGamesTabTitle();
                            break;
                        case 1:
                            title = getString(R.string.results_f1_drivers);
                            break;
                        case 2:
                            title = getString(R.string.results_f1_teams);
                            break;
                        default:
                            break;
                    }
                    break;
                case BASKETBALL:
                case HBL:
                case HOCKEY:
                case NFL:
                case FOOTBALL:
                case BASEBALL:
                    switch (position) {
                        case 0:
                            title = getGamesTabTitle();
                            break;
                        case 1:
                            title = getString(R.string.results_table);
                            break;
                        default:
                            break;
                    }
                    break;
                case TENNIS:
                    switch (position) {
                        case 0:
                            title = getGamesTabTitle();
                            break;
                        case 1:

                            title = getString(R.string.results_world_wide);
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
            return title;
        }
    }
}  // ............................................. ResultsTabPage end
////////////////////////////////////////////////////////////////////////////////
