/*
 * Turns a JSON array of result rows into list cells for one sport and one table kind, both fixed
 * when the adapter is built. setData stores the array and tells the list to redraw, and getCount
 * reports the array's length. getView dispatches on sport, then each getXView dispatches on table
 * kind; it inflates the matching cell layout only when no recycled view is passed in, then hands
 * the cell to a populate method. Each populate method reads its row's fields by key with fallback
 * values and swallows JSON errors, so a bad row still draws. It then writes texts and images into
 * the cell, with images going through AppData's shared displayImage. Several tables also compare a
 * row with the one above it, so a group or date header appears only where that value changes.
 */
package com.calrotec.mobileclient;

import android.content.Context;
import android.graphics.Color;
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
 * Reports a single view type. That holds because sportType and tableType are set only in the
 * constructor, so every cell one adapter inflates comes from the same layout and can be recycled
 * for any position.
 */
public class ResultsFragmentAdapter extends AppTableAdapter {
    
    Context context;
    LayoutInflater layoutInflater;
    /**
     * Set once in the constructor and read by getView for every cell; no method here changes it,
     * so showing another sport takes a new adapter.
     */
    private AppData.Sport sportType;
    /**
     * Set once in the constructor; each getXView switches on it, and a value with no case in that
     * switch leaves the cell as passed in.
     */
    private ResultsFragment.TableType tableType;
    /**
     * Null until setData is called; getCount treats null as zero rows, so the list does not ask
     * for cells before data arrives. Each element is read as a JSONObject whose fields are fetched
     * as strings.
     */
    JSONArray data = null;
    
    /**
     * Initialize results fragment adapter
     * @param context - context used to inflate cells
     * @param tableType - which results table to populate (day games, classification)
     * @param sportType - which sport type to populate
     */
    public ResultsFragmentAdapter(Context context, ResultsFragment.TableType tableType, AppData.Sport sportType) {
        this.context = context;
        this.tableType = tableType;
        this.sportType = sportType;
        
        // Fetched once here and reused by every getXView whenever a new cell has to be inflated.
        layoutInflater = LayoutInflater.from(context);
    }
   
    /**
     * Set table data
     * @param jSONArray - data to be displayed
     */
    public void setData(JSONArray jSONArray) {
        // Keeps a reference to the given array, not a copy; passing null empties the list, because
        // getCount then returns zero.
        this.data = jSONArray;
        
        // Makes the list call getCount and getView again; without it the list would keep showing
        // cells built from the previous array.
        notifyDataSetChanged();
    }
    
    /**
     * Get data at position
     * @param position - row index in table
     * @return data at position
     */
    public JSONObject getDataForCall(int position) {
        JSONObject tempObject = null;
            try {
                // Any exception is caught, so the result is null when data is null, when the
                // position is outside the array, or when that element is not an object; callers
                // must check for null.
                tempObject = data.getJSONObject(position);
            } catch (Exception e) {}
        return tempObject;
    }

    /**
     * Get number of items
     */
    @Override
    public int getCount() {
        // The list asks for cells only at positions below this count, which keeps the populate
        // methods from reading a null array.
        return ((data == null) ? 0 : data.length());
    }

    /**
     * Get current view cell
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        // Differentiate sport types
        switch (this.sportType) {
            case F1:
                // Sport picks the family of layouts, and the chosen getXView then picks the layout
                // by tableType.
                convertView = this.getF1View(position, convertView, parent);
                break;
                
            case BASKETBALL:
                convertView = this.getBasketballView(position, convertView, parent);
                break;
                
            case FOOTBALL:
                convertView = this.getFootballView(position, convertView, parent);
                break;

            case NFL:
                convertView = this.getNFLView(position, convertView, parent);
                break;
                
            case HBL:
                convertView = this.getHBLView(position, convertView, parent);
                break;
                
            case BASEBALL:
                // Baseball shares the HBL path, so it uses the HBL classification cell and the
                // shared games cell filled by populateFutballGameDay.
                convertView = this.getHBLView(position, convertView, parent);
                break;
                
            case HOCKEY:
                convertView = this.getHockeyView(position, convertView, parent);
                break;
                
            case TENNIS:
                convertView = this.getTennisView(position, convertView, parent);
                break;
        
        }
        // A sport with no case above leaves convertView exactly as it came in.
        return convertView;
    }
    
    
    /*
     * --------------------- Futball section --------------------- 
     */
    
    /**
     * Get football view
     * @param position - (int) adapter view at position
     * @param convertView - (View) cell that already exists
     * @return convertView - (View) cell to populate
     */
    public View getFootballView(int position, View convertView,
            ViewGroup parent) {

        // Show table depending on tableType
        switch (this.tableType) {
        // A recycled convertView is reused without checking its layout, which relies on every cell
        // of this adapter having been inflated from this same layout.
        case CLASIFICATION:
            if (convertView == null) {
                // Inflating with a null root gives the cell no parent while it is built, so layout
                // parameters on the layout's root element are not applied.
                convertView = layoutInflater.inflate(
                        R.layout.results_classification_football_cell, null);
            }
            this.populateFutballClassification(convertView, position);
            break;

        // Day games use the generic results_games_cell, which the HBL, hockey and NFL paths also
        // fill through populateFutballGameDay.
        case DAY_GAMES:
            if (convertView == null) {
                convertView = layoutInflater.inflate(
                        R.layout.results_games_cell, null);
            }
            this.populateFutballGameDay(convertView, position);
            break;

        }
        return convertView;
    }
    
