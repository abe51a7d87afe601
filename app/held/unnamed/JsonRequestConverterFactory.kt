/*
 * Builds Retrofit converters that use a serialization format and a content type, one for request
 * bodies and one for response bodies. Each method resolves a serializer for the reflected type,
 * then wraps it in a converter.
 */
package unnamed

import java.lang.reflect.Type

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

class ax5(
    contentType: MediaType,
    serializer: q4e.a
) : z24.a() {

    val a: MediaType = contentType

    val b: q4e = serializer

    override fun a(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: ied
    ): z24<*, RequestBody> {
        // The serializer is looked up through w4e.c, using what b.b().a() returns and the
        // reflected parameter type; the request converter also carries the content type a.
        val serializer = w4e.c(b.b().a(), type)
        return l4e(a, serializer, b)
    }

    override fun b(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: ied
    ): z24<ResponseBody, *> {
        // The response converter gets the same serializer lookup, but no content type.
        val serializer = w4e.c(b.b().a(), type)
        return l05(serializer, b)
    }
}
