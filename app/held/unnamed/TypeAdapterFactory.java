/*
 * Contract for producing a JSON type adapter for a given type token, using the supplied codec.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

public interface TypeAdapterFactory {
    <T> JsonTypeAdapter<T> create(final JsonCodec2 codec, final TypeToken<T> typeToken);
}
