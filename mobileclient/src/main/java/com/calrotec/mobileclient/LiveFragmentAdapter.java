/*
 * Turns a JSON array of live-match rows into list cells for one sport and one table kind (comments
 * or line-ups), both fixed when the adapter is built. setData swaps in the array and tells the
 * list to refresh. getView first asks getItemViewType whether a row is an ad (type 2) or a
 * sport-specific header (type 1). It then dispatches on the sport to a get...View method, which
 * reuses or inflates a layout for the table kind and calls a populate method. Each populate method
 * reads optional string fields from the row object at the same index of the shared data field,
 * falls back to defaults, and writes the values into views found by id.
 */
package com.calrotec.mobileclient;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Row data lives only in the data field; getItem always returns null, so callers that need a row
 * object use getDataForCall instead.
 */
public class LiveFragmentAdapter extends AppTableAdapter {

    /**
     * Stays null until setData is called; getCount reports 0 while it is null, so no row method
     * runs against a missing array.
     */
    JSONArray data = null;
    Context context;
    /**
     * Picks which cell family each sport method builds, such as comments or line-up; a kind a
     * sport method does not handle yields no new view.
     */
    private LiveFragment.FragmentType tableType;
    /**
     * Chooses both the header mapping in getItemViewType and the branch in getView.
     */
    private AppData.Sport sportType;
    LayoutInflater layoutInflater;

    /**
     * Sport and table kind cannot change after construction; only the data can be replaced.
     */
    public LiveFragmentAdapter(Context context, LiveFragment.FragmentType type, AppData.Sport sport) {
        this.context = context;
        this.tableType = type;
        this.sportType = sport;
        this.layoutInflater = LayoutInflater
                .from(context);
    }

    /**
     * Replaces the whole array; rows are not merged with earlier data.
     */
    public void setData(JSONArray data)  {
        this.data = data;

        // Makes the list query getCount and getView again, so the new rows appear.
        this.notifyDataSetChanged();
    }

    /**
     * Returns null when data is null, the index is out of range, or the entry is not an object,
     * because every exception is caught here.
     */
    public JSONObject getDataForCall(int i) {
        JSONObject ret = null;
        try {
            ret = data.getJSONObject(i);
        } catch (Exception e) {}

        return ret;
    }

    /**
     * Maps each row to 0 (regular cell), 1 (header cell) or 2 (ad). The list recycles a view only
     * into a row of the same type, which is why the sport methods can reuse a passed-in view
     * without checking its layout.
     */
    @Override
    public int getItemViewType(int i) {
        int ret = 0;
        try {
            JSONObject jobj = data.getJSONObject(i);

            String header = "";
            // A row without a "type" field keeps the empty header and so falls through to type 0.
            if (jobj.has("type"))
                header = jobj.getString("type");

            // ad rows use view type 2
            if (header.equals("ad")) {
                ret = 2;
            }
            else {
                // Only football and basketball have their own header mapping; all other sports use
                // the football rule.
                switch (sportType) {
                    case FOOTBALL:
                        ret = getItemViewTypeFootball(i,header);
                        break;
                    case BASKETBALL:
                        ret = getItemViewTypeBasketball(i,header);
                        break;
                    // Sports without their own branch go here, so a "headerMiniTopTable" row is
                    // type 1 for them too.
                    default:
                        ret = getItemViewTypeFootball(i,header);
                        break;
                }
            }
        } catch (JSONException e) {
            e.getLocalizedMessage();
        }

        return ret;
    }

    /**
     * Football header rows are marked with type "headerMiniTopTable"; the index is not used.
     */
    private int getItemViewTypeFootball(int i, String type)  {

        int ret = 0;

        if (type.equals("headerMiniTopTable")) ret = 1;
        else ret = 0;

        return ret;
    }

    /**
     * Basketball header rows are the team headers of the line-up, marked "lineUpTeamHeader".
     */
    private int getItemViewTypeBasketball(int i, String type)  {
        int ret = 0;


        if (type.equals("lineUpTeamHeader")) ret = 1;
        else ret = 0;

        return ret;
    }

    /**
     * Three types, matching the 0, 1 and 2 values that getItemViewType can return.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * Null data counts as an empty list.
     */
    @Override
    public int getCount() {
        return data == null ? 0 : data.length();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as its id, so ids shift when setData changes the order.
        return i;
    }



