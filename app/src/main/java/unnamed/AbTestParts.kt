package unnamed

import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.AbTestData
import landaZo.core.domain.model.AbTestVersionData
import retrofit2.http.GET
import retrofit2.http.Header

// AbTestGroupRepository's sources and the member GetConfigUseCase calls on it: written from those callers.
// The gateway path "ab-test/groups" is this build's.

interface AbTestService {
    @GET("ab-test/groups")
    suspend fun fetchAbTestGroups(@Header("x-post-id") postId: String): List<AbTestData>
}

/** The gateway's A/B test groups for a post. */
class AbTestGroupsRepository(private val service: AbTestService) {
    suspend fun fetchAbTestGroups(postId: String): LandaZoResponse<List<AbTestData>> =
        try {
            LandaZoResponse.Success(service.fetchAbTestGroups(postId))
        } catch (e: Exception) {
            e.toLandaZoError()
        }
}

/** The groups last fetched and the config's test versions they were fetched for, in memory. */
class AbTestLocalDataSource {
    private var groups: List<AbTestData> = emptyList()
    private var versions: Set<AbTestVersionData> = emptySet()

    fun getCachedGroups(): List<AbTestData> = groups
    fun getCachedVersions(): Set<AbTestVersionData> = versions
    fun saveGroups(groups: List<AbTestData>) {
        this.groups = groups
    }
    fun saveVersions(versions: Set<AbTestVersionData>) {
        this.versions = versions
    }
}

/** Keeps the config's test versions, so groups fetched for them are reused until the config's versions change. */
fun AbTestGroupRepository.updateCache(versions: Set<AbTestVersionData>) = abTestGroupLocalDataSource.saveVersions(versions)
