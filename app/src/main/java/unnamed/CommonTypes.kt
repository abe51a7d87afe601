/*
 * Holds the Apollo custom scalar mapping of GraphQL String to kotlin.String.
 */
package unnamed

import com.apollographql.apollo3.api.CustomScalarType

object CommonTypes {
    @JvmField
    val stringDescriptor: CustomScalarType = CustomScalarType("String", "kotlin.String")
}
