/*
 * Shows single settings fragments, each added to a bare FragmentActivity, and checks the edition
 * list, the edition search in its view model and the all-notifications switch. Compose content is
 * found by walking the view tree for each ViewRootForTest and reading its unmerged semantics tree.
 * Switches are the nodes with a ToggleableState, and clicks go to the deepest clickable node that
 * shows a given text. After each show and click, the main looper is idled in steps so that
 * recomposition and posted work finish before the asserts.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.nornera.android.click
import com.nornera.android.semanticsTexts
import com.nornera.android.visibleTexts
import com.nornera.mobile.kmm.core.edition.model.Edition
import com.wonderpush.sdk.WonderPush
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The settings group's destinations, each fragment hosted in a plain activity on the app's Koin. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun editionListShowsTheEditionsAndSelectingOneChangesTheEdition() {
        val root = show(EditionFragment())
        assertTrue(visibleTexts(root).containsAll(listOf("International", "Deutschland")))
        click(root, "International")
        // After the click, the app's EditionProvider from Koin holds International as its edition.
        assertEquals(Edition.International, GlobalContext.get().get<EditionProvider>().editionState().value.edition)
    }

    @Test
    fun editionSearchKeepsTheMatchingEditionsAndOneMatchingNoneIsEmpty() {
        // With Unconfined as io, filtering runs inline, so results are in the state flows as soon
        // as onQueryChange returns.
        val viewModel = EditionScreenViewModel(CoroutineDispatchers(io = Dispatchers.Unconfined), EditionProvider(), AnalyticsTracker5(Logger2()))
        // The query, with a leading space and in lower case, is expected to match Germany alone.
        viewModel.onQueryChange(" deutsch")
        assertEquals(listOf(Edition.Germany), viewModel.filteredEditions.value)
        assertEquals(LoadingState.Loaded, viewModel.loading.value)
        // With no matching edition, the loading state becomes Empty instead of Loaded.
        viewModel.onQueryChange("xyz")
        assertEquals(emptyList<Edition>(), viewModel.filteredEditions.value)
        assertEquals(LoadingState.Empty, viewModel.loading.value)
    }

    @Test
    fun switchingAllNotificationsTurnsThePushSubscriptionThroughTheTreesStatusManager() {
        val root = show(NotificationsFragment())
        // The starting subscription comes from WonderPush's own state, so each expectation is
        // written relative to it.
        val subscribed = WonderPush.isSubscribedToNotifications()
        fun shown(on: Boolean) = if (on) ToggleableState.On else ToggleableState.Off
        // Two switches: the first mirrors the push subscription, and the second is expected to be
        // On.
        assertEquals(listOf(shown(subscribed), ToggleableState.On), switchStates(root))
        click(switches(root).first())
        idle()
        assertEquals(!subscribed, WonderPush.isSubscribedToNotifications())
        assertEquals(listOf(shown(!subscribed), ToggleableState.On), switchStates(root))
        // A fresh load on the view model from Koin must read the flipped subscription back.
        val reloaded = GlobalContext.get().get<NotificationsViewModel>().apply { load() }
        assertEquals(!subscribed, (reloaded.state.value as NotificationsViewModel.UiState.Content).allNotificationsEnabled)
    }

    private fun switches(view: View): List<SemanticsNode> {
        // Flattens a node and all its descendants, each parent before its children.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return roots(view).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .filter { SemanticsProperties.ToggleableState in it.config }
    }

    private fun switchStates(view: View) = switches(view).map { it.config[SemanticsProperties.ToggleableState] }

    /**
     * Depth-first walk of the view tree that collects every Compose root inside the activity's
     * views.
     */
    private fun roots(v: View): List<ViewRootForTest> =
        (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())

    private fun show(fragment: Fragment): View {
        // setup takes the activity through create, start and resume, so commitNow can attach the
        // fragment at once.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return activity.window.decorView.rootView
    }

    /**
     * Ten steps of 50 ms, half a second of main-looper time in all.
     */
    private fun idle() = repeat(10) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }

    /** Clicks the clickable Compose element that shows [text]. */
    private fun click(view: View, text: String) {
        // Children are searched first, so the deepest matching clickable node wins over a
        // clickable parent that shows the same text.
        fun find(node: SemanticsNode): SemanticsNode? =
            node.children.firstNotNullOfOrNull(::find)
                ?: node.takeIf { SemanticsActions.OnClick in it.config && text in semanticsTexts(it) }
        // firstNotNullOf throws if no Compose root holds a matching node, which fails the test.
        val node = roots(view).firstNotNullOf { find(it.semanticsOwner.unmergedRootSemanticsNode) }
        click(node)
        idle()
    }
}
