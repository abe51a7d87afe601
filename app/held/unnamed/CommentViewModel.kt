package unnamed

/**
 * Passes 0 to BaseViewModel; the repository stays private to this model.
 */
class CommentViewModel(
    private val commentRepository: CommentRepository
) : BaseViewModel(0)
