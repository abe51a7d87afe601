package unnamed

/**
 * The repository stays private to this model.
 */
internal class CommentViewModel(
    private val commentRepository: CommentRepository
) : BaseViewModel()
