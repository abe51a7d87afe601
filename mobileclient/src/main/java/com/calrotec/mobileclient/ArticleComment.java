/*
 * Shows one user comment in an activity: it reads the comment id from the launching intent,
 * fetches the comment as JSON, and fills the date, author, role label, like count and an HTML body
 * rendered in a WebView. All network replies come back through requestJsonObjectCallback, which
 * dispatches on a string tag to the matching callback. Like and delete first send a login request
 * whose reply logs the user in before the real request goes out, and the login activity's result
 * restarts add, edit or like. Horizontal flings swap id to the previous or next comment and reload
 * in place, and the like icon is dimmed while wasLiked is set.
 */
package com.calrotec.mobileclient;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Displays a specific comment
 */
public class ArticleComment extends AppPage implements GestureDetector.OnGestureListener {

	/**
	 * CID of the comment on screen; flings overwrite it, and requestData builds its URL from it.
	 */
	private String id = "";
	/**
	 * Passed unchanged to SendCommentDialog when adding or editing, so new comments go to the same
	 * thread.
	 */
	private String commentsId = "";
	private String pagename = "";
	/**
	 * Neighbour comment ids from the last reply; "0" means there is no neighbour in that
	 * direction, and onFling refuses to swipe.
	 */
	private String prevId = "";
	private String nextId = "";
	/**
	 * First element of the reply's RESULT array, or null after a failed or empty reply; most
	 * readers fall back to defaults when it is null.
	 */
	private JSONObject data = null;
	private String like = "0";
	private String dislike = "0";
	/**
	 * Dims the like button after a like; kept across reloads of the same comment and cleared only
	 * when a different CID arrives.
	 */
	private boolean wasLiked = false;
	private PublisherAdView bannerView = null;
	private GestureDetector detector;
	
	/**
	 * Request codes for the login activity; onActivityResult uses them to retry the action that
	 * needed a login.
	 */
	public static final int REQUEST_ADD_COMMENT 		= 11;
	public static final int REQUEST_EDIT_COMMENT 		= 12;
	public static final int REQUEST_LIKE_COMMENT 		= 13;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		try {
			// A layout or detector failure is reported as a crash event instead of closing the
			// activity, so later lookups may find no views.
			setContentView(R.layout.article_comment);
			this.detector = new GestureDetector(this);
		}
		catch(Exception ex) {
			AppTracking.getInstance().trackEvent("Crash", "ArticleComment.onCreate", ex.getMessage());
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, not just on creation, so returning to the page re-reads the intent
		// and fetches the comment again.
		setupPage();
	}
	
	protected void trackPage() {
		// Builds a tracking path such as comment/123/pagename from the loaded CID and the intent's
		// page name, so it must run after data is set.
		String cat = "comment/"+AppData.getJsonString("CID", this.data, "")+"/"+this.pagename;
		AppTracking.getInstance().trackPage("sport_Deu_text_user_0_mob_App_free_82_Sport", cat);
	}
	
	@Override
	protected void reloadRequested() {
		this.requestData();
	}
	
