/*
 * Chooses a preference getter for a fixed preference name from the key's type name. Boolean, long,
 * int, double and then string are tried in that order, and the first match builds a getter over
 * the store. Any other type yields null.
 */
package unnamed

class PreferenceValueFactory2(
    @JvmField val typedKey: PreferenceKeys.TypedKey,
    @JvmField val store: SettingsStore
) : Function0<Any?> {
    /**
     * The name is fixed and does not come from typedKey; only the key's type name affects which
     * getter is built.
     */
    @JvmField
    val preferenceName: String = "slot_uuid_my_feed_mpu_x"

    override fun invoke(): Any? {
        val typeName = typedKey.typeName
        val isBoolean = TypeNameMatcher.matches(Boolean::class.javaPrimitiveType, typeName)
        val name = preferenceName
        val store = this.store
        val getter: Any? = if (isBoolean) {
            BooleanPreferenceGetter(store, name)
        } else if (TypeNameMatcher.matches(Long::class.javaPrimitiveType, typeName)) {
            LongPreferenceGetter(store, name)
        } else if (TypeNameMatcher.matches(Int::class.javaPrimitiveType, typeName)) {
            IntPreferenceGetter(store, name)
        } else if (TypeNameMatcher.matches(Double::class.javaPrimitiveType, typeName)) {
            DoublePreferenceGetter(store, name)
        } else if (TypeNameMatcher.matches(String::class.java, typeName)) {
            StringPreferenceGetter(store, name)
        } else {
            null
        }
        // checkFunctionArity is called with arity 0 on whichever getter was chosen, including the
        // null one.
        TypeChecks.checkFunctionArity(0, getter)
        return getter
    }
}
