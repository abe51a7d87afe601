package unnamed

/**
 * D is the data type the operation yields, such as ScoreFragment.
 */
interface GraphQlOperation<D : GraphQlOperation.OperationData> {
  fun write(
    objectWriter: JsonStreamWriter,
    customScalarAdapters: CustomScalarAdapters,
  )

  val config: CompiledField
  val schema: ResponseAdapter

  interface OperationData

  class VariablesMap(
    val valueMap: Map<String, Any?>,
  )
}
