/*
 * Holds the module that ModuleBuilder builds once from ModuleDeclarations(4).
 */
package unnamed

val DependencyModule4 = ModuleBuilder.buildModule(ModuleDeclarations(4))
