/*
 * Chooses a typed value reader for the betting_disclaimers preference, based on the Kotlin type
 * that typeInfo requests.
 */
package unnamed

import kotlin.jvm.functions.Function0

class PreferenceValueFactory4(val typeInfo: TypeInfo, val store: SettingsStore) : Function0<Any?> {
    val prefKey: String

    override fun invoke(): Any? {
        val kType = typeInfo.kotlinType
        // Types are tested in the order Boolean, Long, Int, Double, String. Any other type
        // produces null, and that null is still passed to Preconditions4.checkArity before being
        // returned.
        val valueLookup: Any? = if (ClassUtils.isTypeOf(Boolean::class.java, kType)) {
            BooleanValueLookup(store, this.prefKey)
        } else if (ClassUtils.isTypeOf(Long::class.java, kType)) {
            LongValueLookup(store, this.prefKey)
        } else if (ClassUtils.isTypeOf(Int::class.java, kType)) {
            IntValueLookup(store, this.prefKey)
        } else if (ClassUtils.isTypeOf(Double::class.java, kType)) {
            DoubleValueLookup(store, this.prefKey)
        } else {
            if (ClassUtils.isTypeOf(String::class.java, kType)) StringValueLookup(store, this.prefKey) else null
        }
        Preconditions4.checkArity(0, valueLookup)
        return valueLookup
    }

    /**
     * prefKey is set once at construction and is the same for every instance.
     */
    init {
        prefKey = "betting_disclaimers"
    }
}
