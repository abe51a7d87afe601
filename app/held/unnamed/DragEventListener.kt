/*
 * Declares a callback that receives each drag event as a ValueTransformer.
 */
package unnamed

interface DragEventListener : androidx.compose.ui.e.b {
    fun onDragEvent(dragEvent: ValueTransformer)
}
