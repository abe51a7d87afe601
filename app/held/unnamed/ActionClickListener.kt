/*
 * Acts as a single callback whose behaviour depends on kind. When kind is 0, it stores two flags
 * for the entry and then navigates back. Any other kind stores the Choice in the holder and then
 * passes it to the callback. If first, second or the argument has the wrong type for the chosen
 * kind, a ClassCastException is thrown.
 */
package unnamed

import android.view.View

class ActionClickListener(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val host = first as RegisterHost
                val view = second as View
                val hideButtons = value as Boolean
                val navController = androidx.navigation.s.a(view)
                val entry = navController.l()
                val savedState = if (entry != null) {
                    entry.s.value
                } else {
                    null
                }
                // When there is no entry, both writes are skipped, but the navigation below still
                // runs.
                savedState?.d(true, "isFromRegister")
                savedState?.d(hideButtons, "shouldHideButtons")
                val destination = Destinations.back(true, false)
                host.router.navigate(destination, false, false)
            }

            else -> {
                val state = first as ValueHolder
                @Suppress("UNCHECKED_CAST")
                val callback = second as (Any?) -> Any?
                val item = value as Choice
                // The holder is updated before the callback runs, so the holder already has the
                // new value when the callback is called.
                state.setValue(item)
                callback(item)
            }
        }
    }
}
