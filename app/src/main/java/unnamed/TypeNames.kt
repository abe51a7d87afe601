package unnamed

import kotlin.reflect.KClass

/** Type checks of the typed factories: whether a requested class is the given (primitive or boxed) Java class. */
object TypeNames {
    fun matches(type: Class<*>?, typeName: KClass<*>?): Boolean = type != null && typeName == type.kotlin

    fun isType(type: Class<*>?, typeName: KClass<*>?): Boolean = matches(type, typeName)

    /** The class's full name, as Koin keys its definitions. */
    fun of(clazz: KClass<*>): String = clazz.java.name
}
