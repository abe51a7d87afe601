package unnamed

import kotlin.reflect.KClass

/** The class key of a Koin lookup as the tree's definitions write it (Kotlin's class reference of a Java class). */
object KClassRefs {
    fun of(type: Class<*>): KClass<*> = type.kotlin
}
