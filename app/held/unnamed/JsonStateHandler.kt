/*
 * Adds a JsonCodec state getter and JsonElement consumption to serializing and reading.
 */
package unnamed

import kotlinx.serialization.json.JsonElement

/**
 * Extends [JsonSerializer] and [JsonValueReader].
 */
public interface JsonStateHandler : JsonSerializer, JsonValueReader {
    public fun getState(): JsonCodec

    public fun consume(value: JsonElement)
}
