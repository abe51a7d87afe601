/*
 * Declares the NewsArchivePage GraphQL object type once, for Apollo selections to reference.
 */
package unnamed

import com.apollographql.apollo3.api.ObjectType

object NewsArchivePageTypes {
    val newsArchivePage: ObjectType = ObjectType.Builder("NewsArchivePage").build()
}