    /**
     * Starts from the recycled view, so a sport branch that does nothing hands it back unchanged.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View ret = view;



        // Ad rows skip the sport switch and are built by getAdView with the inline ad layout.
        if (getItemViewType(i) == 2) {
            ret = getAdView(i, data, view, viewGroup, layoutInflater, R.layout.inline_ad_cell, false);
        }
        else {
            switch (sportType) {
                case FOOTBALL:
                    ret = getFootballView(i, view, viewGroup);
                    break;
                case BASKETBALL:
                    ret = getBasketballView(i, view, viewGroup);
                    break;
                // HBL and BASEBALL share getHBLView, and HOCKEY and OLYMPIA share getOlympiaView.
                case HBL:
                    ret = getHBLView(i, view, viewGroup);
                    break;
                case HOCKEY:
                    ret = getOlympiaView(i, view, viewGroup);
                    break;
                case TENNIS:
                    ret = getTennisView(i, view, viewGroup);
                    break;
                case NFL:
                    ret = getNFLView(i, view, viewGroup);
                    break;
                case OLYMPIA:
                    ret = getOlympiaView(i, view, viewGroup);
                    break;
                case BASEBALL:
                    ret = getHBLView(i, view, viewGroup);
                    break;
                case F1:
                    ret = getF1View(i, view, viewGroup);
                    break;
            }
        }

        // When no view came back, for example because the sport method does not handle this table
        // kind and nothing was recycled, an empty layout is inflated so the list never receives
        // null.
        if (ret == null)
            ret = layoutInflater.inflate(R.layout.empty, null);

        return ret;
    }

    /**
     * Handles only the comments table, using the football comments layout; for other kinds it
     * returns the passed-in view, which may be null.
     */
    public View getOlympiaView(int i, View view, ViewGroup viewGroup){
        switch (tableType) {
            case COMMENTS_TABLE:
                getItemViewType(i);
                int layout = R.layout.live_cell_comments_football;

                view = view != null ? view : layoutInflater.inflate(layout, null);
                populateOlympiaComments(view, i);
                break;
        }

        return view;
    }

    /**
     * Shared by HOCKEY and OLYMPIA. Missing fields stay empty, and a failed read leaves all three
     * strings empty.
     */
    private void populateOlympiaComments(View view, int index){
        String minute = "";
        String comment = "";
        String image = "";

        try {
            JSONObject jobject = data.getJSONObject(index);

            // Appending to the empty string gives the same result as assigning it.
            if (jobject.has("minute"))  minute += jobject.getString("minute");

            if (jobject.has("comment"))  comment = jobject.getString("comment");

            if (jobject.has("image"))  image = jobject.getString("image");
        } catch (JSONException e) {}

        // Only OLYMPIA numbers rows that lack a minute, with a 1-based position; for example,
        // index 4 shows "5". HOCKEY rows without a minute show nothing.
        if (sportType == AppData.Sport.OLYMPIA) {
            if (minute.isEmpty()) minute += (index + 1);
        }

        ((TextView)view.findViewById(R.id.minute)).setText(minute);
        ((TextView)view.findViewById(R.id.comment)).setText(comment);

        // The image view is optional in the layout, so its absence is tolerated.
        ImageView v = (ImageView)view.findViewById(R.id.image);
        if (v != null) {
            // Clears the image first, so a recycled cell does not keep the previous row's image
            // when this row has none.
            v.setImageResource(android.R.color.transparent);
            if (!image.isEmpty()) {
                AppData.getInstance().displayImage(image, v);
            }
        }
    }

    // ----------------------------------------------------------- football

    public View getFootballView(int i, View view, ViewGroup viewGroup) {
        // Line-ups use a single layout. Comments choose the layout from the row type, 0 for a
        // plain comment and 1 for the mini-map header.
        switch (tableType) {
            case LINE_UP_TABLE:
                view = view != null ? view : layoutInflater.inflate(R.layout.live_cell_lineup_football, null);
                populateFootballLineUp(view, i);
                break;
            case COMMENTS_TABLE:
                int type = getItemViewType(i);
                int layout = R.layout.live_cell_comments_football;
                switch (type) {
                    case 0:
                        layout = R.layout.live_cell_comments_football;
                        break;
                    case 1:
                        layout = R.layout.live_cell_comments_football_header_mini_map;
                        break;
                }

                // Reuse is safe because the list passes back only views of the same item type.
                view = view != null ? view : layoutInflater.inflate(layout, null);

                switch (type) {
                    case 0:
                        populateFutballComments(view, i);
                        break;
                    case 1:
                        populateFutballHeaderMiniMap(view, i);
                        break;
                }
                break;
        }

        return view;
    }

