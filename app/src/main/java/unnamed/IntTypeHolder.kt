package unnamed

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The val is created once, so every caller shares the same entry.
 */
object IntTypeHolder {
    /**
     * Type entry mapping "Int" to kotlin.Int.
     */
    val INT_TYPE = CustomScalarType("Int", "kotlin.Int")
}
