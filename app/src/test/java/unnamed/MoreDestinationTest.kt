/*
 * Runs MainActivity under Robolectric against a local GraphQL server that is shared by the whole
 * class, and drives it through Compose semantics nodes. Each step is checked against the
 * NavController's current destination id. Every await polls the view tree until its condition
 * holds. stopKoin after each test clears the global Koin context that the app's start leaves
 * behind.
 */
package unnamed

import com.nornera.android.LocalGraphQLServerRule
import com.nornera.android.awaitText
import com.nornera.android.awaitUntil
import com.nornera.android.click
import com.nornera.android.clickableNodes
import com.nornera.android.navHost
import com.nornera.android.semanticsNodes
import com.nornera.android.shownView
import com.nornera.android.startMainActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.After
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** From the app's start, My Feed's menu button opens the More destination, which shows MoreScreen and its entries navigate. */
@RunWith(RobolectricTestRunner::class)
class MoreDestinationTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalGraphQLServerRule()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun moreShowsItsEntriesAndEachLeadsWhereTheCodeSendsIt() {
        val activity = startMainActivity()
        val root = activity.window.decorView.rootView
        val host = navHost(activity)
        val nav = host.navController
        // The description check is an exact element match against the descriptions of the node and
        // all its descendants. It is a function so that each call reads the current tree again.
        fun menuButton() = semanticsNodes(root) { SemanticsActions.OnClick in it.config && "Menu" in descriptions(it) }
        awaitUntil(root, "My Feed's menu button") { menuButton().isNotEmpty() }
        // single() fails if more than one clickable node carries "Menu".
        click(menuButton().single())
        awaitUntil(root, "more") { nav.currentDestination?.id == MoreDestination.id }
        awaitText(root, "Settings")
        awaitText(root, "Sign up")
        // The search is limited to the shown view of the nav host, the text must match exactly,
        // and the first match wins.
        fun tap(text: String) = click(clickableNodes(shownView(host), text, exact = true).first())
        tap("Following")
        awaitUntil(root, "following") { nav.currentDestination?.id == FollowingDestination.id }
        // The wait for "Log in" after popping the back stack makes sure More is composed again
        // before it is tapped.
        nav.popBackStack()
        awaitText(root, "Log in")
        tap("Log in")
        awaitUntil(root, "sign-in landing") { nav.currentDestination?.id == AuthenticationLandingDestination.id }
        // This text confirms that the landing's content was drawn, not only that the destination
        // changed.
        awaitText(root, "Forgot your password? Reset now")
    }

    /** The content descriptions of [node] and of every node under it. */
    private fun descriptions(node: SemanticsNode): List<String> =
        node.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } + node.children.flatMap(::descriptions)
}
