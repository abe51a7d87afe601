package unnamed

import com.apollographql.apollo3.api.ObjectType as TableSchema

object NewsArchivePageTypes {
    /**
     * The schema has a name only, with no fields, foreign keys or indexes.
     */
    val newsArchivePage: TableSchema = TableSchema.Builder("NewsArchivePage").build()
}
