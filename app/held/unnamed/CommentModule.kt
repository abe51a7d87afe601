/*
 * Registers one shared MemoryComments and a CommentsViewModel built from four injected
 * dependencies.
 */
package unnamed

object CommentModule {
    val module = module {
        single { MemoryComments() }

        viewModel { CommentsViewModel(get(), get(), get(), get()) }
    }
}
