/*
 * Registers Logger2 in a Koin module as a root-scope factory, so each lookup runs the definition
 * and builds a new Logger2.
 */
package unnamed

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.qualifier.StringQualifier
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module

@OptIn(KoinInternalApi::class)
class LoggerFactoryModule : Function1<Module, Unit> {

    override fun invoke(module: Module) {

        // With no qualifier and no secondary types, the definition is indexed only under Logger2,
        // not under any supertype.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                beanDefinition = BeanDefinition(
                    scopeQualifier = StringQualifier("_root_") /* Koin's root scope qualifier (internal to Koin) */,
                    qualifier = null,
                    definition = {
                        Logger2()
                    },
                    kind = Kind.Factory,
                    secondaryTypes = emptyList(),
                    primaryType = Logger2::class
                )
            )
        )
    }
}
