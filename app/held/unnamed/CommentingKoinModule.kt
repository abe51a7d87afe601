/*
 * Registers Koin singletons: one SharedService instance answers for six interface types, while
 * ControllableService and HmProviderService each back a single interface.
 */
package unnamed

import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.binds

val CommentingKoinModule: Module.() -> Unit = {
    singleOf(::ControllableService) bind Controllable::class

    singleOf(::SharedService) binds arrayOf(
        JHttp::class,
        Renderable2::class,
        NavigationTarget2::class,
        LambdaDispatcher::class,
        ServiceBinding::class,
        HmProvider::class
    )

    singleOf(::HmProviderService) bind HmProvider::class
}
