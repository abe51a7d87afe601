/*
 * Tests the sign-in page on its own, outside the main activity. openWithAccount creates an
 * account, signs out, builds a bare FragmentActivity, gives its content view a NavController, adds
 * AuthScreen and waits for the reset text. logIn types into the first two text fields and clicks
 * the enabled "Log in" button. The tests then check either the session flag and current user, or
 * the toast and the absence of a user.
 */
package unnamed

import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.firebase.auth.FirebaseAuth
import com.nornera.android.awaitUntil
import com.nornera.android.click
import com.nornera.android.semanticsNodes
import com.nornera.android.visibleTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The Authentication landing destination (AuthScreen) hosted in a plain activity with the app's
 * Koin; sign-in goes through the Firebase Auth stand-in, in which the test first creates an account.
 * Each test has a sandbox of its own (see BrowseDestinationsTest).
 */
@RunWith(RobolectricTestRunner::class)
@OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
class AuthenticationLandingTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    @Config(instrumentedPackages = ["auth.login"])
    fun loginWithTheAccountsPasswordSignsIn() {
        val root = openWithAccount()
        logIn(root, "fan@example.org", "secret1")
        // The test waits on SessionManager's loggedIn flag, which it resolves from Koin.
        awaitUntil(root) { get<SessionManager>(SessionManager::class.java).loggedIn.value }
        assertEquals("fan@example.org", FirebaseAuth.getInstance().currentUser?.email)
    }

    @Test
    @Config(instrumentedPackages = ["auth.wrongpassword"])
    fun aWrongPasswordStaysSignedOutAndSaysSo() {
        val root = openWithAccount()
        logIn(root, "fan@example.org", "wrong")
        // Waits for any toast and then compares its text, so a different message fails with that
        // text shown instead of timing out.
        awaitUntil(root) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Email or password is wrong.", ShadowToast.getTextOfLatestToast())
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    private fun openWithAccount(): View {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("fan@example.org", "secret1")
        FirebaseAuth.getInstance().signOut()
        // setup() takes the activity through create, start and resume, so its content view exists
        // for the fragment.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Navigation.findNavController called from inside the fragment's views walks up to this
        // view; a NavController with no graph is set there.
        Navigation.setViewNavController(activity.findViewById<View>(android.R.id.content)!!, NavController(activity))
        // commitNow adds the fragment at once, so its views exist before the wait below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, AuthScreen()).commitNow()
        val root = activity.window.decorView.rootView
        // The shown texts are joined, so the phrase may appear as part of a longer text.
        awaitUntil(root) { "Forgot your password?" in visibleTexts(root).joinToString() }
        return root
    }

    private fun logIn(root: View, email: String, password: String) {
        // fields[0] is the email and fields[1] the password in semantics order; fewer than two
        // fields throws.
        val fields = semanticsNodes(root) { SemanticsActions.SetText in it.config }
        fields[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(email))
        fields[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(password))
        // loginButton returns null until an enabled node exists, so the click waits for the button
        // to become enabled.
        awaitUntil(root) { loginButton(root) != null }
        click(loginButton(root)!!)
    }

    /**
     * The label sits on a child node, so the clickable, non-disabled parent is matched by a direct
     * child whose joined text equals "Log in".
     */
    private fun loginButton(root: View) = semanticsNodes(root) {
        SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config &&
            it.children.any { c -> c.config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString() == "Log in" }
    }.firstOrNull()
}
