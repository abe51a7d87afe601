/*
 * Koin module registering factories for WalletStore, PrivacyStore and DataProcessor, which depends
 * on the other two.
 */
package unnamed

import org.koin.core.module.Module
import org.koin.dsl.module

val ViewModelModule: Module =
    module {
        factory<WalletStore>(definition = WalletStoreFactory())
        factory<PrivacyStore>(definition = PrivacyStoreFactory())
        factory<DataProcessor>(definition = ProcessorFactory())
    }
