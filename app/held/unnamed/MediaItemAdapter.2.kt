/*
 * Converts the media union between JSON and two wrapper classes. Reading first peeks at the
 * GraphQL type name to choose Image or Other, then parses the same object with one shared fragment
 * serializer. Writing ignores which wrapper is used and picks a serializer from the runtime type
 * of the wrapped source.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter

object MediaItemAdapter : Adapter {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Any {
        return when (GraphQlTypeNames.readTypeName(reader)) {
            "Image" -> {
                // Reading the type name consumed part of the object, so the reader is rewound to
                // let the serializer see every field from the start.
                reader.rewind()
                MatchSubscriptionJson.Image(
                    source = MediaFragmentMediaSerializer.fromJson(reader, customScalarAdapters)
                )
            }

            else -> {
                // Every type name other than Image lands here, and it is rewound for the same
                // reason.
                reader.rewind()
                MatchSubscriptionJson.Other(
                    source = MediaFragmentMediaSerializer.fromJson(reader, customScalarAdapters)
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Any
    ) {
        // Any value that is not an ArticleMediaFragment fails this cast with a ClassCastException.
        val media = value as MatchSubscriptionJson.ArticleMediaFragment
        when (media) {
            is MatchSubscriptionJson.Image -> {
                // Both wrappers share the same dispatch, so an Image wrapper holding an
                // OtherMediaFragment is written with the fallback serializer.
                when (media.source) {
                    is ImageMediaFragment -> {
                        ImageMediaFragmentSerializer.toJson(writer, customScalarAdapters, media.source)
                    }
                    is OtherMediaFragment -> {
                        FallbackMediaMediaSerializer.toJson(writer, customScalarAdapters, media.source)
                    }
                }
            }
            is MatchSubscriptionJson.Other -> {
                when (media.source) {
                    is ImageMediaFragment -> {
                        ImageMediaFragmentSerializer.toJson(writer, customScalarAdapters, media.source)
                    }
                    is OtherMediaFragment -> {
                        FallbackMediaMediaSerializer.toJson(writer, customScalarAdapters, media.source)
                    }
                }
            }
        }
    }
}
