package unnamed

import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.config.Config

/**
 * The config the SDK loaded for its spot, without a fetch, as SendEventUseCase (and the held AbTestGroupResolver,
 * ReportCommentAction) call it: written from those callers.
 */
fun ConfigRepository.getConfig(): LandaZoResponse<Config> = getCachedConfig()
