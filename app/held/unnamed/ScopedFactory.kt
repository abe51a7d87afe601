/*
 * Koin factory that holds one instance per scope id: create rejects a scope of the wrong type,
 * then builds and caches the instance on the first request for that id and reuses it afterwards.
 */
package unnamed

import org.koin.core.definition.BeanDefinition

class ScopedFactory<T>(beanDefinition: BeanDefinition) : InstanceFactory<T>(beanDefinition) {

    private var instances: HashMap<String, T> = HashMap()

    override fun createInstance(context: LoggingScopeHolder): T {
        return if (instances[context.scope.id] == null) {
            super.createInstance(context)
        } else {
            instances[context.scope.id]
                ?: throw IllegalStateException("Scoped instance not found for ${context.scope.id} in $beanDefinition")
        }
    }

    override fun create(context: LoggingScopeHolder): T {
        check(context.scope.type == beanDefinition.scope) { "Wrong Scope: trying to open instance for ${context.scope.id} in $beanDefinition" }
        // Locking on this makes the check and the insert one step, so concurrent calls for one
        // scope id get one instance.
        return synchronized(this) {
            if (instances[context.scope.id] == null) {
                instances[context.scope.id] = createInstance(context)
            }
            instances[context.scope.id] ?: error("Scoped instance not found for ${context.scope.id} in $beanDefinition")
        }
    }
}
