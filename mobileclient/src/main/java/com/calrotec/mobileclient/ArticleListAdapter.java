/*
 * Turns the spliced JSON rows from ArticleList into list cells. getItemViewType maps each row's
 * type to one of four layouts (teaser, ordinary article, inline ad, web plugin), and getView
 * inflates that layout only when no recycled view is given, then fills it through buildCell or the
 * inherited buildAdCell and buildWebCell. getCellType and getDataForCall let the click handler
 * read the row behind a tap. setData replaces the whole row array and refreshes the list.
 */
package com.calrotec.mobileclient;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticleListAdapter extends AppTableAdapter {
	
	public enum CellType {
		VIDEO,
		DIASHOW,
		ARTICLE,
		LIVE
	}
	
	/**
	 * Loaded from assets once per adapter; buildCell uses the bold face for the highline and the
	 * semicondensed face for the headline.
	 */
	Typeface saira, sairaB, sairaSC, sairaSCB;
	LayoutInflater layoutInflater;
	/**
	 * Null until setData, and getCount reports zero meanwhile.
	 */
	JSONArray data = null;
	
	public ArticleListAdapter(Context context) {
		layoutInflater = LayoutInflater.from(context);
		
		saira = Typeface.createFromAsset(context.getAssets(), "fonts/saira_regular.ttf");
		sairaB = Typeface.createFromAsset(context.getAssets(), "fonts/saira_bold.ttf");
		sairaSC = Typeface.createFromAsset(context.getAssets(), "fonts/sairasemicondensed_regular.ttf");
		sairaSCB = Typeface.createFromAsset(context.getAssets(), "fonts/sairasemicondensed_bold.ttf");
	}
	
	public void setData(JSONArray data) {
		this.data = data;
		notifyDataSetChanged();
	}
	
	/**
	 * Returns the row at position, or null when there is no data or the index is out of range.
	 */
	public JSONObject getDataForCall(int position) {
		JSONObject result = null;
		try {
			result = data.getJSONObject(position);
		} catch (Exception e) {}
		return result;
	}

	@Override
	public int getViewTypeCount() {
		// Must match the distinct values getItemViewType returns, 0 through 3, or recycled views
		// could reach the wrong layout.
		return 4;
	}

	@Override
	public int getItemViewType(int position) {
		
		String type = "";
		try {
			JSONObject cdata = data.getJSONObject(position);
			if (cdata.has("type"))
				type = cdata.getString("type");
		} catch (JSONException e) {}
		
		// A row with no type or an unreadable one gets 1, the ordinary article cell, and "ad" and
		// "native-ad" share cell 2.
		switch (type) {
			case "hometeaser": return 0;
			case "web-plugin": return 3;
			case "ad": return 2;
			case "native-ad": return 2;
			default: return 1;
		}
		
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
	public View getView(int position, View convertView, ViewGroup parent) {
		
		int viewType = getItemViewType(position);
		int layoutId = R.layout.article_list_cell;
        
		switch (viewType) {
        	case 0: {
        		layoutId = R.layout.article_list_cell_teaser;
        		break;
        	}
        	case 1: {
        		break;
        	}
        	case 2: {
				layoutId = R.layout.inline_ad_cell;
        		break;
        	}
			case 3: {
				layoutId = R.layout.web_plugin_cell;
				break;
			}
        	default: {
        		break;
        	}
        }
		
        // ListView hands back only views of the same view type, so a non-null convertView already
        // has the layout chosen above.
        if (convertView == null) {
            convertView = layoutInflater.inflate(layoutId, null);
        }
        
        switch (layoutId) {
        	case R.layout.article_list_cell_teaser: 
        	case R.layout.article_list_cell: {
        		buildCell(convertView, position);
        		break;
        	}
			case R.layout.web_plugin_cell: {
				buildWebCell(convertView, position, data, true);
				break;
			}
        	case R.layout.inline_ad_cell: {
            	buildAdCell(convertView, position, data, true);
        		break;
        	}
        }
		
		return convertView;
	}
	
	private void buildCell(View view, int position) {
		
		String image = "";
		String headline = "";
		String highline = "";
		String url = "";
		String display = "";
		String type = "";
		try {
			JSONObject cdata = data.getJSONObject(position);
			// thumb wins over image; a missing headline or highline throws and leaves the later
			// fields empty.
			image = cdata.has("thumb") ? cdata.getString("thumb") : cdata.has("image") ? cdata.getString("image") : "";
			headline = cdata.getString("headline");
			highline = cdata.getString("highline");
			url = cdata.has("url") ? cdata.getString("url") : "";
			display = cdata.has("display") ? cdata.getString("display") : "";
			if (cdata.has("type"))
				type = cdata.getString("type");
		} catch (JSONException e) {}
		
		// The icon shows when the URL contains "/rundumdenball/" in any letter case.
		boolean isRundumDenBall = url.toLowerCase().contains("/rundumdenball/");
		boolean isDiashow = display.equals("diashow")|| type.equals("diashow");
		
		TextView headlineView = (TextView) view.findViewById(R.id.cell_headline); 
		TextView highlineView = (TextView) view.findViewById(R.id.cell_highline); 
		
		highlineView.setText(highline);
		headlineView.setText(headline);

		highlineView.setTypeface(sairaB);
		headlineView.setTypeface(sairaSC);
		
		View viewRundumDenBall = view.findViewById(R.id.icon_rudb);
		// INVISIBLE rather than GONE keeps the icon's space so the layout does not shift.
		viewRundumDenBall.setVisibility(isRundumDenBall ? View.VISIBLE : View.INVISIBLE);
		
		View viewDiashow = view.findViewById(R.id.icon_diashow);
		viewDiashow.setVisibility(isDiashow ? View.VISIBLE : View.INVISIBLE);

		ImageView imageView = (ImageView) view.findViewById(R.id.image);
		if (position != 0) {
			// set transparent image because otherwise the image view would keep the image
			imageView.setImageResource(android.R.color.transparent);
		}
		AppData.getInstance().displayImage(image, imageView);
	}
	
	/**
	 * Priority is video, then diashow, then live, else article, reading both display and type;
	 * e.g. display "video" with type "diashow" gives VIDEO.
	 */
	public CellType getCellType(int position) {
		String display = "";
		String type = "";
		
		try {
			JSONObject cdata = data.getJSONObject(position);
			display = cdata.has("display") ? cdata.getString("display") : "";
			if (cdata.has("type"))
				type = cdata.getString("type");
		} catch (JSONException e) {}
		
		boolean isDiashow = display.equals("diashow")|| type.equals("diashow");
		boolean isVideo = display.equals("video")|| type.equals("video");
		boolean isLive = display.equals("live")|| type.equals("live");
		
		return isVideo ? CellType.VIDEO :
			isDiashow ? CellType.DIASHOW :
				isLive ? CellType.LIVE :
					CellType.ARTICLE;
	}

}
