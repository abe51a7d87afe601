package landaZo.core.data.remote.model.config

import landaZo.core.data.remote.model.AbTestVersionsRemote
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every section is nullable and defaults to null, so a config without some sections can still be
 * represented. Callers must handle each absent section.
 */
data class ConfigRemote(
    @JsonName("init") val init: InitRemote? = null,
    @JsonName("conversation") val conversation: ConversationConfigRemote? = null,
    @JsonName("realtime") val realtime: RealtimeRemote? = null,
    @JsonName("mobile-sdk") val mobileSdk: MobileSdkRemote? = null,
    @JsonName("moderation") val moderation: ModerationRemote? = null,
    @JsonName("ab_test_config") val abTestVersions: AbTestVersionsRemote? = null,
    @JsonName("shared") val shared: SharedConfigRemote? = null,
)
