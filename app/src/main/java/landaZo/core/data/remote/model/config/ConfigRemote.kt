/*
 * Models the top-level remote configuration that Gson deserializes, with one nullable section for
 * each server key.
 */
package landaZo.core.data.remote.model.config

import landaZo.core.data.remote.model.AbTestVersionsRemote
import com.google.gson.annotations.SerializedName

/**
 * Keys such as "mobile-sdk" and "ab_test_config" differ from the property names, so each
 * SerializedName must keep the server spelling; any section missing from the JSON stays null.
 */
data class ConfigRemote(
    @SerializedName("init") val init: InitRemote? = null,
    @SerializedName("conversation") val conversation: ConversationConfigRemote? = null,
    @SerializedName("realtime") val realtime: RealtimeRemote? = null,
    @SerializedName("mobile-sdk") val mobileSdk: MobileSdkRemote? = null,
    @SerializedName("moderation") val moderation: ModerationRemote? = null,
    @SerializedName("ab_test_config") val abTestVersions: AbTestVersionsRemote? = null,
    @SerializedName("shared") val shared: SharedConfigRemote? = null,
)
