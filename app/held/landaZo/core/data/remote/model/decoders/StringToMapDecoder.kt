package landaZo.core.data.remote.model.decoders

import com.google.gson.reflect.TypeToken

import java.io.StringReader
import java.lang.reflect.Type

import unnamed.JsonCodec
import unnamed.JsonDeserializationContext
import unnamed.JsonDeserializer
import unnamed.JsonElement
import unnamed.JsonNull
import unnamed.JsonObject
import unnamed.Logger
import unnamed.parseJsonTree

internal class StringToMapDecoder : JsonDeserializer<Map<String, Map<String, Any>>> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Map<String, Map<String, Any>>? {
        json ?: return null
        if (json is JsonNull) return null
        // A value that is already an object is decoded directly, skipping the unwrapping below.
        if (json is JsonObject) return JsonCodec().fromJson(
            json,
            TypeToken.get(typeOfT)
        )
        // The value may arrive as an escaped JSON string; unwrap it into a plain JSON object text
        val jsonString = json.toString().replace("\\", "").replace("\"{", "{")
            .replace("}\"", "}")

        // This parse only checks the shape. For example, the text "{\"a\":1}" unwraps to {"a":1},
        // an object. Arrays and primitives end in null.
        val isJsonElement = parseJsonTree(jsonString)
        return if (isJsonElement is JsonObject) {
            JsonCodec().fromJson(
                StringReader(jsonString),

                TypeToken.get(typeOfT)
            )
        } else {
            // Non-object input is logged and becomes null.
            Logger.warn("Error parsing value to json object: {$jsonString} - assigning null instead")
            null
        }
    }
}
