/*
 * Gson deserializer that maps an appeal-type JSON value to AppealType and returns NOT_EXIST for a
 * missing element, a JSON null, or a value that fromValue cannot match.
 */
package landaZo.core.data.remote.model.decoders

import java.lang.reflect.Type

import unnamed.AppealType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull

internal class AppealTypeDecoder : JsonDeserializer<AppealType> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): AppealType {
        json ?: return AppealType.NOT_EXIST
        if (json is JsonNull) return AppealType.NOT_EXIST
        // Removing every double quote turns the JSON string "abc" into abc; a number keeps its
        // text form.
        val type = json.toString().replace("\"", "")
        return AppealType.fromValue(type) ?: AppealType.NOT_EXIST
    }
}
