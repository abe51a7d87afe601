/*
 * Holds a scope registry and an instance registry, each given this container, plus a property
 * registry.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

class KoinContainer {
    val scopeRegistry = ScopeRegistry(this)
    val instanceRegistry = InstanceRegistry(this)

    init {
        ConcurrentHashMap<Any, Any>()
        HashMap<Any, Any>()
    }

    val propertyValues = PropertyRegistry()
}
