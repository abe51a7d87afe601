package unnamed

import com.apollographql.apollo3.api.CustomScalarType as ComponentInfo

internal object DateTimeHolder {
    /**
     * Pairs the name "DateTime" with the type name "kotlin.Any".
     */
    val dateTimeDescriptor = ComponentInfo("DateTime", "kotlin.Any")
}
