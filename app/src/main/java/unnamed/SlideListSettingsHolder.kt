package unnamed

import com.apollographql.apollo3.api.ObjectType as TableSchema
import unnamed.DefinitionOptions as EmptyEntries

object SlideListSettingsHolder {

    /**
     * Built once on first access to the object, with all three entry sets empty.
     */
    val settings = TableSchema("SlideListSettings", EmptyEntries, EmptyEntries, EmptyEntries)
}
