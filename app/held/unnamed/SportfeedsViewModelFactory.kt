/*
 * Builds a CommentsViewModel for whichever class is requested, creating its repository from the
 * given context and params. The other dependencies come from Koin and are resolved in declaration
 * order when the factory is constructed.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider

class SportfeedsViewModelFactory(private val context: CommonUuid, private val params: TeamType) :
    ViewModelProvider.Factory, KoinComponent {

    private val repository: RepositoryProvider = get()

    private val sessionStore: SessionStore = get()

    init {
        // Resolved eagerly; the instance itself is not kept.
        get<PreloadedService>()
    }

    private val analytics: AnalyticsTracker = get()

    @Suppress("UNCHECKED_CAST")
    override fun <T : ClosableViewModel> create(modelClass: Class<T>): T {
        return CommentsViewModel(
            repository.create(
                context,
                params
            ), sessionStore, analytics
        ) as T
    }
}
