/*
 * Converts a TeamModels.Team to and from JSON with three fields: id, name and image. fromJson
 * reads fields in whatever order they arrive, matching them against KEYS, and stops at the first
 * name that is not one of them. It then builds a Team, requiring id and image. toJson writes the
 * same three fields in KEYS order.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter

object NamedImageSerializer : Adapter<TeamModels.Team> {
        /**
         * Order matters: selectName returns the index in this list, and the when branches below
         * depend on id=0, name=1 and image=2.
         */
        val KEYS = listOf("id", "name", "image")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamModels.Team {
            var id: String? = null
            var name: String? = null
            var image: TeamModels.TeamImage? = null
            // Any index outside 0..2 breaks the loop, so reading stops at the first name that is
            // not in KEYS.
            while (true) {
                when (reader.selectName(KEYS)) {
                    0 -> id = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = ScalarAdapters.stringBinding.fromJson(reader, customScalarAdapters)
                    2 -> image = ScalarAdapters.nullableOf(UrlPayloadSerializer, false).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing id or image throws a NullPointerException. The image is read with a
            // nullable adapter, so an explicit null image fails here too, while name may stay
            // null.
            return TeamModels.Team(id = id!!, name = name, image = image!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamModels.Team) {
            writer.writeString("id")
            ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.writeString("name")
            ScalarAdapters.stringBinding.toJson(writer, customScalarAdapters, value.name)
            writer.writeString("image")
            ScalarAdapters.nullableOf(UrlPayloadSerializer, false).toJson(writer, customScalarAdapters, value.image)
        }
    }
