package unnamed

/** Whether a type name names the given class, as ClassUtils.isType. */
object TypeMatcher {
    fun matches(type: Class<*>?, typeName: String?): Boolean = ClassUtils.isType(type, typeName)
}
