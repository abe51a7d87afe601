package unnamed

import androidx.fragment.app.FragmentActivity
import com.nornera.android.LocalGraphQLServerRule
import com.nornera.android.SportfeedsServerRule
import com.nornera.android.awaitText
import com.nornera.android.clickText
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid
import org.junit.After
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.get
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** My Feed's tabs: a followed team adds its tab after All, and the tab shows the team's served feed. */
@RunWith(RobolectricTestRunner::class)
class MyFeedTabsTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalGraphQLServerRule()
        @get:ClassRule
        @JvmStatic
        val sportfeeds = SportfeedsServerRule()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aFollowedTeamsTabShowsItsFeed() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.get<FollowManager>().toggle(TeamUuid("t-bayern"))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MyFeedFragment()).commitNow()
        val root = activity.window.decorView.rootView
        awaitText(root, "Spitzenspiel endet nach spätem Ausgleich unentschieden")
        awaitText(root, "Bayern")
        clickText(root, "Bayern")
        awaitText(root, "Bayern gewinnt das Derby")
    }
}
