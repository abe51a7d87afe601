/*
 * Maps a remote A/B response to domain records, copying each entry's test name and group in the
 * original order; no entries gives an empty list.
 */
package unnamed

import landaZo.core.data.remote.model.AbDataRemote
import landaZo.core.domain.model.AbTestData

object AbTestDataMapper {
    fun toAbTestData(abDataRemote: AbDataRemote): ArrayList<AbTestData> {
        val abData = ArrayList<AbTestData>()
        abDataRemote.abData.forEach {
            abData.add(
                AbTestData(
                    testName = it.testName,
                    group = it.group,
                ),
            )
        }

        return abData
    }
}
