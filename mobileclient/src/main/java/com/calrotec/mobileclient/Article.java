/*
 * Shows one news article as an activity: it loads the league's article list, then the article
 * itself, and renders the article as a stack of WebViews built from raw HTML templates. The page
 * also carries recommended links, a sponsored recommendation block, a comment counter, ads and
 * share actions. Control starts in setup: the list request's callback starts the article request,
 * and that request's callback builds the page. Reloads and horizontal swipes re-run the same
 * article request with new identifiers. The webs list holds each WebView this page adds to the
 * layout, so every rebuild can detach them first. Link taps inside the WebViews are intercepted
 * and dispatched by generated host names to native handlers.
 */
package com.calrotec.mobileclient;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.androidquery.callback.AjaxStatus;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity page that is also its own gesture listener. Only onDown carries logic, and the swipe
 * itself is measured in onTouchUp from the start point recorded on the down event.
 */
public class Article extends AppPage implements GestureDetector.OnGestureListener {
	
    /**
     * Share targets accepted by shareRequested(int). Any other value, including the 0 that the
     * floating button and the toolbar action pass, opens the system chooser.
     */
    public static final int SHARE_TWITTER = 1;
    public static final int SHARE_FACEBOOK = 2;
    public static final int SHARE_WHATSAPP = 3;
    public static final int SHARE_EMAIL = 4;

    /**
     * News-type items of the league list, in list order. articlePos indexes into this list, and
     * swipes move through it.
     */
    private List <JSONObject> articleListDataFiltered = new ArrayList<>();
    private JSONObject articleListData;
    private String articleUrl;
    private String etag;
    private String contentId;
    private JSONObject articleData;
    /**
     * Index of the shown article in articleListDataFiltered. It is set only when
     * getArticleListPosition finds a match, or moved by a swipe; otherwise it keeps its old value,
     * 0 at first.
     */
    private int articlePos;
    private String league;
    private int articleRequestCount = 0;
    private String  articleUrlRequested = "";
    /**
     * Every WebView this page has attached to the layout, kept so that clearWebs can detach them
     * before a rebuild.
     */
    private ArrayList<WebView> webs = new ArrayList<>();

    /**
     * HTML format strings loaded from raw resources and filled with String.format, so a literal
     * percent sign inside a template must be written as %%.
     */
    private String tplHeader;
    private String tplHeader2;
    private String tplContent;
    private String tplTable;
    private String tplFooter;
    private String tplMoreRecommended;
    private String tplMore;
    private String tplTaboolaAds;
    private String tplTaboolaAd;
    private String  numberOfComments;

    /**
     * isTabolaVisibilityNotify records that the recommendation block has been seen, even before
     * its data arrived. The Done flag limits the notice to one per loaded article. Both flags are
     * reset when a new article response arrives.
     */
    private boolean isTabolaVisibilityNotify = false;
    private boolean isTabolaVisibilityNotificationDone = false;
    public JSONObject taboolaData = null;

    /**
     * Raw screen coordinates and time of the last down event, used by onTouchUp to measure a
     * swipe.
     */
    private float touchStartX, touchStartY;
    private long  touchStartTime;
    /**
     * Created once the article is found in the filtered list. While it is set, its result replaces
     * the value that dispatchTouchEvent returns.
     */
    private GestureDetector detector = null;

    /**
     * Any exception during layout inflation or setup is reported as a crash event instead of
     * propagating, so the activity stays open in whatever state setup reached.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.article);
            setup();
        } catch(Exception e) {
            AppTracking.getInstance().trackEvent("Crash", "Article.onCreate", e.getMessage());
        }
    }
	
	/**
	 * articleData is only set by the first article response, and that response's callback already
	 * tracks the page and requests ads. This branch therefore repeats tracking and ads only when
	 * the activity is started again later.
	 */
	@Override protected void onStart() {
        super.onStart();
        if(articleData != null) {
            trackPage();
            requestAds();
        }
	}
	
	/**
	 * Releases the detector, the list and all attached WebViews before the base class tears down.
	 */
	@Override protected void onDestroy() {
        if(detector != null) {
            detector = null;
        }
        articleListDataFiltered.clear();
        clearWebs();
		super.onDestroy();

	}

    @Override
    protected void reloadRequested(){
        // Asks the server again using the current identifiers; the reply goes to the reload
        // callback, which rebuilds the page without reloading the list.
        requestReloadArticle();
    }

    @Override
    protected void shareRequested(){
        shareRequested(0);
    }

