package landaZo.core.domain.model

import landaZo.core.data.remote.model.AdTagRemote

/**
 * The spot's ad config as the ads repository keeps it (AdsRepository, AdConfigRepository through AdConfigMapper):
 * written from those callers; lastRefreshedTime is when it was fetched, in milliseconds.
 */
data class AdConfig(
    val geo: String?,
    val monetizationId: String?,
    val tags: List<AdTagRemote>,
    val lastRefreshedTime: Long,
)
