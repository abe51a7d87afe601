/*
 * Backs the comments list with a JSON array of comment objects, plus one trailing more row
 * whenever the last reply says more comments exist beyond the loaded range. setData receives each
 * reply with its offset: offset 0 replaces the array and a higher offset appends to it. The counts
 * it stores drive getCount, the row type and the more row's texts. getView picks one of two
 * layouts by row type and fills it with buildCell or buildCellMore.
 */
package com.calrotec.mobileclient;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticleCommentsListAdapter extends AppTableAdapter {

    /**
     * Comment count reported by the server, while from and limit hold the values passed to the
     * latest setData.
     */
    int total = 0;
    int from = 0;
    int limit = 0;

    boolean showMore = false;

    JSONObject dataAll;
    JSONArray data = null;

    Context context;
    LayoutInflater layoutInflater;

    public ArticleCommentsListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setData(JSONObject data, int from, int limit) {
        try {
            // If RESULT_NUM is missing or not numeric, the outer catch skips the whole update, so
            // rows and counts stay as before and no refresh is signalled.
            this.total = Integer.parseInt(AppData.getJsonString("RESULT_NUM", data));

            this.dataAll = data;
            this.from = from;
            this.limit = limit;

            // For example, from 25, limit 25 and total 60 give 50 < 60, so the more row is shown;
            // at from 50 it is not.
            showMore = (limit+from < total);

            if (from <= 0) {
                this.data = AppData.getJsonArray("RESULT", data);
            } else {
                try {
                    JSONArray moreData = AppData.getJsonArray("RESULT", data);
                    // Append failures are swallowed, and objects added before the failure stay in
                    // the array.
                    for (int i = 0; i < moreData.length(); i++)
                        this.data.put(moreData.getJSONObject(i));
                } catch (Exception ex) {
                }
            }
            notifyDataSetChanged();
        } catch (Exception ex) {
            ex.getMessage();
        }
    }
    public JSONObject getDataForCall(int position) {
        JSONObject entry = null;
        try {
            // Positions past the array, such as the more row, throw here and yield null.
            entry = this.data.getJSONObject(position);
        } catch (Exception ex) {}
        return entry;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the more row, which is always last.
        return (showMore && position == getCount() - 1) ? 1 : 0;
    }

    @Override
    public int getCount() {
        if (null == data) return 0;
        return data.length() + ((showMore) ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        int cellType = getItemViewType(position);
        int layoutId = (cellType == 1) ? R.layout.article_comments_list_cell_more : R.layout.article_comments_list_cell;

        // Reuse works across the two layouts because the list only hands back a recycled view of
        // the same type.
        View view = (convertView != null) ? convertView : layoutInflater.inflate(layoutId, null);
        if (cellType != 1)
            buildCell(view, position);
        else
            buildCellMore(view, position);

        return view;
    }

    private void buildCellMore(View view, int position) {

        // For example, from 25, limit 25, total 60 gives to = 50, then more = 60 - 50 = 10 for
        // the button text. The fields stay as setData left them, so a rebind shows the same row.
        int to = from + limit;
        to =  (to > total) ? total : to;
        int more = (to + limit > total) ? total - (from + limit) : limit;

        // With the example above this formats 1, 50 and 60 into the top info text.
        String infoXofY = String.format(AppData.getContext().getString(R.string.moreCommentsTop), 1, to, total);
        String buttonText =  String.format(AppData.getContext().getString(R.string.moreCommentsBottom), more);
        String buttonTextEnd = !(to < total) ? AppData.getContext().getString(R.string.moreCommentsNo) : buttonText;

        ((TextView)view.findViewById(R.id.moreInfo)).setText(infoXofY);
        ((TextView)view.findViewById(R.id.moreButton)).setText(buttonTextEnd);

        view.findViewById(R.id.moreButton).setVisibility(View.VISIBLE);
        // Resets a recycled row to show its button rather than the loader.
        view.findViewById(R.id.loader).setVisibility(View.INVISIBLE);
    }

    private void buildCell(View view, int position) {
        try {

            JSONObject entry = data.getJSONObject(position);
            String userName = AppData.getJsonString("USER,NAME", entry, "");
            String title = AppData.getJsonString("TITEL", entry, "");
            String msg = AppData.getJsonString("MSG", entry, "");
            String timeString = AppData.getJsonString("WTIME", entry, "");

            // WTIME is in seconds
            String time = "";
            try {
                // For example, 1500000000 becomes 1500000000000 ms; empty or non-numeric values
                // leave the date blank.
                long timeMs = Long.valueOf(timeString) * 1000;
                time = DateFormat.format("dd.MM.yyyy HH:mm", new Date(timeMs)).toString() + " Uhr";
            } catch (NumberFormatException e) {}

            ((TextView)view.findViewById(R.id.user)).setText(userName);
            ((TextView)view.findViewById(R.id.title)).setText(title);
            ((TextView)view.findViewById(R.id.message)).setText(msg);
            ((TextView)view.findViewById(R.id.date)).setText(time);

            // Rows without a title collapse that view instead of leaving an empty line.
            view.findViewById(R.id.title).setVisibility(title.isEmpty() ? View.GONE : View.VISIBLE);
        } catch (JSONException ex) {}
    }

    public boolean isMoreButton(int position) {
        return (getItemViewType(position) == 1);
    }
}
