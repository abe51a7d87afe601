/*
 * Groups stateless helpers: URL-safe and default Base64 encoding on Android's Base64, a
 * null-or-empty string check, two small factory wrappers and a suspend routine that runs a body
 * through converters. The listener callbacks are all empty and onResponse returns null, so
 * registering this object as a request listener leaves requests untouched. Null inputs to the
 * Base64 helpers come back as null without calling the codec.
 */
package unnamed

import android.util.Base64
import com.google.android.gms.internal.measurement.zzpg
import io.ktor.serialization.ContentConvertException
import java.nio.charset.Charset
import java.util.ArrayList

object Base64Codec2 : RequestLifecycleListener, ValueSupplier<Any?> {
    override val defaultValue: Any?
        get() = zzpg.zzd()

    override fun close() {}

    override fun onRequest(request: RequestEvent) {}

    override fun onResponse(response: ResponseEvent): List<Any?>? {
        return null
    }

    override fun onError(error: ErrorEvent) {}

    override fun onComplete(response: ResponseEvent) {}

    @JvmStatic
    fun asBody(obj: String): CaseInsensitiveString {
        return CaseInsensitiveString(obj)
    }

    @JvmStatic
    fun newBuilder(): NonCancellingSupervisor {
        return NonCancellingSupervisor(null)
    }

    @JvmStatic
    fun decodeBase64UrlSafe(str: String?): ByteArray? {
        // URL_SAFE uses - and _ in place of + and /, and the flags match those used by
        // encodeBase64UrlSafe, so its output decodes here.
        return str?.let { Base64.decode(it, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) }
    }

    @JvmStatic
    fun encodeBase64UrlSafe(bytes: ByteArray?): String? {
        // Example: 2 input bytes give 3 characters with no trailing =, all on one line.
        return bytes?.let { Base64.encodeToString(it, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) }
    }

    @JvmStatic
    fun isNullOrEmpty(s: String?): Boolean {
        // Only null and the zero-length string return true; a string of spaces counts as
        // non-empty.
        return s == null || s == ""
    }

    // Returns the first non-null converted value; an unread body is handed back as is
    @JvmStatic
    suspend fun readBodyWithConverter(bodySource: ArrayList<Any?>,
                                      log: StreamSession,
                                      typeInfo: TypeInfo,
                                      charset: Charset): Any? {
        // When the converters give null and log is already closed, a nullable target type yields
        // NullBody, while a non-nullable one throws ContentConvertException naming typeInfo.
        var result = TaskFactory.firstOrNull(DeserializingFlow(ListSource(bodySource),
                                                               charset,
                                                               typeInfo,
                                                               log),
                                                               ReadStep(log, null)) ?: if (!log.isClosed()) log else {
            val type = typeInfo.kotlinType
            if (type != null && type.isNullable()) {
                NullBody
            } else {
                throw ContentConvertException("No suitable converter found for $typeInfo")
            }
        }
        return result
    }

    @JvmStatic
    fun encodeBase64(bytes: ByteArray?): String? {
        // Flag 0 is Base64.DEFAULT: standard alphabet with = padding and line breaks, unlike the
        // URL-safe helpers above.
        return bytes?.let { Base64.encodeToString(it, 0) }
    }
}
