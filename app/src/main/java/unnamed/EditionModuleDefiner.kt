/*
 * Registers a singleton Config2 built from the given Edition into a DependencyModule, and also
 * adds the factory when that module is root.
 */
package unnamed

import com.nornera.mobile.kmm.core.edition.model.Edition
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory

class EditionModuleDefiner(private val edition: Edition) : Function1<DependencyModule, Unit> {
    override fun invoke(p1: DependencyModule) {
        // Root-scope definition with no qualifier and no secondary types, and its lambda ignores
        // the parameters.
        val editionConfigDefintion: BeanDefinition<Config2> = BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            Config2::class,
            null,
            { _ -> Config2(edition) },
            Kind.Singleton,
            emptyList(),
        )
        val factory = SingleInstanceFactory(editionConfigDefintion)
        p1.registerFactory(factory)

        if (p1.isRoot) {
            p1.addFactory(factory)
        }
    }
}
