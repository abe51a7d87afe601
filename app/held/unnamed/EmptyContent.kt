/*
 * Content source with no content: zero duration and a fixed name.
 */
package unnamed

object EmptyContent : BaseContentSource.EmptyContentSource() {
    override val durationMs = 0L
    override fun toString() = "EmptyContent"
}
