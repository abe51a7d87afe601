/*
 * Holds one top-level Koin module built from a ModuleDeclarations instance.
 */
package unnamed

val module: Module = module(ModuleDeclarations(0))
