/*
 * Reads the AB test versions from config, then fetches the article's AB test groups with them. An
 * error response yields an empty list, the same result as having no groups.
 */
package unnamed

import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.AbTestData

class GetAbTestGroupUseCase internal constructor(
    private val abTestGroupsRepository: AbTestGroupRepository,
    private val getConfigUseCase: GetConfigUseCase
) {
    suspend fun execute(articleId: String): List<AbTestData> {
        val abTestVersions = getConfigUseCase.getAbTestVersions()

        return when (val response =
            abTestGroupsRepository.getAbTestGroups(articleId, abTestVersions)) {
            is LandaZoResponse.Success -> response.data
            is LandaZoResponse.Error -> emptyList()
        }
    }
}
