/*
 * Shows a slideshow of images in a swipeable pager, with a counter in the toolbar, sharing of the
 * current slide and one inline ad page. On start the activity reads the slideshow source from the
 * intent, builds a request URL and requests JSON. The callback stores the response in data, builds
 * the pager and, when there are more slides than itemsMaxPos, starts loading an ad. A loaded ad
 * only sets a flag; the ad page is inserted into the adapter on the next page change, through
 * updateDiashowPosition and checkAdReady. A tap on the pager toggles captions and the toolbar on
 * every live slide fragment.
 */
package com.calrotec.mobileclient;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Diashow extends AppPage 
{
	/**
	 * Last successful JSON response: its "content" array holds the slides and its "dimensions"
	 * object feeds the ad targeting.
	 */
	private JSONObject data;
	private ViewPager pager;
	private DiashowPageAdapter diashowPageAdapter;
	
	
	/**
	 * Created only when requestDiashowAd runs, then handed to the adapter as the view of the ad
	 * page.
	 */
	private PublisherAdView diashowAd = null;
	private String diashowAdId = "diashow-inline";
	private int diashowAddApptrId = -1;
	
	
	/**
	 * Set once, in checkAdReady, when the ad page is inserted into the adapter; from then on page
	 * numbers past itemsMaxPos are shifted by one.
	 */
	private boolean adReady = false;
	/**
	 * Set by the ad load callback and cleared on failure; checkAdReady reads it on the next page
	 * change.
	 */
	private boolean adGoogleReady = false;
	private boolean adAddapptrReady = false;
	
	
	
	
	/**
	 * Pager index at which the ad page is inserted, and the slide count above which an ad is
	 * requested; checkAdReady may move it back so the ad never lands on or before the current
	 * page.
	 */
	private int itemsMaxPos = 5;
	/**
	 * One-based number of the current pager page, ad page included.
	 */
	private int actualPos = 0;
	
	private String diashowId;
	private String title;
	private String subtitle;
	private String url;
	
	private String AD_UNIT_ID = "";
	
	private JSONObject cellContent = null;
	
	/**
	 * Whether captions and toolbar are shown; new fragments get this value and toggleDisplay flips
	 * it.
	 */
	private boolean displayInformation = true;
	/**
	 * Zero-based pager index of the current page, ad page included; shareRequested maps it back to
	 * a slide.
	 */
	private int actualDiashow;
	/**
	 * Fragments the adapter has created and not yet destroyed, so toggleDisplay can reach every
	 * live slide.
	 */
	private ArrayList<DiashowFragment> fragments = new ArrayList<DiashowFragment>();

	 
	
	/**
	 * Detects a tap: any move between down and up cancels it, so a swipe never toggles the
	 * display. Returning false leaves every event to the pager, which still scrolls.
	 */
	private final View.OnTouchListener diashowTouchListener = new View.OnTouchListener() 
    {
        private boolean isTouch;

        @Override
        public boolean onTouch(View v, MotionEvent event) 
        {
            switch (event.getAction()) 
            {
	            case MotionEvent.ACTION_DOWN: 
	            {
	            	isTouch = true;
	            }
	            break;
	
	            case MotionEvent.ACTION_MOVE:
	            {
	            	isTouch = false;
	            }
	            break;
	            
	            case MotionEvent.ACTION_UP:
	            {
	            	if (isTouch)
	            	{
	            		isTouch = false;
	            		toggleDisplay();
	            	}
	            }
	            break;
	            
            	default:
            	{
            	}
            	
            }
   
            return false;
        }
    };

    
	//********************************************************************************************************	
	// System callbacks
	//********************************************************************************************************	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// If inflating the layout throws, the failure is only reported as a crash event and the
		// activity carries on.
		try
		{
			setContentView(R.layout.diashow);
		}
		catch (Exception ex)
		{
			AppTracking.getInstance().trackEvent("Crash", "Diashow.onCreate", ex.getMessage());
		}
	}
	
	@Override
    protected void onStart()
	{
        super.onStart();
        
        // Runs on every start, so coming back to the activity requests the slideshow again.
        setupPage();
    }
    
	 
	
	//********************************************************************************************************	
	// Setup view and data
	//********************************************************************************************************	
	private void setupPage()
	{
		readIntentData();
		
      	setPageTitle(subtitle, "-/-");
      	
		try
		{
			String getUrl = null;
			
    		// An empty id, from cellContent without diashowId or feederid, means the slides are
    		// looked up by the source url. A base URL that already contains "?" gets
    		// "&diashowUrl=" appended, one without gets "?diashowUrl=".
    		if (diashowId.isEmpty())
    		{
	    		String baseUrl = AppData.getInstance().getUrl("diashow-images");
	    		getUrl = baseUrl + (baseUrl.contains("?") ? "&" : "?") + "diashowUrl=" + URLEncoder.encode(url, "UTF-8");
    		}
    		else
    		{
	    		AppData.getInstance().getUrl("diashow-list");
	    		// Otherwise the id is appended to a fixed path; with no usable intent extra the id
	    		// stays "0".
	    		getUrl = "http://mb.diashow-host.example/content/android/diashow/" + diashowId;
    		}
    		
    		AppData.logGetUrl("Diashow: " + getUrl);
    		
    		requestData(getUrl);
		}
    	catch (UnsupportedEncodingException ex)
    	{
    	}
	}
	
	
	/**
	 * Reads title, subtitle, url and diashowId from the "cellContent" extra. Only when that extra
	 * is missing or fails before its fields are read does diashowId come from the "intentData"
	 * extra. With no extras the id stays "0"; a parsed object without the keys gives "".
	 */
	private void readIntentData()
	{
		Intent intent = this.getIntent();

		title = "Diashow";
		subtitle = "";
		url = "";
		diashowId = "0";
		
		boolean needIntentData = true;
		
		try
		{
			if (intent.getStringExtra("cellContent") != null)
			{
				cellContent = new JSONObject(intent.getStringExtra("cellContent"));
				
				diashowId = cellContent.has("diashowId") ? cellContent.getString("diashowId") : "";
				// feederid is the fallback key when diashowId is missing or empty.
				if (diashowId.isEmpty())
				{
					diashowId = cellContent.has("feederid") ? cellContent.getString("feederid") : "";
				}
				url = cellContent.has("url") ? cellContent.getString("url") : "";

				title = cellContent.has("highline") ? cellContent.getString("highline") : "";
				subtitle = cellContent.has("headline") ? cellContent.getString("headline") : "Diashow";
				needIntentData = false;
			}
		}
		catch (Exception ex)
		{
		}
		
		if (needIntentData)
		{
			try
			{
				if (intent.getStringExtra("intentData") != null)
				{
					JSONObject intentData = new JSONObject(intent.getStringExtra("intentData"));
					diashowId = intentData.has("diashowId") ? intentData.getString("diashowId") : "";
				}
			}
			catch (Exception ex)
			{
			}
		}
	}
	
	
	
	/**
	 * pos is one-based. Once the ad is in place, pages after it show one lower so the counter
	 * counts slides only. With itemsMaxPos 5 the ad is page 6, and page 7 reads "6 / N".
	 */
	private void updateDiashowPosition(int pos)
	{
		actualPos = pos;
		
		
		if (this.adReady)
		{
			if (pos > this.itemsMaxPos)
			{
				pos -= 1;
			}
		}
		else
		{
			// checkAdReady may insert the ad now; it also moves itemsMaxPos past the current page
			// when needed, so skipping the shift above stays correct.
			checkAdReady();
		}
		
		ImageView shareButton = (ImageView)findViewById(R.id.toolbar_button_share);
		// The ad page itself gets no share button and no counter, and is not tracked.
		if (this.adReady && actualPos == this.itemsMaxPos + 1)
		{
			shareButton.setVisibility(View.GONE);
			updatePageSubtitle("");
		}
		else
		{
			shareButton.setVisibility(View.VISIBLE);
			trackPage();
			// The denominator comes from getSize, which leaves out the ad page.
			updatePageSubtitle(String.format("%d / %d", pos, this.diashowPageAdapter.getSize()));
		}
	}
	
	
	/**
	 * Tracks the current slide under the path "diashow/<diashowId>/<pagename>", so id 42 and
	 * pagename "x" give "diashow/42/x", passed along with the response's "agof" string.
	 */
	protected void trackPage()
	{
		String pageName = AppData.getJsonString("pagename", data, "");
		String agofName = AppData.getJsonString("agof", data, "");

		String pagePath = "diashow/" + diashowId + "/" + pageName;
		
		agofName = AppData.getJsonString("agof", data, "");
		
		AppTracking.getInstance().trackPage(agofName, pagePath);
	}
	
	
	
	
	//********************************************************************************************************	
	// Host callbakcs
	//********************************************************************************************************	
	private void requestData(String url)
	{
		showLoadingLayer();
		
		requestJsonObject(url);
	}
	
    
	@Override
	protected void requestJsonObjectCallback(JSONObject object)
	{
		// A null response, or an "error" flag that is true or missing, shows the error layer; the
		// loading layer is hidden only on success.
		if (object == null)
		{
			showErrorLayer();
		}
		else
		{
			boolean isError = AppData.getJsonBool("error", object, true);
			if (isError)
			{
				showErrorLayer();
			}
			else
			{
				// data has to be stored first, because setupContent builds the adapter and the ad
				// targeting from it.
				data = object;
				setupContent();
				hideLoadingLayer();
			}
		}
	}
	
    
	private void setupContent()
	{
		setupDiashowPager();
		
		// onPageSelected does not fire for the initial page, so the counter is set to the
		// current page here.
		updateDiashowPosition(pager.getCurrentItem() + 1);
		
		// With itemsMaxPos 5, six or more slides trigger the ad request; five or fewer never show
		// an ad.
		if (this.diashowPageAdapter.getSize() > this.itemsMaxPos)
		{
			requestDiashowAd();
		}
	}
	
	
	private void setupDiashowPager()
	{
		// The adapter and the touch listener are set up only once; later starts keep the existing
		// adapter.
		if (diashowPageAdapter == null)
		{
			pager = (ViewPager)findViewById(R.id.viewPager);
			diashowPageAdapter = new DiashowPageAdapter(getSupportFragmentManager(), data);
			pager.setAdapter(diashowPageAdapter);
		
			findViewById(R.id.viewPager).setOnTouchListener(diashowTouchListener);
		}
		
		
		// Setting the listener again replaces the previous one, so repeated calls do not stack
		// listeners.
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() 
		{
	        @Override
	        public void onPageSelected(int position) 
	        {
	        	actualDiashow = position;
	        	updateDiashowPosition(position + 1);
	        }
		});
    }
	
	
	private void toggleDisplay()
	{
		displayInformation = !displayInformation;
		
		for (DiashowFragment fragment : fragments)
		{
			fragment.displayInformation(displayInformation);
		}
		
		RelativeLayout headerContainer = (RelativeLayout)findViewById(R.id.toolbar_base);
		// INVISIBLE, unlike GONE, keeps the toolbar's space in the layout.
		headerContainer.setVisibility(displayInformation ? View.VISIBLE : View.INVISIBLE);
	}
	
	
	
	
	//********************************************************************************************************	
	// Image pager adapter
	//********************************************************************************************************	
	private class DiashowPageAdapter extends FragmentPagerAdapter 
	{
	    
		/**
		 * The response object given at construction; slides are read from its "content" array.
		 */
		private JSONObject data;
		/**
		 * Pager index of the ad page, -1 while no ad is inserted; set by checkAdReady.
		 */
		private int adPos = -1;
		private View adView = null;
		

        public DiashowPageAdapter(FragmentManager fragmentManager, JSONObject data) 
        {
        	super(fragmentManager);
	       
        	this.data = data;
        }
        

		public void setAdPos(int pos)
		{
			adPos = pos;
		}
		

		public void setAdView(View adView)
		{
			this.adView = adView;
		}
		

		/**
		 * Slide count plus one once the ad page is inserted; a missing "content" counts as zero
		 * slides.
		 */
		@Override
		public int getCount()
		{
			int dataCount = 0;
			
			try
			{
				if (data != null && data.has("content"))
				{
					JSONArray items = data.getJSONArray("content");
					dataCount = items.length();
				}
			
				if (adPos != -1)
				{
					dataCount++;
				}
			}
			catch (Exception e)
			{
			}
			
			return dataCount;
		}

        
        @Override
        public Fragment getItem(int position)
        {
        	DiashowFragment fragment = null;
        	
        	// The ad page gets a marker object whose type is "ad", together with the shared ad
        	// view, instead of a slide.
        	if (position == adPos)
        	{	
        		JSONObject adObject = null;
        		
    			try
    			{
    				adObject = new JSONObject("{\"type\":\"ad\"}");
    			}
    			catch (JSONException e)
    			{
    			}
    			
    			fragment = DiashowFragment.newInstance(adObject, adView);
        	}
        	else
        	{
            	JSONObject item = null;
            	
    			try
    			{
    				int dataPos = position;
    				// Pages after the ad map to the previous content index: with adPos 5, pager
    				// index 6 shows content item 5.
    				if (adPos != -1 && position > adPos)
    				{
    					dataPos--; // subtract ad
    				}
    				
    				item = data.getJSONArray("content").getJSONObject(dataPos);
    			}
    			catch (JSONException e)
    			{
    			}
    			
    			fragment = DiashowFragment.newInstance(item, displayInformation);
        	}
    		
    		// Every created fragment, the ad page included, is recorded for toggleDisplay;
    		// destroyItem drops it again.
    		fragments.add(fragment);
    		
    	    return fragment;
        }
        
        
		/**
		 * Removes the fragment from its manager in its own transaction instead of calling super,
		 * which would only detach it; a page that comes back is then built again through getItem.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object)
		{
		    DiashowFragment fragment = (DiashowFragment)object;
			fragments.remove(fragment);
			
		    Fragment titleFragment = (Fragment) object;
			android.support.v4.app.FragmentManager manager = titleFragment.getFragmentManager();
		    android.support.v4.app.FragmentTransaction trans = manager.beginTransaction();
		    trans.remove(titleFragment);
		    trans.commit();
		}
        
		
		/**
		 * Slide count without the ad page; used for the counter and for the ad threshold.
		 */
		public int getSize()
		{
			int dataCount = 0;
			
			try
			{
				if (data != null && data.has("content"))
				{
					JSONArray items = data.getJSONArray("content");
					dataCount = items.length();
				}
			
			}
			catch (Exception e)
			{
			}
			
			return dataCount;
		}
	}
	
	
	//********************************************************************************************************	
	// Button callbakcs
	//********************************************************************************************************	
	@Override
	protected void shareRequested()
	{
		// actualDiashow is the zero-based pager index; past the ad it is shifted back to the
		// content index, so with itemsMaxPos 5 index 7 shares content item 6.
		int pos = actualDiashow;
		
		// Werbung entfernt
		if (adReady && actualDiashow > itemsMaxPos)
		{
			pos -= 1;
		}
		
		try
		{
			// Any JSON failure, such as a missing array or an index past its end, drops the share
			// without feedback.
			JSONObject obj = data.getJSONArray("content").getJSONObject(pos);
			
			String iText = AppData.getJsonString("text", obj);
			String iImage = AppData.getJsonString("image", obj);
			
			String urlLong = url.replace("/mobile/", "/");
			urlLong = urlLong.replace(".xml", ".html");
			

		    Intent sendIntent = new Intent();
		    
		    sendIntent.setAction(Intent.ACTION_SEND);
		    // The slide text becomes the subject, and the image address becomes the shared text.
		    sendIntent.putExtra(Intent.EXTRA_SUBJECT, iText);
		    sendIntent.putExtra(Intent.EXTRA_TEXT, iImage);
		    sendIntent.setType("text/plain");
		    startActivity(Intent.createChooser(sendIntent, "Diashow teilen"));
		}
		catch (Exception e)
		{
		}
		
		
	}
	
	
	//********************************************************************************************************	
	// Ad handling
	//********************************************************************************************************	

	private void checkAdReady()
	{
		// Runs at most once, since updateDiashowPosition stops calling it once adReady is set. If
		// the user is at or past itemsMaxPos, the slot moves to actualPos + 1: on page 7 with
		// itemsMaxPos 5 it becomes 8, so the ad sits two pages ahead.
		if (adGoogleReady && !adReady)
		{
			adReady = true;
			
			if (actualPos >= this.itemsMaxPos)
			{
				this.itemsMaxPos = actualPos + 1;
			}
			
			this.diashowPageAdapter.setAdPos(this.itemsMaxPos);
			this.diashowPageAdapter.setAdView(diashowAd);
			// Makes the pager read the new count, which is one higher.
			this.diashowPageAdapter.notifyDataSetChanged();
		}
	}
	
	
	
    private void requestDiashowAd()
    {
    	String league = "";
    	String sport = "default";
    	try
    	{
    		// Sport and league from "dimensions" target the ad; on any read error both fall back
    		// to "default" and "".
    		if (data.has("dimensions") == true)
    		{
    			JSONObject dim = data.getJSONObject("dimensions");
    			sport = dim.has("sport") ? dim.getString("sport") : sport;
    			league = dim.has("league") ? dim.getString("league") : league;
    		}
    	}
    	catch (Exception e)
    	{
    		// default daten
    		sport = "default";
    		league = "";
    	}
    	
    	
    	diashowAd = new PublisherAdView(this);
    	
    	AD_UNIT_ID = AppData.getInstance().getSemUnitId(sport, league);
    	diashowAd.setAdUnitId(AD_UNIT_ID);
    	String adSizes = AppData.getInstance().getSemAdSizes("rectangle");
    	// Sizes come as comma-separated "WxH" pairs, so "300x250,320x50" yields two AdSize
    	// entries.
    	String[] sizes = adSizes.split(",");
    	
    	List<AdSize> sizeList = new ArrayList<AdSize>();
    	for (int i = 0; i < sizes.length; i++)
    	{
    		String[] dim = sizes[i].split("x");
    		int width = Integer.parseInt(dim[0]);
    		int height = Integer.parseInt(dim[1]);
    		
    		sizeList.add(new AdSize(width, height));
    	}
    	diashowAd.setAdSizes(sizeList.toArray(new AdSize[sizeList.size()]));
    	

    	
    	// Only load and failure matter here: they set or clear adGoogleReady, which checkAdReady
    	// reads on the next page change.
    	diashowAd.setAdListener(new AdListener() 
		{
			@Override
			public void onAdLoaded() 
			{
				diashowAdLoaded();
			}

		    @Override
		    public void onAdFailedToLoad(int errorCode) 
		    {
		    	diashowAdFailed(errorCode);
		    }
		    
		    @Override
		    public void onAdClosed() 
		    {
		    }

		    @Override
		    public void onAdLeftApplication() 
		    {
		    }

		    @Override
		    public void onAdOpened() 
		    {
		    }
		});
    	
    	String position = "rectangle";
    	PublisherAdRequest publisherAdRequest = AppData.getInstance().getSemAdRequest(position, sport, league, "");
    	
    	// Loading is asynchronous; the result arrives through the listener above.
    	diashowAd.loadAd(publisherAdRequest);

    	AppData.getInstance().logAds("REQUEST     ID:Diashow    and unitId:" + AD_UNIT_ID + " and keywords:" + keywords);
    }
    

	private void diashowAdLoaded() 
	{
		AppData.getInstance().logAds("SUCCESS  & TRACK       ID:Diashow    and unitId:" + AD_UNIT_ID + " and SUCCESS");
		AppTracking.getInstance().trackEvent(AppTracking.EVENT_AD_CALLBACK, "LOADED:" + AD_UNIT_ID, keywords);
		// The ad page is not shown yet; the next page change inserts it.
		adGoogleReady = true;
	}
	

	private void diashowAdFailed(int errorCode) 
	{
    	String error = "";
    	// Codes other than the four listed leave the name empty in the log and tracking event.
    	switch (errorCode)
    	{
    		case PublisherAdRequest.ERROR_CODE_INTERNAL_ERROR:
    		{
    			error = "ERROR_CODE_INTERNAL_ERROR";
    		}
    		break;
    		
    		case PublisherAdRequest.ERROR_CODE_INVALID_REQUEST:
    		{
    			error = "ERROR_CODE_INVALID_REQUEST";
    		}
    		break;
    		
    		case PublisherAdRequest.ERROR_CODE_NETWORK_ERROR:
    		{
    			error = "ERROR_CODE_NETWORK_ERROR";
    		}
    		break;
    		
    		case PublisherAdRequest.ERROR_CODE_NO_FILL:
    		{
    			error = "ERROR_CODE_NO_FILL";
    		}
    		break;
    		
    	}
    	

    	AppData.getInstance().logAds("FAIL        ID:Diashow    and unitId:" + AD_UNIT_ID + " and errorCode:" + error);
    	AppTracking.getInstance().trackEvent(AppTracking.EVENT_AD_CALLBACK, error + ":" + AD_UNIT_ID, keywords);
    	// Clearing the flag does not remove an ad page that checkAdReady has already inserted.
    	adGoogleReady = false;
	}

	
}
