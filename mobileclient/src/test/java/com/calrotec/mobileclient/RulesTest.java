/*
 * Drives the app against the local data server and checks its branches and error paths. Each test
 * first calls Served.start, which starts the server once, opens the home list and returns it. It
 * then either starts a screen through AppData or a tap or menu item, or builds an adapter
 * directly. Served.open picks up the screen the app last started and fails if it has another
 * class, so each open must follow the call that starts that screen. The server and the login state
 * in AppData are static, so they carry from one test to the next.
 */
package com.calrotec.mobileclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galrerel.mediationlibrary.SOIAdapterUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

/** Rules, branches and error paths of the app on the served data. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void emptyOrUnservedNewsListShowsTheErrorLayer() throws Exception {
        Served.start();
        // Each request starts an ArticleList screen, which Served.open then takes up. The two
        // sections cover the empty and the unserved case, and both must end with the error layer
        // visible.
        AppData.requestArticleListPage("eishockey", "Eishockey", "", false);
        Activity news = Served.open(ArticleList.class);
        assertEquals(View.VISIBLE, news.findViewById(R.id.errorLayer).getVisibility());
        AppData.requestArticleListPage("curling", "Curling", "", false);
        Activity missing = Served.open(ArticleList.class);
        assertEquals(View.VISIBLE, missing.findViewById(R.id.errorLayer).getVisibility());
    }

    @Test
    public void adServerParametersSkipPiecesWithoutAValue() {
        assertTrue(SOIAdapterUtils.splitQueryString("").isEmpty());
        // Pieces without '=' such as "debug" are dropped, and keys are lower-cased. Only the first
        // '=' splits, so "AdUnit=x=y" gives adunit with the value "x=y". An empty string gives an
        // empty map.
        assertEquals("{adunit=x=y}", SOIAdapterUtils.splitQueryString("debug&AdUnit=x=y").toString());
    }

    @Test
    public void resultsListWithoutDataShowsAnEmptyList() throws Exception {
        Served.start();
        AppData.requestResultsListPage("eishockey", "Eishockey", "", false);
        Activity results = Served.open(ResultsList.class);
        // Missing data here leaves zero rows rather than an error, so the list must still get an
        // adapter.
        assertEquals(0, ((ListView) results.findViewById(R.id.article_list_view)).getAdapter().getCount());
    }

    @Test
    public void recreatedSlideshowAndLiveGameStayOpenWithTheirData() throws Exception {
        Activity home = Served.start();
        // Row 4 of the home list opens a slideshow, which is then rebuilt as after a rotation.
        Served.tap(Served.list(home, R.id.article_list_view), 4);
        Diashow gallery = recreated(Served.open(Diashow.class));
        assertFalse(gallery.isFinishing());
        assertEquals("Jubel nach dem Siegtor", ((TextView) gallery.findViewById(R.id.diashow_label)).getText().toString());
        home.onOptionsItemSelected(new RoboMenuItem(R.id.menu_live));
        // The first live list shows leagues. Tapping row 0 starts a second LiveList with its
        // games, and row 0 there opens a Live screen.
        Served.tap(Served.list(Served.open(LiveList.class), R.id.live_list_view), 0);
        Activity games = Served.open(LiveList.class);
        Served.tap(Served.list(games, R.id.live_list_view), 0);
        Live live = recreated(Served.open(Live.class));
        assertFalse(live.isFinishing());
        // The message lists every shown text, so a failure shows what the screen held instead of
        // "1 : 1".
        assertTrue(Served.texts(live).toString(), Served.texts(live).contains("1 : 1"));
    }

    /** The screen as the system recreates it, e.g. after a rotation. */
    private static <T extends Activity> T recreated(T shown) throws Exception {
        // getClass only gives Class<? extends Activity>, hence the unchecked cast. The screen is
        // built again from its own intent because Served.open keeps no controller.
        @SuppressWarnings("unchecked")
        ActivityController<T> controller = Robolectric.buildActivity((Class<T>) shown.getClass(), shown.getIntent()).setup();
        // Letting the first load finish before recreate means the rebuilt screen must restore or
        // reload its data itself.
        Served.settle();
        controller.recreate();
        Served.settle();
        return controller.get();
    }

    @Test
    public void tennisRowsShowTheSetsTheyHave() throws Exception {
        Activity home = Served.start();
        LiveListAdapter adapter = new LiveListAdapter(home);
        // The first row has no score. The second has four sets as home,guest pairs (6,4) (3,6)
        // (6,3) (7,5), so the fourth home value is 7.
        adapter.setData(new JSONArray("[{\"id\":\"7001\",\"home\":\"A. Zverev\",\"guest\":\"J. Sinner\"},"
                + "{\"id\":\"7002\",\"home\":\"C. Ruud\",\"guest\":\"T. Fritz\",\"score\":\"6,4,3,6,6,3,7,5\"}]"),
                LiveList.LiveListType.GAMES, AppData.Sport.TENNIS);
        ListView list = new ListView(home);
        assertEquals("J. Sinner", ((TextView) adapter.getView(0, null, list).findViewById(R.id.guestPlayer)).getText().toString());
        View fourSets = adapter.getView(1, null, list);
        assertEquals(View.VISIBLE, fourSets.findViewById(R.id.homePoints4).getVisibility());
        assertEquals("7", ((TextView) fourSets.findViewById(R.id.homePoints4)).getText().toString());
        LiveFragmentAdapter comments = new LiveFragmentAdapter(home, LiveFragment.FragmentType.COMMENTS_TABLE, AppData.Sport.TENNIS);
        // The score "6,4" must be shown as "6:4".
        comments.setData(new JSONArray("[{\"status\":\"2. Satz\",\"score\":\"6,4\",\"comment\":\"Break\"}]"));
        View comment = comments.getView(0, null, list);
        assertEquals("6:4", ((TextView) comment.findViewById(R.id.score)).getText().toString());
        assertEquals("2. Satz", ((TextView) comment.findViewById(R.id.status)).getText().toString());
    }

    @Test
    public void commentsMoreRowKeepsItsRangeWhenBoundAgain() throws Exception {
        Activity home = Served.start();
        ArticleCommentsListAdapter adapter = new ArticleCommentsListAdapter(home);
        // 30 comments in all, with the range starting at offset 0 and a page size of 25. Only one
        // comment is given, so row 1 is the "more" row.
        adapter.setData(new JSONObject("{\"RESULT_NUM\":\"30\",\"RESULT\":[{\"MSG\":\"Erster\"}]}"), 0, 25);
        ListView list = new ListView(home);
        // The row is bound twice, and the first view is passed back as convertView. This checks
        // that a reused view gets the range again: offset 0 gives "1 bis 25", and 30 − 25 gives 5
        // more.
        View more = adapter.getView(1, adapter.getView(1, null, list), list);
        assertEquals("Kommentare 1 bis 25 von 30", ((TextView) more.findViewById(R.id.moreInfo)).getText().toString());
        assertEquals("5 weitere Kommentare laden", ((TextView) more.findViewById(R.id.moreButton)).getText().toString());
    }

    @Test
    public void hockeyShootOutScoreUsesTheLastPair() throws Exception {
        Activity home = Served.start();
        home.onOptionsItemSelected(new RoboMenuItem(R.id.menu_live));
        Activity leagues = Served.open(LiveList.class);
        // Row 1 of the league list opens the games of the league whose score the test expects.
        Served.tap(Served.list(leagues, R.id.live_list_view), 1);
        Activity games = Served.open(LiveList.class);
        // Called only to wait for rows and lay the list out; the texts are read from the whole
        // screen.
        Served.list(games, R.id.live_list_view);
        assertTrue(Served.texts(games).toString(), Served.texts(games).contains("1:0, 0:1, 1:1 (OT 0:0) (SO 1:0)"));
    }

    @Test
    public void pushTypesWithoutTheirKeyOpenNothing() throws Exception {
        Served.start();
        Map<String, String> data = new HashMap<>();
        data.put("type", "live");
        data.put("id", "5001");
        // A live push with only "id" gives no intent. The game is opened only once "matchid" is
        // present.
        assertNull(AppPush.getInstance().getPushIntent(data));
        data.put("matchid", "5001");
        assertEquals(Live.class.getName(), AppPush.getInstance().getPushIntent(data).getComponent().getClassName());
        // With the same keys, a podcast push still opens nothing.
        data.put("type", "podcast");
        assertNull(AppPush.getInstance().getPushIntent(data));
        data.put("type", "live-game");
        // The type string "live-game" must map to LIVE_GAME.
        assertEquals(AppPush.PushType.LIVE_GAME, AppPush.getInstance().getPushType(data));
    }

    @Test
    public void unknownLoginOrWrongPasswordStaysLoggedOut() throws Exception {
        Activity home = Served.start();
        home.onOptionsItemSelected(new RoboMenuItem(R.id.menu_login));
        SpoxLogin login = Served.open(SpoxLogin.class);
        TextView status = login.findViewById(R.id.login_status);
        // The first pair is an unknown address, the second a known address with a wrong password.
        String[][] refused = {{"nobody@example.org", "geheim"}, {"fan1@example.org", "falsch"}};
        for (String[] user : refused) {
            // Clearing the status makes the wait below end only on the answer to this click.
            status.setText("");
            ((EditText) login.findViewById(R.id.login_email)).setText(user[0]);
            ((EditText) login.findViewById(R.id.login_password)).setText(user[1]);
            login.findViewById(R.id.login_button).performClick();
            Served.until(() -> status.getText().length() > 0);
            // The address is the failure message, so a failure names which case was refused.
            assertEquals(user[0], login.getString(R.string.login_failed), status.getText().toString());
            assertFalse(AppData.isUserLogedIn());
        }
        ((EditText) login.findViewById(R.id.login_password)).setText("geheim");
        login.findViewById(R.id.login_button).performClick();
        Served.until(() -> AppData.isUserLogedIn());
        assertEquals(login.getString(R.string.login_loged_in, "fan1@example.org"), status.getText().toString());
        // Logging out keeps the static login state from reaching later tests.
        AppData.userLogedOut();
    }
}
