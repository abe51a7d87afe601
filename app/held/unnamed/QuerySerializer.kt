/*
 * Serializes a GraphQL operation's variables into a map by writing them inside one object with a
 * MapOutputWriter, using adapters whose default adapter has allowAll set to true.
 */
package unnamed

object QuerySerializer {
  @JvmStatic
  fun serializeToMap(
    operation: GraphQlOperation,
    customScalarAdapters: CustomScalarAdapters
  ): GraphQlOperation.Variables {
    val writer = MapOutputWriter()
    writer.beginObject()

    operation.write(
        writer,
        customScalarAdapters
            .toBuilder()
            .adapter(customScalarAdapters
                .defaultAdapter
                .toBuilder()
                .allowAll(true)
                .build()
            )
            .build()
    )

    writer.endObject()
    return GraphQlOperation.Variables(writer.result() as Map<String, Any?>)
  }
}
