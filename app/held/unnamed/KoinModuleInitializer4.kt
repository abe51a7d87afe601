/*
 * Koin module setup that registers factory definitions for the comments authorization API,
 * service, repository and interactor, so each resolution builds a new instance.
 */
package unnamed

import com.nornera.mobile.kmm.feature.comments.openweb.data.KtorOpenWebAuthorizationApi
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.dsl.bind

class KoinModuleInitializer4 : (Module) -> Unit {
    override fun invoke(module: Module) {
        // The authorization API is also bound to StringFetcher, so a request for a StringFetcher
        // resolves through this same factory.
        module.factory<KtorOpenWebAuthorizationApi>(
            definition = OpenWebAuthorizationApiFactory(2)
        ) bind StringFetcher::class
        module.factory<OpenWebCommentsService>(
            definition = OpenWebCommentsServiceFactory(2)
        ).onOptions(null)
        module.factory<OpenWebCommentsRepository>(
            definition = OpenWebCommentsRepositoryFactory(2)
        ).onOptions(null)
        module.factory<OpenWebCommentsInteractor>(
            definition = OpenWebCommentsInteractorFactory(2)
        ).onOptions(null)
    }
}
