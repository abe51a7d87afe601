package unnamed

import com.apollographql.apollo3.api.ObjectType as TableSchema

internal object PlayerConstants {
    /**
     * Only the table name is given. The key and column lists are empty.
     */
    val PLAYER = TableSchema(
        "Player",
        emptyList(),
        emptyList(),
        emptyList(),
    )
}
