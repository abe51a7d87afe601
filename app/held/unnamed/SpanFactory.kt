package unnamed

import kotlin.jvm.internal.Intrinsics
import com.apollographql.apollo3.api.ObjectType

internal object SpanFactory {

    // Builds the wrapper, then null-checks the value and the result, using the given names in the exception messages.
    @JvmStatic
    fun createFormatted(
        tableSchema: ObjectType,
        first: String,
        second: String,
        third: String
    ): OfTypeWrapper2 {
        val result = TableSchemaOps.wrap(TableSchemaOps.convert(TableSchemaOps.wrap(tableSchema)))
        // Throws NullPointerException with second as the name when first is null; first is
        // otherwise unused.
        Intrinsics.checkNotNullParameter(first, second)
        Intrinsics.checkNotNullParameter(result, third)
        return result
    }
}
