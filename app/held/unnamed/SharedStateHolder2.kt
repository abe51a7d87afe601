package unnamed

/**
 * Holds one shared dependency module built once from KoinModuleInitializer(0).
 */
object SharedStateHolder2 {
  val SHARED_STATE: DependencyModule = buildModule(KoinModuleInitializer(0))
}
