/*
 * Gathers every dependency module into one array: converters first, then providers, then one
 * module built from ModuleDefinitions.
 */
package unnamed

internal object ModuleRegistry {
    val modules: Array<DependencyModule> = ConverterRegistry.converters +
            ServiceRegistry.providers +
            ModuleBuilder.buildModule(ModuleDefinitions())
}
