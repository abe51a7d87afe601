package unnamed

/**
 * Holds the DependencyModule that UrlUtils3.buildModule builds from AppModule when the object is
 * first accessed.
 */
object ModulesHolder {
    val modules: DependencyModule = UrlUtils3.buildModule(AppModule())
}
