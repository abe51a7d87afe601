/*
 * Koin module in which every request builds a fresh AcFactory from resolved Config2,
 * DefaultFactory and ProfileResolver.
 */
package unnamed

import org.koin.core.module.Module
import org.koin.dsl.module

object DiModule2 {

    val module: Module = module {
        factory {
            AcFactory(get<Config2>(), get<DefaultFactory>(), get<ProfileResolver>())
        }

        factory {
            DefaultFactory()
        }
    }
}
