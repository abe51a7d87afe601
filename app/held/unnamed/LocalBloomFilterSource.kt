/*
 * Answers every filter operation of the provider from one local file. refresh copies the bundled
 * asset into the api directory, and isFilterPresent checks that file. The cached-filter list, sync
 * status, deal-id status and staleness all follow from that check, and the deal id list is fixed.
 */
package unnamed

import com.liveramp.ats.model.BloomFilterData
import com.liveramp.ats.model.BloomFilterSyncStatus
import com.liveramp.ats.model.DealIDStatus
import java.io.File
import java.io.InputStream

/**
 * Bloomfilter class for test mode with dealID = 11111 and files from assets.
 */
internal class LocalBloomFilterSource(bloomFilterApi: BloomFilterApi, clientHolder: ClientHolder, configurationStorage: ConfigurationStorage) : BloomFilterProvider(bloomFilterApi, clientHolder, configurationStorage) {

    /**
     * Reports the single filter only while its file exists in the api directory, and an empty list
     * otherwise, so there are no cached filters before a refresh.
     */
    override suspend fun getCachedFilters(): List<BloomFilterData> {
        val file = File("${api?.directory}${File.separator}$FILTER_NAME")
        return if (file.exists()) listOf(
            BloomFilterData(
                "11111",
                file.path,
                FILTER_NAME,
                "active",
                1,
                3726935034000L,
                "110cced9-926f-4368-b298-824d10bb6277",
                1000,
                780L,
                1675712634000L,
                0.95,
                "LiveRamp",
            )
        ) else emptyList()
    }

    override suspend fun refresh() {
        var inputStream: InputStream? = null

        // Copies the bundled filter from assets into the filter directory.
        try {
            inputStream = fileManager?.context?.assets?.open(FILTER_FILENAME)
            val outputFile = File(api?.directory, FILTER_FILENAME)
            // mkdir creates only the last directory level, so its parent must already exist.
            if (api?.directory?.exists() == false) api?.directory?.mkdir()
            outputFile.copyStreamToFile(inputStream)
        } catch (e: Exception) {
            // Any failure is only logged and refresh returns normally, so later status calls still
            // depend only on whether the file exists.
            logInfo(this, "Error while reading file in test mode: ${e.message}")
        } finally {
            // Closes the asset stream whether or not the copy succeeded.
            inputStream?.close()
        }
    }

    override suspend fun getDealIds(): List<String> {
        return listOf("11111")
    }

    /**
     * forceSync has no effect: the result is FULL when the file exists and PARTIAL otherwise.
     */
    override suspend fun getSyncStatus(forceSync: Boolean): BloomFilterSyncStatus {
        return if (isFilterPresent()) BloomFilterSyncStatus.FULL else BloomFilterSyncStatus.PARTIAL
    }

    override suspend fun getDealIdStatus(forceSync: Boolean): DealIDStatus {
        return if (isFilterPresent()) DealIDStatus.FULL else DealIDStatus.PARTIAL
    }

    /**
     * Ignores the passed list, so filters count as stale exactly when the file is missing.
     */
    override suspend fun hasStaleFilters(cachedFilters: List<BloomFilterData>): Boolean {
        return !isFilterPresent()
    }

    fun isFilterPresent(): Boolean {
        return File("${api?.directory}${File.separator}$FILTER_NAME").exists()
    }
}

/**
 * Both names are equal, so refresh writes the file at the same path that isFilterPresent and
 * getCachedFilters check.
 */
const val FILTER_FILENAME = "1000-hashed-binary.filter"
const val FILTER_NAME = "1000-hashed-binary.filter"
