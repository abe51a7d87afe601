/*
 * Node interface with one dispatchEvent method that receives an IntrinsicMeasureScope.
 */
package unnamed

import androidx.compose.ui.e

interface EventListenerNode : e.b {
    fun dispatchEvent(scope: IntrinsicMeasureScope)
}
