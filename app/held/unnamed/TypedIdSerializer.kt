/*
 * Converts a Provider to and from JSON through its id and type fields, mapping the raw type string
 * onto a ProviderType.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
internal object TypedIdSerializer : Adapter<PaginatedCardGridFragment.Provider> {
    private val keys = ArrayUtils5.listOf(
        "id",
        "type",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedCardGridFragment.Provider {
      var id: String? = null
      var type: ProviderType? = null

      while (true) {
        // Fields may arrive in either order, and any selectName result other than 0 or 1 ends the
        // loop.
        when (reader.selectName(keys)) {
          0 -> id = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
          // An unrecognized type string becomes UNKNOWN__ instead of failing, but a null string
          // throws through !!.
          1 -> { val value = reader.nextString()!!; type = ProviderType.values().find{it.rawValue == value} ?: ProviderType.UNKNOWN__ }
          else -> break
        }
      }

      // If the object lacks either id or type, the !! here throws NullPointerException.
      return PaginatedCardGridFragment.Provider(
        id = id!!,
        type = type!!
      )
    }

    override fun toJson(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedCardGridFragment.Provider) {
        writer.writeName("id")
        ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.writeName("type")
        writer.writeString(value.type.rawValue)

    }
}
