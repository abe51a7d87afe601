/*
 * Gson deserializer that maps a report-type JSON value to CommentReportType and returns NOT_EXIST
 * for a missing element or a JSON null.
 */
package landaZo.core.data.remote.model.decoders

import java.lang.reflect.Type

import landaZo.core.domain.appenum.CommentReportType

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull

internal class ReportTypeDecoder : JsonDeserializer<CommentReportType> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CommentReportType {
        json ?: return CommentReportType.NOT_EXIST
        if (json is JsonNull) return CommentReportType.NOT_EXIST
        // Unknown strings get no fallback here; the result is whatever fromValue returns for them.
        val type = json.toString().replace("\"", "")
        return CommentReportType.fromValue(type)
    }
}
