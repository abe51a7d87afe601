/*
 * Holds one module's registrations: single-instance factories in a set, other factories in a map
 * keyed by definition, plus scope keys and included modules. Equality compares only a random UUID,
 * so separately built modules differ.
 */
package unnamed

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.UUID
import org.koin.core.instance.SingleInstanceFactory

class DependencyModule {
    val isRoot: Boolean
    val moduleId: String = UUID.randomUUID().toString()
    constructor(isRoot: Boolean) {
        this.isRoot = isRoot
    }

    constructor() : this(false)

    
    val factories: HashSet<SingleInstanceFactory<*>>
    
    val mappedFactories: HashMap<String, InstanceFactory<*>>
    
    val scopes: HashSet<ScopeKey>
    
    val includes: ArrayList<DependencyModule>
    
    
    fun include(vararg modules: DependencyModule) {
        includes.addAll(modules)
    }
    
    fun registerFactory(instanceFactory: InstanceFactory<*>) {
        val bd = instanceFactory.beanDefinition
        // The key comes from the definition's type, qualifier and scope qualifier; putMapping
        // replaces any factory already stored under an equal key.
        putMapping(ParameterUtils.mappingKey(bd.type, bd.qualifier, bd.scopeQualifier), instanceFactory)
    }
    
    fun addFactory(instanceFactory: SingleInstanceFactory<*>) {
        factories.add(instanceFactory)
    }
    
    fun putMapping(mapping: String, factory: InstanceFactory<*>) {
        mappedFactories.put(mapping, factory)
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other != null && DependencyModule::class.java == other::class.java) {
            return moduleId == (other as DependencyModule).moduleId
        }
        return false
    }
    
    override fun hashCode(): Int = moduleId.hashCode()

    /**
     * Runs before either constructor body, so the collections exist for every instance.
     */
    init {
        this.factories = HashSet()
        this.mappedFactories = HashMap()
        this.scopes = HashSet()
        this.includes = ArrayList()
    }
}
