/*
 * Koin module: the presenter, style provider and config resolver are built anew on each lookup,
 * the two profile types once as singletons, with every argument resolved through get().
 */
package unnamed

import org.koin.core.module.Module
import org.koin.dsl.module

val DependencyModule5: Module = module {
    factory { ArticleRemotePresenter(get(), get()) }
    factory { ArticleStyleProvider(get()) }
    factory { ConfigResolverImpl(get(), get()) }
    single { ProfileStoreImpl(get()) }
    single { ProfileSourceImpl(get()) }
}
