/*
 * Callback contract with five methods for interaction events, flag changes, item and index changes
 * and raw key events; @Keep keeps it through code shrinking.
 */
package unnamed

import android.view.KeyEvent
import java.util.ArrayList
import androidx.annotation.Keep

@Keep
internal interface KeyEventListener {
    fun onEvent(event: InteractionEvent)
    fun onFlagsChanged(flag1: Boolean, flag2: Boolean, flag3: Boolean, flag4: Boolean, isSusbcribed: Boolean, isContentVisible: Boolean)
    fun onItemsChanged(newItems: ArrayList<*>)
    fun onIndexChanged(newIndex: Int)
    fun onKeyEvent(event: KeyEvent)
}
