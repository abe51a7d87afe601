package unnamed

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The article destination's view model and the deep-link resolver with what it needs. */
val articleModule = module {
    viewModel { (payload: ArticleDetailPayload) -> ArticleDetailsViewModel(get(), get(), payload) }
    single<UrlNormalizer> { SchemeUrlNormalizer() }
    single<KeyedSourceFactory> { LinkTargetFactory(emptyList()) }
    single<LinkResolver> { DeepLinkResolver(get(), get(), get(), get()) }
}
