package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TabSelectionTest {
    private val preferences = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    /** The stored primary tab is where the start goes; a new choice is stored for the next start. */
    @Test
    fun startFollowsTheStoredTab() {
        preferences.edit().putString("primary_tab", "trending").commit()
        val tabs = TabSelection(preferences)
        assertEquals(TrendingGraph, navDestinationFor(tabs.selected().value))

        tabs.select(TopLevelDestination.Competitions)
        assertEquals(CompetitionsGraph, navDestinationFor(TabSelection(preferences).selected().value))
    }

    /** An unknown stored path falls back to My Feed. */
    @Test
    fun unknownStoredTabStartsOnMyFeed() {
        preferences.edit().putString("primary_tab", "gone").commit()
        assertEquals(MyFeedGraph, navDestinationFor(TabSelection(preferences).selected().value))
    }
}
