package unnamed

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The article page's view model (with its repositories), its text size and the deep-link resolver with what it needs. */
val articleModule = module {
    viewModel { EditionViewModel2(get(), get(), get(), get(), get()) }
    factory { EditionRepositoryHolder(get(), get()) }
    factory { MatchRepositoryHolder() }
    single<SizeStateHolder> { TextSizeViewModel(get()) }
    single { FontSettingsStore(get()) }
    single<UrlNormalizer> { SchemeUrlNormalizer() }
    single<KeyedSourceFactory> { LinkTargetFactory(emptyList()) }
    single<LinkResolver> { DeepLinkResolver(get(), get(), get(), get()) }
}