    /**
     * Populate single table row (data) from API for day games
     * @param convertView - (View) cell to be populated
     * @param rowIdx - (int) row index in table
     */
    private void populateFutballGameDay(View convertView, int rowIdx) {

        JSONObject row;
        String date = "";
        String home = "";
        String homeImg = "";
        String guest = "";
        String guestImg = "";
        String score = "-";

        // If the row itself cannot be read, the fields keep their initial values: empty texts and
        // a '-' score. A row that exists but lacks a key shows ' - ' instead, while missing image
        // keys give an empty string.
        try {
            row = data.getJSONObject(rowIdx);
            // getString returns numbers and booleans as text, so numeric fields such as a score
            // given as a number still display.
            date = row.has("date") ? row.getString("date") : " - ";
            home = row.has("home") ? row.getString("home") : " - ";
            homeImg = row.has("homeImg") ? row.getString("homeImg") : "";
            guest = row.has("guest") ? row.getString("guest") : " - ";
            guestImg = row.has("guestImg") ? row.getString("guestImg") : "";
            score = row.has("score") ? row.getString("score") : " - ";
        } catch (JSONException e) {
        }

        // Every text is set on each call, even to a default, because a recycled cell would
        // otherwise keep the previous row's values.
        TextView txtDate = (TextView) convertView.findViewById(R.id.date);
        txtDate.setText(date);

        TextView txtHome = (TextView) convertView.findViewById(R.id.home);
        txtHome.setText(home);

        TextView txtGuest = (TextView) convertView.findViewById(R.id.guest);
        txtGuest.setText(guest);

        ImageView imgHome = (ImageView) convertView.findViewById(R.id.homeimg);
        // The image string is handed to displayImage as read, even when it is empty; this method
        // does not skip that case.
        AppData.getInstance().displayImage(homeImg, imgHome);

        ImageView imgGuest = (ImageView) convertView
                .findViewById(R.id.guestimg);
        AppData.getInstance().displayImage(guestImg, imgGuest);

        TextView txtScore = (TextView) convertView.findViewById(R.id.score);
        txtScore.setText(score);

    }
    
