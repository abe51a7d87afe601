package unnamed

import com.apollographql.apollo3.api.ObjectType as ConfigRecord

internal object SlideSchema {
    /**
     * Built once and shared; its field list holds only id.
     */
    @JvmField
    val SCHEMA = ConfigRecord("Slide", listOf("id"), DefinitionOptions)
}
