package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The query classes under their names: an apollo3 [Query] whose id, document, name, adapter,
 * variables and root field are read through [getTitle], [getSubtitle], [getSlug], [getSchema],
 * [write] and [getConfig].
 */
interface TypedSpec<D : TypedSpec.Config2> : Query<D> {
    interface Config2 : Query.Data

    fun getTitle(): String
    fun getSubtitle(): String
    fun getSlug(): String
    fun getSchema(): Adapter<D>
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
    fun getConfig(): CompiledField

    override fun id(): String = getTitle()
    override fun document(): String = getSubtitle()
    override fun name(): String = getSlug()
    override fun adapter(): Adapter<D> = getSchema()
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        write(writer, customScalarAdapters)
    override fun rootField(): CompiledField = getConfig()
}
