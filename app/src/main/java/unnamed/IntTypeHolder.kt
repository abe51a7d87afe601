package unnamed

import com.apollographql.apollo3.api.CustomScalarType as ComponentInfo

/**
 * The val is created once, so every caller shares the same entry.
 */
object IntTypeHolder {
    /**
     * Type entry mapping "Int" to kotlin.Int.
     */
    val INT_TYPE = ComponentInfo("Int", "kotlin.Int")
}
