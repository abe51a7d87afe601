/*
 * Exposes ModuleRegistry's module array as the default items, read when the object initializes.
 */
package unnamed

object DefaultItemsHolder {
    val defaultItems: Array<DependencyModule> = ModuleRegistry.modules
}
