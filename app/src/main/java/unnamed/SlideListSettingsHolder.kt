/*
 * Holds the Apollo ObjectType for SlideListSettings, passing DefinitionOptions, imported as
 * EmptyEntries, for the other three arguments.
 */
package unnamed

import unnamed.DefinitionOptions as EmptyEntries
import com.apollographql.apollo3.api.ObjectType

object SlideListSettingsHolder {

    val settings = ObjectType("SlideListSettings", EmptyEntries, EmptyEntries, EmptyEntries)
}
