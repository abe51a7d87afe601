/*
 * Drives the account pages reached from the sign-in landing inside the started main activity,
 * tapping, typing and waiting through Compose semantics. Each test begins with openLanding, which
 * starts the activity, stores its NavHostFragment in host and navigates to the landing. The nav
 * and page properties read through host, so they can only be used after openLanding has run. Tests
 * that need an existing account create it through FirebaseAuth and sign out before the activity
 * starts, so the landing opens signed out. Outcomes are read from FirebaseAuth, the SessionManager
 * held by Koin, toasts and the current destination.
 */
package unnamed

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.auth.FirebaseAuth
import com.nornera.android.LocalGraphQLServerRule
import com.nornera.android.awaitText
import com.nornera.android.awaitUntil
import com.nornera.android.click
import com.nornera.android.clickableNodes
import com.nornera.android.navHost
import com.nornera.android.semanticsNodes
import com.nornera.android.semanticsTexts
import com.nornera.android.startMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The sign-in landing's account pages, from the app's start, on the Firebase Auth stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountPagesTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalGraphQLServerRule()
    }

    /**
     * Set only by openLanding; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var host: NavHostFragment
    private val nav: NavController get() = host.navController
    /**
     * The view of the fragment the host currently shows; it throws if no primary navigation
     * fragment is set or its view is not yet created.
     */
    private val page: View get() = host.childFragmentManager.primaryNavigationFragment!!.requireView()

    /**
     * Stops Koin's global context after each test, so the next test's activity start does not run
     * into a context that is still running.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun forgotPasswordSendsTheResetEmailAndSaysSo() {
        // The account is created and then signed out, so the reset is asked for a known address
        // while nobody is signed in.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("fan@example.org", "secret1")
        FirebaseAuth.getInstance().signOut()
        val root = openLanding()
        tap("Forgot your password? Reset now")
        awaitUntil(root, "reset page") { nav.currentDestination?.id == ResetPasswordDestination.id }
        awaitText(root, "Reset your password")
        type(0, "fan@example.org")
        // The reset button is polled until at least one matching node lacks the Disabled property.
        awaitUntil(root) { enabled("Reset password") }
        tap("Reset password")
        awaitText(root, "We have sent you an email with a link to reset your password.")
        // A list holding only the typed address means exactly one reset email was asked for.
        assertEquals(listOf("fan@example.org"), FirebaseAuth.getInstance().sentPasswordResetEmails)
    }

    @Test
    fun registrationCreatesAnAccountAndSignsIn() {
        val root = openLanding()
        register(root, "new@example.org")
        awaitText(root, "Complete your registration")
        assertEquals("new@example.org", FirebaseAuth.getInstance().currentUser?.email)
        // The expected display name is the part of the address before the at sign, here "new".
        assertEquals("new", FirebaseAuth.getInstance().currentUser?.displayName)
        tap("Log in")
        // Both parts must hold: the session reports logged in, and navigation has left the
        // registration page.
        awaitUntil(root, "signed in, sign-in pages left") {
            get<SessionManager>(SessionManager::class.java).loggedIn.value && nav.currentDestination?.id != EmailRegistrationDestination.id
        }
    }

    /** Registering an email that has an account says so and signs nobody in. */
    @Test
    fun registrationWithAnEmailInUseSaysSoAndStaysSignedOut() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("fan@example.org", "secret1")
        FirebaseAuth.getInstance().signOut()
        val root = openLanding()
        register(root, "fan@example.org")
        // The in-use outcome appears only as a toast, so the latest toast text is polled.
        awaitUntil(root, "in-use message") { ShadowToast.getTextOfLatestToast() == "This email is already in use." }
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    /** Fills the e-mail registration from the landing (password "secret1", terms ticked) and taps Create account. */
    private fun register(root: View, email: String) {
        tap("Not a user yet? Create account")
        awaitText(root, "Register with Email")
        tap("Register with Email")
        awaitUntil(root, "registration page") { nav.currentDestination?.id == EmailRegistrationDestination.id }
        awaitText(root, "Create your the app account")
        // Text fields are addressed by their order among SetText nodes: email first, then
        // password, then its repeat.
        type(0, email)
        type(1, "secret1")
        type(2, "secret1")
        // The terms checkbox is taken to be the only clickable node with no text and no Role;
        // single() throws if the page has none or more than one.
        semanticsNodes(page) { SemanticsActions.OnClick in it.config && semanticsTexts(it).isEmpty() && SemanticsProperties.Role !in it.config }.single()
            .let(::click)
        awaitUntil(root) { enabled("Create account") }
        tap("Create account")
    }

    /**
     * Returns the root view only after the landing's reset link text is shown, so callers can tap
     * right away.
     */
    private fun openLanding(): View {
        val activity = startMainActivity()
        host = navHost(activity)
        nav.navigate(AuthenticationLandingDestination.id)
        val root = activity.window.decorView.rootView
        awaitText(root, "Forgot your password? Reset now")
        return root
    }


    /**
     * Clickable nodes of the current page whose text matches with exact set.
     */
    private fun clickable(text: String) = clickableNodes(page, text, exact = true)

    /**
     * True if any matching node lacks Disabled; while every match is disabled, awaitUntil keeps
     * polling.
     */
    private fun enabled(text: String) = clickable(text).any { SemanticsProperties.Disabled !in it.config }

    /**
     * Throws NoSuchElementException when no clickable node carries the text.
     */
    private fun tap(text: String) = click(clickable(text).first())

    /**
     * Calls the SetText action of the field-th SetText node in semantics order; an index past the
     * last field throws.
     */
    private fun type(field: Int, text: String) =
        semanticsNodes(page) { SemanticsActions.SetText in it.config }[field].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
}
