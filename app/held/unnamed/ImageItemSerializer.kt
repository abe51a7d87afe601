/*
 * Reads and writes a TypedTeam as an object with id, name, image and type fields. The reader
 * assigns each field by its index in KEYS, and the writer emits the same four fields in that
 * order.
 */
package unnamed

object ImageItemSerializer : x9<PlayerModels.TypedTeam> {
  val KEYS = listOf("id", "name", "image", "type")

  override fun a(reader: hv8, customScalarAdapters: od4): PlayerModels.TypedTeam {
    var id: String? = null
    var name: String? = null
    var image: PlayerModels.Image? = null
    var type: TeamType? = null

    while (true) {
      // Fields may arrive in any order, and a repeated name overwrites the earlier value. Any
      // index the when does not match ends the loop.
      when (reader.R1(KEYS)) {
        0 -> id = z9.a.a(reader, customScalarAdapters)
        1 -> name = z9.f.a(reader, customScalarAdapters)
        2 -> image = z9.c(UrlSerializer5, false).a(reader, customScalarAdapters)
        // An unrecognized raw type string maps to UNKNOWN__ instead of failing, while a null type
        // value throws.
        3 -> type = reader.P0()!!.let {
              TeamType.values().find { entry -> it == entry.rawValue } ?: TeamType.UNKNOWN__
            }
        else -> break
      }
    }

    // The id, image and type fields are required and throw here if they were never read. The name
    // field may be absent.
    return PlayerModels.TypedTeam(
      id = id!!,
      name = name,
      image = image!!,
      type = type!!
    )
  }

  override fun b(writer: jw8, customScalarAdapters: od4, value: PlayerModels.TypedTeam) {
    writer.C0("id")
    z9.a.b(writer, customScalarAdapters, value.id)
    writer.C0("name")
    z9.f.b(writer, customScalarAdapters, value.name)
    writer.C0("image")
    z9.c(UrlSerializer5, false).b(writer, customScalarAdapters, value.image)
    writer.C0("type")
    writer.d1(value.type.rawValue)
  }
}
