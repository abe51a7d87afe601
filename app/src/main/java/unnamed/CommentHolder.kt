/*
 * Wraps a CommentRepository reference in a class with no members of its own.
 */
package unnamed

internal class CommentHolder(
    private val commentRepository: CommentRepository
){

}
