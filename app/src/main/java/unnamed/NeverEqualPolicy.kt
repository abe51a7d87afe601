/*
 * Reports any two values as different, so every snapshot write counts as a change.
 */
package unnamed

import androidx.compose.runtime.SnapshotMutationPolicy

internal object NeverEqualPolicy : SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?) = false
    override fun toString(): String = "NeverEqualPolicy"
}
