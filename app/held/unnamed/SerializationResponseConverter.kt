/*
 * Adapts a serializer to the HTTP converter interface by deserializing each response body with the
 * given loader.
 */
package unnamed

import okhttp3.ResponseBody

class SerializationResponseConverter<T>(
    val loader: ObjectDeserializer<T>,
    val serializer: ResponseSerializer,
) : Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T {
        return serializer.deserialize(loader, value)
    }
}
