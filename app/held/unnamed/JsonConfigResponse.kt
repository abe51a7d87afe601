package unnamed

import kotlinx.serialization.json.JsonElement

/**
 * A decoder that also exposes its JSON codec and current element.
 */
interface JsonConfigResponse : ValueDecoder, StructureDecoder {

    fun metadata(): JsonCodec

    fun jsonElement(): JsonElement

}