	private void setupPage() {
		readIntentData();
		this.setPageTitle(getString(R.string.comment_page_title));
		requestData();
		ImageView imgNewComment = (ImageView) this.findViewById(R.id.toolbar_button_new_comment);
		if ( imgNewComment != null ) {
			imgNewComment.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					addCommentRequested();
				}
			});
		}
		LinearLayout ownerActions = (LinearLayout)findViewById( R.id.article_owner_actions );
		// Owner buttons stay hidden until a reply proves the viewer wrote the comment.
		ownerActions.setVisibility( View.GONE );
	}
	
	/**
	 * Loads and displays the ad banner
	 */
	private void requestAdBanner() {
		this.bannerView = new PublisherAdView(this);
		// Offers four 320-wide sizes so the ad server may pick any of them.
		this.bannerView.setAdSizes(new AdSize(320,50), new AdSize(320,75), new AdSize(320,150), new AdSize(320,250));
		this.bannerView.setAdUnitId( "/0000/ad-unit-placeholder" );
		AppData.getInstance().logAds("REQUEST & TRACK     ID:commentPage    and unitId:/0000/ad-unit-placeholder and keywords:"+this.keywords);
		AppTracking.getInstance().trackEvent( AppTracking.EVENT_AD_REQUEST, "/0000/ad-unit-placeholder", this.keywords );
		this.bannerView.setAdListener( new AdListener() {
			public void onAdClosed () {}
			public void onAdFailedToLoad (int errorCode) {
				String errorString = "";
			    // Unknown error codes leave errorString empty, so the tracked label starts with
			    // the colon.
			    switch(errorCode) {
			    	case PublisherAdRequest.ERROR_CODE_INTERNAL_ERROR: errorString = "ERROR_CODE_INTERNAL_ERROR"; break;
			    	case PublisherAdRequest.ERROR_CODE_INVALID_REQUEST: errorString = "ERROR_CODE_INVALID_REQUEST"; break;
			    	case PublisherAdRequest.ERROR_CODE_NETWORK_ERROR: errorString = "ERROR_CODE_NETWORK_ERROR"; break;
			    	case PublisherAdRequest.ERROR_CODE_NO_FILL: errorString = "ERROR_CODE_NO_FILL"; break;
			    }
			    AppData.getInstance().logAds("FAIL  & TRACK       ID:CommentPage and unitId:/0000/ad-unit-placeholder and errorCode:"+errorString);
			    AppTracking.getInstance().trackEvent( AppTracking.EVENT_AD_CALLBACK, errorString+":/0000/ad-unit-placeholder", ArticleComment.this.keywords );
			}
			public void onAdLeftApplication () {}
			public void onAdLoaded () {
				AppData.getInstance().logAds("LOADED & TRACK     ID:CommentPage and unitId:/0000/ad-unit-placeholder");
				AppTracking.getInstance().trackEvent( AppTracking.EVENT_AD_CALLBACK, "LOADED:/0000/ad-unit-placeholder", ArticleComment.this.keywords );
				// The banner joins the layout only after it loads, so a failed ad leaves the
				// container as it was.
				LinearLayout container = (LinearLayout)ArticleComment.this.findViewById(R.id.commentAdContainerA);
				container.removeAllViews();
				container.addView( ArticleComment.this.bannerView );
			}
			public void onAdOpened () {}
		});
	    Bundle bundle = new Bundle();
	    if ( this.keywords == null ) { this.keywords=""; }
	    // Keywords are parsed as key=value pairs split by semicolons, e.g. "a=1;b=2;c" puts a=1
	    // and b=2 into the extras, while "c" and "x=1=2" are skipped because they do not split
	    // into exactly two parts.
	    String[] keyPairs = this.keywords.split(";");
	    for ( String keyPair : keyPairs ) {
	    	String[] key = keyPair.split("=");
	    	if ( key.length == 2 ) {
	    		bundle.putString( key[0], key[1] );
	    	}
	    }
	    AdMobExtras extras = new AdMobExtras( bundle );
	    PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
	    builder.addNetworkExtras(extras);
		this.bannerView.loadAd(builder.build());
	}
	
	private void userIsOwner() {
		String userId = AppData.getUserId();
		// A missing author id defaults to "-1", so it can only match a real logged-in id.
		String commentUserId = AppData.getJsonString("USER,ID", this.data, "-1");
		boolean isUserLoggedIn = true;
		// Any of: not logged in, no stored user id, or a different author hides the edit and
		// delete buttons.
		if ( AppData.isUserLogedIn() == false || userId == null || userId.isEmpty() || !commentUserId.equals( userId ) ) {
			isUserLoggedIn = false;
		}
		LinearLayout ownerActions = (LinearLayout)findViewById( R.id.article_owner_actions );
		if ( isUserLoggedIn == true ) {
			int textColor = Color.parseColor("#dfdfdf");
			int strokeColor = Color.parseColor("#444444");
			ownerActions.setVisibility( View.VISIBLE );
			Button btnEdit = (Button)findViewById( R.id.btnEdit );
			Button btnDelete = (Button)findViewById( R.id.btnDelete );
			if ( btnEdit != null ) {
				btnEdit.setTextColor( strokeColor );
				// The casts assume both buttons use a shape drawable background; the light fill
				// and dark border and text are set on that shape.
				GradientDrawable shape = (GradientDrawable)btnEdit.getBackground();
				shape.setColor( textColor );
				shape.setStroke( 1, strokeColor );
				btnEdit.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						editCommentRequested();
					}
				});
			}
			if ( btnDelete != null ) {
				btnDelete.setTextColor( strokeColor );
				GradientDrawable shape = (GradientDrawable)btnDelete.getBackground();
				shape.setColor( textColor );
				shape.setStroke( 1, strokeColor );
				btnDelete.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						deleteCommentRequested();
					}
				});
			}
		}
		else {
			ownerActions.setVisibility( View.GONE );
		}
	}
	
	private void modifyIntent() {
		try {
			if ( getIntent().getExtras().containsKey("intentData") ) {
				getIntent().removeExtra("IntentData");
				// Replaces the stored intent payload with just the current CID, so a restart
				// reloads the swiped-to comment instead of the first one.
				String json = "{\"CID\":\""+this.id+"\"}";
				getIntent().putExtra("intentData", json);
			}
		}
		catch ( Exception ex ) { ex.getMessage();}
	}
	
	private void readIntentData() {
		try {
			String dataTxt = getIntent().getStringExtra("intentData");
			JSONObject jsonData = new JSONObject( dataTxt );
			// A payload without CID leaves id empty; unparsable or missing payload text ends the
			// activity instead.
			this.id = (jsonData.has("CID")?jsonData.getString("CID"):"");
			this.commentsId = getIntent().getStringExtra("commentsId");
			this.pagename = getIntent().getStringExtra("pagename");
		}
		catch ( JSONException ex ) {
			this.finish();
		}
	}
	
	private void requestData() {
		// The URL template takes the comment id and the sort order "DESC" as its two format
		// arguments.
		String url = String.format(AppData.getInstance().getUrl("comments-detail"), this.id, "DESC");
		this.showLoadingLayer();
		this.requestJsonObject(url, "data-request");
	}
	
	private void requestDataCallback(JSONObject response) {
		// Saves the old CID before data is replaced so the liked state can be kept when the same
		// comment is reloaded.
		String prevCid = ( this.data == null ? "" : AppData.getJsonString("CID", this.data, "") );
		try {
			JSONArray result = response.getJSONArray( "RESULT" );
			this.data = result.getJSONObject(0);
		} catch (Exception e) { 
			// Any failure (missing RESULT, empty array, wrong type) ends up as null and shows the
			// error layer instead of content.
			this.data = null;
		}
		if ( this.data == null ) {
			this.showErrorLayer();
		}
		else {
			// Only a change of comment clears wasLiked; the reload started by a successful like
			// keeps the dimmed icon.
			if ( !prevCid.equals( AppData.getJsonString("CID", this.data, "") ) ) {
				this.wasLiked = false;
			}
			this.prevId = AppData.getJsonString("PREV", this.data, "0");
			this.nextId = AppData.getJsonString("NEXT", this.data, "0");
			this.like = AppData.getJsonString("LIKE", this.data, "0");
			this.dislike = AppData.getJsonString("DISLIKE", this.data, "0");
			this.hideLoadingLayer();
			// The icon must be reset before setupContent, which may rebind the like button.
			this.resetLikesIcon();
			this.setupContent();
			this.trackPage();
		}
	}
	
	@Override
	protected void requestJsonObjectCallback(JSONObject response, String requestType) {
		switch ( requestType ) {
    		case "data-request": this.requestDataCallback( response ); break;
    		case "delete-comment": this.deleteCommentCallback( response ); break;
    		// The login reply is stored first, then the like is tried; likeCommentRequested opens
    		// the login screen if the user is still not logged in.
    		case "like-comment-login": AppData.userLogedIn(response); this.likeCommentRequested(); break;
    		case "like-comment": this.likeCommentCallback( response ); break;
    		// Delete calls deleteComment directly after the login reply, without checking the
    		// login state as the like path does.
    		case "delete-comment-login": AppData.userLogedIn(response); this.deleteComment(); break;
		}
	}
	
	private void setupContent() {
		if ( this.data == null ) return;
		try {
			// WTIME is in seconds and is multiplied by 1000 for milliseconds; a missing or
			// non-numeric value leaves the date blank.
			String cDate = AppData.getJsonString("WTIME", this.data);
			String cUser = AppData.getJsonString("USER,NAME", this.data);
			CharSequence str = "";
			try {
				// The pattern writes e.g. 05.03.2015 14:30 followed by the literal word Uhr.
				str = DateFormat.format("dd.MM.yyyy kk:mm 'Uhr'", Long.parseLong(cDate)*1000);
			} catch (Exception e) {}
		    TextView txt = (TextView) this.findViewById( R.id.date );
		    txt.setText(str);
		    txt = (TextView) this.findViewById( R.id.name );
		    txt.setText(cUser);
		    //now setup comment content
		    String imgUrl = AppData.getJsonString("USER,IMG", this.data);
		    AppData.getInstance().displayImage(imgUrl, (ImageView)findViewById( R.id.userImage ));
		    String title = AppData.getJsonString("TITEL", this.data, "");
		    String content = AppData.getJsonString("MSG", this.data, "");
		    this.updateCommentContent(title, content);
		    String userType = "";
		    txt = (TextView) this.findViewById(R.id.type);
		    String userIsEditor = AppData.getJsonString("USER,RED", this.data, "");
		    // Any RED value other than "0", including the empty default for a missing field, gives
		    // the editor label; only an explicit "0" goes on to check RIGHTS for the moderator
		    // label.
		    if ( !userIsEditor.equals("0") ) {
		    	userType = "Redakteur";
		    }
		    else {
		    	String userIsModerator = AppData.getJsonString("USER,RIGHTS", this.data, "");
		    	if ( !userIsModerator.equals("0") ) {
		    		userType = "Moderator";
		    	}
		    }
		    txt.setText(userType);
		    txt = (TextView) this.findViewById( R.id.plus );
		    txt.setText( this.like );
		} catch (Exception e) {}
		this.userIsOwner();
	    Button btn = (Button)this.findViewById( R.id.btnPlus );
	    if ( btn != null ) {
	    	btn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					// Liking always starts with a login request, whose reply continues in
					// requestJsonObjectCallback.
					likeCommentLoginRequested();
				}
			});
		}
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent me){
		// The view hierarchy handles each touch first; the detector then sees the same event so
		// flings are noticed over scrolling content.
		super.dispatchTouchEvent(me);
		return this.detector.onTouchEvent(me);
	}
	
	@Override
	public boolean onFling(MotionEvent start, MotionEvent finish, float xVelocity, float yVelocity) {
		try {
			// Only mostly horizontal flings count; a positive x velocity (left to right) goes to
			// the previous comment, negative to the next.
			if(Math.abs(xVelocity)>Math.abs(yVelocity)){
	            if(xVelocity>0){
	                // left to right
	                if( this.prevId.equals("0") ) return false; //Do not swipe if no prev comment exists
	                this.id = this.prevId;
	            }else{
	                //right to left
	                if( this.nextId.equals("0") ) return false; //Do not swipe if no next comment exists
	                this.id = this.nextId;
	            }
	            // The intent is updated before the fetch so the new id survives a restart of the
	            // page.
	            this.modifyIntent();
	            this.requestData();
	            return true; 
	        }
		} catch(Exception ex) {}
		return false;
	}
	
	@Override
	public boolean onDown(MotionEvent arg0) { return false; }
	@Override
	public void onLongPress(MotionEvent e) { } 
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) { return false; }
	@Override
	public void onShowPress(MotionEvent e) { } 
	@Override
	public boolean onSingleTapUp(MotionEvent e) { return false; }
	
	public void deleteCommentRequested() {
		new AlertDialog.Builder(this)
	    .setTitle("Willst du deinen Kommentar wirklich löschen?")
	    .setNegativeButton("Löschen", new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int which) { 
	        	deleteCommentLogin();
	        }
	    })
	    .setPositiveButton("Abbrechen", new DialogInterface.OnClickListener()
	    {
	        public void onClick(DialogInterface dialog, int which) { }
	    })
	    .setIcon(android.R.drawable.ic_dialog_alert)
	     .show();
	}
	
	public void deleteCommentLogin() {
		this.requestJsonObject(AppData.getInstance().getUserLoginUrl(), "delete-comment-login");
	}
	
	public void deleteComment() {
		try {
			// Uses the loaded comment's CID, or "-1" if data is missing, together with the session
			// id in the URL.
			String commentId = AppData.getJsonString("CID", this.data, "-1");
			String userSSID = AppData.getUserSSID();
			String url = String.format(AppData.getInstance().getUrlNoVersion("delete-comment"), commentId, userSSID);
			JSONArray cookies = new JSONArray();
			JSONObject data = new JSONObject();
			JSONObject cookie1 = new JSONObject();
				// The session id is sent both in the URL and as a _SSID cookie entry in the
				// request's properties list.
				cookie1.put("id", "Cookie"); cookie1.put("val", "_SSID="+userSSID); cookies.put( cookie1 );
			data.put("url", url);
			// The type tag matches the "delete-comment" case in requestJsonObjectCallback.
			data.put("type", "delete-comment");
			data.put("properties", cookies);
			this.requestJson(data.toString());
		} catch (Exception e) { }
	}
	
	private void deleteCommentCallback(JSONObject response) {
		// A null reply or a missing or zero RESULT_ERR counts as success and closes the page; a
		// positive code shows RESULT_STATE in a dialog and keeps the page open.
		int errCode = ( response == null ? 0 : response.optInt("RESULT_ERR", 0) );
		if ( errCode > 0 ) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(AppData.getJsonString("RESULT_STATE", response));
			builder.create().show();
			return;
		}
		this.finish();
	}
	
	public void editCommentRequested() {
		if ( AppData.isUserLogedIn() ) {
			this.editComment();
		}
		else {
			Intent intent = new Intent( AppData.getContext(), SpoxLogin.class );
			// The login screen is asked to close itself after logging in; its OK result brings
			// control back through onActivityResult.
			intent.putExtra("closeOnLogedIn", true);
			this.startActivityForResult(intent, REQUEST_EDIT_COMMENT);
		}
	}
	
	public void editComment() {
		String cID = AppData.getJsonString("CID", this.data, "-1");
		// A missing title defaults to "-1" here, unlike the empty default used for display.
		String title = AppData.getJsonString("TITEL", this.data, "-1");
		String content = AppData.getJsonString("MSG", this.data, "");
		SendCommentDialog commentDialog = new SendCommentDialog(this, this.commentsId);
		commentDialog.setEditMode( cID, title, content );
		commentDialog.show();
	}
	
	public void updateCommentContent(String title, String content) {
		try {
			// Reads the raw HTML template whole; it is a format string expecting title, message,
			// height and width in that order.
			InputStream is = this.getResources().openRawResource(R.raw.myspox);
			byte[] b = new byte[is.available()];
			is.read(b);
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			os.write(b);
			os.close();
			is.close();
			String templateTxt = os.toString();
			WebView content_view = (WebView) this.findViewById( R.id.content );
			content_view.getSettings().setJavaScriptEnabled(true);
			String h = "100%";
			String w = "90%";
			// Title and message are HTML-escaped before insertion, so markup typed by users shows
			// as text.
			templateTxt = String.format( templateTxt, TextUtils.htmlEncode(title), TextUtils.htmlEncode(content), h, w );
			try {
				templateTxt = URLEncoder.encode(templateTxt, "utf-8");
				// URLEncoder writes spaces as plus signs; turning them back into spaces keeps
				// words separated in the rendered page.
				templateTxt = templateTxt.replaceAll("\\+", " ");
			} catch ( UnsupportedEncodingException e ) { }
			// Loading a blank page first drops the previous comment's document before the new data
			// is shown.
			content_view.loadUrl("about:blank");
			content_view.loadData( templateTxt, "text/html; charset=UTF-8", null );
			content_view.clearView();
		} catch ( Exception ex) {}
	}
	
	private void addCommentRequested() {
		if ( AppData.isUserLogedIn() ) {
			this.addComment();
		}
		else {
			Intent intent = new Intent( AppData.getContext(), SpoxLogin.class );
			intent.putExtra("closeOnLogedIn", true);
			this.startActivityForResult(intent, REQUEST_ADD_COMMENT);
		}
	}
	
	private void addComment() {
		SendCommentDialog commentDialog = new SendCommentDialog(this, this.commentsId);
		commentDialog.show();
	}
	
	private void likeCommentLoginRequested() {
		this.requestJsonObject(AppData.getInstance().getUserLoginUrl(), "like-comment-login");
	}
	
	private void likeCommentRequested() {
		if ( AppData.isUserLogedIn() ) {
			this.likeComment();
		}
		else {
			Intent intent = new Intent( AppData.getContext(), SpoxLogin.class );
			intent.putExtra("closeOnLogedIn", true);
			this.startActivityForResult(intent, REQUEST_LIKE_COMMENT);
		}
	}
	
	private void likeComment() {
		try {
			String commentId = AppData.getJsonString("CID", this.data, "-1");
			String userSSID = AppData.getUserSSID();
			// The like URL takes the comment id, the value "1" and the session id.
			String url = String.format(AppData.getInstance().getUrl("comments-like"), commentId, "1", userSSID);
			JSONArray cookies = new JSONArray();
			JSONObject data = new JSONObject();
			JSONObject cookie1 = new JSONObject();
				cookie1.put("id", "Cookie"); cookie1.put("val", "_SSID="+userSSID); cookies.put( cookie1 );
			data.put("url", url);
			data.put("type", "like-comment");
			data.put("properties", cookies);
			this.requestJson(data.toString());
		} catch (Exception e) { }
	}
	
	private void likeCommentCallback(JSONObject response) {
		try {
			int errCode = response.getInt("RESULT_ERR");
			// Error code 5 is treated as an expired session: the user is logged out and sent to
			// the login page.
			if ( errCode == 5 ) {
				// Session expired
				Context context = AppData.getContext();
				Toast.makeText(context, context.getString(R.string.session_expired), Toast.LENGTH_LONG).show();
				AppData.userLogedOut();
				AppData.requestLoginPage(false);
			}
			else if ( errCode > 0 ) {
				String errResult = AppData.getJsonString("RESULT_STATE", response);
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
			    builder.setMessage(errResult);
			    AlertDialog dialog = builder.create();
			    dialog.show();
			    // On other errors the icon is still dimmed, as if the comment had been liked.
			    this.wasLiked = true;
			    this.resetLikesIcon();
			}
			else {
				// A reload is started, and meanwhile the visible count is bumped by one, e.g. "12"
				// becomes 13 and an empty label becomes 1, until the reply overwrites it.
				this.reloadRequested();
				TextView txtLikes = (TextView) this.findViewById( R.id.plus );
				int likesInt = 0;
				try {
					String likes = txtLikes.getText().toString();
					likesInt = Integer.parseInt( likes.equalsIgnoreCase("") ? "0" : likes );
				}
				catch ( Exception ex ) { }
				likesInt = likesInt + 1;
				// The zero check cannot hit after the increment unless the label held -1.
				txtLikes.setText( (likesInt==0?"":String.valueOf(likesInt)) );
				this.wasLiked = true;
				this.resetLikesIcon();
			}
		} catch (Exception e) { }
	}
	
	public void resetLikesIcon() {
		String ssid = AppData.getUserSSID();
		Button btn = (Button) this.findViewById( R.id.btnPlus );
		TextView nextView = (TextView) this.findViewById( R.id.plus );
		// With no session id the button shows the inactive image in gray text; otherwise the
		// active image, half-transparent (alpha 125) after a like.
		if ( ssid.isEmpty() ) {
			btn.setBackgroundResource( R.drawable.like_inactive );
			btn.getBackground().setAlpha(255);
			nextView.setTextColor(Color.rgb(150, 150, 150));
		}
		else {
			btn.setBackgroundResource( R.drawable.like );
			btn.getBackground().setAlpha( (this.wasLiked ? 125 : 255) );
			nextView.setTextColor(Color.rgb(202, 35, 37));
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled login does nothing; on success the original request is retried and now
		// passes the login check.
		if ( resultCode == RESULT_OK ) {
			switch ( requestCode ) {
                case REQUEST_ADD_COMMENT: this.addCommentRequested(); break;
                case REQUEST_EDIT_COMMENT: this.editCommentRequested(); break;
                case REQUEST_LIKE_COMMENT: this.likeCommentRequested(); break;
            }
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if ( this.bannerView != null ) {
			this.bannerView.resume();
		}
	}
	
	@Override
	public void onPause() {
		// The ad view is paused before the activity pauses and destroyed before it is torn down,
		// mirroring resume after super.onResume.
		if ( this.bannerView != null ) {
			this.bannerView.pause();
		}
		super.onPause();
	}
	
	@Override
	public void onDestroy() {
		if ( this.bannerView != null ) {
			this.bannerView.destroy();
		}
		super.onDestroy();
	}
}
