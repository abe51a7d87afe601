/*
 * Single-method interface that supplies a map from targeting entries to label strings.
 */
package unnamed

fun interface LabelProvider {
    fun get(): Map<TargetingEntry, String>
}
