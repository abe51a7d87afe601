/*
 * Exposes a top-level module built once from a DependencyModuleDefinition.
 */
package unnamed

val dependencyModule = buildModule(DependencyModuleDefinition())
