/*
 * Gson deserializer for a map of maps that accepts either a real JSON object or a string whose
 * text is a JSON object. An object is converted directly. A string is unwrapped and parsed, then
 * converted only if it holds an object. Missing, null, unparsable or non-object input returns
 * null, and the last two cases also log a warning.
 */
package landaZo.core.data.remote.model.decoders


import java.io.StringReader
import java.lang.reflect.Type

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import unnamed.Logger
import com.google.gson.JsonParser
import com.google.gson.JsonParseException

internal class StringToMapDecoder : JsonDeserializer<Map<String, Map<String, Any>>> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Map<String, Map<String, Any>>? {
        json ?: return null
        if (json is JsonNull) return null
        // A fresh Gson has no custom adapters registered, so the nested values are read with
        // Gson's default mapping for typeOfT.
        if (json is JsonObject) return Gson().fromJson(
            json,
            typeOfT
        )
        // The value may arrive as an escaped JSON string; unwrap it into a plain JSON object text
        val jsonString = if (json.isJsonPrimitive && json.asJsonPrimitive.isString) json.asString else json.toString()

        // A parse failure becomes JsonNull, which sends it to the null branch below instead of
        // throwing.
        val parsedJson = try { JsonParser.parseString(jsonString) } catch (e: JsonParseException) { JsonNull.INSTANCE }
        // For example, the string "{\"a\":{\"b\":1}}" yields a map from a to {b=1}, while "[1]"
        // parses to an array and yields null.
        return if (parsedJson is JsonObject) {
            Gson().fromJson(
                StringReader(jsonString),

                typeOfT
            )
        } else {
            Logger.warn("Error parsing value to json object: {$jsonString} - assigning null instead")
            null
        }
    }
}
