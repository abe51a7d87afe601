/*
 * Gson fills ReadConversationResponse from a JSON body. The body must hold a conversation, and it
 * may also hold a user and extract data.
 */
package landaZo.core.data.remote.model.responses

import landaZo.core.data.remote.model.ConversationRemote
import landaZo.core.data.remote.model.ExtractDataRemote
import landaZo.core.data.remote.model.UserRemote
import com.google.gson.annotations.SerializedName

/**
 * When the user or extract_data key is missing, that property stays null. The defaults also let
 * code build the class with just a conversation.
 */
internal data class ReadConversationResponse(@SerializedName(value = "conversation") val conversation: ConversationRemote,
                                             @SerializedName(value = "user") val user: UserRemote? = null,
                                             @SerializedName(value = "extract_data") val extractData: ExtractDataRemote? = null)
