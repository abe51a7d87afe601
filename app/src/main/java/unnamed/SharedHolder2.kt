/*
 * Holds one composition local whose default is Unit and which compares values structurally.
 */
package unnamed

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.structuralEqualityPolicy

object SharedHolder2 {
    private val sharedInstance = compositionLocalOf<Any>(structuralEqualityPolicy()) { Unit }

    fun getSharedInstance() = sharedInstance
}
