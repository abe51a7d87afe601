package unnamed

/** Whether a type name (a KClass's simple or qualified name) names the given class; each name is one caller's form. */
object ClassUtils {
    fun isType(type: Class<*>?, typeName: String?): Boolean =
        typeName != null && type != null && (typeName == type.kotlin.simpleName || typeName == type.kotlin.qualifiedName)

    fun matches(type: Class<*>?, typeName: String?): Boolean = isType(type, typeName)

    fun matchesType(type: Class<*>?, typeName: String?): Boolean = isType(type, typeName)

    fun isTypeOf(type: Class<*>?, typeName: String?): Boolean = isType(type, typeName)

    fun isSameType(type: Class<*>?, typeName: String?): Boolean = isType(type, typeName)

    fun areSameType(type: Class<*>?, typeName: String?): Boolean = isType(type, typeName)
}
