package unnamed

object LazyHolder3 {
    /**
     * Built once, when the object is first accessed, then shared.
     */
    @JvmField
    val instance: DependencyModule = UrlUtils3.buildModule(RegisterFactoryModule())
}
