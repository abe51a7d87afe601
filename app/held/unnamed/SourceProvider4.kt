/*
 * Single-method interface whose provide returns a CommentWrapper.
 */
package unnamed

interface SourceProvider4 {
    fun provide(): CommentWrapper
}
