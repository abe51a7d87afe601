package unnamed

/**
 * Declares a named loader that maps class names to classes and back.
 */
interface ClassNameResolver {
    val loaderName: String

    fun findClass(className: String): Class<*>

    fun toClassName(clazz: Class<*>): String
}
