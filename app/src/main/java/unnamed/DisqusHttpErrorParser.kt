/*
 * Turns an HTTP exception's error body into a response wrapper by parsing the JSON with Gson as a
 * wrapper of strings. Non-HTTP exceptions and missing bodies return null. Parse failures go to the
 * logger and also return null.
 */
package unnamed

import com.nornera.mobile.android.feature.comments.disqus.data.model.ResponseWrapper
import com.google.gson.reflect.TypeToken
import java.io.StringReader
import retrofit2.HttpException
import com.google.gson.Gson

internal class DisqusHttpErrorParser(
	private val gson: Gson,
	private val logger: ErrorHandler
) : ErrorResponseParser {
	override fun parseError(e: Exception): ResponseWrapper<*>? {
		if (e is HttpException) {
			val errorJson = e.response()?.errorBody()?.string()
			if (errorJson != null) {
				val typeToken = object : TypeToken<ResponseWrapper<String>>() {}
				try {
					val type = typeToken.type
					val errorBodyParsed = gson.fromJson(
						StringReader(errorJson),
						TypeToken.get(type)
					) as? ResponseWrapper<*>
					return errorBodyParsed
				} catch (e: Exception) {
					logger.onError(e, false)
				}
			}
		}
		return null
	}
}
