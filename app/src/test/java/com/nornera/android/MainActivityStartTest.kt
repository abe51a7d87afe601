package com.nornera.android

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import unnamed.MatchesDestination
import unnamed.MyFeedDestination
import unnamed.MyFeedFragment
import unnamed.Navigator
import unnamed.StartupController

@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalGraphQLServerRule()
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Without a stored tab the start passes the splash and routes to My Feed, whose fragment shows
     * the cards the GraphQL server serves for the default edition (Germany).
     */
    @Test
    fun startShowsTheFirstDestination() {
        val activity = startMainActivity()
        val host = navHost(activity)
        assertEquals(MyFeedDestination.id, host.navController.currentDestination?.id)
        val shown = host.childFragmentManager.primaryNavigationFragment
        assertTrue(shown is MyFeedFragment && shown.isResumed)
        assertFalse(GlobalContext.get().get<StartupController>().shouldSplashBeShown())
        assertEquals("MyFeed", GlobalContext.get().get<Navigator>().currentDestination.value)
        assertTrue("Spitzenspiel endet nach spätem Ausgleich unentschieden" in visibleTexts(activity.window.decorView.rootView))
    }

    /** A stored primary tab is where the start opens (each test starts the app with its own Koin). */
    @Test
    fun startOpensTheStoredTab() {
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app_settings", Context.MODE_PRIVATE)
            .edit().putString("primary_tab", "matches").commit()
        val activity = startMainActivity()
        val host = navHost(activity)
        assertEquals(MatchesDestination.id, host.navController.currentDestination?.id)
    }
}
