package unnamed

import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Extends DrawScope with a single dismiss operation.
 */
interface Dismissible3 : DrawScope {

    fun dismiss()
}
