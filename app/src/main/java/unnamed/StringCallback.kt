/*
 * Callback that takes one string through computeSync.
 */
package unnamed

interface StringCallback {
    fun computeSync(value: String)
}
