/*
 * A BaseUseCase subclass that carries a CommentRepository and passes 0 to its base.
 */
package unnamed

internal class CommentRepositoryHolder(val commentRepository: CommentRepository) : BaseUseCase(0)
