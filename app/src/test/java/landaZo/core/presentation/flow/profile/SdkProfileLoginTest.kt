package landaZo.core.presentation.flow.profile

import com.nornera.android.CommentsServerRule
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.nornera.android.LocalGraphQLServerRule
import com.nornera.android.awaitText
import com.nornera.android.awaitUntil
import com.nornera.android.startMainActivity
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
import unnamed.SdkUserSession
import kotlin.math.abs

/**
 * The comments SDK's profile screen, with the app started (which sets up the SDK's graph): the
 * reader's profile and posts the stand-in makes from its comments; the "Profile" link opens the current
 * reader's own profile (ProfileNavigator); follow and the follow state on opening; log-out; an unknown reader.
 */
@RunWith(RobolectricTestRunner::class)
class SdkProfileLoginTest {
    companion object {
        @get:ClassRule @JvmStatic val graphql = LocalGraphQLServerRule()

        @get:ClassRule
        @JvmStatic
        val comments = CommentsServerRule()
        private val server get() = comments.server
    }

    @After fun stop() = stopKoin()

    /** The stand-in's id of a reader who wrote under [name]. */
    private fun readerId(name: String) = "u" + abs(name.hashCode())

    /** A profile screen opened with the extras ProfileNavigator puts in its intent. */
    private fun openProfile(userId: String): ProfileActivity {
        val main = startMainActivity()
        // The platform starts the manifest's startup provider with the app (Robolectric leaves it to the test): the SDK's graph.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.nornera.android.androidx-startup")
        val intent = Intent(main, ProfileActivity::class.java).putExtra("post_id", "post-7").putExtra("extra_user_id", userId)
        return Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().visible().get()
    }

    @Test
    fun profileShowsServedReaderAndOpensAnother() {
        val adas = server.addComment("post-7", null, "Ada's first comment", "Ada")
        server.addComment("post-7", adas, "Bob answers Ada", "Bob")
        val bob = openProfile(readerId("Bob"))
        awaitText(bob.window.decorView, "Bob replied to Ada")
        awaitText(bob.window.decorView, "Bob answers Ada")
        // The "Profile" link opens the current reader's own profile (the conversation's current user) through ProfileNavigator.
        val link = bob.findViewById<TextView>(unnamed.R.id.landazo_core_following_text)!!
        (link.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java)[0].onClick(link) }
        awaitUntil(bob.window.decorView, "own profile started") { shadowOf(bob).peekNextStartedActivity() != null }
        val next = shadowOf(bob).nextStartedActivity
        assertEquals("u1", next.getStringExtra("extra_user_id"))
        val own = Robolectric.buildActivity(ProfileActivity::class.java, next).setup().visible().get()
        awaitText(own.window.decorView, "Reader")
    }

    @Test
    fun logOutDropsTheSessionAndClosesTheScreen() {
        server.addComment("post-7", null, "A comment", "Ada")
        val ada = openProfile(readerId("Ada"))
        awaitText(ada.window.decorView, "Ada posted")
        assertTrue(SdkUserSession(ada).getAuthToken().isNotEmpty()) // the session the gateway's answers gave
        // The user icon's menu, its one entry: log out.
        ada.findViewById<View>(unnamed.R.id.landazo_profile_user_icon)!!.performClick()
        (shadowOf(ada.application).latestPopupWindow.contentView as ListView).performItemClick(null, 0, 0)
        awaitUntil(ada.window.decorView, "screen closed") { ada.isFinishing }
        assertEquals("", SdkUserSession(ada).getAuthToken())
    }

    @Test
    fun refusedLogOutShowsTheErrorAndKeepsTheSession() {
        server.addComment("post-7", null, "A comment", "Ada")
        val ada = openProfile(readerId("Ada"))
        awaitText(ada.window.decorView, "Ada posted")
        val token = SdkUserSession(ada).getAuthToken()
        val prefs = landaZo.core.android.preferences.SharedPreferencesManager.getInstance(ada)
        prefs.setSpotId("sp_gone") // a spot the gateway doesn't serve: it refuses the log-out
        try {
            ada.findViewById<View>(unnamed.R.id.landazo_profile_user_icon)!!.performClick()
            (shadowOf(ada.application).latestPopupWindow.contentView as ListView).performItemClick(null, 0, 0)
            awaitUntil(ada.window.decorView, "error toast") { ShadowToast.getTextOfLatestToast()?.contains("400") == true }
            assertEquals(false, ada.isFinishing)
            assertEquals(token, SdkUserSession(ada).getAuthToken())
        } finally {
            prefs.setSpotId("")
        }
    }

    @Test
    fun followMarksTheReaderFollowed() {
        server.addComment("post-7", null, "A comment", "Ada")
        val ada = openProfile(readerId("Ada"))
        val root = ada.window.decorView
        awaitText(root, "Ada posted")
        root.findViewById<Button>(unnamed.R.id.landazo_core_button_follow)!!.performClick()
        awaitUntil(root, "followed on the stand-in") { server.followers[readerId("Ada")] == listOf("u1") }
        awaitText(root, "Following")
        // Opened again, the profile starts from the served follow state.
        val again = openProfile(readerId("Ada")).window.decorView
        awaitText(again, "Ada posted")
        assertEquals("Following", again.findViewById<Button>(unnamed.R.id.landazo_core_button_follow)!!.text.toString())
    }

    @Test
    fun unknownReaderShowsTheError() {
        val profile = openProfile("nobody")
        // The stand-in refuses an unknown reader (HTTP 400); the screen says so in a toast.
        awaitUntil(profile.window.decorView, "error toast") { ShadowToast.getTextOfLatestToast()?.contains("400") == true }
    }
}
