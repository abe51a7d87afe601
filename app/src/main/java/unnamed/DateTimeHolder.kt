/*
 * Declares the GraphQL custom scalar DateTime, mapped to kotlin.Any.
 */
package unnamed

import com.apollographql.apollo3.api.CustomScalarType

internal object DateTimeHolder {
    val dateTimeDescriptor = CustomScalarType("DateTime", "kotlin.Any")
}
