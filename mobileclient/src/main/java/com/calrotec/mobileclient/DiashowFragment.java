/*
 * Shows one slide of the slideshow: either an image loaded through Universal Image Loader with a
 * caption, or, for an object whose "type" is "ad", a container holding the ad view. The factories
 * put the JSON plus the ad view or display flag into fields, and also store the JSON as a string
 * argument so onCreateView can rebuild it when the system recreates the fragment. onCreateView
 * inflates the layout, applies the display flag and then calls setup, which fills the views.
 */
package com.calrotec.mobileclient;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

public class DiashowFragment extends Fragment 
{
	
	private JSONObject data;
	private View view;
	private TextView diashowLabel;
	private ImageView diashowImage;
	private ViewGroup diashowAdContainer;
	/**
	 * Held only in this field and never in the arguments, so a recreated fragment has no ad view.
	 */
	private View adView;
	/**
	 * Caption visibility, stored so onCreateView can apply it to a newly inflated label.
	 */
	private boolean display;


    @Override
    public View onCreateView
    (
        LayoutInflater inflater, 
        ViewGroup container,
        Bundle savedInstanceState
    )
    {
        view = inflater.inflate(R.layout.diashow_fragment, container, false);
        
        diashowLabel = (TextView)view.findViewById(R.id.diashow_label);
        diashowImage = (ImageView)view.findViewById(R.id.diashow_image);
        diashowAdContainer = (ViewGroup)view.findViewById(R.id.diashow_ad_container);
        
        // Must follow the lookups above, because displayInformation sets the label's visibility.
        this.displayInformation(display);
        
        // The field is used when set; the argument copy is parsed only when data is gone, as after
        // recreation.
        if (data == null && getArguments() != null && getArguments().containsKey("data"))
        {
            try{data = new JSONObject(getArguments().getString("data"));}catch(JSONException e){}
        }
        
        setup();
        
        return view;
    }

    public static DiashowFragment newInstance (JSONObject data, View adView)
    {
    	DiashowFragment fragment = new DiashowFragment();
    	fragment.data = data;
    	fragment.adView = adView;
    	storeData(fragment, data);
    	return fragment;
    }

    public static DiashowFragment newInstance (JSONObject data, boolean display)
    {
    	DiashowFragment fragment = new DiashowFragment();
    	fragment.data = data;
    	fragment.display = display;
    	storeData(fragment, data);
    	return fragment;
    }

    private static void storeData(DiashowFragment fragment, JSONObject data)
    {
    	// A null object stores no arguments, so a recreated fragment has no data and setup
    	// finishes the activity.
    	if (data != null)
    	{
    		Bundle args = new Bundle();
    		args.putString("data", data.toString());
    		fragment.setArguments(args);
    	}
    }
    
    
    private void setup()
    {
    	if (data == null)
    	{
            // Missing slide data closes the whole hosting activity.
            getActivity().finish();
    	}
    	else
    	{
    		String type;
    		try{type = this.data.has("type") ? this.data.getString("type") : "";}catch(JSONException e){type = "";}
    		String fullUrl = "";
    		try{fullUrl = this.data.has("url") ? this.data.getString("url") : "";}catch(JSONException e){}
    		String image = "";
    		try{image = this.data.has("image") ? this.data.getString("image") : "";}catch(JSONException e){}
    		String text = "";
    		try{text = this.data.has("text") ? this.data.getString("text") : "";}catch(JSONException e){}
    		String imageId = "";
    		try{imageId = this.data.has("id") ? this.data.getString("id") : "";}catch(JSONException e){}
    		
    		
    		if (type.equals("ad"))
    		{
    			diashowLabel.setText("");
    			if (this.diashowAdContainer != null && adView != null)
    			{
    			    // A view can have only one parent, so the container the ad view was in before
    			    // is cleared first.
    			    ViewGroup parent = (ViewGroup)adView.getParent();
    			    if (parent != null)
    			    {
    			        parent.removeAllViews();
    			    }

    			    diashowAdContainer.addView(adView);
    			}
    		}
    		else
    		{
    			diashowLabel.setText(text);
    			ImageLoader.getInstance().displayImage(image, diashowImage);
    		}


    	}
    }
    
    
    public void displayInformation(boolean display)
    {
    	this.display = display;
    	diashowLabel.setVisibility(display ? View.VISIBLE : View.INVISIBLE);
    }
    
    
    private void loadImage()
    {
    }
    
}
