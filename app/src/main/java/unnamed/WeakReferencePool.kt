/*
 * Holds references in a growable vector alongside a queue that can receive cleared references.
 */
package unnamed

import androidx.compose.runtime.collection.mutableVectorOf
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue

internal class WeakReferencePool<T> {
    val references = mutableVectorOf<Reference<T>>()
    val referenceQueue = ReferenceQueue<T>()
}
