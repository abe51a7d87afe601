/*
 * Each get() call builds a new ConversationRepository around the presenter returned by
 * remoteDataSourceProvider.
 */
package unnamed

public class ConversationRepositoryProvider(
    private val moduleProvider: ProviderModule,
    private val remoteDataSourceProvider: yuc<ConversationPresenter>,
) : yuc<ConversationRepository> {

    override fun get(): ConversationRepository =
        ConversationRepository(remoteDataSourceProvider.get())
}
