package unnamed

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory as ContextualValue
import org.koin.core.module.Module as DependencyModule
import org.koin.core.qualifier.StringQualifier

@OptIn(KoinInternalApi::class)
class LoggerFactoryModule : Function1<DependencyModule, Unit> {

    /**
     * Factory kind means each resolution builds a new Logger2. It is registered in the root scope
     * with no qualifier.
     */
    override fun invoke(module: DependencyModule) {

        module.indexPrimaryType(
            ContextualValue(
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
