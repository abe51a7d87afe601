/*
 * Provider that builds a CommentRepository by taking each dependency from its own provider and
 * handing all four to the module's provideCommentRepository.
 */
package unnamed

public class CommentRepositoryFactory(
    private val module: ProviderModule,
    private val commentRemoteDataSourceProvider: Provider<CommentRemoteDataSource>,
    private val commentLocalDataSourceProvider: Provider<ConversationStore>,
    private val commentThreadLocalDataSourceProvider: Provider<ConversationStore>,
    private val sharedPreferencesProviderProvider: Provider<UserSession>
) : Provider<CommentRepository> {
    /**
     * Every call fetches from the four providers and asks the module again, so whether instances
     * are shared depends on those providers and the module.
     */
    override fun get(): CommentRepository {
        return module.provideCommentRepository(
            commentRemoteDataSourceProvider.get(),
            commentLocalDataSourceProvider.get(),
            commentThreadLocalDataSourceProvider.get(),
            sharedPreferencesProviderProvider.get()
        )
    }
}
