/*
 * Supplies, on each call, a map from targeting entries to label strings.
 */
package unnamed

fun interface LabelSource {
    fun get(): Map<TargetingEntry, String>
}
