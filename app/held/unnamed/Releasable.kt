/*
 * Extends BaseNode with a single release() operation for implementers to define.
 */
package unnamed

interface Releasable : BaseNode {
    fun release()
}
