/*
 * Shows a paged, sortable list of comments for one article, with a header built from the launching
 * intent's JSON and toolbar actions to sort and to add a comment. Each fetch formats the
 * article-comments URL from commentsId, currentPos, LIMIT and currentSort, and requestJsonObject
 * hands the reply to requestJsonObjectCallback. That callback passes the reply to
 * ArticleCommentsListAdapter with the same offset, so later pages are appended to the list.
 * Tapping the adapter's trailing more row advances currentPos by LIMIT and fetches again, while
 * tapping a comment opens its page. Sorting and reloads reset currentPos to 0, which makes the
 * adapter replace its rows.
 */
package com.calrotec.mobileclient;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleCommentsList extends AppPage {
	/**
	 * Page size, and also the step added to currentPos on each more tap, so offsets go 0, 25, 50.
	 */
	public static final int LIMIT = 25;

	public static final String ORDER_ASC = "ASC";
	public static final String ORDER_DESC = "DESC";

	private String commentsId = "";
	private String pagename = "";

	private String articleImg = "";
	private String articleHighline = "";

	/**
	 * Only ever assigned ORDER_ASC or ORDER_DESC, which updateOrderButtons relies on when it
	 * compares references.
	 */
	private String currentSort = ORDER_DESC;

	/**
	 * Offset of the page being fetched; requestJsonObjectCallback passes it to the adapter, where
	 * 0 replaces the rows and anything higher appends.
	 */
	private int currentPos = 0;

	private ArticleCommentsListAdapter listAdapter;

	private JSONObject data;

	/**
	 * Stays null until requestAdBanner runs; the lifecycle methods check it before forwarding.
	 */
	private PublisherAdView bannerView = null;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			setContentView(R.layout.article_comments_list);
			ListView listView = (ListView) findViewById(R.id.article_comments_list_view);

			// The adapter is kept across onCreate calls on the same instance, and the click
			// listener reads it both for the clicked row's data and for the more-row check.
			if (listAdapter == null)
				listAdapter = new ArticleCommentsListAdapter(AppData.getContext());
			listView.setAdapter(listAdapter);
			listView.setClickable(true);
			AdapterView.OnItemClickListener listener = new ListView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// For the more row this is null, because its position is past the end of the
					// adapter's array; the more branch does not use it.
					JSONObject callData = listAdapter.getDataForCall(position);
					boolean isMore = listAdapter.isMoreButton(position);
					getApplication().getApplicationContext();
					if (isMore) {
						currentPos += LIMIT;
						requestData();
					} else {
						data.toString();
						AppData.requestArticleCommentPage(callData.toString(), commentsId, pagename, false);
					}
				}
			};
			listView.setOnItemClickListener(listener);
		} catch (Exception ex) {
			// Any failure while building the list is reported as a tracking event instead of
			// propagating, which leaves the page without a working list.
			AppTracking.getInstance().trackEvent("Crash", "ArticleCommentsList.onCreate", ex.getMessage());
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Each start reloads from the first page, so returning to the activity drops pages loaded
		// by earlier more taps.
		currentPos = 0;
		setupPage();
	}


	@Override
	protected void reloadRequested() {
		currentPos = 0;
		requestData();
	}

	private void setupPage() {
		// Must run first, because the title, subtitle, header fields and the commentsId used in
		// the URL all come from the intent.
		readIntentData();
		setPageTitle(title, subtitle);
		setupPageHeader();
		requestData();

	    ImageView newCommentButton = (ImageView)findViewById(R.id.toolbar_button_new_comment);
	    if(newCommentButton != null)
	        newCommentButton.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	            	addCommentRequested();
	            }
	        });

		Button btnAsc = (Button)findViewById(R.id.btn_asc);
		Button btnDesc = (Button)findViewById(R.id.btn_desc);

		if (btnAsc != null )
			btnAsc.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					order(ORDER_ASC);
				}
			});

		if (btnDesc != null )
			btnDesc.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					order(ORDER_DESC);
				}
			});
	}

	private void readIntentData() {
		try {
			String intentData = getIntent().getStringExtra("intentData");
			JSONObject dataObject = new JSONObject(intentData);

			// Absent keys fall back to empty strings, while malformed JSON closes the activity
			// instead.
			commentsId = dataObject.has("id") ? dataObject.getString("id") : "";
			pagename  = getIntent().getStringExtra("pagename");

			title = getString(R.string.comments_list_title);
			subtitle = dataObject.has("headline") ? dataObject.getString("headline") : "";
			articleImg = dataObject.has("image") ? dataObject.getString("image") : "";
			articleHighline = dataObject.has("highline") ? dataObject.getString("highline") : "";
		} catch (JSONException ex) {
			finish();
		}
	}

	private void setupPageHeader() {
		TextView contentTextView = (TextView) findViewById(R.id.article_comments_header_content);
		contentTextView.setText(articleHighline);

		// Without an image value no image is requested, but the header text is still set, possibly
		// to empty.
		if(!articleImg.isEmpty()) {
			ImageView imageView = (ImageView) findViewById(R.id.article_comments_header_image);
			AppData.getInstance().displayImage(articleImg, imageView);
		}
	}

	private void requestData() {
		updateOrderButtons();
		showLoadingLayer();
		// The URL template consumes its placeholders in this order: id, offset, limit, sort.
		String url = String.format(AppData.getInstance().getUrl("article-comments"), commentsId, currentPos, LIMIT, currentSort);
		requestJsonObject(url);
	}

	private void updateOrderButtons() {
		Button btnAsc = (Button)findViewById(R.id.btn_asc);
		Button btnDesc = (Button)findViewById(R.id.btn_desc);

		int colorDark = Color.parseColor("#666666");
		int colorLight = Color.parseColor("#eeeeee");

		int cWhite = Color.parseColor("#ffffff");
		int cGray = Color.parseColor("#666666");

		boolean asc = (currentSort == ORDER_ASC);
		boolean desc = !asc;

		if (btnAsc != null ) {
			btnAsc.setTextColor(asc ? cWhite : cGray);
			// The button backgrounds must be GradientDrawable shapes or this cast throws; the
			// active sort gets the dark fill with white text, the other the light fill with gray
			// text, and both get a 1 px dark stroke.
			GradientDrawable shape = (GradientDrawable) btnAsc.getBackground();
			shape.setColor(asc ? colorDark : colorLight);
			shape.setStroke(1, colorDark);
		}
		if (btnDesc != null ) {
			btnDesc.setTextColor(desc ? cWhite : cGray);
			GradientDrawable shape = (GradientDrawable) btnDesc.getBackground();
			shape.setColor(desc ? colorDark : colorLight);
			shape.setStroke(1, colorDark);
		}
	}

	@Override
	protected void requestJsonObjectCallback(JSONObject data) {
		hideLoadingLayer();
		this.data = data;
		// Keywords go to the adapter before setData, so they are in place when the list redraws.
		listAdapter.setAdaptorKeywords(keywords);
		listAdapter.setData(data, currentPos, LIMIT);

		trackPage();
	}

	private void requestAdBanner() {
		bannerView = new PublisherAdView(this);
		bannerView.setAdSizes(new AdSize(320, 50), new AdSize(320, 75), new AdSize(320, 150), new AdSize(320, 250));

		final String adId = "YOUR_AD_UNIT_ID";
		bannerView.setAdUnitId(adId);


		AppData.getInstance().logAds("REQUEST & TRACK     ID:commentPage    and unitId:" + adId + " and keywords:" + keywords);
		AppTracking.getInstance().trackEvent(AppTracking.EVENT_AD_REQUEST, adId, keywords);

		// Handle ad events.
		bannerView.setAdListener(new AdListener() {

			@Override
			public void onAdFailedToLoad(int errorCode) {
				String errorTxt = "";
				// Codes outside these four leave errorTxt empty in the log line and the tracking
				// event.
				switch (errorCode) {
					case AdRequest.ERROR_CODE_INTERNAL_ERROR:
						errorTxt = "ERROR_CODE_INTERNAL_ERROR";
						break;
					case AdRequest.ERROR_CODE_INVALID_REQUEST:
						errorTxt = "ERROR_CODE_INVALID_REQUEST";
						break;
					case AdRequest.ERROR_CODE_NETWORK_ERROR:
						errorTxt = "ERROR_CODE_NETWORK_ERROR";
						break;
					case AdRequest.ERROR_CODE_NO_FILL:
						errorTxt = "ERROR_CODE_NO_FILL";
						break;
				}
				AppData.getInstance().logAds("FAIL  & TRACK       ID:CommentPage and unitId:" + adId + " and errorCode:" + errorTxt);
				AppTracking.getInstance().trackEvent(AppTracking.EVENT_AD_CALLBACK, errorTxt + ":" + adId, keywords);
			}

			@Override
			public void onAdOpened() {
			}

			@Override
			public void onAdClosed() {
			}

			@Override
			public void onAdLeftApplication() {
			}

			@Override
			public void onAdLoaded() {
				AppData.getInstance().logAds("LOADED & TRACK     ID:CommentPage and unitId:" + adId);
				AppTracking.getInstance().trackEvent(AppTracking.EVENT_AD_CALLBACK, "LOADED:" + adId , keywords);

				LinearLayout adContainerView = (LinearLayout)findViewById(R.id.commentAdContainerA);
				// The loaded banner replaces anything already in the container.
				adContainerView.removeAllViews();
				adContainerView.addView(bannerView);
			}
		});

		Bundle extras = new Bundle();
		// A null keywords value is replaced with an empty string on the field itself, which the
		// listener callbacks then report.
		if (keywords == null) keywords = "";

		// keywords come as "name=value;name=value"
		String keywordParts[] = keywords.split(";");
		for (String keywordPart : keywordParts) {
			// Only parts with exactly one '=' are kept: "a=1;b=2" yields a→1 and b→2, while "c" or
			// "d=e=f" is dropped.
			String k[] = keywordPart.split("=");
			if (k.length == 2) {
				String kName = k[0];
				String kValue = k[1];
				extras.putString(kName, kValue);
			}
		}
		AdMobExtras adExtras = new AdMobExtras(extras);

		PublisherAdRequest.Builder request = new PublisherAdRequest.Builder();
		request.addNetworkExtras(adExtras);

		bannerView.loadAd(request.build());
	}

	protected void trackPage() {
		// The local name shadows the field; for id "123" and field "news" it yields
		// "comments/123/news".
		String pagename = "comments/" + commentsId + "/" + this.pagename;
		String newId = "sport_Deu_text_user_0_mob_App_free_82_Sport";

		AppTracking.getInstance().trackPage(newId, pagename);
	}

    private void addCommentRequested() {
		// When logged out, the login screen is opened with request code 2 and asked to close once
		// logged in; onActivityResult then calls back here.
		if (AppData.isUserLogedIn()) {
			displayNewComment();
		} else {
			Intent intent = new Intent(AppData.getContext(), SpoxLogin.class);
			intent.putExtra("closeOnLogedIn", true);
			this.startActivityForResult(intent, 2);
		}
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 2 matches the login request, and on success this re-enters addCommentRequested, which
		// now opens the dialog if the user is logged in.
		if (requestCode == 2) {

			if (resultCode == RESULT_OK) {
				addCommentRequested();
			}
		}
	}

	private void displayNewComment() {
		SendCommentDialog dlg = new SendCommentDialog(this, commentsId);
		dlg.show();
	}

	private void order(String order) {
		currentSort = order;
		// Goes through reloadRequested so that a sort change restarts at offset 0 and the adapter
		// replaces its rows rather than appending.
		reloadRequested();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (bannerView != null) bannerView.resume();
	}

	@Override
	public void onPause() {
		// Paused before the superclass call, whereas onResume resumes the banner after it.
		if (bannerView != null) bannerView.pause();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (bannerView != null) bannerView.destroy();
		super.onDestroy();
	}

}
