package com.nornera.android

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SessionTrackerStartTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalGraphQLServerRule()
    }

    @After
    fun tearDown() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        stopKoin()
    }

    /** A pause of over 30 minutes: the start's session tracker wipes the stored session counts. */
    @Test
    fun startAfterALongPauseWipesTheSession() {
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app_settings", Context.MODE_PRIVATE)
        prefs.edit()
            .putLong("SESSION_PAUSE_TIMESTAMP", System.currentTimeMillis() - 31 * 60_000L)
            .putInt("SESSION_OPEN_COUNT", 4)
            .putInt("MATCH_PAGE", 2)
            .commit()
        startMainActivity()
        assertFalse(prefs.contains("SESSION_OPEN_COUNT"))
        assertFalse(prefs.contains("SESSION_PAUSE_TIMESTAMP"))
        assertFalse(prefs.contains("MATCH_PAGE"))
    }
}
