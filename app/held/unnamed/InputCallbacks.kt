/*
 * Declares the callbacks an implementer must provide: an integer mode, an InputState, six boolean
 * flags, a list of changed items, and key events.
 */
package unnamed

import android.view.KeyEvent

interface InputCallbacks {
    fun setMode(mode: Int)

    fun setState(state: InputState)

    fun setFlags(
        hasNext: Boolean,
        hasPrev: Boolean,
        isVisible: Boolean,
        fullAvailable: Boolean,
        isActive: Boolean,
        theater: Boolean,
    )

    fun onItemsChanged(dirty: ArrayList<*>)

    fun onKeyEvent(event: KeyEvent)
}
