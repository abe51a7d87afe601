/*
 * Turns a JSON array of live-list entries into list rows, one row per array element. setData
 * stores the array, the list kind and, optionally, the sport, then triggers a refresh. getView
 * sends each index by view type: entries whose "type" is "ad" or "native-ad" become ad cells.
 * Other entries become league or game cells, and game cells are picked by sport. Each populate
 * method reads its entry's keys with empty or dash defaults, so missing keys leave blank text,
 * then fills a reused or newly inflated view. Static helpers derive score text, live state and
 * subscribe-button visibility from "scoreSum", "score" and "statuscode".
 */
package com.calrotec.mobileclient;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveListAdapter extends AppTableAdapter {

	/**
	 * Kept so populateHockeyCell can build its own inflater for conference sub-rows.
	 */
	Context context;
	LayoutInflater layoutInflater;
	/**
	 * Stays null until setData is called; getCount reports 0 while it is null, so the list asks
	 * for no rows.
	 */
	JSONArray data = null;
	/**
	 * Read by getView for every non-ad row; only LEAGUES and GAMES build a cell, and any other
	 * value returns the passed view unchanged.
	 */
	LiveList.LiveListType listType;
	/**
	 * Starts as NONE, which matches no case in getGamesView and so selects the generic games
	 * layout until the three-argument setData supplies a sport.
	 */
	AppData.Sport sport = AppData.Sport.NONE;


	// * * * * * * * * * * * * * * * * * * * * * *
	// Constructor
	// * * * * * * * * * * * * * * * * * * * * * *
	public LiveListAdapter(Context c) {
		super();

		context = c;
		// Built once from the context and reused for every row that needs inflating.
		layoutInflater = LayoutInflater.from(context);
	}


	// * * * * * * * * * * * * * * * * * * * * * *
	// Data manipulation
	// * * * * * * * * * * * * * * * * * * * * * *
	public void setData(JSONArray array, LiveList.LiveListType type) {
		// Replaces the whole data set and list kind but keeps the previously set sport.
		data = array;
		listType = type;

		// Tells the list to query getCount and getView again so rows reflect the new array.
		notifyDataSetChanged();
	}


	/**
	 * Same as the two-argument form but also replaces the sport that getGamesView switches on.
	 */
	public void setData(JSONArray array, LiveList.LiveListType type, AppData.Sport sport) {
		data = array;
		listType = type;
		this.sport = sport;

		notifyDataSetChanged();
	}


	/**
	 * Returns the raw entry for a row, or null when data is unset, the index is out of range or
	 * the element is not an object, since every exception is swallowed.
	 */
	public JSONObject getDataForCall(int index) {
		JSONObject object = null;
		try {
			object = data.getJSONObject(index);
		} catch (Exception e) {
		}
		return object;
	}


	// * * * * * * * * * * * * * * * * * * * * * *
	// AppTableAdapter functions
	// * * * * * * * * * * * * * * * * * * * * * *

	public int getItemViewType(int index) {
		// Entries without a "type" key, or whose lookup fails, keep the empty string and so fall
		// to view type 0, the normal content cell.
		String type = "";
		try {
			JSONObject object = data.getJSONObject(index);
			if (object.has("type")) {
				type = object.getString("type");
			}
		} catch (JSONException e) {
		}
		switch (type) {
			case "ad":
			case "native-ad":
				return 1;
			default:
				return 0;
		}
	}


	/**
	 * Two types match the two values getItemViewType returns, so the list keeps ad rows and
	 * content rows in separate reuse pools and never hands an ad view to a content builder.
	 */
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	/**
	 * No item object is exposed; callers that need an entry use getDataForCall instead.
	 */
	public Object getItem(int index) {
		return null;
	}

	public long getItemId(int index) {
		// The row position doubles as its id, so ids change when the array is replaced.
		return index;
	}

	public int getCount() {
		return data == null ? 0 : data.length();
	}

	public View getView(int index, View view, ViewGroup parentView) {
		// Type 0 rows are built from listType, and every other type is treated as an ad row.
		if (getItemViewType(index) == 0) {
			switch (listType) {
				case LEAGUES:
					view = getLeaguesView(index, view, parentView);
					break;
				case GAMES:
					view = getGamesView(index, view, parentView);
					break;

				// For any other list kind the incoming view, which may be null, is returned
				// untouched.
				default:
					break;
			}
		} else {
			if (view == null) {
				view = layoutInflater.inflate(R.layout.inline_ad_cell, null);
			}
			// The ad builder gets the whole array plus the index and reads the entry itself.
			buildAdCell(view, index, data, true);
		}

		return view;
	}


	// ----------------------------
	// Leagues
	// ----------------------------
	public View getLeaguesView(int i, View view, ViewGroup viewGroup) {

		if (view == null) {
			// A reused view is bound again as it is; a new one is inflated without a parent.
			view = layoutInflater.inflate(R.layout.live_list_league_cell, null);
		}
		populateLeagueCell(view, i);

		return view;
	}

	private void populateLeagueCell(View view, int index) {
		String name = "";
		String category = "";
		String imageUrl = "";
		JSONObject object = null;

		try {
			object = data.getJSONObject(index);

			if (object.has("name")) {
				name = object.getString("name");
			}

			if (object.has("categoryName")) {
				category = object.getString("categoryName");
			}
			// Unlike the keys above, "image" is read without a has check; when it is absent,
			// getString throws, the catch keeps imageUrl as "", and the name and category already
			// read are still shown.
			imageUrl = object.getString("image");

		} catch (JSONException e) {
		}

		TextView text = view.findViewById(R.id.live_list_league_cell_category);
		text.setText(category);

		text = view.findViewById(R.id.live_list_league_cell_name);
		text.setText(name);

		ImageView image = view.findViewById(R.id.live_list_league_cell_image);
		// Clearing to transparent first means a reused row does not keep the previous row's
		// picture before displayImage sets the new one.
		image.setImageResource(android.R.color.transparent);
		AppData.getInstance().displayImage(imageUrl, image);
	}


	// ----------------------------
	// Games
	// ----------------------------
	public View getGamesView(int i, View view, ViewGroup viewGroup) {
		// Football, HBL and basketball share one cell builder. The other sports inflate their own
		// layout here when no view is given, so the null check in the called builder does not fire
		// on this path.
		switch (sport) {
			case FOOTBALL:
			case HBL:
			case BASKETBALL:
				return getFootballView(i, view, viewGroup);

			case TENNIS:
				if (view == null) {
					view = layoutInflater.inflate(R.layout.live_list_games_tennis_cell, null);
				}
				return getTennisView(i, view, viewGroup);

			case HOCKEY:
				if (view == null) {
					view = layoutInflater.inflate(R.layout.live_list_games_hockey_cell, null);
				}
				return getHockeyView(i, view, viewGroup);

			case OLYMPIA:
				if (view == null) {
					view = layoutInflater.inflate(R.layout.live_list_games_olympia_cell, null);
				}
				return getOlympiaGamesView(i, view, viewGroup);

			case F1:
				if (view == null) {
					view = layoutInflater.inflate(R.layout.live_list_games_f1_cell, null);
				}
				return getF1GamesView(i, view, viewGroup);

			// NONE and any sport not listed above fall here and use the generic games layout.
			default:
				if (view == null) {
					view = layoutInflater.inflate(R.layout.live_list_games_generic_cell, null);
				}

				return getGenericView(i, view, viewGroup);
		}
	}

	public View getGenericView(int index, View view, ViewGroup group) {
		if (view == null) {
			view = layoutInflater.inflate(R.layout.live_list_league_cell, null);
		}
		populateGenericCell(view, index);
		return view;
	}

	/**
	 * Fills a two-team row: names, crest images, a score from getGameScore, and a live flag from
	 * isGameLive that decides what the score field finally shows.
	 */
	private void populateGenericCell(View view, int index) {
		String home = "";
		String homeimg = "";
		String guest = "";
		String guestimg = "";
		// Default score text if reading the entry fails before getGameScore runs.
		String score = "- : -";
		String id = "";
		String status = "";
		final String scoreRunningColor = "#6B000A";
		final String scoreActiveColor = "#282828";
		final String backgroundColor = "#333333";
		final String backgroundLightColor = "#44000000";
		JSONObject object = null;
		boolean alive = false;

		try {
			object = data.getJSONObject(index);

			if (object.has("id")) {
				id = object.getString("id");
			}

			if (object.has("homeimg")) {
				homeimg = object.getString("homeimg");
			}
			if (object.has("guestimg")) {
				guestimg = object.getString("guestimg");
			}

			if (object.has("guest")) {
				guest = object.getString("guest");
			}

			if (object.has("home")) {
				home = object.getString("home");
			}

			if (object.has("status")) {
				status = object.getString("status");
			}

			// Both helpers run inside the try, so an exception in an earlier read skips them and
			// the row keeps "- : -" and a not-live state.
			score = getGameScore(object);
			alive = isGameLive(object);
		} catch (JSONException e) {
		}

		// A final copy is needed because the anonymous click listener below captures it.
		final String matchId = id;

		TextView text = view.findViewById(R.id.home);
		text.setText(home);

		text = view.findViewById(R.id.guest);
		text.setText(guest);

		text = view.findViewById(R.id.score);
		text.setText(score);

		// When live, the score field is overwritten with "Live" in the running colour; otherwise
		// it shows the score in the normal colour.
		if (alive) {
			text = view.findViewById(R.id.score);
			text.setTextColor(Color.parseColor(scoreRunningColor));
			text = view.findViewById(R.id.score);
			text.setText("Live");
		} else {
			text = view.findViewById(R.id.score);
			text.setTextColor(Color.parseColor(scoreActiveColor));
			text = view.findViewById(R.id.score);
			text.setText(score);
		}

		ImageView imageView = view.findViewById(R.id.homeimg);
		imageView.setImageResource(android.R.color.transparent);
		AppData.getInstance().displayImage(homeimg, imageView);

		imageView = view.findViewById(R.id.guestimg);
		imageView.setImageResource(android.R.color.transparent);
		AppData.getInstance().displayImage(guestimg, imageView);

		// Visibility comes from the sport and the entry's status code; the lookup below then sets
		// the icon and click handling on the same button.
		setSubscriptionStatus(sport, object, view.findViewById(R.id.subscribe));


		// Set the subscription state for the push button
		ImageButton imageButton = view.findViewById(R.id.subscribe);
		if (imageButton != null) {
			// The icon reflects the locally stored subscription for this match id at bind time,
			// and a reused row gets a new listener carrying the new id, so clicks never act on a
			// previous row's match.
			imageButton.setImageResource(AppPush.getInstance().isLocalMatchSubscribed(matchId) ? R.drawable.ic_alarm : R.drawable.ic_alarm_inactive);
			imageButton.setOnClickListener(new PushOnClickListener(matchId) {
				@Override
				public void onClick(View v) {
					AppPush.getInstance().toogleMatchSubscribed(matchId, v);
				}
			});
		}
	}


	public View getFootballView(int i, View view, ViewGroup viewGroup) {
		if (view == null) {
			view = layoutInflater.inflate(R.layout.live_list_games_generic_cell, null);
		}
		populateFootballCell(view, i);

		return view;
	}

	/**
	 * Reads the same keys as populateGenericCell, but here the score field always shows the score
	 * and the live state goes to the separate status field.
	 */
	private void populateFootballCell(View view, int index) {
		String home = "";
		String status = "";
		String homeimg = "";
		String guestimg = "";
		String guest = "";
		String score = "- : -";
		String id = "";
		final String scoreRunningColor = "#6B000A";
		final String scoreActiveColor = "#282828";
		final String backgroundColor = "#333333";
		final String backgroundLightColor = "#44000000";
		JSONObject object = null;
		boolean alive = false;

		try {
			object = data.getJSONObject(index);

			if (object.has("id")) {
				id = object.getString("id");
			}

			if (object.has("homeimg")) {
				homeimg = object.getString("homeimg");
			}
			if (object.has("guestimg")) {
				guestimg = object.getString("guestimg");
			}

			if (object.has("guest")) {
				guest = object.getString("guest");
			}

			if (object.has("home")) {
				home = object.getString("home");
			}

			if (object.has("status")) {
				status = object.getString("status");
			}

			score = getGameScore(object);
			alive = isGameLive(object);
		} catch (JSONException e) {
		}

		final String matchId = id;

		TextView text = view.findViewById(R.id.home);
		text.setText(home);

		text = view.findViewById(R.id.guest);
		text.setText(guest);

		text = view.findViewById(R.id.score);
		text.setText(score);

		// A running game shows "Live" in the running colour; otherwise the feed's own status text
		// is shown in the normal colour.
		if (alive) {
			text = view.findViewById(R.id.status);
			text.setTextColor(Color.parseColor(scoreRunningColor));
			text = view.findViewById(R.id.status);
			text.setText("Live");
		} else {
			text = view.findViewById(R.id.status);
			text.setTextColor(Color.parseColor(scoreActiveColor));
			text = view.findViewById(R.id.status);
			text.setText(status);
		}

		ImageView imageView = view.findViewById(R.id.homeimg);
		imageView.setImageResource(android.R.color.transparent);
		AppData.getInstance().displayImage(homeimg, imageView);

		imageView = view.findViewById(R.id.guestimg);
		imageView.setImageResource(android.R.color.transparent);
		AppData.getInstance().displayImage(guestimg, imageView);

		setSubscriptionStatus(sport, object, view.findViewById(R.id.subscribe));


		// Set the subscription state for the push button
		ImageButton imageButton = view.findViewById(R.id.subscribe);
		if (imageButton != null) {
			imageButton.setImageResource(AppPush.getInstance().isLocalMatchSubscribed(matchId) ? R.drawable.ic_alarm : R.drawable.ic_alarm_inactive);
			imageButton.setOnClickListener(new PushOnClickListener(matchId) {
				@Override
				public void onClick(View v) {
					AppPush.getInstance().toogleMatchSubscribed(matchId, v);
				}
			});
		}
	}


	public View getOlympiaGamesView(int i, View view, ViewGroup viewGroup) {
		if (view == null) {
			view = layoutInflater.inflate(R.layout.live_list_games_olympia_cell, null);
		}
		populateOlympiaGamesView(view, i);

		return view;
	}

	/**
	 * Fills a text-only row: the "headline" key goes into the content field and "status" into the
	 * score field, both empty when absent.
	 */
	private void populateOlympiaGamesView(View view, int index) {
		String content = "";
		String status = "";
		JSONObject object;
		try {
			object = data.getJSONObject(index);

			if (object.has("headline")) {
				content = object.getString("headline");
			}

			if (object.has("status")) {
				status = object.getString("status");
			}

		} catch (JSONException e) {
		}

		TextView text = view.findViewById(R.id.content);
		text.setText(content);
		text = view.findViewById(R.id.score);
		text.setText(status);
	}


	public View getF1GamesView(int i, View view, ViewGroup viewGroup) {
		if (view == null) {
			view = layoutInflater.inflate(R.layout.live_list_games_f1_cell, null);
		}
		populateF1GamesView(view, i);

		return view;
	}

	/**
	 * Fills a single-entrant row, using the "home" name as content, "status" as the score text and
	 * "homeimg" as the image.
	 */
	private void populateF1GamesView(View view, int index) {
		String content = "";
		String status = "";
		String imageUrl = "";
		JSONObject object;
		try {
			object = data.getJSONObject(index);

			if (object.has("home")) {
				content = object.getString("home");
			}

			if (object.has("status")) {
				status = object.getString("status");
			}

			if (object.has("homeimg")) {
				imageUrl = object.getString("homeimg");
			}

		} catch (JSONException e) {
		}

		TextView text = view.findViewById(R.id.content);
		text.setText(content);
		text = view.findViewById(R.id.score);
		text.setText(status);

		ImageView image = view.findViewById(R.id.image);
		image.setImageResource(android.R.color.transparent);
		AppData.getInstance().displayImage(imageUrl, image);
	}


	public View getHockeyView(int i, View view, ViewGroup viewGroup) {
		if (view == null) {
			view = layoutInflater.inflate(R.layout.live_list_games_hockey_cell, null);
		}
		populateHockeyCell(view, i);

		return view;
	}

	/**
	 * Fills a hockey row that is either a single match with per-period scores or, for matchType
	 * "conference", a headline with a list of sub-matches. Missing keys leave empty strings, and
	 * "score" is split on commas into alternating home and guest period values.
	 */
	private void populateHockeyCell(View view, int index) {
		final String backgroundColor = "#333333";
		final String backgroundLightColor = "#44000000";

		String matchType = "";
		String homeImg = "";
		String guestImg = "";
		String home = "";
		String guest = "";
		String time = "";
		String extra = "";
		String status = "";
		String scoreStr = "";
		String score = "";
		String headline = "";
		String[] periods = new String[0];
		JSONArray matches = null;

		JSONObject object;
		try {
			object = data.getJSONObject(index);

			// basic information
			if (object.has("matchType")) {
				matchType = object.getString("matchType");
			}

			// date
			if (object.has("date")) {
				// Only a date with exactly one space, such as "day time", yields a time; any other
				// shape leaves time empty.
				String date = object.getString("date");
				String[] parts = date.split(" ");
				if (parts.length == 2) {
					time = parts[1] + " Uhr";
				}
			}

			// extra string
			if (object.has("extra")) {
				extra = object.getString("extra");
			}

			// Graphics
			if (object.has("homeimg")) {
				homeImg = object.getString("homeimg");
			}

			if (object.has("guestimg")) {
				guestImg = object.getString("guestimg");
			}

			// label
			if (object.has("guest")) {
				guest = object.getString("guest");
			}
			if (object.has("home")) {
				home = object.getString("home");
			}

			// status
			if (object.has("status")) {
				status = object.getString("status");
			}

			// score
			scoreStr = "";
			if (object.has("score")) {
				scoreStr = object.getString("score");
			}
			// An absent or empty score splits into one empty element, which is too short for the
			// period display below.
			periods = scoreStr.split(",");

			String id2 = "";
			if (object.has("id")) {
				id2 = object.getString("id");
			}

			// for conference game
			if (object.has("headline")) {
				headline = object.getString("headline");
			}

			if (object.has("matches")) {
				matches = object.getJSONArray("matches");
			}

		} catch (JSONException e) {
		}


		// Deal with the score
		score = "";
		scoreStr = "";
		int total_home = 0;
		int total_guest = 0;

		// Six or more entries mean three full periods. For example, "1,0,2,1,0,0" gives totals
		// 1+2+0=3 and 0+1+0=1, so score is "3:1" and scoreStr is "1:0, 2:1, 0:0". Every entry,
		// overtime and shootout included, adds to the totals.
		if (periods.length > 5) {
			for (int i = 0; i < periods.length; i++) {
				int s = 0;
				try {
					// A non-numeric period value counts as 0 toward the totals but is still shown
					// as text in scoreStr.
					s = Integer.valueOf(periods[i]);
				} catch (Exception e) {
				}
				if (i % 2 == 0) {
					total_home += s;
				} else {
					total_guest += s;
				}
			}

			scoreStr = periods[0] + ":" + periods[1] + ", " + periods[2] + ":" + periods[3] + ", " + periods[4] + ":" + periods[5];
			// Eight entries append " (OT x:y)" from entries 6 and 7; ten entries also append " (SO
			// x:y)" from entries 8 and 9.
			if (periods.length > 7) {
				scoreStr += " (OT " + periods[6] + ":" + periods[7] + ")";
			}
			if (periods.length > 9) {
				scoreStr += " (SO " + periods[8] + ":" + periods[9] + ")";
			}
		}
		// With fewer than six entries, the totals stay 0 and the score reads "0:0" while scoreStr
		// stays empty.
		score = total_home + ":" + total_guest;


		// set values
		// top part
		TextView text = view.findViewById(R.id.score);
		text.setText(score);

		text = view.findViewById(R.id.scoreQuarter);
		text.setText(scoreStr);

		text = view.findViewById(R.id.status);
		text.setText(status);

		// The "home - guest" label needs both names; otherwise the headline is shown there
		// instead.
		if (!home.isEmpty() && !guest.isEmpty()) {
			text = view.findViewById(R.id.dash);
			text.setText(home + " - " + guest);
		} else {
			text = view.findViewById(R.id.dash);
			text.setText(headline);
		}

		// bottom part
		ImageView imageView = view.findViewById(R.id.homeimg);
		imageView.setImageResource(android.R.color.transparent);
		AppData.getInstance().displayImage(homeImg, imageView);

		imageView = view.findViewById(R.id.guestimg);
		imageView.setImageResource(android.R.color.transparent);
		AppData.getInstance().displayImage(guestImg, imageView);

		// adjust display depending game type
		switch (matchType) {
			case "conference":
				// prepare for displaying conference display
				text = view.findViewById(R.id.score);
				// In conference mode the score field is reused for the "extra" text and is hidden
				// when that text is empty.
				text.setText(extra);
				if (extra.isEmpty()) {
					view.findViewById(R.id.score).setVisibility(View.GONE);
				} else {
					view.findViewById(R.id.score).setVisibility(View.VISIBLE);
				}

				view.findViewById(R.id.conference).setVisibility(View.VISIBLE);
				view.findViewById(R.id.hockey).setVisibility(View.GONE);
				text = view.findViewById(R.id.conferenceText);
				text.setText(headline);

				LinearLayout layout = view.findViewById(R.id.conferenceGames);
				// Clearing first keeps a reused view from piling up sub-rows from an earlier bind.
				layout.removeAllViews();

				if (matches != null) {
					int amount = matches.length();
					LayoutInflater layoutInflater = LayoutInflater.from(context);
					for (int i = 0; i < amount; i++) {
						// Each sub-match has its own try, so one bad entry is skipped while the
						// rest are still added.
						try {
							View matchView = layoutInflater.inflate(R.layout.live_list_conference_game_information, null);

							JSONObject o = matches.getJSONObject(i);
							String s = o.has("score") ? o.getString("score") : "";
							String homeimg = o.has("homeimg") ? o.getString("homeimg") : "";
							String guestimg = o.has("guestimg") ? o.getString("guestimg") : "";
							String matchGuest = o.has("guest") ? o.getString("guest") : "";
							String matchHome = o.has("home") ? o.getString("home") : "";

							text = matchView.findViewById(R.id.result);
							text.setText(s);

							text = matchView.findViewById(R.id.home);
							text.setText(matchHome);

							text = matchView.findViewById(R.id.guest);
							text.setText(matchGuest);

							ImageView iv = matchView.findViewById(R.id.homeimg);
							iv.setImageResource(android.R.color.transparent);
							AppData.getInstance().displayImage(homeimg, iv);

							iv = matchView.findViewById(R.id.guestimg);
							iv.setImageResource(android.R.color.transparent);
							AppData.getInstance().displayImage(guestimg, iv);

							layout.addView(matchView);
						} catch (Exception e) {
						}
					}
				}
				break;

			default:
				view.findViewById(R.id.hockey).setVisibility(View.VISIBLE);
				view.findViewById(R.id.conference).setVisibility(View.GONE);
				break;
		}

	}


	public View getTennisView(int i, View view, ViewGroup viewGroup) {
		if (view == null) {
			view = layoutInflater.inflate(R.layout.live_list_league_cell, null);
		}
		populateTennisCell(view, i);

		return view;
	}

	/**
	 * Returns the entry at i, or "" past the end; for example, scores {"6","4"} gives "" for index
	 * 2, so missing set columns show blank text.
	 */
	static String scoreAt(String[] scores, int i) {
		return i < scores.length ? scores[i] : "";
	}

	/**
	 * Fills a tennis row with players, images, set scores, set sums and a subscribe button. A
	 * status code from 1 to 60 marks the match as running and switches the sum cells to the
	 * running colours.
	 */
	private void populateTennisCell(View view, int index) {
		final int running = 60;
		final String defaultTextColor = "#333333";
		final String defaultBackgroundColor = "#44000000";
		final String runningTextColor = "#ffffff";
		final String runningBackgroundColor = "#9c0000";

		String homeImg = "";
		String guestImg = "";
		String home = "";
		String guest = "";
		String time = "";
		String information = "";
		int state = 0;
		String scoreStr = "";
		String scoreSumStr = "";
		String id = "";
		String[] scores = new String[0];
		String[] scoreSums = new String[0];
		int foregroundColor = Color.parseColor(defaultTextColor);
		int backgroundColor = Color.parseColor(defaultBackgroundColor);

		JSONObject object;
		try {
			object = data.getJSONObject(index);

			// basic information
			if (object.has("date")) {
				String date = object.getString("date");
				String[] parts = date.split(" ");
				if (parts.length == 2) {
					time = parts[1] + " Uhr";
				}
			}

			// state
			state = 0;
			// The inner try catches any exception, so an unparsable "statuscode" leaves state at
			// 0, meaning not running, without skipping the remaining reads.
			try {
				String stateStr = "0";
				if (object.has("statuscode")) {
					stateStr = object.getString("statuscode");
				}
				state = Integer.parseInt(stateStr);
			} catch (Exception e) {
			}
			boolean running_match = false;
			if (state > 0 && state <= running) {
				running_match = true;
			}

			// set the color
			if (running_match) {
				foregroundColor = Color.parseColor(runningTextColor);
				backgroundColor = Color.parseColor(runningBackgroundColor);
			} else {
				foregroundColor = Color.parseColor(defaultTextColor);
				backgroundColor = Color.parseColor(defaultBackgroundColor);
			}

			// information
			information = "";
			if (object.has("extra")) {
				information = object.getString("extra");
			}

			// Graphics
			if (object.has("homeimg")) {
				homeImg = object.getString("homeimg");
			}

			if (object.has("guestimg")) {
				guestImg = object.getString("guestimg");
			}

			// label
			guest = "";
			if (object.has("guest")) {
				guest = object.getString("guest");
			}

			home = "";
			if (object.has("home")) {
				home = object.getString("home");
			}

			// status
			String status = "";
			if (object.has("status")) {
				status = object.getString("status");
			}

			// score
			scoreStr = "";
			if (object.has("score")) {
				scoreStr = object.getString("score");
			}
			scores = scoreStr.split(",");

			// The default "-,-" splits into two dashes, which fill both sum cells when "scoreSum"
			// is absent.
			scoreSumStr = "-,-";
			if (object.has("scoreSum")) {
				scoreSumStr = object.getString("scoreSum");
			}
			scoreSums = scoreSumStr.split(",");

			if (object.has("id")) {
				id = object.getString("id");
			}

		} catch (JSONException e) {
		}

		final String matchId = id;

		// set values
		TextView text = view.findViewById(R.id.information);
		text.setText(information);

		text = view.findViewById(R.id.live_list_games_tennis_cell_time);
		text.setText(time);

		// set values
		text = view.findViewById(R.id.homePlayer);
		text.setText(home);

		text = view.findViewById(R.id.guestPlayer);
		text.setText(guest);

		// update score and sums
		text = view.findViewById(R.id.homeScoreSum);
		text.setTextColor(foregroundColor);
		view.findViewById(R.id.homeScoreSum).setBackgroundColor(backgroundColor);

		text = view.findViewById(R.id.guestScoreSum);
		text.setTextColor(foregroundColor);
		view.findViewById(R.id.guestScoreSum).setBackgroundColor(backgroundColor);

		if (information.isEmpty()) {
			view.findViewById(R.id.information).setVisibility(View.GONE);
		} else {
			view.findViewById(R.id.information).setVisibility(View.VISIBLE);
		}

		// parse the score
		text = view.findViewById(R.id.homeScoreSum);
		text.setText(scoreSums[0]);

		text = view.findViewById(R.id.guestScoreSum);
		text.setText(scoreSums[1]);

		// Set scores sit in pairs, home at even and guest at odd indexes; columns without an
		// entry in scores are left empty.
		text = view.findViewById(R.id.homePoints1);
		text.setText(scoreAt(scores, 0));

		text = view.findViewById(R.id.homePoints2);
		text.setText(scoreAt(scores, 2));

		text = view.findViewById(R.id.homePoints3);
		text.setText(scoreAt(scores, 4));

		text = view.findViewById(R.id.guestPoints1);
		text.setText(scoreAt(scores, 1));

		text = view.findViewById(R.id.guestPoints2);
		text.setText(scoreAt(scores, 3));

		text = view.findViewById(R.id.guestPoints3);
		text.setText(scoreAt(scores, 5));

		// Eight or more entries fill set four, ten fill set five as well. Columns without a set
		// are hidden with INVISIBLE, which keeps their space in the layout.
		if (scores.length >= 8) {
			text = view.findViewById(R.id.homePoints4);
			text.setText(scores[6]);

			text = view.findViewById(R.id.homePoints5);
			text.setText(scoreAt(scores, 8));

			text = view.findViewById(R.id.guestPoints4);
			text.setText(scores[7]);

			text = view.findViewById(R.id.guestPoints5);
			text.setText(scoreAt(scores, 9));

			// make sure the elements are visible
			view.findViewById(R.id.homePoints4).setVisibility(View.VISIBLE);
			view.findViewById(R.id.homePoints5).setVisibility(scores.length >= 10 ? View.VISIBLE : View.INVISIBLE);
			view.findViewById(R.id.guestPoints4).setVisibility(View.VISIBLE);
			view.findViewById(R.id.guestPoints5).setVisibility(scores.length >= 10 ? View.VISIBLE : View.INVISIBLE);
		} else {
			// make sure elements are hidden
			view.findViewById(R.id.homePoints4).setVisibility(View.INVISIBLE);
			view.findViewById(R.id.homePoints5).setVisibility(View.INVISIBLE);
			view.findViewById(R.id.guestPoints4).setVisibility(View.INVISIBLE);
			view.findViewById(R.id.guestPoints5).setVisibility(View.INVISIBLE);
		}

		ImageView image = view.findViewById(R.id.homeImage);
		image.setImageResource(android.R.color.transparent);
		AppData.getInstance().displayImage(homeImg, image);

		image = view.findViewById(R.id.guestImage);
		image.setImageResource(android.R.color.transparent);
		AppData.getInstance().displayImage(guestImg, image);

		// display the button only if it's not kindlefire
		if (state < running && !AppData.isKindleFire()) {
			view.findViewById(R.id.subscribe).setVisibility(View.VISIBLE);
		} else {
			view.findViewById(R.id.subscribe).setVisibility(View.INVISIBLE);
		}

		// Set the subscription state for the push button
		ImageButton imageButton = view.findViewById(R.id.subscribe);
		if (imageButton != null) {
			imageButton.setImageResource(AppPush.getInstance().isLocalMatchSubscribed(matchId) ? R.drawable.ic_alarm : R.drawable.ic_alarm_inactive);
			// A new listener is set on every bind so the click acts on this row's match id.
			imageButton.setOnClickListener(new PushOnClickListener(matchId) {
				@Override
				public void onClick(View v) {
					AppPush.getInstance().toogleMatchSubscribed(matchId, v);
				}
			});
		}
	}


	// * * * * * * * * * * * * * * * * * * * * * *
	// Static functions
	// * * * * * * * * * * * * * * * * * * * * * *

	// retrieves the text for the score of the game in question
	public static String getGameScore(JSONObject object) {
		// Returned when neither key is present or reading fails.
		String score = "-:-";

		try {
			// prefer the score sum, fall back to the raw score
			if (object.has("scoreSum")) {
				String scoreSumStr = object.getString("scoreSum");

				// Exactly two parts are required: "2,1" gives "2 : 1". A "scoreSum" with any other
				// count keeps "-:-" and does not fall back to "score".
				String[] scoreSums = scoreSumStr.split(",");
				if (scoreSums != null && scoreSums.length == 2) {
					score = scoreSums[0] + " : " + scoreSums[1];
				}
			} else if (object.has("score")) {
				// The raw score is returned as stored, with no reformatting.
				score = object.getString("score");
			}
		} catch (JSONException e) {
		}

		return score;
	}

	// checks whether the game in question is currently running
	public static boolean isGameLive(JSONObject object) {
		// Matches the tennis cell's rule: a status code from 1 to 60 inclusive means running.
		final int running = 60;
		boolean running_match = false;
		int state = 0;

		try {
			// a state between 1 and 60 means the game is running
			String stateStr = "0";
			if (object.has("statuscode")) {
				stateStr = object.getString("statuscode");
			}
			// A missing code parses as 0 and an unparsable one throws into the catch; both give
			// false.
			state = Integer.parseInt(stateStr);
			if (state > 0 && state <= running) {
				running_match = true;
			}
		} catch (Exception e) {
		}

		return running_match;
	}

	// sets the visibility of the subscribe button
	public static void setSubscriptionStatus(AppData.Sport currentSport, JSONObject object, ImageButton imageButton) {
		switch (currentSport) {
			case F1: // no subscriptions for F1
				imageButton.setVisibility(View.INVISIBLE);
				break;

			default:
				try {
					int state = Integer.parseInt(object.has("statuscode") ? object.getString("statuscode") : "0");
					if (state < 60 && !AppData.isKindleFire()) {
						imageButton.setVisibility(View.VISIBLE);
					} else {
						imageButton.setVisibility(View.INVISIBLE);
					}
				} catch (Exception e) {
					imageButton.setVisibility(View.INVISIBLE);
				}
				break;
		}
	}


	// *****************************************
	// Inner class to handle the push events
	// *****************************************
	public class PushOnClickListener implements View.OnClickListener {
		String matchId = "";

		public PushOnClickListener(String m) {
			matchId = m;
		}

		@Override
		public void onClick(View v) {
			AppPush.getInstance().toogleMatchSubscribed(matchId, v);
		}
	}

}
