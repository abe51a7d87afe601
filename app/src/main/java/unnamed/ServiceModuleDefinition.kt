/*
 * Koin creates a new ConversationDependencies for each request and shares one
 * LiveScoresPreferences.
 */
package unnamed

import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val serviceModuleDefinition = module {
    factoryOf(::ConversationDependencies)
    singleOf(::LiveScoresPreferences)
}
