/*
 * Gson deserializer that reads only the "type" string of a JSON object and asks
 * LandaZoConnectFactory for the matching LandaZoConnect, ignoring the other fields, the target
 * Type and the context.
 */
package unnamed

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

import landaZo.core.domain.model.LandaZoConnect
import landaZo.core.domain.model.LandaZoConnectFactory

class ConnectDeserializer : JsonDeserializer<LandaZoConnect?> {
    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): LandaZoConnect? {
        var landaZoInfo: LandaZoConnect? = null
        // A missing "type" field yields null; otherwise the factory chooses the network from its
        // value.
        val connectType = json?.asJsonObject?.get("type")?.asString
        if (connectType != null)
            landaZoInfo =
                LandaZoConnectFactory.getConnectNetwork(connectType)
        return landaZoInfo
    }
}
