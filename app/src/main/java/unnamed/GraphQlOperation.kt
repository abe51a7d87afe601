/*
 * Describes a GraphQL operation that writes itself through a JsonStreamWriter with scalar adapters
 * and supplies a CompiledField and an Adapter for its data D.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters

interface GraphQlOperation<D : GraphQlOperation.OperationData> {
  fun write(
    objectWriter: JsonStreamWriter,
    customScalarAdapters: CustomScalarAdapters,
  )

  val config: CompiledField
  val schema: Adapter<D>

  interface OperationData

  class VariablesMap(
    val valueMap: Map<String, Any?>,
  )
}
