package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.nornera.android.LocalGraphQLServerRule
import com.nornera.android.SportfeedsServerRule
import com.nornera.android.awaitText
import com.nornera.android.startMainActivity
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.get
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The followed items are kept across starts (the store's database file), in My Feed settings' order. */
@RunWith(RobolectricTestRunner::class)
class FollowedItemsRestartTest {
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
    fun followedItemsSurviveARestart() {
        val first = startMainActivity()
        first.get<FollowManager>().toggle(TeamUuid("t-bayern"))
        first.get<FollowManager>().toggle(CompetitionUuid("c-premier-league"))
        first.get<FollowManager>().replace(listOf(CompetitionUuid("c-premier-league"), TeamUuid("t-bayern")))
        // A reorder alone is a new followed value at once.
        assertEquals(listOf(CompetitionUuid("c-premier-league"), TeamUuid("t-bayern")), first.get<FollowManager>().followed.value.toList())
        // A second start: a new Koin graph (so a new FollowManager) from the Application's start.
        stopKoin()
        ApplicationProvider.getApplicationContext<Application>().onCreate()
        val second = startMainActivity()
        assertEquals(listOf(CompetitionUuid("c-premier-league"), TeamUuid("t-bayern")), second.get<FollowManager>().followed.value.toList())
        awaitText(second.window.decorView.rootView, "Bayern")
    }
}