    /**
     * Puts the player on the left for team "1" and on the right for any other team value,
     * including the default "0". With player "A" and time "23", team "1" gives left "A 23.'", and
     * team "2" gives right "23.' A". The other side is left empty.
     */
    private void populateFutballHeaderMiniMap(View view, int index){
        String image = "";
        String right = "";
        String left = "";

        try {
            JSONObject jobject = data.getJSONObject(index);

            String time = "";
            if (jobject.has("time"))  time = jobject.getString("time");

            // Without a "team" field the entry is placed on the right.
            String team = "0";
            if (jobject.has("team"))  team = jobject.getString("team");

            String player = "";
            if (jobject.has("player"))  player = jobject.getString("player");

            if (jobject.has("image"))  image = jobject.getString("image");

            if (team.equals("1")){
                left += player + " " + time + ".'";
            } else {
                right += time + ".' " + player;
            }
        } catch (JSONException e) {}

        ((TextView)view.findViewById(R.id.playerLeft)).setText(left);
        ((TextView)view.findViewById(R.id.playerRight)).setText(right);

        ImageView v = (ImageView)view.findViewById(R.id.icon);
        if (v != null) {
            v.setImageResource(android.R.color.transparent);
            if (!image.isEmpty()) {
                AppData.getInstance().displayImage(image, v);
            }
        }
    }

    /**
     * Also used for HBL and BASEBALL comments through getHBLView. The minute shows "-" when the
     * field is absent, but stays empty if the row itself cannot be read.
     */
    private void populateFutballComments(View view, int index){
        String minute = "";
        String comment = "";
        String image = "";

        try {
            JSONObject jobject = data.getJSONObject(index);

            minute = "-";
            if (jobject.has("minute"))  minute = "" + jobject.getString("minute");

            comment = "";
            if (jobject.has("comment"))  comment = jobject.getString("comment");

            image = "";
            if (jobject.has("image"))  image = jobject.getString("image");
        } catch (JSONException e) {}

        ((TextView)view.findViewById(R.id.minute)).setText(minute);
        ((TextView)view.findViewById(R.id.comment)).setText(comment);

        // Optional image, cleared before any new load so a recycled cell shows nothing stale.
        ImageView v = (ImageView)view.findViewById(R.id.image);
        if (v != null) {
            v.setImageResource(android.R.color.transparent);
            if (!image.isEmpty()) {
                AppData.getInstance().displayImage(image, v);
            }
        }
    }

