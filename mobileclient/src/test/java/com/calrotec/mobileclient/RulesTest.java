package com.calrotec.mobileclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** Rules, branches and error paths of the app on the served data. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void emptyNewsListShowsTheErrorLayer() throws Exception {
        Activity home = Served.start();
        AppData.requestArticleListPage("eishockey", "Eishockey", "", false);
        Activity news = Served.open(ArticleList.class);
        assertEquals(View.VISIBLE, news.findViewById(R.id.errorLayer).getVisibility());
    }

    @Test
    public void hockeyShootOutScoreUsesTheLastPair() throws Exception {
        Activity home = Served.start();
        home.onOptionsItemSelected(new RoboMenuItem(R.id.menu_live));
        Activity leagues = Served.open(LiveList.class);
        Served.tap(Served.list(leagues, R.id.live_list_view), 1);
        Activity games = Served.open(LiveList.class);
        Served.list(games, R.id.live_list_view);
        assertTrue(Served.texts(games).toString(), Served.texts(games).contains("1:0, 0:1, 1:1 (OT 0:0) (SO 1:0)"));
    }

    @Test
    public void pushTypesWithoutTheirKeyOpenNothing() throws Exception {
        Served.start();
        Map<String, String> data = new HashMap<>();
        data.put("type", "live");
        data.put("id", "5001");
        assertNull(AppPush.getInstance().getPushIntent(data));
        data.put("matchid", "5001");
        assertEquals(Live.class.getName(), AppPush.getInstance().getPushIntent(data).getComponent().getClassName());
        data.put("type", "podcast");
        assertNull(AppPush.getInstance().getPushIntent(data));
        data.put("type", "live-game");
        assertEquals(AppPush.PushType.LIVE_GAME, AppPush.getInstance().getPushType(data));
    }

    @Test
    public void unknownLoginOrWrongPasswordStaysLoggedOut() throws Exception {
        Activity home = Served.start();
        home.onOptionsItemSelected(new RoboMenuItem(R.id.menu_login));
        SpoxLogin login = Served.open(SpoxLogin.class);
        TextView status = login.findViewById(R.id.login_status);
        String[][] refused = {{"nobody@example.org", "geheim"}, {"fan1@example.org", "falsch"}};
        for (String[] user : refused) {
            status.setText("");
            ((EditText) login.findViewById(R.id.login_email)).setText(user[0]);
            ((EditText) login.findViewById(R.id.login_password)).setText(user[1]);
            login.findViewById(R.id.login_button).performClick();
            Served.until(() -> status.getText().length() > 0);
            assertEquals(user[0], login.getString(R.string.login_failed), status.getText().toString());
            assertFalse(AppData.isUserLogedIn());
        }
        ((EditText) login.findViewById(R.id.login_password)).setText("geheim");
        login.findViewById(R.id.login_button).performClick();
        Served.until(() -> AppData.isUserLogedIn());
        assertEquals(login.getString(R.string.login_loged_in, "fan1@example.org"), status.getText().toString());
        AppData.userLogedOut();
    }
}
