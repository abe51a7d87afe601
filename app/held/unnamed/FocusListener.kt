/*
 * A single-method interface that is called with a c value when focus changes.
 */
package unnamed

import androidx.compose.ui.focus.c

fun interface FocusListener {
    fun onFocusChanged(focus: c)
}