    /**
     * Each row holds two players side by side, suffixes 1 and 2. If reading the row fails, the
     * views keep whatever they showed before, because all writes happen inside the try.
     */
    private void populateFootballLineUp(View view, int index){
        try {
            JSONObject jobject = data.getJSONObject(index);

            String player1 = "";
            if (jobject.has("player1")) player1 = jobject.getString("player1");

            String player2 = "";
            if (jobject.has("player2")) player2 = jobject.getString("player2");


            String number1 = "";
            if (jobject.has("number1"))  number1 = jobject.getString("number1");

            String number2 = "";
            if (jobject.has("number2"))  number2 = jobject.getString("number2");

            String subsitute1 = "";
            if (jobject.has("substitute1"))  subsitute1 = jobject.getString("substitute1");

            String subsitute2 = "";
            if (jobject.has("substitute2"))  subsitute2 = jobject.getString("substitute2");

            ((TextView)view.findViewById(R.id.shirtNumber1)).setText(number1);
            ((TextView)view.findViewById(R.id.player1)).setText(player1);

            ((TextView)view.findViewById(R.id.shirtNumber2)).setText(number2);
            ((TextView)view.findViewById(R.id.player2)).setText(player2);

            // INVISIBLE rather than GONE, so an empty side still keeps its space and the columns
            // stay aligned.
            view.findViewById(R.id.shirtNumber1).setVisibility(player1.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            view.findViewById(R.id.shirtNumber2).setVisibility(player2.isEmpty() ? View.INVISIBLE : View.VISIBLE);

            // A substitute flag of exactly "1" dims that side's name and number to 60% opacity;
            // any other value or a missing flag gives full opacity.
            float alpha1 = (subsitute1.equals("1")) ? 0.6f : 1.0f;
            float alpha2 = (subsitute2.equals("1")) ? 0.6f : 1.0f;

            view.findViewById(R.id.player1).setAlpha(alpha1);
            view.findViewById(R.id.shirtNumber1).setAlpha(alpha1);

            view.findViewById(R.id.player2).setAlpha(alpha2);
            view.findViewById(R.id.shirtNumber2).setAlpha(alpha2);
        } catch (JSONException e) {}
    }

    /**
     * Fills a match cell with date, teams, score and both team images; missing text fields show "
     * - ".
     */
    private void populateFutballGameDay(View view, int index){

        String date = "";
        String home = "";
        String guest = "";
        String score = "";
        String homeImg = "";
        String guestImg = "";

        try {
            JSONObject jobject = data.getJSONObject(index);

            date = " - ";
            if (jobject.has("date"))  date = jobject.getString("date");

            home = " - ";
            if (jobject.has("home"))  home = jobject.getString("home");

            homeImg = "";
            if (jobject.has("homeImg")) homeImg = jobject.getString("homeImg");

            guest = " - ";
            if (jobject.has("guest"))  guest = jobject.getString("guest");

            guestImg = "";
            if (jobject.has("guestImg")) guestImg = jobject.getString("guestImg");

            score = " - ";
            if (jobject.has("score"))  score = jobject.getString("score");
        } catch (JSONException e) {
            score = "-";
        }

        ((TextView)view.findViewById(R.id.score)).setText(score);
        ((TextView)view.findViewById(R.id.date)).setText(date);
        ((TextView)view.findViewById(R.id.home)).setText(home);
        ((TextView)view.findViewById(R.id.guest)).setText(guest);

        // Both images are handed to displayImage even when their strings are empty; nothing is
        // reset to transparent first.
        ImageView v = (ImageView)view.findViewById(R.id.homeimg);

        AppData.getInstance().displayImage(homeImg, v);
        v = (ImageView)view.findViewById(R.id.guestimg);

        AppData.getInstance().displayImage(guestImg, v);
    }

    // ----------------------------------------------------------- basketball

    public View getBasketballView(int i, View view, ViewGroup viewGroup){
        // Line-ups use the row type to choose between a player row (0) and a team header (1).
        // Comments always use one layout.
        switch (tableType) {
            case LINE_UP_TABLE:
                int type = getItemViewType(i);
                int layout = R.layout.live_cell_lineup_basketball;
                switch (type) {
                    case 0:
                        layout = R.layout.live_cell_lineup_basketball;
                        break;
                    case 1:
                        layout = R.layout.live_cell_lineup_basketball_team;
                        break;
                }

                view = view != null ? view : layoutInflater.inflate(layout, null);

                // Any type other than 1 is filled as a player row, matching the default layout
                // chosen above.
                switch (type) {
                    case 1:
                        populateBasketballLineUpTeam(view, i);
                        break;
                    default:
                        populateBasketballLineUp(view, i);
                        break;
                }
                break;
            case COMMENTS_TABLE:
                // Every basketball comment uses one layout, with no header variant.
                view = view != null ? view : layoutInflater.inflate(R.layout.live_cell_comments_basketball, null);
                populateBasketballComments(view, i);
                break;
        }

        return view;
    }

    private void populateBasketballComments(View view, int index){
        String minute = "";
        String comment = "";
        String image = "";

        try {
            JSONObject jobject = data.getJSONObject(index);

            minute = "";
            if (jobject.has("minute"))  minute = jobject.getString("minute");

            comment = "";
            if (jobject.has("comment"))  comment = jobject.getString("comment");

            image = "";
            if (jobject.has("image"))  image = jobject.getString("image");
        } catch (JSONException e) {}

        ((TextView)view.findViewById(R.id.minute)).setText(minute);
        ((TextView)view.findViewById(R.id.comment)).setText(comment);

        // GONE rather than INVISIBLE, so a comment without a minute takes the freed space.
        view.findViewById(R.id.minute).setVisibility(minute.isEmpty() ? View.GONE : View.VISIBLE);

        ImageView v = (ImageView)view.findViewById(R.id.image);
        if (v != null) {
            v.setImageResource(android.R.color.transparent);
            if (!image.isEmpty()) {
                AppData.getInstance().displayImage(image, v);
            }
        }
    }

    /**
     * Fills only the team name; a failed read leaves the recycled view's text unchanged.
     */
    private void populateBasketballLineUpTeam(View view, int index){
        try {
            JSONObject jobject = data.getJSONObject(index);

            String team = "";
            if (jobject.has("team"))  team = jobject.getString("team");


            ((TextView) view.findViewById(R.id.live_lineup_basketball_team)).setText(team);
        } catch (JSONException e) {}
    }

    /**
     * Fills one player's stat row. The five columns r0 to r4 hold position, points, rebounds,
     * assists and fouls, in that order.
     */
    private void populateBasketballLineUp(View view, int index){
        String player = "";
        String position = "";
        String points = "";
        String rebounds = "";
        String assists = "";
        String fouls = "";
        boolean isStartingFive = false;

        try {
            if (index > 0) {
                data.getJSONObject(index - 1);
            }
            JSONObject jobject = data.getJSONObject(index);

            player = "";
            if (jobject.has("player"))  player = jobject.getString("player");

            position = "";
            if (jobject.has("position"))  position = jobject.getString("position");

            points = "";
            if (jobject.has("points"))  points = jobject.getString("points");

            rebounds = "";
            if (jobject.has("rebounds"))  rebounds = jobject.getString("rebounds");

            assists = "";
            if (jobject.has("assists"))  assists = jobject.getString("assists");

            fouls = "";
            if (jobject.has("fouls"))  fouls = jobject.getString("fouls");

            String startingFiveStr = "0";
            if (jobject.has("isStartingFive"))  startingFiveStr = jobject.getString("isStartingFive");

            // Only the exact string "1" marks a starter, whose name is shown bold; all other
            // players are shown in normal weight, which also clears bold left on a recycled view.
            isStartingFive = startingFiveStr.equals("1");
        } catch (JSONException e) {}

        ((TextView)view.findViewById(R.id.live_lineup_basketball_player)).setText(player);
        ((TextView)view.findViewById(R.id.live_lineup_basketball_player)).setTypeface(null, isStartingFive ? Typeface.BOLD : Typeface.NORMAL);
        ((TextView)view.findViewById(R.id.live_lineup_basketball_r0)).setText(position);
        ((TextView)view.findViewById(R.id.live_lineup_basketball_r1)).setText(points);
        ((TextView)view.findViewById(R.id.live_lineup_basketball_r2)).setText(rebounds);
        ((TextView)view.findViewById(R.id.live_lineup_basketball_r3)).setText(assists);
        ((TextView)view.findViewById(R.id.live_lineup_basketball_r4)).setText(fouls);
    }

    // ---------------------------------------------------------------- f1

    public View getF1View(int i, View view, ViewGroup viewGroup){
        // F1 handles only the comments table; line-up rows fall through to the empty layout in
        // getView when there is no recycled view.
        switch (tableType) {
            case COMMENTS_TABLE:
                view = view != null ? view : layoutInflater.inflate(R.layout.live_cell_comments_f1, null);
                populateF1race(view, i);
                break;
        }

        return view;
    }

    /**
     * Unlike the other comment methods, every view write sits inside the try, so a failed row read
     * leaves the cell's previous content in place.
     */
    private void populateF1race(View view, int index){
        try {
            JSONObject jobject = data.getJSONObject(index);

            String minute = "";
            if (jobject.has("minute"))  minute = jobject.getString("minute");

            String comment = "";
            if (jobject.has("comment"))  comment = jobject.getString("comment");

            String image = "";
            if (jobject.has("image"))  image = jobject.getString("image");

            ((TextView)view.findViewById(R.id.minute)).setText(minute);
            ((TextView)view.findViewById(R.id.comment)).setText(comment);

            ImageView v = (ImageView)view.findViewById(R.id.image);
            if (v != null) {
                v.setImageResource(android.R.color.transparent);
                if (!image.isEmpty()) {
                    AppData.getInstance().displayImage(image, v);
                }
            }
        } catch (JSONException e) {}
    }

    // -------------------------------------------------------------- hbl

    public View getHBLView(int i, View view, ViewGroup viewGroup){
        // Comments reuse the football comment cell and filler; line-ups use the handball layout
        // with the two-sided populateLineUp.
        switch (tableType) {
            case COMMENTS_TABLE:
                view = view != null ? view : layoutInflater.inflate(R.layout.live_cell_comments_football, null);
                populateFutballComments(view, i);
                break;
            case LINE_UP_TABLE:
                view = view != null ? view : layoutInflater.inflate(R.layout.live_cell_lineup_handball, null);
                populateLineUp(view, i);
                break;
        }

        return view;
    }

    /**
     * Two-sided line-up like the football one, adding a position per side but no substitute
     * dimming. Missing or unreadable fields show as empty text.
     */
    private void populateLineUp(View view, int index){
        String player1 = "";
        String player2 = "";
        String number1 = "";
        String number2 = "";
        String position1 = "";
        String position2 = "";

        try {
            JSONObject jobject = data.getJSONObject(index);

            position1 = "";
            if (jobject.has("position1"))  position1 = jobject.getString("position1");

            position2 = "";
            if (jobject.has("position2"))  position2 = jobject.getString("position2");

            player1 = "";
            if (jobject.has("player1"))  player1 = jobject.getString("player1");

            player2 = "";
            if (jobject.has("player2"))  player2 = jobject.getString("player2");

            number1 = "";
            if (jobject.has("number1"))  number1 = jobject.getString("number1");

            number2 = "";
            if (jobject.has("number2"))  number2 = jobject.getString("number2");


        } catch (JSONException e) {}

        ((TextView)view.findViewById(R.id.shirtNumber1)).setText(number1);
        ((TextView)view.findViewById(R.id.playerPosition1)).setText(position1);
        ((TextView)view.findViewById(R.id.player1)).setText(player1);

        ((TextView)view.findViewById(R.id.shirtNumber2)).setText(number2);
        ((TextView)view.findViewById(R.id.playerPosition2)).setText(position2);
        ((TextView)view.findViewById(R.id.player2)).setText(player2);

        // INVISIBLE keeps the number column's width when a side has no player.
        view.findViewById(R.id.shirtNumber1).setVisibility(player1.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        view.findViewById(R.id.shirtNumber2).setVisibility(player2.isEmpty() ? View.INVISIBLE : View.VISIBLE);
    }

    // ------------------------------------------------------- hockey

    public View getHockeyView(int i, View view, ViewGroup viewGroup){
        // Fills comments-table rows with the results game cell through populateFutballGameDay.
        switch (tableType) {
            case COMMENTS_TABLE:
                view = view != null ? view : layoutInflater.inflate(R.layout.results_games_cell, null);
                populateFutballGameDay(view, i);
                break;
        }

        return view;
    }

    /**
     * Fills a standings row. A group header appears above the row only when its "group" differs
     * from the previous row's. For groups A, A, B, rows 0 and 2 get a header and row 1 does not.
     */
    private void populateHockeyClassification(View view, int index) {

        String placement = "";
        String name = "";
        String group = "";
        String prevGroup = "";
        String image = "";
        String games = "";
        String goals = "";
        String diff = "";
        String points = "";

        try {
            // The first row has no predecessor, so prevGroup stays empty and any non-empty group
            // there gets a header.
            JSONObject prev = null;
            if (index > 0) {
                prev = data.getJSONObject(index - 1);
            }
            JSONObject jobject = data.getJSONObject(index);

            placement = "";
            if (jobject.has("placement"))  placement = jobject.getString("placement");

            name = "";
            if (jobject.has("name"))  name = jobject.getString("name");

            image = "";
            if (jobject.has("image"))  image = jobject.getString("image");

            games = "";
            if (jobject.has("games"))  games = jobject.getString("games");

            goals = "";
            if (jobject.has("goals"))  goals = jobject.getString("goals");

            diff = "";
            if (jobject.has("diff"))  diff = jobject.getString("diff");

            points = "";
            if (jobject.has("points"))  points = jobject.getString("points");

            group = "";
            if (jobject.has("group"))  group = jobject.getString("group");

            prevGroup = "";
            if (prev != null && prev.has("group"))  prevGroup = prev.getString("group");

        } catch (JSONException e) {

        }

        LinearLayout v = (LinearLayout)view.findViewById(R.id.group_header);

        // compareTo is 0 only for equal strings, so this is a plain inequality test; an empty
        // group never shows a header.
        if (!group.isEmpty() && group.compareTo(prevGroup) !=0) {
            v.setVisibility(View.VISIBLE);

            ((TextView)view.findViewById(R.id.group_header_text)).setText(group);
        } else {
            // Must be hidden explicitly, or a recycled cell would keep the header from an earlier
            // row.
            v.setVisibility(View.GONE);
        }

        ((TextView)view.findViewById(R.id.placement)).setText(placement);
        ((TextView)view.findViewById(R.id.team_name)).setText(name);
        ((TextView)view.findViewById(R.id.row_1)).setText(games);
        ((TextView)view.findViewById(R.id.row_2)).setText(goals);
        ((TextView)view.findViewById(R.id.row_3)).setText(diff);
        ((TextView)view.findViewById(R.id.row_4)).setText(points);

        ImageView iv = (ImageView)view.findViewById(R.id.team_logo);
        if (iv != null) {
            iv.setImageResource(android.R.color.transparent);

            if (!image.isEmpty()) {
                AppData.getInstance().displayImage(image, iv);
            }
        }
    }

    // ---------------------------------------------------------------- nfl

    public View getNFLView(int i, View view, ViewGroup viewGroup){
        // The NFL "comments" table is shown as a standings list, using the classification cell.
        switch (tableType) {
            case COMMENTS_TABLE:
                view = view != null ? view : layoutInflater.inflate(R.layout.results_classification_nfl_cell, null);
                populateNFLClassification(view, i);
                break;
        }

        return view;
    }

    /**
     * Same group-header rule as the hockey standings, but keyed on "in_group". The columns hold
     * won, draw, lost and percentage, in that order.
     */
    private void populateNFLClassification(View view, int index) {

        String placement = "";
        String name = "";
        String percent = "";
        String win = "";
        String lost = "";
        String draw = "";
        String image = "";
        String group = "";
        String prevGroup = "";

        try {
            JSONObject prev = null;
            if (index > 0) {
                prev = data.getJSONObject(index - 1);
            }

            JSONObject jobject = data.getJSONObject(index);

            placement = "";
            if (jobject.has("placement"))  placement = jobject.getString("placement");

            name = "";
            if (jobject.has("name"))  name = jobject.getString("name");

            image = "";
            if (jobject.has("image"))  image = jobject.getString("image");

            percent = "";
            if (jobject.has("percentage"))  percent = jobject.getString("percentage");

            win = "";
            if (jobject.has("won"))  win = jobject.getString("won");

            lost = "";
            if (jobject.has("lost"))  lost = jobject.getString("lost");

            draw = "";
            if (jobject.has("draw"))  draw = jobject.getString("draw");

            group = "";
            // Group membership comes from "in_group" here, not "group".
            if (jobject.has("in_group"))  group = jobject.getString("in_group");

            prevGroup = "";
            if (prev != null && prev.has("in_group"))  prevGroup = prev.getString("in_group");

        } catch (JSONException e) {}

        LinearLayout v = (LinearLayout)view.findViewById(R.id.group_header);

        if (!group.isEmpty() && group.compareTo(prevGroup) !=0) {
            v.setVisibility(View.VISIBLE);
            ((TextView)view.findViewById(R.id.group_header_text)).setText(group);
        } else {
            v.setVisibility(View.GONE);
        }

        ((TextView)view.findViewById(R.id.placement)).setText(placement);
        ((TextView)view.findViewById(R.id.team_name)).setText(name);
        ((TextView)view.findViewById(R.id.row_1)).setText(win);
        ((TextView)view.findViewById(R.id.row_2)).setText(draw);
        ((TextView)view.findViewById(R.id.row_3)).setText(lost);
        ((TextView)view.findViewById(R.id.row_4)).setText(percent);

        ImageView iv = (ImageView)view.findViewById(R.id.team_logo);
        if (iv != null) {
            iv.setImageResource(android.R.color.transparent);

            if (!image.isEmpty()) {
                AppData.getInstance().displayImage(image, iv);
            }
        }
    }

    // ----------------------------------------------------------- tennis

    public View getTennisView(int i, View view, ViewGroup viewGroup){

        // Tennis handles only the comments table.
        switch (tableType) {
            case COMMENTS_TABLE:
                view = view != null ? view : layoutInflater.inflate(R.layout.live_cell_comments_tennis, null);
                populateTennisComments(view, i);
                break;
        }

        return view;
    }

    /**
     * Status and score default to "-:-" when absent, and commas in the score become colons, so
     * "6,4" shows as "6:4". A row that cannot be read leaves all four strings empty.
     */
    private void populateTennisComments(View view, int index){
        String status = "";
        String comment = "";
        String image = "";
        String score = "";

        try {
            JSONObject jobject = data.getJSONObject(index);

            status = "-:-";
            if (jobject.has("status"))  status = "" + jobject.getString("status");

            score = "-:-";
            if (jobject.has("score"))  score = jobject.getString("score").replace(",", ":");

            comment = "";
            if (jobject.has("comment"))  comment = jobject.getString("comment");

            image = "";
            if (jobject.has("image"))  image = jobject.getString("image");

        } catch (JSONException e) {}

        ((TextView)view.findViewById(R.id.score)).setText(score);
        ((TextView)view.findViewById(R.id.status)).setText(status);
        ((TextView)view.findViewById(R.id.comment)).setText(comment);

        ImageView v = (ImageView)view.findViewById(R.id.image);
        if (v != null) {
            v.setImageResource(android.R.color.transparent);
            if (!image.isEmpty()) {
                AppData.getInstance().displayImage(image, v);
            }
        }

    }

    /**
     * Fills a tennis match cell with up to ten per-set scores in views points0 to points9, a
     * two-part game total, and a date header shown when the date changes from the previous row.
     */
    private void populateTennisGameDay(View view, int index){

        String date = "";
        String home = "-";
        String guest = "";
        String score = "";
        String scoreSum = "";
        String homeImg = "";
        String guestImg = "";

        String prevDate = "";

        try {
            JSONObject prev = null;
            if (index > 0) {
                prev = data.getJSONObject(index - 1);
            }

            JSONObject jobject = data.getJSONObject(index);

            date = "";
            if (jobject.has("date"))  date = jobject.getString("date");

            home = " - ";
            if (jobject.has("home"))  home = jobject.getString("home");

            homeImg = "";
            if (jobject.has("homeImg"))  homeImg = jobject.getString("homeImg");

            guest = " - ";
            if (jobject.has("guest"))  guest = jobject.getString("guest");

            guestImg = "";
            if (jobject.has("guestImg"))  guestImg = jobject.getString("guestImg");

            score = "-,-,-,-,-,-,-,-,-,-";
            if (jobject.has("score"))  score = jobject.getString("score");

            scoreSum = "-,-";
            if (jobject.has("scoreSum"))  scoreSum = jobject.getString("scoreSum");

            if (jobject.has("date"))  date = jobject.getString("date");

            prevDate = "";
            if (prev != null && prev.has("date"))  prevDate = prev.getString("date");

            // Only the part before the first space is compared and shown, so two values sharing
            // that first part fall under one header. A value with no space is kept whole.
            String[] spDate = date.split(" ");
            String[] spPrevDate = prevDate.split(" ");

            if (spDate.length > 1)
                date = spDate[0];
            if (spPrevDate.length > 1)
                prevDate = spPrevDate[0];

        } catch (JSONException e) {}

        LinearLayout v = (LinearLayout)view.findViewById(R.id.group_header);

        // Shows the date header for the first row with a date and whenever the date part changes;
        // otherwise it is hidden, so recycled cells lose stale headers.
        if (!date.isEmpty() && date.compareTo(prevDate) !=0) {
            v.setVisibility(View.VISIBLE);
            ((TextView)view.findViewById(R.id.group_header_text)).setText(date);
        } else {
            v.setVisibility(View.GONE);
        }

        // The total must split into exactly two parts, for example "3,1" to home 3 and guest 1;
        // anything else shows "-" on both sides.
        String[] sumSets = scoreSum.split(",");
        if (sumSets.length == 2) {
            ((TextView)view.findViewById(R.id.homeGamesSum)).setText(sumSets[0]);
            ((TextView)view.findViewById(R.id.guestGamesSum)).setText(sumSets[1]);
        } else {
            ((TextView)view.findViewById(R.id.homeGamesSum)).setText("-");
            ((TextView)view.findViewById(R.id.guestGamesSum)).setText("-");

        }

        // Java's split drops trailing empty parts, so "6,4,," gives two sets, while an empty
        // middle part such as in "6,,4" stays and shows as "-".
        String[] sets = score.split(",");

        int i = 0;
        for (int len = sets.length; i < len; i++) {
            String tvId = "points" + i;

            // The set views are looked up by the built name "points" plus the index, so the layout
            // must define ids points0, points1 and so on.
            int id = view.getResources().getIdentifier(tvId, "id", view.getContext().getPackageName());
            TextView tv = (TextView) view.findViewById(id);

            tv.setText(sets[i].isEmpty() ? "-" : sets[i]);
        }

        // Continues from where the score loop stopped and sets "-" in the remaining set views up
        // to points9. With two sets read, points2 to points9 show "-".
        for (; i < 10; i++)  {
            String tvId = "points" + i;

            int id = view.getResources().getIdentifier(tvId, "id", view.getContext().getPackageName());
            TextView tv = (TextView) view.findViewById(id);

            tv.setText("-");
        }

        ((TextView)view.findViewById(R.id.home)).setText(home);
        ((TextView)view.findViewById(R.id.guest)).setText(guest);

        // Both team images are passed to displayImage as read, with no transparent reset and no
        // null check.
        ImageView iv = (ImageView)view.findViewById(R.id.homeimg);
        AppData.getInstance().displayImage(homeImg, iv);
        iv = (ImageView)view.findViewById(R.id.guestimg);
        AppData.getInstance().displayImage(guestImg, iv);

    }

}
