package unnamed

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.FragmentActivity
import com.nornera.android.LocalGraphQLServerRule
import com.nornera.android.awaitText
import com.nornera.android.semanticsNodes
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid
import local.sportfeeds.SportfeedsServer
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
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
        private val sportfeeds = SportfeedsServer(SportfeedsServer.bundledData())

        @BeforeClass
        @JvmStatic
        fun startServer() {
            System.setProperty(SPORTFEEDS_URL_PROPERTY, sportfeeds.start("127.0.0.1", 0))
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            sportfeeds.stop()
            System.clearProperty(SPORTFEEDS_URL_PROPERTY)
        }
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
        click(root, "Bayern")
        awaitText(root, "Bayern gewinnt das Derby")
    }

    private fun click(root: View, text: String) {
        fun has(n: SemanticsNode): Boolean =
            n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } || n.children.any(::has)
        semanticsNodes(root) { SemanticsActions.OnClick in it.config && has(it) }
            .last().config[SemanticsActions.OnClick].action!!.invoke()
    }
}