    /**
     * Counts runs of equal neighbouring values, not distinct values: groups A, A, B, A change at
     * indexes 2 and 3, giving three runs and true, while A, A, A gives one run and false. A
     * missing key counts as the empty group, so A then a row without a group also counts as two.
     * Any exception returns false. The whole array is scanned each time this is called.
     */
    private boolean hasMoreThanOneGroup(String groupKey) {
        
        try {
            // Every change of group between neighbouring rows starts one more group
            int nbrGroups = 1;
            JSONObject lastRow = null;
            if (data != null) {
                // Starts at index 1 so each row is compared with its predecessor; an array of zero
                // or one rows skips the loop and counts a single group.
                for (int i = 1; i < data.length(); i++) {
                    lastRow = data.getJSONObject(i);
                    JSONObject prevRow = data.getJSONObject(i-1);
                    String currGroup = lastRow.has(groupKey) ? lastRow.getString(groupKey) : "";
                    String prevGroup = prevRow.has(groupKey) ? prevRow.getString(groupKey) : "";
                    // compareTo returns zero only for equal strings, so the comparison is exact
                    // and case-sensitive.
                    if (currGroup.compareTo(prevGroup) != 0) {
                        nbrGroups++;
                    }
                }
            }
            if (nbrGroups > 1) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }
    
    
    /**
     * Populate single futball table classification row (data) from API
     * @param convertView - (View) cell to populate
     * @param rowIdx - (int) row index in table
     */
    private void populateFutballClassification(View convertView, int rowIdx) {

        String color = "";
        JSONObject prevRow = null;
        JSONObject row;
         
        // Get data
        try {
            // Row 0 has no predecessor, so previousGroup stays empty and any non-empty group on
            // that row can open a header.
            if (rowIdx > 0) {    
                // optJSONObject returns null instead of throwing when the index is out of range or
                // the element is not an object.
                prevRow = data.optJSONObject(rowIdx - 1);   
            }
            row = data.optJSONObject(rowIdx);
            // A missing row becomes an empty object, so every field below falls back to an empty
            // string and the cell clears itself instead of keeping old values.
            if (row == null) {
                row = new JSONObject();
            }
            // The view updates below sit inside the same try block, so they run only when every
            // getString above succeeded.
            color = row.has("color") ? row.getString("color") : "";
            String placement = row.has("placement") ? row.getString("placement") : "";
            String games = row.has("games") ? row.getString("games") : "";
            String goals = row.has("goals") ? row.getString("goals") : "";
            String diff = row.has("diff") ? row.getString("diff") : "";
            String points = row.has("points") ? row.getString("points") : "";
            String team_name = row.has("name") ? row.getString("name") : "";
            String image = row.has("image") ? row.getString("image") : "";
            String currentGroup = row.has("group") ? row.getString("group") : "";
            String previousGroup = (prevRow != null && prevRow.has("group")) ? prevRow.getString("group") : "";
            
            // Table header displaying
            LinearLayout group_header = (LinearLayout) convertView.findViewById(R.id.group_header);
            // Groups A, A, B show a header on rows 0 and 2 only. If the whole table is one run,
            // for example A, A, A, hasMoreThanOneGroup returns false and no header appears at all.
            // Each branch sets visibility explicitly, because a recycled cell may still have its
            // header shown.
            if (!currentGroup.isEmpty()) {
                if (currentGroup.compareTo(previousGroup) != 0){  
                    if (this.hasMoreThanOneGroup("group")) {
                        group_header.setVisibility(View.VISIBLE);
                        TextView txtGroup = (TextView) convertView.findViewById(R.id.group_header_text);
                        // The header shows the group value itself, as read from the row's group
                        // key.
                        txtGroup.setText(currentGroup);
                    }else {
                        group_header.setVisibility(View.GONE);
                    }
                }else {
                    group_header.setVisibility(View.GONE);
                }
            }else {
                group_header.setVisibility(View.GONE);
            }
            
            // Set data
            TextView txtPlacement = (TextView) convertView.findViewById(R.id.placement);
            // Classification columns row_1 to row_4 hold games, goals, goal difference and points,
            // in that order.
            txtPlacement.setText(placement);

            TextView txtTeamName = (TextView) convertView.findViewById(R.id.team_name);
            txtTeamName.setText(team_name);
                    
            TextView txtRow_1 = (TextView) convertView.findViewById(R.id.row_1);
            txtRow_1.setText(games);
            
            TextView txtRow_2 = (TextView) convertView.findViewById(R.id.row_2);
            txtRow_2.setText(goals);
            
            TextView txtRow_3 = (TextView) convertView.findViewById(R.id.row_3);
            txtRow_3.setText(diff);
            
            TextView txtRow_4 = (TextView) convertView.findViewById(R.id.row_4);
            txtRow_4.setText(points);
        
            ImageView imgIcon = (ImageView) convertView.findViewById(R.id.team_logo);
            AppData.getInstance().displayImage(image, imgIcon);
            
            // Set correct table color box
            if(color.isEmpty()) {
                // An empty colour hides the box with INVISIBLE, which still takes its space in the
                // row, unlike GONE.
                ImageView imgColor = (ImageView) convertView.findViewById(R.id.color);
                imgColor.setVisibility(View.INVISIBLE);
            }else {
                // Grey is the fallback, so any non-empty colour name other than the three matched
                // exactly below still draws the grey box.
                int imgResource = R.drawable.table_grey;
                switch (color) {
                case "tableRed.png":
                    imgResource = R.drawable.table_red;
                    break;
                    
                case "tableLightRed.png":
                    imgResource = R.drawable.table_light_red;
                    break;
                
                case "tableDarkGrey.png":
                    imgResource = R.drawable.table_dark_grey;
                    break;
                }                
                ImageView imgColor = (ImageView) convertView.findViewById(R.id.color);
                // Set to visible again because a recycled cell may have been hidden by an earlier
                // row with no colour.
                imgColor.setVisibility(View.VISIBLE);
                imgColor.setImageResource(imgResource);
            }
            
        } catch (JSONException e) {
        }

    }
    
    /*
     * --------------------- Basketball section --------------------- 
     */
    
    /**
     * Get basketball view
     * @param position - (int) adapter view at position
     * @param convertView - (View) cell that already exists
     * @return convertView - (View) cell to populate
     */
    public View getBasketballView(int position, View convertView, ViewGroup parent) {

        // Show table depending on tableType 
        switch (this.tableType) {
            case CLASIFICATION:
                if (convertView == null) {
                    // Basketball has its own classification and games layouts, both with a group
                    // header area that the populate methods toggle.
                    convertView = layoutInflater.inflate(R.layout.results_classification_basketball_cell, null);
                }
                this.populateBasketballClassification(convertView, position);
                break;
               
            case DAY_GAMES:
                if (convertView == null) {
                    convertView = layoutInflater.inflate(R.layout.results_games_basketball_cell, null);
                }
                // Unlike football, basketball day games group rows under a date header.
                this.populateBasketballGameDay(convertView, position);
                break;

        }
        return convertView;
    }
    
    /**
     * Populate row in day games basketball table 
     * @param convertView - (View) cell to populate
     * @param rowIdx - (int) row index in table
     */
    private void populateBasketballGameDay(View convertView, int rowIdx) {
        JSONObject row;
        JSONObject prevRow = null;
        String fullDate = "";
        String date = "";
        String home ="";
        String homeImg = "";
        String guest = "";
        String guestImg = "";
        String score = "";
        String prevDate = "";
        
        // Get data
        try {
            if (rowIdx > 0) {
                // getJSONObject throws here for a missing or malformed previous row, which skips
                // the current row's reads too and leaves every field empty.
                prevRow = data.getJSONObject(rowIdx - 1);
            }
            row = data.getJSONObject(rowIdx);
            home = row.has("home") ? row.getString("home") : "";
            homeImg = row.has("homeImg") ? row.getString("homeImg") : "";
            guest = row.has("guest") ? row.getString("guest") : "";
            guestImg = row.has("guestImg") ? row.getString("guestImg") : "";
            score = row.has("score") ? row.getString("score") : "";
            // fullDate keeps the whole value for the row's own date text, while date is cut down
            // below and used only for the header.
            fullDate = row.has("date") ? row.getString("date") : "";
            date = row.has("date") ? row.getString("date") : "";
            prevDate = (prevRow != null && prevRow.has("date")) ? prevRow.getString("date") : "";
            
            // Group header compares only the part before the first space
            String [] dateTemp = date.split(" ");
            String [] prevDateTemp = prevDate.split(" ");
            // A date such as '12.03 18:00' splits into two parts and becomes '12.03'. A value with
            // no space splits into one part and stays whole, and an empty string stays empty.
            date = (dateTemp.length > 1) ? dateTemp[0] : date;
            prevDate = (prevDateTemp.length > 1) ? prevDateTemp[0] : prevDate;
            
        } catch (JSONException e) {   }
        
        // Table header displaying
        LinearLayout group_header = (LinearLayout) convertView.findViewById(R.id.group_header);
        // A header appears wherever the day differs from the row above: days X, X, Y show it on
        // rows 0 and 2. A day spread over rows that are not next to each other gets more than one
        // header.
        if (!date.isEmpty()) {
            if (date.compareTo(prevDate) != 0){  
                group_header.setVisibility(View.VISIBLE);
                TextView txtDate = (TextView) convertView.findViewById(R.id.group_header_text);
                txtDate.setText(date);
            }else {
                group_header.setVisibility(View.GONE);
            }
        }else {
            group_header.setVisibility(View.GONE);
        }
        
        // Populate data
        TextView txtDate = (TextView) convertView.findViewById(R.id.date);
        // The row shows the full value from the date key, including whatever follows the first
        // space.
        txtDate.setText(fullDate);
        
        TextView txtScore = (TextView) convertView.findViewById(R.id.score);
        txtScore.setText(score);
        
        TextView txtGuest = (TextView) convertView.findViewById(R.id.guest);
        txtGuest.setText(guest);
        
        TextView txtHome = (TextView) convertView.findViewById(R.id.home);
        txtHome.setText(home);
        
        ImageView imgHome = (ImageView) convertView.findViewById(R.id.homeimg);
        AppData.getInstance().displayImage(homeImg, imgHome);
        
        ImageView imgGuest = (ImageView) convertView.findViewById(R.id.guestimg);
        AppData.getInstance().displayImage(guestImg, imgGuest);
    }
    
    /**
     * Populate single basketball table classification row (data) from API
     * @param convertView - (View) cell to populate
     * @param rowIdx - (int) row index in table
     */
    private void populateBasketballClassification(View convertView, int rowIdx) {
        
        String placement = "";
        String team_name = "";
        String image = "";
        String games = "";
        String won = "";
        String lost = "";
        String points = "";
        String currentGroup = "";
        String previousGroup = "";
        JSONObject prevRow = null;
        JSONObject row;
        
        // Get data
        try {
            if (rowIdx > 0) {
                prevRow = data.getJSONObject(rowIdx - 1);
            }
            row = data.getJSONObject(rowIdx);
            placement = row.has("placement") ? row.getString("placement") : "";
            team_name = row.has("name") ? row.getString("name") : "";
            image = row.has("image") ? row.getString("image") : "";
            games = row.has("games") ? row.getString("games") : "";
            won = row.has("won") ? row.getString("won") : "";
            lost = row.has("lost") ? row.getString("lost") : "";
            points = row.has("points") ? row.getString("points") : "";
            // Basketball reads its group from in_group, not from group as football and hockey do.
            currentGroup = row.has("in_group") ? row.getString("in_group") : "";
            previousGroup = (prevRow != null && prevRow.has("in_group")) ? prevRow.getString("in_group") : "";
        } catch (JSONException e) {    }
        
        // Show table header
        LinearLayout group_header = (LinearLayout) convertView.findViewById(R.id.group_header);
        if (!currentGroup.isEmpty()) {
            // Unlike football, there is no hasMoreThanOneGroup check, so a table where every row
            // has the same group still shows one header, on row 0.
            if (currentGroup.compareTo(previousGroup) != 0){  
                group_header.setVisibility(View.VISIBLE);
                TextView txtGroup = (TextView) convertView.findViewById(R.id.group_header_text);
                txtGroup.setText(currentGroup);
            }else {
                group_header.setVisibility(View.GONE);
            }
        }else {
            group_header.setVisibility(View.GONE);
        }
        
        // Populate data
        TextView txtPlacement = (TextView) convertView.findViewById(R.id.placement);
        txtPlacement.setText(placement);

        TextView txtTeamName = (TextView) convertView.findViewById(R.id.team_name);
        txtTeamName.setText(team_name);
                
        TextView txtRow_1 = (TextView) convertView.findViewById(R.id.row_1);
        // Columns row_1 to row_4 hold games, won, lost and points.
        txtRow_1.setText(games);        
        
        TextView txtRow_2 = (TextView) convertView.findViewById(R.id.row_2);
        txtRow_2.setText(won);

        TextView txtRow_3 = (TextView) convertView.findViewById(R.id.row_3);
        txtRow_3.setText(lost);
        
        TextView txtRow_4 = (TextView) convertView.findViewById(R.id.row_4);
        txtRow_4.setText(points);
        
        ImageView imgIcon = (ImageView) convertView.findViewById(R.id.team_logo);
        AppData.getInstance().displayImage(image, imgIcon);
    }
    
    /*
     * --------------------- F1 section --------------------- 
     */
    
    /**
     * Get F1 view
     * @param position - (int) adapter view at position
     * @param convertView - (View) cell that already exists
     * @return convertView - (View) cell to populate
     */
    public View getF1View(int position, View convertView, ViewGroup parent) {
        
        // Show table depending on tableType 
        switch (this.tableType) {
            case CLASIFICATION:
                if (convertView == null) {
                    // F1 uses its own classification and race layouts, whose views have ids name,
                    // row1, row2, country and car, not the team ids of the other sports.
                    convertView = layoutInflater.inflate(R.layout.results_classification_f1_cell, null);
                }
                this.populateF1Classification(convertView, position);
                break;
                
            case DAY_GAMES:
                if (convertView == null) {
                    convertView = layoutInflater.inflate(R.layout.results_race_f1_cell, null);
                }
                // The DAY_GAMES table for F1 is a race result list, one driver per row.
                this.populateF1race(convertView, position);
                break;
        }
        return convertView;
    }
    
    /**
     * Populate single F1 table row (data) from API for day games
     * @param convertView - (View) cell to be populated
     * @param rowIdx - (int) row index in table
     */
    private void populateF1race(View convertView, int rowIdx) {
        
        JSONObject row;
        String placement = "";
        String name = "";
        String img = "";
        String image = "";
        String row1 = "";
        
        // Time textview color, transparent until the row is read
        int placementTextColor = 0;
        
        try {
            row = data.getJSONObject(rowIdx);
            placement = row.has("placement") ? row.getString("placement") : "";
            name = row.has("name") ? row.getString("name") : "";
            img = row.has("img") ? row.getString("img") : "";
            image = row.has("image") ? row.getString("image") : "";
            
            // Set time column and time textview color
            String key = placement.equals("1") ? "time" : "timediff";
            // The leader's time is drawn in dark green, rgb(0, 100, 0), and every gap in dark red,
            // rgb(100, 0, 0).
            placementTextColor = placement.equals("1") ? Color.rgb(0, 100, 0) : Color.rgb(100, 0, 0);
            row1 = row.has(key) ? row.getString(key) : "";
                
        } catch (JSONException e) {}
        
        // Populate data
        TextView txtPlacement = (TextView) convertView.findViewById(R.id.placement);
        txtPlacement.setText(placement);
        
        TextView txtName = (TextView) convertView.findViewById(R.id.name);
        txtName.setText(name);
        
        TextView txtRow_1 = (TextView) convertView.findViewById(R.id.row1);
        txtRow_1.setText(row1);
        // The colour is set on every call, so a recycled cell that showed the leader's green is
        // turned back to red for other rows.
        txtRow_1.setTextColor(placementTextColor);
     
        ImageView imgImg = (ImageView) convertView.findViewById(R.id.country);
        // img fills the view with id country and image the view with id car; the F1 classification
        // maps them the same way.
        AppData.getInstance().displayImage(img, imgImg);
                
        ImageView imgImage = (ImageView) convertView.findViewById(R.id.car);
        AppData.getInstance().displayImage(image, imgImage);
    }
    
    /**
     * Populate single F1 table classification row (data) from API
     * @param convertView - (View) cell to populate
     * @param rowIdx - (int) row index in table
     */
    private void populateF1Classification(View convertView, int rowIdx) {

        JSONObject row;
        String placement = "";
        String name = "";
        String img = "";
        String image = "";
        String wins = "";
        String points = "";
        try {
            row = data.getJSONObject(rowIdx);
            placement = row.has("placement") ? row.getString("placement") : "";
            name = row.has("name") ? row.getString("name") : "";
            img = row.has("img") ? row.getString("img") : "";
            image = row.has("image") ? row.getString("image") : "";
            wins = row.has("wins") ? row.getString("wins") : "";
            points = row.has("points") ? row.getString("points") : ""; 
        } catch (JSONException e) { }
        
        // Populate data
        TextView txtPlacement = (TextView) convertView.findViewById(R.id.placement);
        txtPlacement.setText(placement);
        
        TextView txtName = (TextView) convertView.findViewById(R.id.name);
        txtName.setText(name);
        
        TextView txtRow1 = (TextView) convertView.findViewById(R.id.row1);
        // row1 shows wins and row2 shows points; the classification has no time column.
        txtRow1.setText(wins);
        
        TextView txtRow2 = (TextView) convertView.findViewById(R.id.row2);
        txtRow2.setText(points);
        
        ImageView imgImg = (ImageView) convertView.findViewById(R.id.country);
        AppData.getInstance().displayImage(img, imgImg);
        
        ImageView imgImage = (ImageView) convertView.findViewById(R.id.car);
        AppData.getInstance().displayImage(image, imgImage);
    }
    
    /*
     * --------------------- HBL section --------------------- 
     */
    
    /**
     * Get HBL view
     * @param position - (int) adapter view at position
     * @param convertView - (View) cell that already exists
     * @return convertView - (View) cell to populate
     */
    public View getHBLView(int position, View convertView, ViewGroup parent) {
        // Show table depending on tableType 
        switch (this.tableType) {
            case CLASIFICATION:
                if (convertView == null) {
                    convertView = layoutInflater.inflate(R.layout.results_classification_hbl_cell, null);
                }
                // HBL classification shows no group header, whether or not the rows carry a group
                // key.
                this.populateHBLClassification(convertView, position);
                break;
               
            case DAY_GAMES:
                if (convertView == null) {
                    convertView = layoutInflater.inflate(R.layout.results_games_cell, null);
                }
                // HBL day games reuse the football game row, so their rows are read with the same
                // keys: date, home, homeImg, guest, guestImg and score.
                this.populateFutballGameDay(convertView, position);
                break;

        }
        return convertView;
    }
    
    /**
     * Populate single HBL table classification row (data) from API
     * @param convertView - (View) cell to populate
     * @param rowIdx - (int) row index in table
     */
    private void populateHBLClassification(View convertView, int rowIdx) {
        
        JSONObject row;
        String placement = "";
        String name = "";
        String image = "";
        String games = "";
        String won = "";
        String lost = "";
        String points = "";
        try {
            row = data.getJSONObject(rowIdx);
            placement = row.has("placement") ? row.getString("placement") : "";
            name = row.has("name") ? row.getString("name") : "";
            image = row.has("image") ? row.getString("image") : "";
            games = row.has("games") ? row.getString("games") : "";
            won = row.has("won") ? row.getString("won") : "";
            lost = row.has("lost") ? row.getString("lost") : "";
            points = row.has("points") ? row.getString("points") : "";
                  
        } catch (JSONException e) {}
        
        // Populate data
        TextView txtPlacement = (TextView) convertView.findViewById(R.id.placement);
        txtPlacement.setText(placement);
        
        TextView txtTeamName = (TextView) convertView.findViewById(R.id.team_name);
        txtTeamName.setText(name);
        
        TextView txtRow_1 = (TextView) convertView.findViewById(R.id.row_1);
        // Columns row_1 to row_4 hold games, won, lost and points, like basketball.
        txtRow_1.setText(games);
        
        TextView txtRow_2 = (TextView) convertView.findViewById(R.id.row_2);
        txtRow_2.setText(won);
        
        TextView txtRow_3 = (TextView) convertView.findViewById(R.id.row_3);
        txtRow_3.setText(lost);
        
        TextView txtRow_4 = (TextView) convertView.findViewById(R.id.row_4);
        txtRow_4.setText(points);
        
        ImageView imgIcon = (ImageView) convertView.findViewById(R.id.team_logo);
        AppData.getInstance().displayImage(image, imgIcon);
    }
    
    /*
     * --------------------- Hockey section --------------------- 
     */
    
    /**
     * Get hockey view
     * @param position - (int) adapter view at position
     * @param convertView - (View) cell that already exists
     * @return convertView - (View) cell to populate
     */
    public View getHockeyView(int position, View convertView, ViewGroup parent) {
        // Show table depending on tableType 
        switch (this.tableType) {
            case CLASIFICATION:
                if (convertView == null) {
                    convertView = layoutInflater.inflate(R.layout.results_classification_hockey_cell, null);
                }
                this.populateHockeyClassification(convertView, position);
                break;
               
            // Only hockey handles GAMES; the other getXView methods have no case for it and return
            // convertView unchanged.
            case GAMES:
                if (convertView == null) {
                    // The hockey games cell comes from a live list layout and is filled by
                    // populateHockeyConferenceGames.
                    convertView = layoutInflater.inflate(R.layout.live_list_conference_games_hockey_cell, null);
                }
                this.populateHockeyConferenceGames(convertView, position);
                break;
                
            case DAY_GAMES:
                if (convertView == null) {
                    convertView = layoutInflater.inflate(R.layout.results_games_cell, null);
                }
                this.populateFutballGameDay(convertView, position);
                break;

        }
        return convertView;
    }
    
    /**
     * Populate row in hockey conference games table
     * @param convertView - (View) cell to populate
     * @param rowIdx - (int) row index in table
     */
    private void populateHockeyConferenceGames(View convertView, int rowIdx) {

        JSONObject row;
        String home = "";
        String guest = "";
        String homeimg = "";
        String guestimg = "";
        String result = "";
        String status = "";

        try {
            row = data.getJSONObject(rowIdx);
            home = row.has("home") ? row.getString("home") : "";
            guest = row.has("guest") ? row.getString("guest") : "";
            // Hockey games read homeimg and guestimg in lower case, unlike the homeImg and
            // guestImg keys used by the day-game rows.
            homeimg = row.has("homeimg") ? row.getString("homeimg") : "";
            guestimg = row.has("guestimg") ? row.getString("guestimg") : "";
            // result and status are shown as text as read, with an empty string when a key is
            // missing.
            result = row.has("result") ? row.getString("result") : "";
            status = row.has("status") ? row.getString("status") : "";
        } catch (JSONException e) {}

        // Populate data
        TextView txtHome = (TextView) convertView.findViewById(R.id.home);
        txtHome.setText(home);

        TextView txtGuest = (TextView) convertView.findViewById(R.id.guest);
        txtGuest.setText(guest);

        TextView txtResult = (TextView) convertView.findViewById(R.id.result);
        txtResult.setText(result);

        TextView txtStatus = (TextView) convertView.findViewById(R.id.status);
        txtStatus.setText(status);

        ImageView imgHome = (ImageView) convertView.findViewById(R.id.homeimg);
        AppData.getInstance().displayImage(homeimg, imgHome);

        ImageView imgGuest = (ImageView) convertView
                .findViewById(R.id.guestimg);
        AppData.getInstance().displayImage(guestimg, imgGuest);

    }
    
    /**
     * Populate row in hockey classification table 
     * @param convertView - (View) cell to populate
     * @param rowIdx - (int) row index in table
     */
    private void populateHockeyClassification(View convertView, int rowIdx) {
        
        JSONObject row;
        JSONObject prevRow = null;
        String placement = "";
        String name = "";
        String image = "";
        String games = "";
        String goals = "";
        String diff = "";
        String points = "";
        String currentGroup = "";
        String prevGroup = "";
        try {
            if (rowIdx > 0) {
                prevRow = data.getJSONObject(rowIdx -1);
            }
            row = data.getJSONObject(rowIdx);
            placement = row.has("placement") ? row.getString("placement") : "";
            name = row.has("name") ? row.getString("name") : "";
            image = row.has("image") ? row.getString("image") : "";
            games = row.has("games") ? row.getString("games") : "";
            goals = row.has("goals") ? row.getString("goals") : "";
            diff = row.has("diff") ? row.getString("diff") : "";
            points = row.has("points") ? row.getString("points") : "";
            // This method is only called from the CLASIFICATION case of getHockeyView, so this
            // check always passes when reached from there.
            if (tableType == ResultsFragment.TableType.CLASIFICATION) {
                // Hockey reads its group from the group key, like football.
                currentGroup = row.has("group") ? row.getString("group") : "";
                prevGroup = (prevRow != null && prevRow.has("group")) ? prevRow.getString("group") : "";
            }
        } catch (JSONException e) {}
        
        // Show table header
        LinearLayout group_header = (LinearLayout) convertView.findViewById(R.id.group_header);
        if (!currentGroup.isEmpty()) {
            // A header opens where the group differs from the previous row's. Groups E, E, W show
            // it on rows 0 and 2, and a single group still gets one header, on row 0.
            if (currentGroup.compareTo(prevGroup) != 0){  
                group_header.setVisibility(View.VISIBLE);
                TextView txtGroup = (TextView) convertView.findViewById(R.id.group_header_text);
                txtGroup.setText(currentGroup);
            }else {
                group_header.setVisibility(View.GONE);
            }
        }else {
            group_header.setVisibility(View.GONE);
        }
        
        // Populate data
        TextView txtPlacement = (TextView) convertView.findViewById(R.id.placement);
        txtPlacement.setText(placement);
        
        TextView txtName = (TextView) convertView.findViewById(R.id.team_name);
        txtName.setText(name);
        
        TextView txtRow_1 = (TextView) convertView.findViewById(R.id.row_1); 
        // Columns row_1 to row_4 hold games, goals, goal difference and points, like football.
        txtRow_1.setText(games);
        
        TextView txtRow_2 = (TextView) convertView.findViewById(R.id.row_2); 
        txtRow_2.setText(goals);
        
        TextView txtRow_3 = (TextView) convertView.findViewById(R.id.row_3); 
        txtRow_3.setText(diff);
        
        TextView txtRow_4 = (TextView) convertView.findViewById(R.id.row_4); 
        txtRow_4.setText(points);
        
        ImageView imgIcon = (ImageView) convertView.findViewById(R.id.team_logo);
        AppData.getInstance().displayImage(image, imgIcon);
    }
    
    /*
     * --------------------- NFL section --------------------- 
     */
    
    /**
     * Get NFL view
     * @param position - (int) adapter view at position
     * @param convertView - (View) cell that already exists
     * @return convertView - (View) cell to populate
     */
    public View getNFLView(int position, View convertView, ViewGroup parent) {
        // Show table depending on tableType 
        switch (this.tableType) {
            case CLASIFICATION:
                if (convertView == null) {
                    convertView = layoutInflater.inflate(R.layout.results_classification_nfl_cell, null);
                }
                this.populateNFLClassification(convertView, position);
                break;
               
            case DAY_GAMES:
                if (convertView == null) {
                    convertView = layoutInflater.inflate(R.layout.results_games_cell, null);
                }
                this.populateFutballGameDay(convertView, position);
                break;

        }
        return convertView;
    }
    
    /**
     * Populate row in NFL classification table 
     * @param convertView - (View) cell to populate
     * @param rowIdx - (int) row index in table
     */
    private void populateNFLClassification(View convertView, int rowIdx) {
        
        JSONObject row;
        JSONObject prevRow = null;
        String placement = "";
        String name = "";
        String image = "";
        String won = "";
        String lost = "";
        String draw = "";
        String percentage = "";
        String currentGroup = "";
        String prevGroup = "";
        try {
            if (rowIdx > 0) {
                prevRow = data.getJSONObject(rowIdx -1);
            }
            row = data.getJSONObject(rowIdx);
            placement = row.has("placement") ? row.getString("placement") : "";
            name = row.has("name") ? row.getString("name") : "";
            image = row.has("image") ? row.getString("image") : "";
            won = row.has("won") ? row.getString("won") : "";
            lost = row.has("lost") ? row.getString("lost") : "";
            draw = row.has("draw") ? row.getString("draw") : "";
            percentage = row.has("percentage") ? row.getString("percentage") : "";
            if (tableType == ResultsFragment.TableType.CLASIFICATION) {
                // NFL reads its group from in_group, like basketball.
                currentGroup = row.has("in_group") ? row.getString("in_group") : "";
                prevGroup = (prevRow != null && prevRow.has("in_group")) ? prevRow.getString("in_group") : "";
            }
        } catch (JSONException e) {}
        
        // Show table header
        LinearLayout group_header = (LinearLayout) convertView.findViewById(R.id.group_header);
        if (!currentGroup.isEmpty()) {
            if (currentGroup.compareTo(prevGroup) != 0){  
                group_header.setVisibility(View.VISIBLE);
                TextView txtGroup = (TextView) convertView.findViewById(R.id.group_header_text);
                txtGroup.setText(currentGroup);
            }else {
                group_header.setVisibility(View.GONE);
            }
        }else {
            group_header.setVisibility(View.GONE);
        }
        
        // Populate data
        TextView txtPlacement = (TextView) convertView.findViewById(R.id.placement);
        txtPlacement.setText(placement);
        
        TextView txtName = (TextView) convertView.findViewById(R.id.team_name);
        txtName.setText(name);
        
        TextView txtRow_1 = (TextView) convertView.findViewById(R.id.row_1); 
        // Columns run won, draw, lost and percentage, so draw goes to row_2 even though it is read
        // after lost.
        txtRow_1.setText(won);
        
        TextView txtRow_2 = (TextView) convertView.findViewById(R.id.row_2); 
        txtRow_2.setText(draw);
        
        TextView txtRow_3 = (TextView) convertView.findViewById(R.id.row_3); 
        txtRow_3.setText(lost);
        
        TextView txtRow_4 = (TextView) convertView.findViewById(R.id.row_4); 
        txtRow_4.setText(percentage);
        
        ImageView imgIcon = (ImageView) convertView.findViewById(R.id.team_logo);
        AppData.getInstance().displayImage(image, imgIcon);
    }
    
    /*
     * --------------------- Tennis section --------------------- 
     */
    
    /**
     * Get tennis view
     * @param position - (int) adapter view at position
     * @param convertView - (View) cell that already exists
     * @return convertView - (View) cell to populate
     */
    public View getTennisView(int position, View convertView, ViewGroup parent) {
        // Show table depending on tableType 
        switch (this.tableType) {
            case CLASIFICATION:
                if (convertView == null) {
                    // Tennis has its own classification and game layouts, with set-score fields
                    // that the game row fills by name.
                    convertView = layoutInflater.inflate(R.layout.results_tennis_classification_cell, null);
                }
                this.populateTennisClassification(convertView, position);
                break;
               
            case DAY_GAMES:
                if (convertView == null) {
                    convertView = layoutInflater.inflate(R.layout.results_tennis_game_cell, null);
                }
                this.populateTennisGameDay(convertView, position);
                break;

        }
        return convertView;
    }
    
    /**
     * Populate row in tennis day games table 
     * @param convertView - (View) cell to populate
     * @param rowIdx - (int) row index in table
     */
    private void populateTennisGameDay(View convertView, int rowIdx) {
        JSONObject row;
        JSONObject prevRow = null;
        String date = "";
        // home starts as '-' while guest starts empty, so a row that cannot be read shows '-' for
        // home and nothing for guest.
        String home ="-";
        String homeImg = "";
        String guest = "";
        String guestImg = "";
        String score = "";
        String prevDate = "";
        String scoreSum = "";
        try {
            if (rowIdx > 0) {
                prevRow = data.getJSONObject(rowIdx - 1);
            }
            row = data.getJSONObject(rowIdx);
            date = row.has("date") ? row.getString("date") : "";
            home = row.has("home") ? row.getString("home") : " - ";
            homeImg = row.has("homeImg") ? row.getString("homeImg") : "";
            guest = row.has("guest") ? row.getString("guest") : " - ";
            guestImg = row.has("guestImg") ? row.getString("guestImg") : "";
            // A missing score falls back to ten dashes, one per set field, so every set shows '-'.
            score = row.has("score") ? row.getString("score") : "-,-,-,-,-,-,-,-,-,-";
            scoreSum = row.has("scoreSum") ? row.getString("scoreSum") : "-,-";
            // As in basketball, a failure reading the previous row skips the current row's reads
            // as well.
            prevDate = (prevRow != null && prevRow.has("date")) ? prevRow.getString("date") : "";
            
            // Group header compares only the part before the first space
            String [] dateTemp = date.split(" ");
            String [] prevDateTemp = prevDate.split(" ");
            date = (dateTemp.length > 1) ? dateTemp[0] : date;
            prevDate = (prevDateTemp.length > 1) ? prevDateTemp[0] : prevDate;
            
        } catch (JSONException e) {   }
               
        // Table header displaying
        LinearLayout group_header = (LinearLayout) convertView.findViewById(R.id.group_header);
        if (!date.isEmpty()) {
            if (date.compareTo(prevDate) != 0){  
                group_header.setVisibility(View.VISIBLE);
                TextView txtDate = (TextView) convertView.findViewById(R.id.group_header_text);
                txtDate.setText(date);
            }else {
                group_header.setVisibility(View.GONE);
            }
        }else {
            group_header.setVisibility(View.GONE);
        }
        
        String scoreSumTemp[] = scoreSum.split(",");
        // Exactly two comma-separated parts are needed: '2,1' sets home 2 and guest 1, while '2',
        // '2,1,0' or an empty string set both to '-'.
        if (scoreSumTemp.length == 2) {
            TextView txtHomeSum = (TextView) convertView.findViewById(R.id.homeGamesSum);
            txtHomeSum.setText(scoreSumTemp[0]);
            
            TextView txtGuestSum = (TextView) convertView.findViewById(R.id.guestGamesSum);
            txtGuestSum.setText(scoreSumTemp[1]);
        }else {
            TextView txtHomeSum = (TextView) convertView.findViewById(R.id.homeGamesSum);
            txtHomeSum.setText("-");
            
            TextView txtGuestSum = (TextView) convertView.findViewById(R.id.guestGamesSum);
            txtGuestSum.setText("-");
        }
        
        // String.split drops trailing empty parts, so '6,4,,' gives two sets and the other eight
        // fields become '-'. An empty inner part, as in '6,,4', is shown as '-'. The score is
        // expected to hold at most ten parts, matching the upper bound of the fill loop below.
        String setsTemp[] = score.split(",");
        for (int i = 0; i < setsTemp.length; i++) {
            String temp = "points" + i;
            // Part i goes to the view whose id name is 'points' + i, found at runtime through
            // getIdentifier, so score '6,4' fills points0 with 6 and points1 with 4.
            TextView txtSet = (TextView) convertView.findViewById(convertView.getResources().getIdentifier(temp, "id",
                    convertView.getContext().getPackageName()));
            txtSet.setText(setsTemp[i].isEmpty() ? "-" : setsTemp[i]);
        }
        
        // Set rest points to -
        
        for (int i = setsTemp.length;i < 10; i++) {
            // Clears the fields after the last set, points2 to points9 for a two-set score,
            // because a recycled cell may still show a longer match.
            TextView txtSet = (TextView) convertView.findViewById(convertView.getResources().getIdentifier("points" + i, "id",
                    convertView.getContext().getPackageName()));
            txtSet.setText("-");
        }
        TextView txtHome = (TextView) convertView.findViewById(R.id.home);
        txtHome.setText(home);
        
        TextView txtGuest = (TextView) convertView.findViewById(R.id.guest);
        txtGuest.setText(guest);
        
        ImageView imgHome = (ImageView) convertView.findViewById(R.id.homeimg);
        AppData.getInstance().displayImage(homeImg, imgHome);
        
        ImageView imgugest = (ImageView) convertView.findViewById(R.id.guestimg);
        // Images use the homeImg and guestImg keys, the same ones as the football game row.
        AppData.getInstance().displayImage(guestImg, imgugest);
    }

    /**
     * Populate row in tennis classification table 
     * @param convertView - (View) cell to populate
     * @param rowIdx - (int) row index in table
     */
    private void populateTennisClassification(View convertView, int rowIdx) {
        JSONObject row;
        String image = "";
        String placement = "";
        String name = "";
        String games = "";
        String points = "";
        try {
            row = data.getJSONObject(rowIdx);
            // The tennis classification has no group header; it fills placement, name, games,
            // points and the image view with id image.
            placement = row.has("placement") ? row.getString("placement") : "";
            name = row.has("name") ? row.getString("name") : "";
            games = row.has("games") ? row.getString("games") : "";
            image = row.has("image") ? row.getString("image") : "";
            points = row.has("points") ? row.getString("points") : "";
                  
        } catch (JSONException e) {}
        
        // Populate data
        TextView txtPlacement = (TextView) convertView.findViewById(R.id.placement);
        txtPlacement.setText(placement);
        
        TextView txtName = (TextView) convertView.findViewById(R.id.name);
        txtName.setText(name);
        
        TextView txtGames = (TextView) convertView.findViewById(R.id.games);
        txtGames.setText(games);
        
        TextView txtPoints = (TextView) convertView.findViewById(R.id.points);
        txtPoints.setText(points);
        
        ImageView imgIcon = (ImageView) convertView.findViewById(R.id.image);
        AppData.getInstance().displayImage(image, imgIcon);
    }
    
    
    /**
     * Row ids are the positions themselves, so an id says nothing about which team or game the row
     * holds.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    /**
     * Returns null for every position; row objects are available through getDataForCall instead.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    /**
     * One view type is enough, because one adapter inflates a single layout for its fixed sport
     * and table type.
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }
    
    /**
     * Every position reports type 0, the only type counted by getViewTypeCount.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
