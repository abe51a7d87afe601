/*
 * Hosts a fragment in composable content: a suspending provider is asked for the tag's fragment
 * and the answer is kept in state. Once it is present, it is committed into a
 * FragmentContainerView given a fresh view id.
 */
package unnamed

import android.view.View
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager

/** Embeds the fragment [provider] gives for [tag] in the page (through [fragmentManager]); nothing while it gives none. */
object FragmentEmbeds {
    fun embed(
        fragmentManager: FragmentManager,
        tag: String,
        args: List<String>,
        isVisible: Boolean,
        provider: suspend (String) -> Fragment?,
        nextIndexProvider: () -> Int?,
        composer: Composer,
        changed: Int,
    ) = composer.content(-66_295_215) {
        // Keyed on tag, so a new tag drops back to null until the provider answers.
        var fragment by remember(tag) { mutableStateOf<Fragment?>(null) }
        LaunchedEffect(tag) { fragment = provider(tag) }
        val shown = fragment ?: return@content
        AndroidView({ FragmentContainerView(it).apply { id = View.generateViewId() } }) { container ->
            val existing = fragmentManager.findFragmentByTag(tag)
            // A fragment with this tag in another container is removed first; the synchronous
            // commit lets the check below find it gone and add it again here.
            if (existing != null && existing.id != container.id) {
                fragmentManager.beginTransaction().remove(existing).commitNowAllowingStateLoss()
            }
            if (fragmentManager.findFragmentByTag(tag) == null) {
                fragmentManager.beginTransaction().replace(container.id, shown, tag).commitNowAllowingStateLoss()
            }
        }
    }
}
