package landaZo.core.presentation.flow.login

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.nornera.android.CommentsServerRule
import com.nornera.android.awaitText
import com.nornera.android.awaitUntil
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import landaZo.common.model.Event
import unnamed.AnalyticsEventType
import unnamed.CoreComponentHolder
import unnamed.LandaZoEventListener
import unnamed.LandaZoSdk2
import unnamed.LoginState
import kotlinx.coroutines.flow.first
import landaZo.common.model.CompleteSSOResponse
import landaZo.core.data.remote.model.responses.LandaZoResponse

/**
 * The comments SDK's login screen (nothing in the app starts it: opened with the extra its onCreate reads), after the
 * SDK's init for a spot fetched the stand-in's config: the config's networks as buttons (the screen's opening reaches
 * the gateway's analytics and the host's event listener); a button opens the gateway's
 * social-connect page with the session token the gateway's answers gave the SDK, whose answer sends the reader back to the screen; a failure says so (and is tracked), a success closes it.
 */
@RunWith(RobolectricTestRunner::class)
class SdkLoginActivityTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val comments = CommentsServerRule()
    }

    @After fun stop() = stopKoin()

    @Test
    fun socialConnectSignsTheReaderInAndCloses() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.nornera.android.androidx-startup")
        LandaZoSdk2.getInstance().init(app, "sp_local", null)
        // A host's listener for the SDK's events, set as a host sets it.
        val heard = java.util.concurrent.CopyOnWriteArrayList<Pair<AnalyticsEventType, Event>>()
        LandaZoSdk2.getInstance().reporter = object : LandaZoEventListener {
            override fun onEvent(sortOrder: AnalyticsEventType, conversation: Event) { heard += sortOrder to conversation }
        }
        val controller = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java).putExtra("post_id", "post-7"))
        awaitUntil(android.view.View(app), "config fetched") { CoreComponentHolder.getComponent().config != null }
        val login = controller.setup().visible().get()
        val root = login.window.decorView
        awaitText(root, "Facebook")
        // Opening the screen sends its screen-viewed event (SendEventUseCase) to the gateway's analytics, with the spot's
        // site from the config the SDK's init loaded (GetConfigUseCase) and the reader's A/B group, then to the host's listener.
        fun sent(type: String) = comments.server.events.filter { it["type"].asString == type }
        awaitUntil(root, "screen-viewed event") { sent("registration-screen-viewed").any { it["ab_test_group"].asString == "56:A" && it["user_id_hashed"].asString == comments.server.url() } }
        awaitUntil(root, "host heard screen-viewed") {
            heard.any { (type, event) -> type == AnalyticsEventType.REGISTRATION_SCREEN_VIEWED && event.abTestGroup == "56:A" }
        }

        val buttons = login.findViewById<RecyclerView>(unnamed.R.id.landazo_login_recycler_view)!!
        (0 until buttons.childCount).map { buttons.getChildAt(it) as Button }.first { it.text == "Facebook" }.performClick()
        val page = shadowOf(login).nextStartedActivity.data.toString()
        // The page carries the session token the gateway gave the SDK's calls (the stand-in's page takes only its own).
        assertTrue(page, page.startsWith(comments.server.url() + "social-connect/facebook?spot_id=sp_local&token=s"))
        // The tapped network is tracked as the screen's click event.
        awaitUntil(root, "click event") { sent("registration-screen-clicked").isNotEmpty() }

        // The page answers with the screen's callback: an unregistered reader gets the failure, which shows the
        // general error and keeps the screen; a registered reader is signed in and the screen closes.
        fun answer(): String = (URL(page).openConnection() as HttpURLConnection).apply { instanceFollowRedirects = false }
            .also { assertEquals(302, it.responseCode) }.getHeaderField("Location")
        controller.pause().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(answer()))).resume()
        awaitUntil(root, "error toast") { ShadowToast.getTextOfLatestToast() == "Something went wrong" }
        assertTrue(!login.isFinishing)
        // The refused sign-in sends the failure event.
        awaitUntil(root, "failure event") { sent("registration-screen-failure").isNotEmpty() }

        comments.server.setReaderRegistered(true)
        controller.pause().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(answer()))).resume()
        awaitUntil(root, "signed in, screen closed") { login.isFinishing }
    }

    @Test
    fun hostSsoSignsTheReaderIn() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.nornera.android.androidx-startup")
        val sdk = LandaZoSdk2.getInstance()
        sdk.init(app, "sp_local", null)
        val view = android.view.View(app)
        awaitUntil(view, "config fetched") { CoreComponentHolder.getComponent().config != null }
        // A host's SSO: the SDK's code A, which the host's server turns into code B, then code B signs the reader in.
        var codeA: String? = null
        sdk.startSSO { codeA = (it as LandaZoResponse.Success).data.codeA }
        awaitUntil(view, "code A") { codeA != null }
        var completed: LandaZoResponse<CompleteSSOResponse>? = null
        sdk.completeSSO("b-$codeA") { completed = it }
        awaitUntil(view, "SSO completed") { completed != null }
        assertTrue(completed.toString(), completed is LandaZoResponse.Success)
        assertEquals(true, CoreComponentHolder.getComponent().userRepository.isRegistered())
        // The sign-in signal the screens wait for (SdkUserSession.signedIn): LOGGEDIN on the graph's login status.
        assertEquals(LoginState.LOGGEDIN, kotlinx.coroutines.runBlocking { kotlinx.coroutines.flow.flow { CoreComponentHolder.getComponent().logoutEventHolder.events.collect(this) }.first() })
    }
}
