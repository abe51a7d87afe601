/*
 * Given a non-null owner, and only when no pair in navigator.g has first equal to the fragment's
 * tag, adds navigator.i(entry) as an observer of the fragment's view lifecycle once it is at least
 * CREATED.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

class NavFragmentObserver(
    val navigator: androidx.navigation.fragment.b,
    val fragment: Fragment,
    val entry: androidx.navigation.b,
) : LambdaBase(1), (LifecycleOwnerType?) -> Unit {
    override fun invoke(owner: LifecycleOwnerType?) {
        val isPersisted = navigator.g.any { it.first == fragment.tag }
        if (owner != null && !isPersisted) {
            val lifecycle = fragment.viewLifecycleOwner.lifecycle
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                lifecycle.addObserver(navigator.i(entry))
            }
        }
    }
}
