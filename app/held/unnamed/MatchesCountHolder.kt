/*
 * Holds the MatchesCount object type, declared with empty columns, primary key and foreign keys.
 */
package unnamed

object MatchesCountHolder {
    val MatchesCountAttribute = ObjectType(
        name = "MatchesCount",
        columns = EmptySchemaList,
        primaryKey = EmptySchemaList,
        foreignKeys = EmptySchemaList
    )
}
