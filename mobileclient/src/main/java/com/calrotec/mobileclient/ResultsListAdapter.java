/*
 * Adapts a JSON array of result categories and inline ad rows to the results list, choosing a
 * results cell or an inline ad cell for each row. ResultsList fills it with setData and reads
 * tapped rows with getDataForCall. Ad rows are drawn by the inherited buildAdCell.
 */
package com.calrotec.mobileclient;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultsListAdapter extends AppTableAdapter {

    Context context;
    LayoutInflater layoutInflater;
    /**
     * Null until setData, and getCount then reports no rows.
     */
    JSONArray data = null;

    public ResultsListAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }


    public void setData(JSONArray data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    public JSONObject getDataForCall(int pos) {
        JSONObject ret = null;
        try {
            // Null data or an out of range position is caught here, and the method returns null.
            ret = data.getJSONObject(pos);

        } catch (Exception e) {}
        return  ret;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two view types below, so a recycled view only comes back to a row of the
        // same type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        String typeString = "";
        try {
            JSONObject obj = data.getJSONObject(position);
            typeString = obj.has("type") ? obj.getString("type") : "";
        } catch (JSONException e) {}

        // 0 = list cell, 1 = inline ad cell
        int ret = 0;
        // Only "ad" and "native-ad" give the ad cell. Rows with no type, or rows that fail to
        // read, use the results cell.
        switch (typeString) {
            case "ad":
                ret = 1;
                break;
            case "native-ad":
                ret = 1;
                break;

        }
        return ret;
    }

    @Override
    public int getCount() {
        return (data == null) ? 0 : data.length();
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
    public View getView(int position, View view, ViewGroup viewGroup) {

        int typeId = getItemViewType(position);
        int viewId = R.layout.results_list_cell;
        if (typeId == 1) {
            viewId = R.layout.inline_ad_cell;
        }

        if (view == null) {
            // A recycled view keeps its layout. It fits because recycling happens per view type.
            view = layoutInflater.inflate(viewId, null);
        }

        if (viewId != R.layout.inline_ad_cell) {
            populateCell(view, position);
        } else {
            buildAdCell(view, position, data, true);
        }

        return view;

    }

    private void populateCell(View view, int position) {
        String name = "";
        String category = "";
        String image = "";

        try {
            JSONObject obj = data.getJSONObject(position);
            name = obj.has("name") ? obj.getString("name") : "";
            category = obj.has("category") ? obj.getString("category") : "";
            // A missing "image" throws after name and category are read, so the cell still shows
            // its text with an empty image.
            image = obj.getString("image");

        } catch (JSONException e) {}

        // name of sport
        TextView sportView = (TextView)view.findViewById(R.id.results_list_cell_sport);
        sportView.setText(name);

        // text of league/country
        TextView categoryView = (TextView)view.findViewById(R.id.results_list_cell_category);
        // An empty category collapses its line with GONE, so the sport name takes the space.
        // Visibility is set again on every bind, so a recycled cell never keeps the old state.
        categoryView.setVisibility(category.isEmpty() ? View.GONE : View.VISIBLE);
        categoryView.setText(category);

        // image view
        ImageView imageView = (ImageView)view.findViewById(R.id.results_list_cell_image);
        // Cleared to transparent before loading, so a recycled cell does not flash its old image.
        // Row 0 is left as is.
        if (position != 0) {
            imageView.setImageResource(android.R.color.transparent);
        }
        AppData.getInstance().displayImage(image, imageView);
    }

}
