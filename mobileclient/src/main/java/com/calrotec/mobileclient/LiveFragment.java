/*
 * Shows one tab of a live match: a web view for the match cast, line-up or statistics pages, or a
 * list for line-up and comment entries. The factories put position, sport, title, type and the
 * JSON data into fields and also into the arguments; onCreateView restores them from the arguments
 * when both data fields are empty. The type picks the layout, and displayData, posted 100 ms
 * later, picks the setup method. Web types run that setup again on a configuration change.
 */
package com.calrotec.mobileclient;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class LiveFragment extends AppFragment 
{
    /**
     * Selects both the layout in onCreateView and the setup method in displayData.
     */
    public enum FragmentType
    {
    	NO_TYPE,
    	MATCHCAST,
    	LINE_UP_WEB,
    	STATISTICS_WEB,
    	LINE_UP_TABLE,
    	RESULTS_TABLE,
    	COMMENTS_TABLE;
    }
	
	
	protected int position = 0;

	
	/**
	 * Each factory sets one of these two: the list setups read the array, the web setups read the
	 * object.
	 */
	protected JSONArray dataArray = null;
	protected JSONObject dataObject = null;

	protected FragmentType type = FragmentType.NO_TYPE;
	
	protected AppData.Sport sport = AppData.Sport.NONE;
	/**
	 * Created on the first list setup and kept when the view is built again.
	 */
	protected LiveFragmentAdapter listAdapter = null;

    
    
    public static LiveFragment newInstance(int position, AppData.Sport sport, String title, JSONArray data, FragmentType type)
    {
    	LiveFragment fragment = new LiveFragment();
    	fragment.position = position;
    	fragment.sport = sport;
    	fragment.title = title;
    	fragment.dataArray = data;
    	fragment.type = type;
    	return storeArguments(fragment, data);
    }
    

    public static LiveFragment newInstance(int position, AppData.Sport sport, String title, JSONObject data, FragmentType type)
    {
    	LiveFragment fragment = new LiveFragment();
    	fragment.position = position;
    	fragment.sport = sport;
    	fragment.title = title;
    	fragment.dataObject = data;
    	fragment.type = type;
    	return storeArguments(fragment, data);
    }
    

    // The system recreates the fragment without the factory, so its fields are kept in the
    // arguments too.
    private static LiveFragment storeArguments(LiveFragment fragment, Object data)
    {
    	Bundle args = new Bundle();
    	args.putInt("position", fragment.position);
    	args.putString("sport", fragment.sport.name());
    	args.putString("title", fragment.title);
    	args.putString("type", fragment.type.name());
    	// String.valueOf turns null into "null", which parses as neither form, so such a fragment
    	// has no data after recreation.
    	args.putString("data", String.valueOf(data));
    	fragment.setArguments(args);
    	return fragment;
    }
    

    @Override
    public View onCreateView
    (
        LayoutInflater inflater, 
        ViewGroup container,
        Bundle savedInstanceState
    )
    {
    	Log.e("xxx","xxx:" + this.dataObject);

    	Log.e("xxx","xxx:" + this.dataObject);
    	
    	Bundle args = getArguments();
    	// Both data fields are empty only when the system recreated the fragment without a
    	// factory; everything then comes from the arguments.
    	if (this.dataArray == null && this.dataObject == null && args != null)
    	{
    		position = args.getInt("position");
    		sport = AppData.Sport.valueOf(args.getString("sport"));
    		title = args.getString("title");
    		type = FragmentType.valueOf(args.getString("type"));
    		try
    		{
    			// A JSONArray's string form starts with "[", which tells the two data shapes
    			// apart.
    			if (args.getString("data").startsWith("["))
    				dataArray = new JSONArray(args.getString("data"));
    			else
    				dataObject = new JSONObject(args.getString("data"));
    		}
    		catch (Exception e) {}
    	}

    	// Without data the hosting activity is finished.
    	if (this.dataArray == null && this.dataObject == null)
    	{
            getActivity().finish();
    	}
    	
    	int layoutId = R.layout.live_fragment_list;
    	
    	// Web types use the web layout; all others, RESULTS_TABLE and NO_TYPE included, keep the
    	// list layout.
    	switch (this.type)
    	{
    		case MATCHCAST:
    		case LINE_UP_WEB:
    		case STATISTICS_WEB:
    		{
    			layoutId = R.layout.live_fragment_web;
    		}
    		break;
    		
    	}
        
        View rootView = inflater.inflate(layoutId, container, false);
        
			// The setup methods find their views through getView(), which is only set once this
			// method has returned, so the display is posted; the null check skips it if the view
			// is gone by then.
			new Handler().postDelayed(new Runnable()
			{
		        @Override
		        public void run()
		        {
		        	if (getView() != null)
		        	{
		        		displayData();
		        	}
		        }
			}, 100);
        
        return rootView;
    }
    
    
    private void displayData()
    {
    	// RESULTS_TABLE and NO_TYPE have no case, so their list stays empty.
    	switch (this.type)
    	{
    		case MATCHCAST:
    		{
    			setupMatchcast();
    		}
    		break;
    		
    		case LINE_UP_WEB:
    		{
    			setupLineUpWeb();
    		}
    		break;
    		
    		case STATISTICS_WEB:
    		{
    			setupStatisticsWeb();
    		}
    		break;
    		
    		case LINE_UP_TABLE:
    		{
    	        setupLineUpTable();
    		}
    		break;
    		
    		case COMMENTS_TABLE:
    		{
    	        setupCommentsTable();
    		}
    		break;
    			
    	}
    }
    
    
    //********************************************************************************************************	
    // Customize content
    //********************************************************************************************************	
    
    
	private void setupMatchcast()
	{
    	try
    	{
    	    WebView webView = (WebView) getView().findViewById(R.id.live_fragment_web_view);
    	    
    	    String baseUrl = AppData.getInstance().getUrlNoVersion("liveMatchCast");
	        // The base URL is a format string filled with the gsmId and the URL-encoded team
	        // names, so a name "A B" goes in as "A+B".
	        String getUrl = String.format
	        (
	        	baseUrl,
	        	AppData.getJsonString("gsmId", this.dataObject),
	        	URLEncoder.encode(AppData.getJsonString("homeTeamName", this.dataObject), "UTF-8"),
	        	URLEncoder.encode(AppData.getJsonString("guestTeamName", this.dataObject), "UTF-8")
	        );    		

	        AppData.getInstance().loadWebUrl(webView, getUrl);
    	}
    	catch (Exception ex)
    	{
    		// Any failure, such as a missing view or an unfilled format, is only logged.
    		Log.e("LiveFragment", "Could not load match cast", ex);
    	}
	}
    
       
	private void setupLineUpTable()
	{
	    ListView listView = (ListView) getView().findViewById(R.id.live_fragment_list_view);
    	// On a rebuilt view the existing adapter is attached to the new list and given the data
    	// again.
    	if (this.listAdapter == null)
    	{
        	this.listAdapter = new LiveFragmentAdapter(AppData.getContext(), type, sport);
    	}

    	listView.setAdapter(this.listAdapter);
    	this.listAdapter.setData(this.dataArray);
	}
    
	
	private void setupLineUpWeb()
	{
    	try
    	{
    	    WebView webView = (WebView) getView().findViewById(R.id.live_fragment_web_view);
    	    
    	    String mId = URLEncoder.encode(AppData.getJsonString("matchID", this.dataObject, ""), "UTF-8");
    	    String sId = URLEncoder.encode(AppData.getJsonString("seasonID", this.dataObject, ""), "UTF-8");
    	    String lId = URLEncoder.encode(AppData.getJsonString("leagueID", this.dataObject, ""), "UTF-8");
    	    
    	    String baseUrl = AppData.getInstance().getUrlNoVersion("liveFormation");
	        // The format gets the season, match and league ids in that order, which is not the
	        // order they are read in.
	        String getUrl = String.format(baseUrl, sId, mId, lId);
    		AppData.getInstance().loadWebUrl(webView, getUrl);
    	}
    	catch (Exception ex)
    	{
    		Log.e("LiveFragment", "Could not load line-up", ex);
    	}
	}

    
	private void setupStatisticsWeb()
	{
    	try
    	{
    	    WebView webView = (WebView) getView().findViewById(R.id.live_fragment_web_view);
    	    
    	    String mId = URLEncoder.encode(AppData.getJsonString("matchID", this.dataObject, ""), "UTF-8");
    	    String sId = URLEncoder.encode(AppData.getJsonString("seasonID", this.dataObject, ""), "UTF-8");
    	    String lId = URLEncoder.encode(AppData.getJsonString("leagueID", this.dataObject, ""), "UTF-8");
    	    
    	    String baseUrl = AppData.getInstance().getUrlNoVersion("liveStatistics");
	        // Same id order as the line-up page: season, match, league.
	        String getUrl = String.format(baseUrl, sId, mId, lId);
    		AppData.getInstance().loadWebUrl(webView, getUrl);
    	}
    	catch (Exception ex)
    	{
    		Log.e("LiveFragment", "Could not load statistics", ex);
    	}
	}
	
	
	private void setupCommentsTable()
	{
	    ListView listView = (ListView) getView().findViewById(R.id.live_fragment_list_view);
    	if (this.listAdapter == null)
    	{
        	this.listAdapter = new LiveFragmentAdapter(AppData.getContext(), type, sport);
    	}

    	listView.setAdapter(this.listAdapter);
    	// Same steps as setupLineUpTable; only the type the adapter was created with differs.
    	this.listAdapter.setData(this.dataArray);
	}
    
	
    //********************************************************************************************************	
    // Rotation handling
    //********************************************************************************************************	
	@Override
	public void onConfigurationChanged(Configuration newConfig) 
	{
		super.onConfigurationChanged(newConfig);
		
		// List types are left as they are; only the web pages are reloaded.
		switch (this.type)
		{
			case MATCHCAST:
			case LINE_UP_WEB:
			case STATISTICS_WEB:
			{
				// reload web view to scale again
				displayData();
			}
			break;
			
		}
		
	}
    
}
