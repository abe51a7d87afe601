/*
 * Extension helpers for walking a chain of nodes linked through next, for mapping a KClass to its
 * Java class with primitives boxed, and for applying a configuration block to a Koin definition.
 * findRoot and totalSize follow next until it is null. registerFactory re-registers the factory if
 * the block changed its qualifier, then maps each secondary type to the same factory.
 */
package unnamed

import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition

/**
 * Returns the last node reached through next; a node whose next is null returns itself.
 */
fun ChainNode.findRoot(): ChainNode {
    var current = this
    while (current.next != null) current = current.next!!
    return current
}

/**
 * Sums end minus start over this node and every later one. For example, nodes spanning 0 to 10 and
 * 20 to 25 give 10 + 5 = 15.
 */
fun ChainNode.totalSize(): Long {
    var total = 0L
    var current: ChainNode? = this
    while (current != null) {
        total += current.end - current.start
        current = current.next
    }
    return total
}

val primaryCache = PointerIconType(1000)
val secondaryCache = PointerIconType(1002)

/**
 * Both conversions assume the receiver is a TypedModel; any other KClass throws ClassCastException
 * at the cast.
 */
fun <T: Any> KClass<T>.toJavaClass(): Class<T> = (this as TypedModel).modelClass as Class<T>
/**
 * Primitive classes map to their boxed types, so int becomes java.lang.Integer; non-primitive
 * classes come back unchanged.
 */
fun <T: Any> KClass<T>.toWrapperClass(): Class<T> = (this as TypedModel).modelClass.let { modelClass ->
    if(modelClass.isPrimitive){
        when(modelClass.name){
            "boolean" -> Boolean::class.javaObjectType
            "char" -> Char::class.javaObjectType
            "byte" -> Byte::class.javaObjectType
            "short" -> Short::class.javaObjectType
            "int" -> Int::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "double" -> Double::class.javaObjectType
            "void" -> Void::class.javaObjectType
            else -> modelClass
        }
    } else modelClass
} as Class<T>

/**
 * A null block does nothing. The qualifier is captured before configure runs so that a change can
 * be detected afterwards.
 */
fun <T: Any> KoinDefinition<T>.registerFactory(configure: (BeanDefinition<T>.() -> Unit)?) {
    if(configure != null){
        factory.beanDefinition.run {
            val originalQualifier = qualifier
            configure()
            if((qualifier == originalQualifier).not()) module.registerFactory(factory)
            if(secondaryTypes.isNotEmpty()) {
                // Each secondary type gets a key built from that type plus the current qualifier
                // and scope, all pointing at the same factory.
                secondaryTypes.forEach { clazz ->
                    module.putMapping(ParameterUtils.createInstanceKey(
                        clazz,
                        qualifier,
                        scope
                    ), factory)
                }
            }
        }
    }
}