    /**
     * Builds the share text from the loaded article and sends it to one app or to the chooser. It
     * does nothing before the first article response. The web link is derived from the feed URL,
     * so a path like /mobile/de/a.xml becomes /de/a.html. If only the URL is missing, the title is
     * kept and the link stays empty.
     */
    protected void shareRequested(int shareTarget) {
        if(articleData == null) {
            return;
        }
        String articleTitle = "";
        String articleLink = "";
        try {
            articleTitle = AppData.getJsonString("content,headline", articleData);
            articleLink = AppData.getJsonString("content,url", articleData)
                .replace("/mobile/", "/")
                .replace(".xml", ".html");
        } catch(Exception e) {
        }
        // Set when the target needs no specific app or cannot be reached; the chooser is then
        // shown below.
        boolean doDefault = false;
        try {
            Intent intent;
            // Facebook and Twitter are addressed by explicit activity class, WhatsApp only by
            // package. An app that is not installed raises ActivityNotFoundException, which falls
            // through to the chooser.
            switch (shareTarget) {
                case SHARE_FACEBOOK:
                    intent = new Intent(Intent.ACTION_SEND);
                    intent.setClassName("com.facebook.katana", "com.facebook.katana.ShareLinkActivity");
                    intent.putExtra(Intent.EXTRA_SUBJECT, articleTitle);
                    intent.putExtra(Intent.EXTRA_TEXT, articleLink);
                    startActivity(intent);
                    break;
                case SHARE_TWITTER:
                    intent = new Intent(Intent.ACTION_SEND);
                    intent.setClassName("com.twitter.android", "com.twitter.android.composer.ComposerActivity");
                    intent.putExtra(Intent.EXTRA_SUBJECT, articleTitle);
                    intent.putExtra(Intent.EXTRA_TEXT, articleLink);
                    startActivity(intent);
                    break;
                case SHARE_WHATSAPP:
                    intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.setPackage("com.whatsapp");
                    intent.putExtra(Intent.EXTRA_SUBJECT, articleTitle);
                    intent.putExtra(Intent.EXTRA_TEXT, articleLink);
                    startActivity(intent);
                    break;
                case SHARE_EMAIL:
                    doDefault = true;
                    break;
                default:
                    doDefault = true;
            }
        } catch (ActivityNotFoundException e) {
            doDefault = true;
        } catch (Exception e) {
            // WhatsApp only falls back to the chooser when the app is missing
            if(shareTarget == SHARE_WHATSAPP) {
                throw e;
            }
            doDefault = true;
        }
        // The chooser lists any app that accepts plain text. A failure to show it is ignored.
        if(doDefault){
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_SUBJECT, articleTitle);
                intent.putExtra(Intent.EXTRA_TEXT, articleLink);
                intent.setType("text/plain");
                startActivity(Intent.createChooser(intent, "Artikel teilen"));
            } catch(Exception e){
            }
        }
    }
	
	/*
	 * 	PRIVATE METHODS
	 */
    private void setup() {
        // Order matters here. Templates must be loaded before any page build, and the intent
        // fields, league above all, must be read before the list request puts the league into its
        // URL. The title stays blank until the article arrives.
        readHtmlTemplates();
        readIntentData();
        setPageTitle("", "");
        requestArticlesListData();
        setupScrollListener();
    }

    /**
     * Called after every build; registering again simply replaces the previous click listener.
     */
    private void setupShareButtonsActions(){
        findViewById(R.id.shareFloatBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Article.this.shareRequested(0);
            }
        });
    }

    /**
     * Each field is filled only while it is still null, so values set earlier keep priority.
     * feederid and feederurl serve as fallbacks when contentId or url are missing or empty, and a
     * missing league becomes "home". Intent data that fails to parse as JSON closes the activity.
     */
    private void readIntentData(){
        try {
            String intentData = getIntent().getStringExtra("intentData");
            JSONObject data = new JSONObject(intentData);
            if(articleUrl == null) {
                articleUrl = data.has("url") ? data.getString("url") : "";
            }
            if(etag == null) {
                etag = data.has("etag") ? data.getString("etag"): "";
            }
            if(league == null) {
                league = data.has("league") ? data.getString("league") : "home";
            }
            if(contentId == null) {
                contentId = data.has("contentId") ? data.getString("contentId") : "";
            }
            if(contentId == null || contentId.isEmpty()) {
                contentId = data.has("feederid") ? data.getString("feederid") : "";
            }
            if(articleUrl == null || articleUrl.isEmpty()) {
                articleUrl = data.has("feederurl") ? data.getString("feederurl") : "";
            }
        } catch(JSONException e) {
            finish();
        }
    }

    /**
     * For "home" the title is a fixed string resource; otherwise it is the article's thighline,
     * which defaults to the league key itself. The subtitle is the position text, for example
     * "3/12", or empty.
     */
    private void updateTitle(){
        title = league.equals("home") ? getString(R.string.article_title_no_league) : AppData.getJsonString("content,thighline", articleData, league);
        subtitle = getArticleListPosition();
        setPageTitle(title.toUpperCase(), subtitle);
    }

    /**
     * Loads each template only while its field is null, so repeated calls do no extra work.
     */
    private void readHtmlTemplates(){
        if(tplHeader == null) {
            tplHeader = getHtmlTemplate(R.raw.article_header);
        }
        if(tplHeader2 == null) {
            tplHeader2 = getHtmlTemplate(R.raw.article_header_2);
        }
        if(tplContent == null) {
            tplContent = getHtmlTemplate(R.raw.article_content);
        }
        if(tplTable == null) {
            tplTable = getHtmlTemplate(R.raw.article_table);
        }
        if(tplFooter == null) {
            tplFooter = getHtmlTemplate(R.raw.article_footer);
        }
        if(tplMore == null) {
            tplMore = getHtmlTemplate(R.raw.article_more);
        }
        if(tplMoreRecommended == null) {
            tplMoreRecommended = getHtmlTemplate(R.raw.article_more_recommended);
        }
        if(tplTaboolaAd == null) {
            tplTaboolaAd = getHtmlTemplate(R.raw.article_taboola_ad);
        }
        if(tplTaboolaAds == null) {
            tplTaboolaAds = getHtmlTemplate(R.raw.article_taboola_ads);
        }
    }
		
	/**
	 * The steps follow the page: title and position first, then the old WebViews are detached
	 * before new ones are added. After that come the asynchronous side requests, then the loading
	 * layer is hidden, and finally tracking and ads run.
	 */
	private void buildArticlePage(){
        updateTitle();
		clearArticlePage();
        buildWebs();
        buildRecommended();
        requestNumberOfComments();
        requestTaboolaAds();
        buildArticlePageDone();
        trackPage();
        requestAds();
	}

    /**
     * Tracks the article as "article/<cmsid>/<pagename>". For example, cmsid 42 and pagename sport
     * give "article/42/sport", and missing fields leave empty segments.
     */
    protected void trackPage(){
        String pagename = AppData.getJsonString("pagename", articleData, "");
        String cmsid = AppData.getJsonString("cmsid", articleData, "");
        String agof = AppData.getJsonString("agof", articleData, "");
        String extra = "article/" + cmsid + "/" + pagename;
        AppTracking.getInstance().trackPage(agof, extra);
    }

    private void buildArticlePageDone(){
        hideLoadingLayer();
        setupShareButtonsActions();
    }

    /**
     * Finds the article by comparing the last segment of its uri with each item's feederid; items
     * without a feederid compare as "-1". For example, uri "/news/123" gives "123", and a match at
     * index 2 of 12 items sets articlePos to 2, creates the detector and returns "3/12". No list,
     * no match, an empty segment or a JSON error returns "" and leaves articlePos unchanged.
     */
    private String getArticleListPosition(){
        String uri = AppData.getJsonString("uri", articleData, "");
        String id = AppData.getJsonString("content,id", articleData, "");
        String[] uriParts = uri.split("/");
        String currentArticleId = uriParts[uriParts.length - 1];
        try{
            if(articleListDataFiltered != null &&
                    articleListDataFiltered.size() > 0 &&
                    !currentArticleId.isEmpty()) {
                for(int i = 0; i < articleListDataFiltered.size(); ++i) {
                    JSONObject item = articleListDataFiltered.get(i);
                    String nextFeederId = "";
                    String nextCmsId = "";
                    if(item.has("etag")) {
                        nextCmsId = item.getString("etag");
                    } else {
                        if(item.has("cmsid")) {
                            nextCmsId = item.getString("cmsid");
                        }
                    }
                    nextFeederId = item.has("feederid") ? item.getString("feederid") : "-1";
                    if(nextFeederId.equals(currentArticleId)) {
                        articlePos = i;
                        setupSwipeDetection();
                        return "" + (articlePos + 1) + "/" + articleListDataFiltered.size();
                    }
                }
            }
        } catch(JSONException e) {
        }
        return "";
    }

    private void setupSwipeDetection(){
        detector = new GestureDetector(this);
    }

    private void clearArticlePage(){
        clearWebs();
	}

    /**
     * Removes each WebView from its parent view without destroying it, then empties the list.
     */
    public void clearWebs(){
        for(WebView w : webs) {
            if(w != null) {
                try {
                    if(w.getParent() != null) {
                        ((ViewGroup) w.getParent()).removeView(w);
                    }
                }catch(Exception e) {
                }
            }
        }
        webs.clear();
    }

    /**
     * Renders the article into WebViews. The header image goes into content_top, the headline
     * block and body into content_bottom, and the second body half and author footer into
     * content_bottom2. Every template gets "100%" and "80%" as its first two arguments, followed
     * by its content.
     */
    private void buildWebs(){
        String
            dateText = "",
            headlineText = "",
            abstractText = "",
            contentText = "",
            authorText = "",
            imageText = ""
        ;
        // Fields are read in order; reading stops at the first missing one
        try {
            dateText = articleData.getJSONObject("content").getString("date");
            headlineText = articleData.getJSONObject("content").getString("headline").replace("%", "&perc;");
            abstractText = articleData.getJSONObject("content").getString("abstract").replace("%", "&perc;");
            contentText = articleData.getJSONObject("content").getString("text");
            authorText = articleData.getJSONObject("content").getString("author");
            imageText = articleData.getJSONObject("content").getString("image");
        } catch(Exception e) { }

        WebView headerWeb, headline2Web, contentWeb, wv;
        // Marker placed around each scrollable table block, so that one split yields text and
        // table pieces in document order.
        String separator = "___AE_C95_RP_SEPARATOR___";
        String divOpen = "<div class=\"scrollable\"><div class=\"scroller\"><table";
        String divClose = "</table></div></div>";
        headerWeb = createWeb(String.format(tplHeader, "100%", "80%", imageText), false);
        webs.add(headerWeb);
        ((ViewGroup) findViewById(R.id.content_top)).addView(headerWeb);
        headline2Web = createWeb(String.format(tplHeader2, "100%", "80%", "", headlineText, dateText, abstractText), false);
        webs.add(headline2Web);
        ((ViewGroup) findViewById(R.id.content_bottom)).addView(headline2Web);
        
        // For example, a paragraph, a table and another paragraph become three pieces: text,
        // table, text.
        String html = contentText.replace(divOpen, separator + divOpen).replace(divClose, divClose + separator);
        String[] pieces = html.split(separator);
        int piecesNum = pieces.length;
        // Without tables, the body is cut at paragraph ends into two halves around the inline ad
        // slot. With 9 parts, partsTop is 4, so parts 0 to 3 go above the slot and parts 4 to 8
        // below it. The second inline ad is requested only when the first half has more than 6
        // parts, which means the body splits into at least 14.
        if(piecesNum == 1){
            String spar = "</p>";
            String[] parts = pieces[0].split(spar);
            int partsTotal = parts.length;
            int partsTop = partsTotal >> 1;
            String content = "";
            for(int i = 0; i < partsTop; ++i) {
                content += parts[i] + spar;
            }
            contentWeb = createWeb(String.format(tplContent, "100%", "80%", content), false);
            webs.add(contentWeb);
            ((ViewGroup) findViewById(R.id.content_bottom)).addView(contentWeb);
            if(partsTop > 6) {
                requestInlineAd(2);
            }
            content = "";
            for(int i = partsTop; i < partsTotal; ++i) {
                content += parts[i] + spar;
            }
            contentWeb = createWeb(String.format(tplContent, "100%", "80%", content), false);
            webs.add(contentWeb);
            ((ViewGroup) findViewById(R.id.content_bottom2)).addView(contentWeb);
        } else {
            String tpl;
            // With tables, every piece goes into content_bottom in order. Table pieces use the
            // table template and the horizontally scrolling WebView.
            for(int i = 0; i < piecesNum; ++i) {
                String contentHtml = pieces[i];
                boolean isTable = contentHtml.contains(divOpen);
                if(isTable) {
                    tpl = tplTable;
                } else {
                    tpl = tplContent;
                }
                wv = createWeb(String.format(tpl, "100%", "80%", contentHtml), isTable);
                webs.add(wv);
                ((ViewGroup) findViewById(R.id.content_bottom)).addView(wv);
            }
        }
        wv = createWeb(String.format(tplFooter, "100%", "80%", authorText), false);
        webs.add(wv);
        ((ViewGroup) findViewById(R.id.content_bottom2)).addView(wv);
    }
	
	/**
	 * Reads a whole raw resource into a string. The buffer is sized from available() and filled by
	 * a single read, and ByteArrayOutputStream.toString() decodes the bytes with the platform
	 * default charset. Any error returns null.
	 */
	private String getHtmlTemplate(int resId){
		String htmlTemplate = null;
		try{
			InputStream headerTemplateStream = getResources().openRawResource(resId);
			byte[] buffer = new byte[headerTemplateStream.available()];
			headerTemplateStream.read(buffer);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			baos.write(buffer);
			baos.close();
			headerTemplateStream.close();
			htmlTemplate = baos.toString();
		} catch(Exception e) {
		}
		return htmlTemplate;
	}

    /**
     * Creates a WebView that shows the given HTML with caching off and JavaScript on. Scrollable
     * views, which are used for tables, decide on each move whether the gesture stays in the view
     * or passes to its parents.
     */
    private WebView createWeb(String html, boolean isScrollable){
        WebView web;
        if(isScrollable){
            web = new WebView(this){
                private float downXValue = 0;
                private float downYValue = 0;
                @Override
                public boolean onTouchEvent(MotionEvent ev) {

                    // Each move is compared with the previous event, not with the first touch, and
                    // the stored point is updated every time.
                    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                        downXValue = ev.getX();
                        downYValue = ev.getY();
                    }
                    if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                        float currentX = ev.getX();
                        float currentY = ev.getY();
                        float differenceX = currentX - downXValue;
                        float differenceY = currentY - downYValue;

                        // Absolute distances moved since the last event
                        if(differenceX < 0) {
                            differenceX *= -1;
                        }
                        if(differenceY < 0) {
                            differenceY *= -1;
                        }
                        downXValue = currentX;
                        downYValue = currentY;
                        // Check to see if the user swiped left/right or up/down
                        if (differenceY > differenceX) {
                            // Vertical movement: let the parent views intercept it
                            this.requestDisallowInterceptTouchEvent(false);
                            if(this.getParent() != null) this.getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            // Horizontal movement: keep the event in this view
                            this.requestDisallowInterceptTouchEvent(true);
                            if(this.getParent() != null) this.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    } else {
                        // Down, up and cancel all land here and clear the block, so every gesture
                        // starts with the parents allowed to intercept.
                        this.requestDisallowInterceptTouchEvent(false);
                        if(this.getParent() != null) this.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    return super.onTouchEvent(ev);
                }
            };
        } else {
            web = new WebView(this);
        }
        web.clearCache(true);
        web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        web.getSettings().setAppCacheMaxSize(0);
        web.getSettings().setAppCacheEnabled(false);
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setBuiltInZoomControls(false);
        RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        web.setLayoutParams(llp);
        web.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        web.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        web.getSettings().setLoadWithOverviewMode(true);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(url.startsWith("http://related_")) {
                    Article.this.relatedArticleTap(Integer.parseInt(url.substring(15, url.length() - 1)));
                } else if(url.startsWith("http://taboola_")) {
                    Article.this.taboolaAdTap(Integer.parseInt(url.substring(15, url.length() - 1)));
                } else {
                    if (url.toLowerCase().contains("www.newsportal.example/de/sport/diashows/")) {
                        Article.this.relatedDiashowTap(url);
                    } else {
                        Article.this.relatedLinkTap(url);
                    }
                }
                return true;
            }
        });
        web.clearCache(true);
        web.clearHistory();
        web.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        return web;
    }

    private void buildRecommended(){
        String title;
        JSONArray ja;
        int total;

        try {
            JSONObject rec = AppData.getJsonObject("content,recommendArticles", articleData);

            title = rec.getString("title");
            ja = rec.getJSONArray("articles");

            total = ja.length();
        } catch(Exception e){
            return;
        }

        if(total <= 0){
            return;
        }

        String html = "";
        JSONObject item;
        for(int i = 0; i < total; ++i){
            try {
                item = (JSONObject)ja.get(i);

                String headline = (String)item.get("headline");
                String imageUrl = (String)item.get("image");
                String articleUrl = String.format("http://related_%d/", i);
                html += String.format(tplMoreRecommended, articleUrl, imageUrl, headline);
            } catch(Exception e2){}
        }

        if(html != ""){
            WebView moreWeb = createWeb(String.format(tplMore, title, html), false);
            webs.add(moreWeb);
            ((LinearLayout) findViewById(R.id.contentRecommended)).addView(moreWeb);
        }
    }
	
	/*
	 * 	REQUESTS
	 */
    @Override
    protected void requestJsonObjectCallback(JSONObject json, String requestName){
        // Tracking replies need no handling, so every request name ends without effect.
        switch(requestName){
            case "taboolaTrackTap": break;
            case "taboolaTrackVisibility": break;
            default: break;
        }
    }

    /**
     * The league key is put into the configured news URL, while "home" has its own URL. The reply
     * arrives in requestArticlesListDataCallback, which then requests the article.
     */
    private void requestArticlesListData(){
        String url;
        switch(league){
            case "home": url = AppData.getInstance().getUrl("home"); break;
            default: url = String.format(AppData.getInstance().getUrl("news"), league);
        }
        AppData.logGetUrl("Article list: " + url);
        ajaxRequest("Article:ArticleList", url, this, "requestArticlesListDataCallback");
    }

    /**
     * Keeps only items whose display field, or type when display is absent, equals "news". A
     * malformed item or a null reply empties the list entirely, which leaves the article with no
     * position text. The article request always comes next, so the list is filled before
     * getArticleListPosition runs.
     */
    public void requestArticlesListDataCallback(String url, String data, JSONObject json, AjaxStatus status) {
        articleListData = json;
        articleListDataFiltered.clear();
        try {
            JSONArray articles = articleListData.getJSONArray("content");
            JSONObject item;
            String type;
            for(int i = 0; i < articles.length(); ++i) {
                item = articles.getJSONObject(i);
                type = item.has("display") ? item.getString("display") : item.getString("type");
                if(type.equals("news")) {
                    articleListDataFiltered.add(item);
                }
            }
        } catch(Exception e) {
            articleListDataFiltered.clear();
        }
        requestArticle();
    }

    /**
     * Chooses the lookup by priority: the content id first, then the etag, then the article URL,
     * each put into its configured endpoint format. Swipes change these fields before calling this
     * method.
     */
    private void requestArticle(){
        ++articleRequestCount;
        showLoadingLayer();
        if(contentId != null && !contentId.isEmpty()) {
            articleUrlRequested = String.format(AppData.getInstance().getUrl("getArticleById", "2.1"), contentId);
        } else if(etag != null && !etag.isEmpty()) {
            articleUrlRequested = String.format(AppData.getInstance().getUrl("getArticleByEtag", "2.1"), etag);
        } else {
            articleUrlRequested = String.format(AppData.getInstance().getUrl("getArticleByUrl", "2.1"), articleUrl);
        }
        AppData.logGetUrl("Article: " + articleUrlRequested);
        ajaxRequest("Article:Article", articleUrlRequested, this, "requestArticleCallback");
    }

    /**
     * A null reply shows the error page. Otherwise the URL from the response replaces articleUrl
     * and the whole page is rebuilt. The visibility flags are reset so that the new article can
     * send its notice once.
     */
    public void requestArticleCallback(String url, String data, JSONObject json, AjaxStatus status) {
        articleData = json;
        isTabolaVisibilityNotify = false;
        isTabolaVisibilityNotificationDone = false;
        if(articleData == null){
            showErrorPage(true);
        } else {
            try {
                articleUrl = articleData.getJSONObject("content").getString("url");
            } catch(Exception e) {
            }
            buildArticlePage();
            showErrorPage(false);
        }
    }

    /**
     * Same lookup as requestArticle, but the reply is handled by requestReloadArticleCallback.
     */
    private void requestReloadArticle(){
        ++articleRequestCount;
        showLoadingLayer();
        if(contentId != null && !contentId.isEmpty()) {
            articleUrlRequested = String.format(AppData.getInstance().getUrl("getArticleById", "2.1"), contentId);
        } else if(etag != null && !etag.isEmpty()) {
            articleUrlRequested = String.format(AppData.getInstance().getUrl("getArticleByEtag", "2.1"), etag);
        } else {
            articleUrlRequested = String.format(AppData.getInstance().getUrl("getArticleByUrl", "2.1"), articleUrl);
        }
        AppData.logGetUrl("Article: " + articleUrlRequested);
        ajaxRequest("Article:Article", articleUrlRequested, this, "requestReloadArticleCallback");
    }

    /**
     * Repeats the steps of buildArticlePage, then hides the error page.
     */
    public void requestReloadArticleCallback(String url, String data, JSONObject json, AjaxStatus status) {
        articleData = json;
        isTabolaVisibilityNotify = false;
        isTabolaVisibilityNotificationDone = false;
        if(articleData == null){
            showErrorPage(true);
        } else {
            try {
                articleUrl = articleData.getJSONObject("content").getString("url");
            } catch(Exception e) {
            }
            updateTitle();
            clearArticlePage();
            buildWebs();
            buildRecommended();
            requestNumberOfComments();
            requestTaboolaAds();
            buildArticlePageDone();
            trackPage();
            requestAds();
            showErrorPage(false);
        }
    }

    /**
     * Runs only when content.showComments is "yes" or absent. Calls the comments endpoint with the
     * article id and the arguments "0", "1" and "ASC", sending "-1" when the id is missing; the
     * count is read from RESULT_NUM in the reply.
     */
    private void requestNumberOfComments(){
        String showComments = AppData.getJsonString("content,showComments", articleData, "yes");
        if(!showComments.equals("yes")) {
            return;
        }
        String aid = AppData.getJsonString("content,id", articleData, "-1");
        String url = String.format(AppData.getInstance().getUrlNoVersion("article-comments"), aid, "0", "1", "ASC");
        AppData.logGetUrl("Article:numberOfComments list: " + url);
        ajaxRequest("Article:numberOfComments", url, this, "requestNumberOfCommentsCallback");
    }

    /**
     * The count is formatted without decimals through AppData.formatNumber. An unparsable value
     * shows "-" and an empty one stays empty. The floating comments button becomes visible in
     * every case and opens the comments list with the article's content object.
     */
    public void requestNumberOfCommentsCallback(String url, String data, JSONObject json, AjaxStatus status) {

        numberOfComments = AppData.getJsonString("RESULT_NUM", json, "");
        if(!numberOfComments.isEmpty()) {
            try {
                numberOfComments = AppData.formatNumber(Double.parseDouble(numberOfComments), 0);
            } catch(Exception e) {
                numberOfComments = "-";
            }
        }
        ((TextView)findViewById(R.id.commentsFloatCounter)).setText(numberOfComments);
        LinearLayout commentBtn = (LinearLayout)findViewById(R.id.commentsFloatBtn);
        commentBtn.setVisibility(View.VISIBLE);
        commentBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                JSONObject content = AppData.getJsonObject("content",articleData);
                if(content != null) {
                    AppData.requestArticleCommentsListPage(content.toString(), AppData.getJsonString("pagename", articleData, ""), false);
                }
            }
        });
    }

    /**
     * Requests sponsored recommendations for the article. The container is emptied and old data
     * dropped first, so a previous article's items never remain. The method stops when the setting
     * is off (it defaults to on) or when the article has no id or URL. The configured format
     * receives the API key, the article id, and the article URL rewritten from the mobile feed
     * path to the web page path.
     */
    private void requestTaboolaAds() {
        LinearLayout taboolaAds = (LinearLayout)findViewById(R.id.taboolaAds);
        if(taboolaAds != null) {
            taboolaAds.removeAllViews();
        }

        taboolaData = null;

        if(!AppData.getInstance().getSettingsBool("ad,inline,article,taboola,active",true)) {
            return;
        }
        String articleId, articleUrl;
        try {
            articleId = articleData.getJSONObject("content").getString("id");
            articleUrl = articleData.getJSONObject("content")
                    .getString("url")
                    .replace("http://www.newsportal.example/mobile/", "http://www.newsportal.example/")
                    .replace(".xml", ".html");
        } catch (Exception e) {
            return;
        }

        String url = String.format(
            AppData.getInstance().getSettingsString("ad,inline,article,taboola,request", ""),
            AppData.getInstance().getSettingsString("ad,inline,article,taboola,apiKey", ""),
            articleId,
            articleUrl);
        // A throwaway WebView supplies the device's browser user agent, which is sent both as a
        // URL parameter and as a header.
        WebView wv = new WebView(AppData.getContext());
        String ua = wv.getSettings().getUserAgentString();
        try{
            url += "&user.agent=" + URLEncoder.encode(ua, "utf-8");
        }catch(UnsupportedEncodingException e){
        }
        // Whatever the configured format contains, the final URL ends with rec.visible=false;
        // visibility is reported later by notifyTaboolaVisibility.
        url = url.replace("&rec.visible=true", "") + "&rec.visible=false";

        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", ua);
        headers.put("Content-Type", "application/json");
        headers.put("Accept", "application/json");

        ajaxRequest("Article:Taboola ads", url, this, "requestTaboolaAdsCallback", headers);

    }

    public void requestTaboolaAdsCallback(String url, String data, JSONObject json, AjaxStatus status) {
        taboolaData = json;
        if(taboolaData != null) {
            try {
                if(isTabolaVisibilityNotify) {
                    notifyTaboolaVisibility();
                }
                JSONArray articles = taboolaData.getJSONArray("list");
                int total = articles.length();
                LinearLayout taboolaAds = (LinearLayout)findViewById(R.id.taboolaAds);
                if(total > 0){
                    String header = AppData.getInstance().getSettingsString("ad,inline,article,taboola,header");
                    String html = "";
                    for(int i = 0; i < total; ++i){
                        JSONObject item;
                        String
                            name,
                            postfix,
                            taboolaUrl,
                            imageUrl
                        ;
                        item = (JSONObject)articles.get(i);
                        name = item.getString("name");
                        postfix = item.getString("branding");
                        taboolaUrl = String.format("http://taboola_%d/", i);
                        imageUrl = ((JSONObject)item.getJSONArray("thumbnail").get(0)).getString("url");
                        html += String.format(tplTaboolaAd, taboolaUrl, TextUtils.htmlEncode(imageUrl), TextUtils.htmlEncode(name), TextUtils.htmlEncode(postfix));
                    }

                    if(html != ""){
                        WebView moreWeb = createWeb(String.format(tplTaboolaAds, header, html), false);
                        webs.add(moreWeb);
                        ((LinearLayout) findViewById(R.id.taboolaAds)).addView(moreWeb);
                    }
                }
            } catch(Exception e){}
        }
    }

    /**
     * Sets the requested flag first, so a reply that is still pending sends the notice when it
     * arrives. The notice is sent at most once per loaded article. The request is a JSON
     * description containing the tracking URL, a type that matches a requestJsonObjectCallback
     * case, and two header entries; it is passed to requestJson. The done flag is set only if
     * building and sending did not throw.
     */
    public void notifyTaboolaVisibility(){
        isTabolaVisibilityNotify = true;
        if(taboolaData == null) {
            return;
        }
        if(isTabolaVisibilityNotificationDone) {
            return;
        }
        try{
            String jid = AppData.getJsonString("id", taboolaData);
            String isess = AppData.getJsonString("session", taboolaData);
            String apiKey = AppData.getInstance().getSettingsString("ad,inline,article,taboola,apiKey");
            String urlTrackVisibility = String.format("http://api.taboola.com/1.1/json/PUBLISHER_ID/recommendations.notify-visible?app.type=mobile&app.apikey=%s&response.id=%s&response.session=%s", apiKey, jid, isess);
            JSONArray arrayProperties = new JSONArray();
            JSONObject obj = new JSONObject();
            JSONObject item1 = new JSONObject();
            JSONObject item2 = new JSONObject();
            item1.put("id", "Content-Type");
            item1.put("val", "application/json");
            item2.put("id", "Accept");
            item2.put("val", "application/json");
            arrayProperties.put(item1);
            arrayProperties.put(item2);
            obj.put("url", urlTrackVisibility);
            obj.put("type", "taboolaTrackVisibility");
            obj.put("properties", arrayProperties);
            requestJson(obj.toString());
            isTabolaVisibilityNotificationDone = true;
        } catch(Exception e){
        }
    }

    /**
     * Fills the configured callback format with the API key, response id, session, item type and
     * item id, in that order. It sends this as a tracking request, then opens the item's URL in an
     * external viewer. A bad index or a missing field stops before anything is sent.
     */
    public void taboolaAdTap(int i){
        try{
            JSONObject item = (JSONObject)taboolaData.getJSONArray("list").get(i);
            String callBackUrl = AppData.getInstance().getSettingsString("ad,inline,article,taboola,callback");
            String apiKey = AppData.getInstance().getSettingsString("ad,inline,article,taboola,apiKey");
            String jId = taboolaData.getString("id");
            String sessionIs = taboolaData.getString("session");
            String taboolaUrl = item.getString("url");
            String itemId = item.getString("id");
            String itemType = item.getString("type");
            String urlTrackTap = String.format(callBackUrl, apiKey, jId, sessionIs, itemType, itemId);
            JSONArray arrayProperties = new JSONArray();
            JSONObject obj = new JSONObject();
            JSONObject item1 = new JSONObject();
            JSONObject item2 = new JSONObject();
            item1.put("id", "Content-Type");
            item1.put("val", "application/json");
            item2.put("id", "Accept");
            item2.put("val", "application/json");
            arrayProperties.put(item1);
            arrayProperties.put(item2);
            obj.put("url", urlTrackTap);
            obj.put("type", "taboolaTrackTap");
            obj.put("properties", arrayProperties);
            requestJson(obj.toString());
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
            intent.setData(Uri.parse(taboolaUrl));
            startActivity(intent);
        } catch(Exception e){
        }
    }

    /**
     * Looks up the URL of the recommended article at the given index and opens it as a new article
     * page on top of this one.
     */
    public void relatedArticleTap(int i){
        try{
            String url = (String)((JSONObject)articleData.getJSONObject("content").getJSONObject("recommendArticles").getJSONArray("articles").get(i)).get("url");
            loadNewArticle(url, false);
        }catch(JSONException e){

        }
    }

    /**
     * When finishCurrent is true, this page closes after the new one has been started.
     */
    void loadNewArticle(String url, boolean finishCurrent){
        JSONObject json = new JSONObject();
        try {
            json.put("url", url);
        } catch(JSONException e) {}
		AppData.requestArticlePage(json.toString(), false);
        if(finishCurrent) {
            finish();
        }
    }

    /**
     * Rewrites the web slideshow address to its mobile feed form, moving the /de/ path under
     * /mobile/ and changing .html to .xml. This is the reverse of the share-link conversion. It
     * then opens the native slideshow page.
     */
    void relatedDiashowTap(String url){
        JSONObject json = new JSONObject();
        try {
            json.put("url", url.replace("www.newsportal.example/de/", "www.newsportal.example/mobile/de/").replace(".html", ".xml"));
        } catch(JSONException e) {}
        AppData.requestDiashowPage(json.toString(), false);
    }

    /**
     * Opens the link externally. Portal links get the configured parameter string appended after
     * "?" or "&": "/a" becomes "/a?" plus the setting, and "/a?x=1" becomes "/a?x=1&" plus the
     * setting.
     */
    void relatedLinkTap(String url){
        Intent intt = new Intent(Intent.ACTION_VIEW);
        if(url.contains("newsportal.example")) {
            boolean hasParams = url.contains("?");
            String toAppend = AppData.getInstance().getSettingsString("article,externalHtmlLink");
            url += (hasParams ? "&" : "?") + toAppend;
        }
        intt.setData(Uri.parse(url));
        startActivity(intt);
    }

    /**
     * Children receive the event first; when the detector exists, its result replaces theirs. Down
     * records the swipe start and up checks for a swipe, even when a child consumed the event, so
     * swipes also work over the WebViews.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent touchevent)
    {
        boolean result = super.dispatchTouchEvent(touchevent);
        if (detector != null) {
            result = detector.onTouchEvent(touchevent);
        }
        switch (touchevent.getAction())
        {
            case MotionEvent.ACTION_DOWN: {
                touchStartX = touchevent.getRawX();
                touchStartY = touchevent.getRawY();
                touchStartTime = System.currentTimeMillis();
                break;
            }
            case MotionEvent.ACTION_UP: {
                onTouchUp(touchevent);
                break;
            }
        }
        return result;
    }

    /**
     * Records the same start values when the detector sees the down event.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        touchStartX = e.getRawX();
        touchStartY = e.getRawY();
        touchStartTime = System.currentTimeMillis();
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    /**
     * Counts the gesture as a swipe only when it lasts at most 300 ms, and its horizontal distance
     * is at least twice the vertical one and at least 0.2 of the shorter screen side. For example,
     * on a 1080 by 1920 screen, moving 300 px left and 50 px down in 200 ms gives 0.28 and 0.05.
     * That passes, and the negative raw distance requests the next article.
     */
    public boolean onTouchUp(MotionEvent event){
        float currentX = event.getRawX();
        float currentY = event.getRawY();
        float differenceX = currentX - touchStartX;
        float differenceY = currentY - touchStartY;

        // Absolute distances of the swipe
        if(differenceX < 0) {
            differenceX *= -1;
        }
        if(differenceY < 0) {
            differenceY *= -1;
        }
        long duration = System.currentTimeMillis() - touchStartTime;
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        int screenSize = width > height ? height : width;
        float k = screenSize;
        differenceX /= k;
        differenceY /= k;
        if(duration > 300) {
            return false;
        }
        if(differenceX < differenceY * 2) {
            return false;
        }
        if(differenceX < .2f) {
            return false;
        }

        requesListArticle(currentX - touchStartX);
        return true;
    }

    /**
     * A negative direction (finger moved left) moves to the next item and a positive one to the
     * previous item; nothing happens at either end of the list. A feederid sets contentId and
     * clears the etag and URL. A feederurl sets the URL and clears both ids. An etag or cmsid sets
     * the etag and clears the URL. Items with none of these leave the position unchanged.
     */
    private void requesListArticle(float direction){
        try{
            int cnt = articleListDataFiltered != null ? articleListDataFiltered.size() : 0;
            int e = 0;
            if(direction < 0 && articlePos < cnt - 1) {
                e = 1;
            }else if(direction > 0 && articlePos > 0) {
                e = -1;
            }

            if(e != 0){
                String nextFeederUrl = "";
                JSONObject item = articleListDataFiltered.get(articlePos + e);
                if(item.has("feederid")) {
                    contentId = item.getString("feederid");
                    etag = "";
                    articlePos += e;
                    articleUrl = "";
                    requestArticle();
                } else {
                    if(item.has("feederurl")) {
                        nextFeederUrl = item.getString("feederurl");
                        contentId = "";
                        etag = "";
                        articlePos += e;
                        articleUrl = nextFeederUrl;
                        requestArticle();
                    }else {
                        if(item.has("cmsid") || item.has("etag")) {
                            etag = item.has("etag") ? item.getString("etag"): (item.has("cmsid") ? item.getString("cmsid") : "");
                            articlePos += e;
                            articleUrl = "";
                            requestArticle();
                        }
                    }
                }
            }
        } catch(Exception e){
        }
    }

    /**
     * On every scroll, checks whether any part of the recommendation container is on screen. The
     * first time it is, and data is loaded, the visibility notice is sent. Before data arrives no
     * flag is set here, so the check simply repeats on later scrolls.
     */
    private void setupScrollListener(){
        final ScrollView svArticlePage = (ScrollView)findViewById(R.id.articlePageScroll);
        if(svArticlePage != null) {
            final Rect rect = new Rect();
            svArticlePage.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    Rect hitRect = new Rect();
                    findViewById(R.id.articlePageScroll).getHitRect(hitRect);
                    boolean localVisible = ((LinearLayout)findViewById(R.id.taboolaAds)).getLocalVisibleRect(rect);
                    if(localVisible) {
                        if(taboolaData != null && !isTabolaVisibilityNotify) {
                            notifyTaboolaVisibility();
                        }
                    }
                }
            });
        }
    }

    /**
     * Requests the top banner, the first inline slot and the interstitial; the second inline slot
     * is requested from buildWebs.
     */
    void requestAds(){
        requestTopAd();
        requestInlineAd(1);
        requestInterstitial();
    }

    /**
     * Removes any earlier bottom ad, then creates a banner only when the container exists and the
     * article's adposition enables "bottom-banner". A missing adposition falls back to a default
     * that enables every position. The ad id depends on the page, the position, the sport id and
     * the league id, each 0 when missing.
     */
    void requestBottomAd(){
        removeBottomAd();
        ViewGroup bottomAd = (ViewGroup) findViewById(R.id.bottom_ad_container);
        if(bottomAd == null) {
            return;
        }
        String adposition = AppData.getJsonString("adposition", articleData, "top-banner:1;bottom-banner:1;interstitial:1;live-banner:1");
        if(!AppAds.getDisplaySettingsForAd(adposition, "bottom-banner")) {
            return;
        }

        int sportId = AppData.getJsonInt("sportid", articleData, 0);
        int leagueId = AppData.getJsonInt("leagueid", articleData, 0);

        String adId = AppAds.getAdId(AppPage.Page.ARTICLE, AppAds.AdPosition.BOTTOM_AD, sportId, leagueId);

        String keywords = AppData.getJsonString("keywords", articleData, "");

        this.bottomAd = AppAd.createAd(this, null/*contents*/, AppAd.AdType.GOOGLE_BANNER, adId, keywords, "320x50,320x75", true, bottomAd);
    }

    @Override
    protected void pageTimeOut() {
        super.pageTimeOut();
    }

    void requestTopAd(){
        ViewGroup topAd = (ViewGroup) findViewById(R.id.topAd);
        if(topAd == null) {
            return;
        }

        topAd.removeAllViews();

        String adposition = AppData.getJsonString(
            "adposition",
            articleData,
            "top-banner:1;bottom-banner:1;interstitial:1;live-banner:1"
        );

        if(!AppAds.getDisplaySettingsForAd(adposition, "top-banner")) {
            return;
        }
        String adIdSuffix = "-top";
        String keywords = AppData.getJsonString("keywords", articleData, "");

        // A set league gives "<league>-banner-top", for example "home-banner-top". If the settings
        // have no "adMob,<suffix>" entry, the generic "banner-top" is used.
        if(league != null && !league.isEmpty()) {
            adIdSuffix = league + "-banner-top";
        } else {
            adIdSuffix = "banner-top";
        }
        // Fall back to the generic id when no league specific ad id is configured
        String test = AppData.getInstance().getSettingsString("adMob,"+adIdSuffix, "");
        if(test.isEmpty()) {
            adIdSuffix = "banner-top";
        }

        // When the article has no dimensions, only somType is sent.
        JSONObject contents = new JSONObject();
        try {
            contents.put("somType", "sponsor");
            JSONObject dim = articleData.getJSONObject("dimensions");
            contents.put("dimensions", dim);
        }
        catch(Exception e) { e.getLocalizedMessage(); }

        AppAd.createAd(
            this,
            contents,
            AppAd.AdType.GOOGLE_BANNER,
            adIdSuffix,
            keywords,
            "320x50,320x75",
            false,
            topAd
        );
    }

    /**
     * The ad object starts as a copy of the article's dimensions, then gets somType "interstitial"
     * and the dimensions again under their own key. Without dimensions, the lookup throws after
     * somType is set, so only somType remains.
     */
    void requestInterstitial(){
        AppAdInterstitial interstitial = AppAdInterstitial.getInstance();
        final String adposition = AppData.getJsonString("adposition",articleData,"top-banner:1;bottom-banner:1;interstitial:1;live-banner:1");

        JSONObject ad = new JSONObject();

        try {
            if(articleData.has("dimensions")) {
                ad = new JSONObject(articleData.getJSONObject("dimensions").toString());
            }

            ad.put("somType", "interstitial");
            JSONObject dim = articleData.getJSONObject("dimensions");
            ad.put("dimensions", dim);
        }
        catch(Exception e) { e.getLocalizedMessage(); }

        interstitial.newRequest(AppPage.Page.ARTICLE, ad, adposition);
        interstitial.request(this);
    }

    /**
     * Slot 1 uses articleInlineAd with type "banner" and suffix "banner-mr"; slot 2 uses
     * articleInlineAd2 with "rectangle" and "banner-mr-2". Both get the league as a prefix when
     * one is set, for example "home-banner-mr".
     */
    void requestInlineAd(int inlineAd){
        ViewGroup articleInlineAd = (ViewGroup)findViewById(inlineAd == 1 ? R.id.articleInlineAd : R.id.articleInlineAd2);
        JSONObject contents = new JSONObject();
        String adSuffix;
        try {
            contents.put("somType", inlineAd == 1 ? "banner" : "rectangle");
            JSONObject dim = articleData.getJSONObject("dimensions");
            contents.put("dimensions", dim);
        }
        catch(Exception e) { e.getLocalizedMessage(); }

        String keywords = AppData.getJsonString("keywords", articleData, "");

        if(league != null && !league.isEmpty()) {
            adSuffix = league + (inlineAd == 1 ? "-banner-mr" : "-banner-mr-2");
        } else {
            adSuffix = (inlineAd == 1 ? "banner-mr" : "banner-mr-2");
        }

        AppAds.buildInlineAd(articleInlineAd, contents, adSuffix, "google-banner", keywords, "320x50", false);
    }
}
