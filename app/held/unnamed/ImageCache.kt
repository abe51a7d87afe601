/*
 * Contract for a keyed bitmap cache that stores extras with each bitmap and receives integer-level
 * events.
 */
package unnamed

import android.graphics.Bitmap

interface ImageCache {
    fun lookup(
        key: vla.b
    ): vla.c

    fun store(
        key: vla.b, 
        bitmap: Bitmap, 
        extras: Map<String, Any?>
    )

    fun onEvent(
        level: Int
    )
}
