/*
 * Counts snapshot state values as equivalent only when they are the same instance, ignoring
 * equals().
 */
package unnamed

import androidx.compose.runtime.SnapshotMutationPolicy

object ReferentialEqualityPolicy : SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?): Boolean {
        return a === b
    }

    override fun toString(): String {
        return "ReferentialEqualityPolicy"
    }
}
