/*
 * Drives the app from its launch to the Profile destination for a signed-in Firebase user. It
 * checks that the user's e-mail appears there and that system back returns to My Feed. It then
 * checks that Log out signs the user out, clears the session's logged-in flag and also returns to
 * My Feed without finishing the activity. A class-wide local GraphQL server rule answers the app's
 * requests, and Koin is stopped after the test.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.google.firebase.auth.FirebaseAuth
import com.nornera.android.LocalGraphQLServerRule
import com.nornera.android.awaitUntil
import com.nornera.android.click
import com.nornera.android.navHost
import com.nornera.android.semanticsNodes
import com.nornera.android.startMainActivity
import com.nornera.android.visibleTexts
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/**
 * The Profile destination (ProfileFragment, UserProfileScreen) from the app's start, for
 * a user signed in on the Firebase Auth stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * Created once for the whole class; ClassRule needs a static member, which JvmStatic on the
     * getter provides.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalGraphQLServerRule()
    }

    @After
    fun tearDown() = stopKoin()

    /** System back leaves the page once; so does the log-out (the screen goes back without a user). */
    @Test
    fun aSignedInUserSeesTheirEmailAndLogsOut() {
        // The user is created before the activity starts, so the app sees a signed-in user from
        // its launch.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("fan@example.org", "secret1")
        val activity = startMainActivity()
        val nav = navHost(activity).navController
        val root = activity.window.decorView.rootView
        nav.navigate(ProfileDestination.id)
        awaitUntil(root) { "fan@example.org" in visibleTexts(root) }
        activity.onBackPressedDispatcher.onBackPressed()
        awaitUntil(root, "back left the profile") { nav.currentDestination?.id == MyFeedDestination.id }
        nav.navigate(ProfileDestination.id)
        awaitUntil(root) { "fan@example.org" in visibleTexts(root) }
        // Picks the clickable node whose Text values join to exactly Log out; first() fails the
        // test if there is none.
        semanticsNodes(root) { SemanticsActions.OnClick in it.config && it.config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString() == "Log out" }
            .first().let(::click)
        awaitUntil(root, "log-out left the profile") { FirebaseAuth.getInstance().currentUser == null && nav.currentDestination?.id == MyFeedDestination.id }
        // Koin's global get returns the SessionManager the running app uses, so this reads the
        // app's own state after log-out.
        assertFalse(get<SessionManager>(SessionManager::class.java).loggedIn.value)
        // Log-out navigates inside the activity rather than closing it.
        assertFalse(activity.isFinishing)
    }
}
