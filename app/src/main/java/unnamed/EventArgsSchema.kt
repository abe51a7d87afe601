/*
 * Selection list for event arguments: a type field wrapped with notNull plus two integer fields,
 * minute and extra. Apart from name and type, every field gets null and empty lists.
 */
package unnamed

import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

object EventArgsSchema {
    val EVENT_ARGS: List<CompiledSelection> = listOf(
        CompiledField(
            "type",
            EventKind.type.notNull(),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField("minute", IntTypeHolder.INT_TYPE, null, emptyList(), emptyList(), emptyList()),
        CompiledField("extra", IntTypeHolder.INT_TYPE, null, emptyList(), emptyList(), emptyList())
    )
}
