/*
 * Shows a scrollable list of articles, videos or picture shows for one section, loaded as JSON
 * from a URL chosen by the intent's "id" extra. onStart calls setupPage, which on the first start
 * derives the list type and title from intent extras and calls requestData; later starts reload
 * instead. The reply lands in requestDataCallback or requestJsonObjectCallback, which store it in
 * data and run setupContent, where plugin and inline ad rows are spliced into the content array
 * before the adapter gets it. Row taps route to article, picture-show, video or live pages, and
 * the scroll index is kept in the intent extras from onStop until the next content load.
 */
package com.calrotec.mobileclient;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.androidquery.callback.AjaxStatus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ArticleList extends AppPage {
	
	/**
	 * Chosen in setupPage from the id extra; it selects the ad page name, the plugin rows and the
	 * interstitial targeting.
	 */
	public enum ArticleListType {
		HOME,
		VIDEOS,
		DIASHOW,
		NEWS
	}
	
	private ArticleListType listType;
	/**
	 * Section id from the intent: empty means the home list, "videos" and "diashows" are special,
	 * and any other value is formatted into the news URL.
	 */
	private String id;
	/**
	 * Last response; it stays null until the first callback, which is how setupPage tells a first
	 * start from a return.
	 */
	private JSONObject data = null;
	/**
	 * Built once in setupPage and reused; setupContent hands it the spliced rows.
	 */
	private ArticleListAdapter listAdapter = null;

	@Override
  protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
		try {
	    setContentView(R.layout.article_list);
		} catch (Exception e) {
			// A layout failure is only tracked, so the activity carries on without its views.
			AppTracking.getInstance().trackEvent("Crash", "ArticleList.onCreate", e.getMessage());
		}
  }
	
	@Override
  protected void onDestroy() {
		if (listAdapter != null) {
			listAdapter = null;
		}
		super.onDestroy();
  }
	
	@Override
	public void onStop() {
		// Save the scroll index before stopping so resetListPosition can restore it after the next
		// load.
		storeListPosition();
		super.onStop();
	}
	
	/**
	 * Scrolls the list to the index stored under scrollVal; without that key nothing moves, and
	 * any exception is ignored.
	 */
	private void resetListPosition() {
		try {
			Bundle bundle = getIntent().getExtras();
			if (bundle.containsKey("scrollVal")) {
				int scrollVal = getIntent().getIntExtra("scrollVal", 0);
				ListView listView = (ListView) findViewById(R.id.article_list_view);
				listView.setSelection(scrollVal);
			}
		}
		catch (Exception e) {
			
		}
	}
	
	/**
	 * Writes the first visible row index into this activity's own intent, which persists while the
	 * activity is stopped and started again; any exception is ignored.
	 */
	private void storeListPosition() {
		try {
			ListView listView = (ListView) findViewById(R.id.article_list_view);
			int scrollVal = listView.getFirstVisiblePosition();
			Bundle bundle = getIntent().getExtras();
			if (bundle.containsKey("scrollVal")) {
				getIntent().removeExtra("scrollVal");
			}
			getIntent().putExtra("scrollVal", scrollVal);
		}
		catch (Exception e) {
			
		}
	}
	
	@Override
  protected void onResume() {
	    super.onResume();
  }
	
	@Override
  protected void onStart() {
	    super.onStart();
	    // setupPage starts either the first request or a reload each time the activity becomes
	    // visible.
	    setupPage();
		AppData.setupInterrogareLib(this);
  }
	
	@Override
	protected void reloadRequested() {
		// The adapter is told first, then a fresh request replaces the data.
		if (listAdapter != null) {
			listAdapter.reloadRequested();
		}
		requestData();
	}
	
	private void setupPage() {
		// Only the first start reads the extras; once a response is stored, a start reloads
		// instead.
		if (data == null) {
			
			id = getIntent().hasExtra("id") ? getIntent().getStringExtra("id") : "";
			String title = getIntent().hasExtra("listType") ? getIntent().getStringExtra("listType") : "";
			String subtitle = getIntent().hasExtra("listSubtype") ? getIntent().getStringExtra("listSubtype") : "";
			
			if (id == null || id.isEmpty())
				id = "";
			
			if (title == null || title.isEmpty())
				title = getString(R.string.str_home);
			
			if (subtitle == null || subtitle.isEmpty())
				subtitle = "";
			
			// id "" gives HOME, "videos" VIDEOS, "diashows" DIASHOW, and anything else, such as
			// "tennis", NEWS.
			if (id.isEmpty())
				listType = ArticleListType.HOME;
			else if (id.equals("videos"))
				listType = ArticleListType.VIDEOS;
			else if (id.equals("diashows"))
				listType = ArticleListType.DIASHOW;
			else
				listType = ArticleListType.NEWS;
			
			if (subtitle.isEmpty())
				setPageTitle(title.toUpperCase());
			else
				setPageTitle(title.toUpperCase(), subtitle);
			
			requestData();
		}
		else {
			reloadRequested();
		}
		
		// The adapter and its click listener are set up only once, even though setupPage runs on
		// every start.
		if (listAdapter == null) {
			final ListView listView = (ListView) findViewById(R.id.article_list_view);
			listAdapter = new ArticleListAdapter(this);
			listView.setAdapter(listAdapter);
			listView.setClickable(true);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
					
					JSONObject itemData = listAdapter.getDataForCall(position);
					ArticleListAdapter.CellType cellType = listAdapter.getCellType(position);
                    
					// Ad rows ignore taps.
					if (AppData.getJsonString("type", itemData, "none").equals("ad"))
						return;
					
                    // The cell type follows getCellType's priority, so a row marked both video and
                    // diashow opens the video page.
                    switch (cellType) {
                    	case ARTICLE: {
                    		AppData.requestArticlePage(itemData.toString(), false);
                    		break;
                    	}
                    	case DIASHOW: {
                    		AppData.requestDiashowPage(itemData.toString(), false);
                    		break;
                    	}
                    	case VIDEO: {
                    		AppData.requestVideoPage(itemData.toString(), false);
                    		break;
                    	}
                    	case LIVE: {
							// A missing or non-numeric feederid opens the live list.
							String feederId = AppData.getJsonString("feederid", itemData, "0");
							int feederNum = 0;
							try {
								feederNum = Integer.parseInt(feederId);
							} catch (NumberFormatException e) {}
							// Example: feederid "12" opens the live page with {"id":"12"}, while
							// "0" or a negative number also falls to the live list with the whole
							// row.
							if (feederNum > 0)
								AppData.requestLivePage("{\"id\":\"" + feederId + "\"}", false);
							else
								AppData.requestLiveListPage(itemData.toString(), false);
                    		break;
                    	}
                    }
					
					
                }
			});
		}
	}
	
	/**
	 * Swaps the error layer for the loading layer and requests the URL for the current id; the
	 * reply goes to the method named by the string "requestDataCallback", so renaming that method
	 * breaks the callback.
	 */
	private void requestData() {
		String url = "";
		hideErrorLayer();
		showLoadingLayer();
		if (id.isEmpty())
			url = AppData.getInstance().getUrl("home");
		else if (id.equals("videos"))
			url = AppData.getInstance().getUrl("videos");
		else if (id.equals("diashows"))
			url = AppData.getInstance().getUrl("diashows");
		else
			url = String.format(AppData.getInstance().getUrl("news"), id);
		
		ajaxRequest("ArticleList", url, this, "requestDataCallback");
		
		AppData.logGetUrl("ArticleList: " + url);
	}
	
	/**
	 * Only this path requests the interstitial; requestJsonObjectCallback updates the list and
	 * tracking without ads.
	 */
	public void requestDataCallback(String url, String result, JSONObject data, AjaxStatus status) {
		this.data = data;
        setupContent();
		trackPage();
        requestAds();
	}
	
	@Override
	protected void requestJsonObjectCallback(JSONObject data) {
		this.data = data;
		setupContent();
		trackPage();
	}
	
	protected void trackPage() {
		String agof = AppData.getJsonString("agof", data, "");
		// Example: id "tennis" tracks "news/tennis", while empty, "videos" and "diashows" track
		// "home", "videos" and "diashows"; the agof value comes from the response or is empty.
		String page = "news/" + id;
		if (id.isEmpty())
			page = "home";
		else if (id.equals("videos"))
			page = "videos";
		else if (id.equals("diashows"))
			page = "diashows";
		AppTracking.getInstance().trackPage(agof, page);
	}
	
	private void requestAds() {
		requestInterstitial();
	}
	
	void requestInterstitial() {
		AppAdInterstitial ad = AppAdInterstitial.getInstance();
		// Slot positions come from the response's adposition value, else from a default string
		// with one entry per slot.
		String position = AppData.getJsonString("adposition", data, 
				"top-banner:1;" +
				"bottom-banner:1;" +
				"interstitial:1;" +
				"live-banner:1");
		
		// prepare targeting
		JSONObject targeting = new JSONObject();
		try {
			JSONObject dimensions = null;
			// Home uses fixed sport "home" and empty league; other lists use the response's
			// dimensions, with sport defaulting to "default" and league to "" when a key is
			// absent.
			if (listType == ArticleListType.HOME) {
				dimensions = new JSONObject();
				dimensions.put("sport", "home");
				dimensions.put("league", "");
				targeting.put("sport", "home");
				targeting.put("league", "");
			}
			else {
				if (data.has("dimensions")) {
					dimensions = data.getJSONObject("dimensions");
				}
			}
			targeting.put("somType", "interstitial");
			targeting.put("dimensions", dimensions);
			if (dimensions != null) {
				targeting.put("sport", dimensions.has("sport") ? dimensions.getString("sport") : "default");
				targeting.put("league", dimensions.has("league") ? dimensions.getString("league") : "");
			}
		} catch (Exception e) {
			e.getLocalizedMessage();
		}
		
		// send ad request by ad object
		ad.newRequest(targeting, position);
		ad.request(this);
	}
	
	private void setupContent() {
		
		JSONArray content = null;
		
		if (data != null) {
			content = AppData.getJsonArray("content", data);
		}
		
		hideLoadingLayer();
		// A null response or an empty content array shows the error layer and leaves the adapter's
		// rows unchanged.
		if (content == null || content.length() < 1) {
			showErrorLayer();
		} else {
			String keywords = AppData.getJsonString("keywords", data);
			JSONObject dimensions = AppData.getJsonObject("dimensions",data);
			// Plugins go in before ads, so configured ad positions count the plugin row.
			content = setupPlugins(content);
			JSONArray adjustedContent = setupListInlineAd(content, keywords, dimensions);
			listAdapter.setAdaptorKeywords(keywords);
			listAdapter.setData(adjustedContent);
		}
		
		// Restoring after setData lets the saved index apply to the new rows.
		resetListPosition();
	}
	
	/**
	 * Copies the rows, picks an ad page name from the list type (for NEWS, from the cat1 keyword)
	 * and inserts that page's configured ad items, each carrying the dimensions.
	 */
	private JSONArray setupListInlineAd(JSONArray input, String keywords, JSONObject dimensions) {
		ArrayList<JSONObject> result = new ArrayList<JSONObject>();
		
		try {
			for (int i = 0; i < input.length(); i++) {
				result.add(input.getJSONObject(i));
			}
		} catch (Exception e) {}
		
		// setup empty ad cell variables
		String pagename = "";
		
		SpoxLeagues sportId = SpoxLeagues.sl_unknown;
		String adkeywords = AppData.getKeyword(keywords, "cat1");
		
		switch (listType) {
			case HOME: {
				pagename = "home";
				break;
			}
			case DIASHOW: {
				pagename = "diashows-list";
				break;
			}
			case VIDEOS: {
				pagename = "videos-list";
				break;
			}
			case NEWS: {
				// Example: cat1 "bl2" gives sl_bl2 and page "article-list-football"; an unlisted
				// keyword, or "ms", which has no page case below, keeps "article-list-moresport".
				switch (adkeywords) {
					case "wm2018": sportId = SpoxLeagues.sl_wm2018; break;
					case "em2016": sportId = SpoxLeagues.sl_em2016; break;
					case "dfb-team": sportId = SpoxLeagues.sl_dfb_team; break;
					case "cl": sportId = SpoxLeagues.sl_cl; break;
					case "el": sportId = SpoxLeagues.sl_el; break;
					case "dfb-pokal": sportId = SpoxLeagues.sl_dfb_pokal; break;
					case "3liga": sportId = SpoxLeagues.sl_3liga; break;
					case "bl2": sportId = SpoxLeagues.sl_bl2; break;
					case "bl": sportId = SpoxLeagues.sl_bl; break;
					case "int": sportId = SpoxLeagues.sl_int; break;
					case "nba": sportId = SpoxLeagues.sl_nba; break;
					case "handball": sportId = SpoxLeagues.sl_handball; break;
					case "tennis": sportId = SpoxLeagues.sl_tennis; break;
					case "golf": sportId = SpoxLeagues.sl_golf; break;
					case "f1": sportId = SpoxLeagues.sl_f1; break;
					case "ms": sportId = SpoxLeagues.sl_ms; break;
					case "mlb": sportId = SpoxLeagues.sl_mlb; break;
				}
				pagename = "article-list-moresport";
				switch (sportId) {
					case sl_bl: {
						pagename = "article-list-bundesliga";
						break;
					}
					case sl_dfb_team:
					case sl_cl:
					case sl_bl2:
					case sl_dfb_pokal:
					case sl_el:
					case sl_3liga:
					case sl_em2016:
					case sl_int:
					case sl_wm2018: {
						pagename = "article-list-football";
						break;
					}
					case sl_nba: {
						pagename = "article-list-nba";
						break;
					}
					case sl_handball: {
						pagename = "article-list-handball";
						break;
					}
					case sl_tennis: {
						pagename = "article-list-tennis";
						break;
					}
					case sl_golf: {
						pagename = "article-list-golf";
						break;
					}
					case sl_f1: {
						pagename = "article-list-motorsport";
						break;
					}
					case sl_mlb: {
						pagename = "article-list-mlb";
						break;
					}
				}
				break;
			}
		}
		
		// setup ads
		if (!pagename.isEmpty()) {
			// Ads are added only when the setting "page,<pagename>,ads-active" is true, e.g.
			// "page,home,ads-active".
			if (AppData.getInstance().getSettingsBool("page," + pagename + ",ads-active", false)) {
				JSONArray sadsettings = AppData.getInstance().getSettingsArray("page," + pagename + ",ads");
				
				// Items go in in settings order into the growing list, so each pos counts rows and
				// ads already inserted; a pos past the end or a missing pos throws and only that
				// item is skipped.
				for (int f = 0; f < sadsettings.length(); f++) {
					try {
						
						JSONObject sadsettingsitem = sadsettings.getJSONObject(f);
						int sadpos = sadsettingsitem.getInt("pos");
						
						if (pagename.equals("home")) {
							JSONObject sadsettingsitemdimensions = new JSONObject();
							sadsettingsitemdimensions.put("sport", "home");
							sadsettingsitemdimensions.put("league", "");
							
							// home dimensions also apply to the following ad items
							dimensions = sadsettingsitemdimensions;
						}
						
						sadsettingsitem.put("dimensions", dimensions);
						result.add(sadpos, sadsettingsitem);
						
					} catch (Exception e) {}
				}
			}
		}
		
		return new JSONArray(result);
	}
	
	/**
	 * Adds a web-plugin row to the home list when its setting is active, at the configured
	 * position (default 2, the third row); other list types pass through unchanged.
	 */
	private JSONArray setupPlugins(JSONArray input) {
		ArrayList<JSONObject> result = new ArrayList<JSONObject>();
		
		try {
			for (int i = 0; i < input.length(); i++) {
				result.add(input.getJSONObject(i));
			}
		} catch (Exception e) {}
		
		switch (listType) {
			case HOME: {
				try {
					if (AppData.getInstance().getSettingsBool("page,home,dazn-plugin,active", false)) {
						String daznUrl = AppData.getInstance().getSettingsString("page,home,dazn-plugin,url", "");
						int daznPos = AppData.getInstance().getSettingsInt("page,home,dazn-plugin,position", 2);
						// The URL is pasted into JSON text, so a value that breaks parsing throws
						// and no plugin is added, as does a position past the end of the list.
						String pluginData = "{\"type\":\"web-plugin\",\"url\":\"" + daznUrl + "\"}";
						JSONObject pluginObject = new JSONObject(pluginData);
						result.add(daznPos, pluginObject);
					}
				} catch (Exception e) {}
				break;
			}
			default: {
				
			}
		}
		
		return new JSONArray(result);
	}
}
