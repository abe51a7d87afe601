/*
 * Drives the app end to end under Robolectric. Each test begins with Served.start, moves between
 * screens through menu items, list taps, clicks, swipes and dialog buttons, and checks what the
 * screens show, which requests Served.server recorded, stored preferences, activity results and
 * dialogs. The login lives in AppData across screens, so the tests that log in call
 * AppData.userLogedOut at their end, and the data protection test switches its checkboxes back.
 */
package com.calrotec.mobileclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.amazon.device.ads.DTBAdRequest;
import com.google.firebase.messaging.RemoteMessage;

import de.infonline.lib.IOLSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** One run per job of the app, from Start on the served data. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * Feeds the item to the screen's onOptionsItemSelected as a menu tap would, then returns the
     * screen of the given class through Served.open.
     */
    static <T extends Activity> T menu(Activity from, int item, Class<T> screen) throws Exception {
        from.onOptionsItemSelected(new RoboMenuItem(item));
        return Served.open(screen);
    }

    /**
     * True when text is among the texts Served.texts collects from the screen.
     */
    static boolean shows(Activity a, String text) {
        return Served.texts(a).contains(text);
    }

    @Test
    public void homeListShowsServedItems() throws Exception {
        Activity home = Served.start();
        Served.list(home, R.id.article_list_view);
        // Both headlines come from the served home list, which Served.list fills before the texts
        // are read.
        assertTrue(shows(home, "Bayern gewinnt das Spitzenspiel"));
        assertTrue(shows(home, "Live: Dortmund gegen Schalke"));
        assertEquals("HOME", ((android.widget.TextView) home.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void videosAndGalleries() throws Exception {
        Activity home = Served.start();
        // Videos and galleries are both ArticleList screens, reached by different menu items, each
        // from the screen opened before it.
        Activity videos = menu(home, R.id.menu_videos, ArticleList.class);
        Served.list(videos, R.id.article_list_view);
        assertTrue(shows(videos, "Pressekonferenz nach dem Spiel"));
        Activity galleries = menu(videos, R.id.menu_diashow, ArticleList.class);
        Served.list(galleries, R.id.article_list_view);
        assertTrue(shows(galleries, "Die Bilder des Abends"));
    }

    @Test
    public void sectionsToALeagueListWhoseArticlePagesThroughIt() throws Exception {
        Activity sections = menu(Served.start(), R.id.menu_news, NewsList.class);
        // Row 0 of the sections list leads to a further NewsList, whose row 0 leads to the
        // league's ArticleList.
        Served.tap(Served.list(sections, R.id.article_list_view), 0);
        Activity football = Served.open(NewsList.class);
        assertTrue(shows(football, "Bundesliga"));
        Served.tap(Served.list(football, R.id.article_list_view), 0);
        Activity news = Served.open(ArticleList.class);
        ListView rows = Served.list(news, R.id.article_list_view);
        assertTrue(shows(news, "Verletzungssorgen vor dem Derby"));
        Served.tap(rows, 0);
        Activity article = Served.open(Article.class);
        assertTrue(shows(article, "1/2"));
        // A touch down at x 900 and up at x 100 at the same height 50 ms later is a right-to-left
        // swipe, which must page the article from 1/2 to 2/2.
        long t = android.os.SystemClock.uptimeMillis();
        article.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 900, 500, 0));
        article.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 100, 500, 0));
        Served.settle();
        assertTrue(shows(article, "2/2"));
        // Paging fetches the next article of the league list, here 1003, with the version query.
        assertTrue(Served.server.requests.contains("GET /feeder/article/1003.json?version=2.1"));
    }

    @Test
    public void articleWithPositionNextAndRelated() throws Exception {
        Activity home = Served.start();
        Served.tap(Served.list(home, R.id.article_list_view), 0);
        Activity article = Served.open(Article.class);
        assertTrue(shows(article, "1/2"));
        // The bottom container must have children, and the recommendation container must hold a
        // WebView as its first child.
        assertTrue(((ViewGroup) article.findViewById(R.id.content_bottom)).getChildCount() > 0);
        assertTrue(((ViewGroup) article.findViewById(R.id.contentRecommended)).getChildAt(0) instanceof WebView);
        long t = android.os.SystemClock.uptimeMillis();
        article.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 900, 500, 0));
        article.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 100, 500, 0));
        Served.settle();
        assertTrue(shows(article, "2/2"));
    }

    @Test
    public void commentsListDetailLikeAndLogin() throws Exception {
        Activity home = Served.start();
        Served.tap(Served.list(home, R.id.article_list_view), 0);
        Activity article = Served.open(Article.class);
        // The floating comments button leads from the article to its comment list.
        article.findViewById(R.id.commentsFloatBtn).performClick();
        Activity comments = Served.open(ArticleCommentsList.class);
        ListView list = Served.list(comments, R.id.article_comments_list_view);
        assertTrue(shows(comments, "Starke zweite Halbzeit."));
        // Switching the order must send a new comments request that carries sort=ASC.
        comments.findViewById(R.id.btn_asc).performClick();
        Served.settle();
        assertTrue(Served.server.requests.toString().contains("sort=ASC"));
        Served.tap(list, 0);
        Activity comment = Served.open(ArticleComment.class);
        assertTrue(shows(comment, "Fan1"));
        // Liking while logged out opens SpoxLogin for the login.
        comment.findViewById(R.id.btnPlus).performClick();
        SpoxLogin login = Served.open(SpoxLogin.class);
        ((EditText) login.findViewById(R.id.login_email)).setText("fan1@example.org");
        ((EditText) login.findViewById(R.id.login_password)).setText("geheim");
        login.findViewById(R.id.login_button).performClick();
        // The test waits until the login screen finishes, which SpoxLogin does on success only
        // when opened with closeOnLogedIn.
        Served.until(login::isFinishing);
        assertTrue(AppData.isUserLogedIn());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // Robolectric does not return results by itself, so the result is handed to the comment
        // screen with the intent it started; the like then goes through and the plus count reads
        // 4.
        shadowOf(comment).receiveResult(shadowOf(comment).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        Served.settle();
        assertEquals("4", ((android.widget.TextView) comment.findViewById(R.id.plus)).getText().toString());
        // Logging out leaves AppData logged out for the next test.
        AppData.userLogedOut();
    }

    @Test
    public void ownerEditsAndDeletesAComment() throws Exception {
        Activity home = Served.start();
        home.onOptionsItemSelected(new RoboMenuItem(R.id.menu_login));
        SpoxLogin login = Served.open(SpoxLogin.class);
        ((EditText) login.findViewById(R.id.login_email)).setText("fan1@example.org");
        ((EditText) login.findViewById(R.id.login_password)).setText("geheim");
        login.findViewById(R.id.login_button).performClick();
        // The wait is on the login state rather than on finishing, since this login screen is not
        // expected to close.
        Served.until(() -> AppData.isUserLogedIn());
        // The comment list of article 1002 is opened directly through AppData rather than from an
        // article.
        AppData.requestArticleCommentsListPage("{\"id\":\"1002\"}", "article-1002", false);
        ArticleCommentsList comments = Served.open(ArticleCommentsList.class);
        ListView list = Served.list(comments, R.id.article_comments_list_view);
        Served.tap(list, 0);
        Activity comment = Served.open(ArticleComment.class);
        // The owner actions must be visible on the first comment while logged in.
        assertEquals(View.VISIBLE, comment.findViewById(R.id.article_owner_actions).getVisibility());
        comment.findViewById(R.id.btnEdit).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.msg)).setText("Doch noch gewonnen");
        dialog.findViewById(R.id.send).performClick();
        Served.settle();
        comments.reloadRequested(); // as on coming back to the list
        Served.settle();
        Served.list(comments, R.id.article_comments_list_view);
        // The edited text must appear once the list has reloaded.
        assertTrue(shows(comments, "Doch noch gewonnen"));
        // The delete is confirmed through the dialog's negative button; the comment screen then
        // finishes and the reloaded list must be empty.
        comment.findViewById(R.id.btnDelete).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick();
        Served.settle();
        assertTrue(comment.isFinishing());
        comments.reloadRequested();
        Served.settle();
        assertEquals(0, list.getAdapter().getCount());
        AppData.userLogedOut();
    }

    @Test
    public void writingACommentGoesThroughLogin() throws Exception {
        Activity home = Served.start();
        Served.tap(Served.list(home, R.id.article_list_view), 0);
        Served.open(Article.class).findViewById(R.id.commentsFloatBtn).performClick();
        Activity comments = Served.open(ArticleCommentsList.class);
        comments.findViewById(R.id.toolbar_button_new_comment).performClick();
        SpoxLogin login = Served.open(SpoxLogin.class);
        ((EditText) login.findViewById(R.id.login_email)).setText("fan1@example.org");
        ((EditText) login.findViewById(R.id.login_password)).setText("geheim");
        login.findViewById(R.id.login_button).performClick();
        Served.until(login::isFinishing);
        // Once the login result is delivered, the comments list opens the compose dialog, which is
        // filled with a title and a message.
        shadowOf(comments).receiveResult(shadowOf(comments).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.title)).setText("Derby");
        ((EditText) dialog.findViewById(R.id.msg)).setText("Was fuer ein Spiel");
        dialog.findViewById(R.id.send).performClick();
        Served.settle();
        Served.list(comments, R.id.article_comments_list_view);
        assertTrue(shows(comments, "Was fuer ein Spiel"));
        AppData.userLogedOut();
    }

    @Test
    public void resultsCompetitionsMatchdayTableAndF1() throws Exception {
        Activity home = Served.start();
        Activity results = menu(home, R.id.menu_results, ResultsList.class);
        ListView competitions = Served.list(results, R.id.article_list_view);
        assertTrue(shows(results, "Bundesliga"));
        Served.tap(competitions, 0);
        // The first competition must show a game, its score and a table row.
        Activity league = Served.open(ResultsTabPage.class);
        assertTrue(shows(league, "Bayern"));
        assertTrue(shows(league, "2:1"));
        assertTrue(shows(league, "Leverkusen") && shows(league, "31"));
        Served.tap(competitions, 1);
        // The second competition is F1; selecting its pager's third tab must request the teams
        // file and show a driver.
        Activity f1 = Served.open(ResultsTabPage.class);
        ((android.support.v4.view.ViewPager) f1.findViewById(R.id.container)).setCurrentItem(2);
        Served.settle();
        assertTrue(Served.server.requests.toString().contains("/feeder/results/f1/teams.json"));
        assertTrue(shows(f1, "M. Verstappen"));
    }

    @Test
    public void liveDaysLeaguesGamesTickerAndBell() throws Exception {
        Activity home = Served.start();
        Activity leagues = menu(home, R.id.menu_live, LiveList.class);
        // Row 0 of the leagues list opens a second LiveList with that league's games.
        Served.tap(Served.list(leagues, R.id.live_list_view), 0);
        Activity games = Served.open(LiveList.class);
        ListView list = Served.list(games, R.id.live_list_view);
        assertTrue(shows(games, "Dortmund"));
        View day = null; // a day other than today's that the served days enable
        for (int id : new int[] {R.id.picker1, R.id.picker2, R.id.picker3, R.id.picker5, R.id.picker6, R.id.picker7})
            if (day == null && games.findViewById(id).isEnabled()) day = games.findViewById(id);
        assertNotNull("no other day enabled", day);
        // The tag holds the day's offset from today; for example, a tag of -1 gives now minus
        // 86400000 ms, formatted as yesterday's yyyy-MM-dd date, the value the day query must
        // carry.
        String date = android.text.format.DateFormat.format("yyyy-MM-dd", new java.util.Date(System.currentTimeMillis() + (int) day.getTag() * 86400000L)).toString();
        // Only requests sent after this count are checked, so an earlier request for the same
        // league cannot satisfy the assertion.
        int asked = Served.server.requests.size();
        day.performClick();
        Served.settle();
        assertTrue(Served.server.requests.subList(asked, Served.server.requests.size()).toString().contains("/feeder/live/games-bl.json?day=" + date));
        Served.list(games, R.id.live_list_view);
        assertTrue(shows(games, "Dortmund"));
        // The row is built straight from the adapter to reach its subscribe bell, whose click must
        // show a dialog.
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.subscribe).performClick();
        assertNotNull(ShadowDialog.getLatestDialog());
        Served.tap(list, 0);
        Activity live = Served.open(Live.class);
        assertTrue(shows(live, "1 : 1"));
        android.support.v4.view.ViewPager pager = live.findViewById(R.id.container);
        // The live page needs at least three tabs, including the live and matchcast ones; each tab
        // is selected once before the line-up tab is checked for a player name.
        assertTrue(pager.getAdapter().getCount() >= 3);
        java.util.List<CharSequence> titles = new java.util.ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) titles.add(pager.getAdapter().getPageTitle(i));
        assertTrue(titles.toString(), titles.contains(live.getString(R.string.live_tabs_title_live)) && titles.contains(live.getString(R.string.live_tabs_title_matchcast)));
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i);
            Served.settle();
        }
        pager.setCurrentItem(titles.indexOf(live.getString(R.string.live_tabs_title_line_up)));
        Served.settle();
        assertTrue(shows(live, "Kobel"));
    }

    @Test
    public void pictureGalleryAndVideo() throws Exception {
        Activity home = Served.start();
        ListView list = Served.list(home, R.id.article_list_view);
        // Rows 4 and 3 of the served home list are a gallery and a video; the video screen must
        // receive the row's url.
        Served.tap(list, 4);
        Activity gallery = Served.open(Diashow.class);
        assertTrue(shows(gallery, "Jubel nach dem Siegtor"));
        Served.tap(list, 3);
        Activity video = Served.open(Video.class);
        assertEquals("https://video.sportsnews.example/tore.mp4", String.valueOf(shadowOf((android.widget.VideoView) video.findViewById(R.id.video_view)).getVideoURIString()));
    }

    @Test
    public void imprintFeedbackDataProtectionAndPushSettings() throws Exception {
        Activity home = Served.start();
        Activity imprint = menu(home, R.id.menu_imprint, Imprint.class);
        // Imprint and feedback show bundled asset pages in their WebViews.
        assertEquals("file:///android_asset/imprint.html", shadowOf((WebView) imprint.findViewById(R.id.imprint_web_content)).getLastLoadedUrl());
        Activity feedback = menu(imprint, R.id.menu_feedback, Feedback.class);
        assertEquals("file:///android_asset/feedback.html", shadowOf((WebView) feedback.findViewById(R.id.feedback_web_content)).getLastLoadedUrl());
        Activity protection = menu(feedback, R.id.menu_data_protection, DataProtection.class);
        CheckBox agof = protection.findViewById(R.id.data_protection_agof_checkbox);
        agof.performClick();
        // A checked AGOF box means tracking is not allowed, so the stored permission is the
        // opposite of the box.
        assertEquals(!agof.isChecked(), AppTracking.getInstance().getDataProtectionAgofAllowed());
        CheckBox google = protection.findViewById(R.id.data_protection_google_checkbox);
        google.performClick();
        // With Google opted out, opening Settings must record no screen; the recorded screens are
        // cleared first so that earlier pages do not count.
        ShadowGoogleAnalytics.screens.clear();
        Activity settings = menu(protection, R.id.menu_settings, Settings.class);
        assertTrue("opted out: " + ShadowGoogleAnalytics.screens, ShadowGoogleAnalytics.screens.isEmpty());
        // Google is switched back here and AGOF at the end, so both return to the state they had
        // before the test.
        google.performClick();
        settings.findViewById(R.id.settings_breaking_news_checkbox).performClick();
        // The breaking news click must leave its preference key set to true.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean(settings.getString(R.string.storage_breaking_news), false));
        agof.performClick();
    }

    @Test
    public void pushMessageBecomesNotificationThatOpensItsScreen() throws Exception {
        Served.start();
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // A data message of type article with id 1002 must post a notification; sending its
        // content intent opens that article and requests its file.
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("type", "article").addData("id", "1002").build());
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        n.contentIntent.send();
        Served.open(Article.class);
        assertTrue(Served.server.requests.toString().contains("/feeder/article/1002.json"));
    }

    @Test
    public void adsHeaderBiddingAndTrackingCallTheirStandIns() throws Exception {
        Activity home = Served.start();
        Served.list(home, R.id.article_list_view);
        // The home page view must be logged under the app's tracking page name and analytics must
        // record home; header bidding must be initialized, at least one DTBAdRequest must have
        // been sent, and the banner slot must hold no targeting.
        assertTrue(IOLSession.loggedEvents.contains("ViewAppeared:spox_android_sport_Deu_text_red_0_mob_App_free_820_Angebot"));
        assertTrue(ShadowGoogleAnalytics.screens.contains("home"));
        assertTrue(com.galrerel.headerbidding.HeaderBiddingSdk.isInitialized());
        assertTrue(DTBAdRequest.requestCount > 0);
        assertTrue(com.galrerel.headerbidding.HeaderBiddingSdk.getTargetingList("banner").isEmpty());
    }
}
