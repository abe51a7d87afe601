/*
 * Declares the lifecycle contract for a screen controller: a mutable model, optional state,
 * activity attachment, and load, show, hide, refresh, release, destroy and resume calls.
 */
package unnamed

import android.app.Activity

public interface ScreenController2 {
    public val model: MutableStateFlow2

    public fun load()

    public val state: StateFlow2?

    public fun attach(activity: Activity): Unit?

    public fun show()

    public fun hide()

    public fun refresh()

    public fun release()

    public fun onDestroy()

    public fun onResume()
}
