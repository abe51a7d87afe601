/*
 * The Apollo ObjectType named Slide, built with the single field name id and DefinitionOptions.
 */
package unnamed

import com.apollographql.apollo3.api.ObjectType

internal object SlideSchema {
    @JvmField
    val SCHEMA = ObjectType("Slide", listOf("id"), DefinitionOptions)
}
