/*
 * When applied to a module, registers a single-instance Koin definition for SessionDatabase under
 * the root scope qualifier, with a null qualifier and no secondary types, and indexes it by its
 * primary type.
 */
package unnamed

import org.koin.core.definition.BeanDefinition

import org.koin.core.definition.Kind
class SessionDatabaseModule : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val module = o as DefinitionModule
        val definition = ModuleDefinitions(1)
        val qualifier = ScopeQualifiers.root
        val kind = Kind.Singleton
        val secondaryTypes = EmptyList
        val primaryType = KotlinClasses.of(SessionDatabase::class.java)
        val beanDefinition = BeanDefinition(qualifier, primaryType, null, definition, kind, secondaryTypes)
        val factory = SingleInstanceFactory(beanDefinition)
        module.indexPrimaryType(factory)
        // Only modules flagged createdAtStart mark the factory for eager creation.
        if (module.createdAtStart) {
            module.prepareForCreationAtStart(factory)
        }
        return Unit
    }
}
