package unnamed

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Every definition is a factory, so each request builds a new instance.
 */
val ViewModelModule: Module =
    module {
        factory(definition = WalletStoreFactory())
        factory(definition = PrivacyStoreFactory())
        factory(definition = ProcessorFactory())
    }
