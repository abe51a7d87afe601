/*
 * Registers SettingsViewModel in the module as a Koin factory definition, so each resolution
 * creates a new instance.
 */
package unnamed

import org.koin.core.definition.Kind

import org.koin.core.instance.FactoryInstanceFactory
internal class RegisterBeanModule : (DependencyModule) -> Unit {

    override fun invoke(module: DependencyModule) {
        val definition = ViewModelFactories.Definition(2)
        val spec = BeanSpec(
            RootScope.qualifier,
            KClassFactory.classOf(SettingsViewModel::class.java),
            null,
            definition,
            Kind.Factory,
            emptyList()
        )
        val provider = FactoryInstanceFactory(spec)
        module.addFactory(provider)
        // Binding options are applied with null only after the factory has been added to the
        // module.
        BindingOptions.configure(ModuleBinding(module, provider), null)
    }
}
