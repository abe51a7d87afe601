package unnamed

import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import com.google.firebase.auth.FirebaseAuth
import com.nornera.android.awaitUntil
import com.nornera.android.click
import com.nornera.android.semanticsNodes
import com.nornera.android.visibleTexts
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The Profile destination (ProfileFragment, the tree's UserProfileScreen) hosted in a plain activity
 * with the app's Koin, for a user signed in on the Firebase Auth stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
class ProfileTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun aSignedInUserSeesTheirEmailAndLogsOut() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("fan@example.org", "secret1")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ProfileFragment()).commitNow()
        val root = activity.window.decorView.rootView
        awaitUntil(root) { "fan@example.org" in visibleTexts(root) }
        semanticsNodes(root) { SemanticsActions.OnClick in it.config && it.config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString() == "Log out" }
            .first().let(::click)
        awaitUntil(root) { FirebaseAuth.getInstance().currentUser == null }
        assertFalse(get<SessionManager>(SessionManager::class.java).loggedIn.value)
    }
}
