package unnamed

import android.app.NotificationManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.auth.FirebaseAuth
import com.liveramp.ats.LRAtsManager
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid
import com.wonderpush.sdk.WonderPush
import com.liveramp.ats.model.LREmailIdentifier
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(AndroidJUnit4::class)
class MainApplicationStartTest {
    @After
    fun tearDown() = stopKoin()

    /** Waits for the splash's gate while the main looper runs (the config tasks end on the main thread). */
    private fun awaitSplash(app: MainApplication) {
        val router = app.initializer.value.router
        val opened = CoroutineScope(Dispatchers.Default).async { withTimeout(5_000) { router.await() } }
        while (!opened.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        runBlocking { opened.await() }
    }

    @Test
    fun startAppliesStoredThemeAndHandsConsentOn() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()

        // No stored theme: SYSTEM, applied as "follow system".
        assertTrue(app.session.value.applied)
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
        assertSame(app.consent.value, ConsentStore.manager)
        assertTrue(trackedEvents().contains("Event: app_open, parameters: {}"))

        // The process lifecycle observers run when an activity comes to the foreground. Robolectric
        // starts no manifest providers, so the startup provider the manifest declares is started here.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.nornera.android.androidx-startup")
        Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val prefs = app.getSharedPreferences("app_settings", 0)
        assertTrue(prefs.getLong("last_resumed_at", 0L) > 0L)
        assertTrue(trackedEvents().contains("Event: app_in_foreground, parameters: {}"))
    }

    @Test
    fun splashOpensTheGateWhenTheConfigCannotLoad() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()

        // No Firebase project here, so the splash's config step (FirebaseRemoteConfigSource's fetch and
        // activate) fails; the gate opens all the same and both failures are reported as non-fatal errors.
        awaitSplash(app)
        fun reported() = ShadowLog.getLogsForTag("ErrorHandler").any { it.msg.startsWith("SplashScreenInitializationError") }
        repeat(50) { if (!reported()) Thread.sleep(100) }
        assertTrue(reported())
        assertTrue(ShadowLog.getLogsForTag("ErrorHandler").any { it.msg.startsWith("ConfigFetchAndActivateError") })
    }

    /** After the splash, the app's initializers run: the push config sets up its channel groups and channels through WonderPush. */
    @Test
    fun startSetsUpThePushChannels() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        awaitSplash(app)
        val manager = app.getSystemService(NotificationManager::class.java)!!
        repeat(50) { if (manager.getNotificationChannel("channel_goals") == null) Thread.sleep(100) }

        assertEquals(setOf("group_matches", "group_news"), manager.notificationChannelGroups.map { it.id }.toSet())
        val goals = manager.getNotificationChannel("channel_goals")
        assertEquals("group_matches", goals.group)
        assertEquals(NotificationManager.IMPORTANCE_MAX, goals.importance)
        assertEquals("android.resource://com.nornera.android/raw/notification_goal", goals.sound.toString())
        assertEquals("General", manager.getNotificationChannel("channel_default").name)
        // The first start stores that no channel had a legacy sound.
        assertEquals(false, app.getSharedPreferences("app_settings", 0).getBoolean("was_notification_channels_layout_sent", true))

        // A followed team (its switches all on until stored) reaches WonderPush's custom properties, with the edition.
        GlobalContext.get().get<FollowManager>().toggle(TeamUuid("team-push"))
        fun favoriteTeams() = WonderPush.getProperties().optJSONArray("string_favoriteTeam")?.toString()
        repeat(100) { if (favoriteTeams() != "[\"team-push\"]") Thread.sleep(100) }
        assertEquals("[\"team-push\"]", favoriteTeams())
        assertEquals("[\"team-push\"]", WonderPush.getProperties().getJSONArray("string_team_goals").toString())
        assertEquals("de", WonderPush.getProperties().getString("string_edition"))
        assertEquals("1", WonderPush.getProperties().getString("string_news_enabled"))
    }

    private fun trackedEvents() = ShadowLog.getLogsForTag("AnalyticsTracker").map { it.msg }

    /**
     * The start readiness waits for its sources (the ads SDKs' registration, LiveRamp ATS, Open Measurement); a test run skips
     * them at start, so the gate opens only once they are initialized.
     */
    @Test
    fun readinessWaitsForItsSources() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        val readiness = app.settings.value
        assertTrue(readiness.sources.any { it is AmazonAdsInitializer })
        assertTrue(readiness.sources.any { it is LiveRampAtsInitializer })
        assertTrue(readiness.sources.any { it is GoogleAdsInitializer })
        val omSdk = readiness.sources.filterIsInstance<OmSdkLoader>().single()
        assertFalse(readiness.readyState.value)

        readiness.sources.forEach { it.initialize(app) }

        // Google Mobile Ads answers on the main looper.
        repeat(50) { if (!readiness.readyState.value) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) } }

        runBlocking { withTimeout(5_000) { readiness.readyState.first { it } } }
        // The IAB SDK flag is on by default: the OM SDK is activated and its service script read from raw.
        assertTrue(omSdk.omSdkScript.isNotEmpty())
    }

    /** With the LiveRamp flag on, the LiveRamp source hands the signed-in reader's e-mail to the ATS SDK. */
    @Test
    fun liveRampIdentifiesTheSignedInReader() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword("ats@example.org", "secret1")
        val config = RemoteConfig(MapSettingsStore(mapOf("feature_flag_liveramp" to "true")), JsonConfig(), DateParser, LogcatErrorHandler())

        LiveRampAtsInitializer(config, SignedInUser(auth), AppCoroutineScope()).initialize(app)

        repeat(50) { if (LRAtsManager.identifier == null) Thread.sleep(100) }
        assertEquals(LREmailIdentifier("ats@example.org"), LRAtsManager.identifier)
        auth.signOut()
    }
}
