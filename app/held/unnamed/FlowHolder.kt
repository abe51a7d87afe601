/*
 * Holds one DI module, built on first access to this object.
 */
package unnamed

object FlowHolder {
    val flow: Module = ModuleBuilder.buildModule(DiModuleConfigurator(2))
}
