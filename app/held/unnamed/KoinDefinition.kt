package unnamed

/**
 * Combined definition with module & factory
 */
data class KoinDefinition<R>(
    val module: DependencyModule,
    val factory: InstanceFactory<R>,
) {
    /**
     * For a module id hash h and bean hash b the result is h * 31 + b.
     */
    override fun hashCode(): Int = module.id.hashCode() * 31 + factory.beanDefinition.hashCode()
}
