/*
 * Declares a suspending fetch that returns the refresh match schemas as a list.
 */
package unnamed

import com.nornera.mobile.kmm.sportsdata.sdl.feed.common.data.rest.data.RefreshMatchSchema

interface RefreshMatchesSource {
    suspend fun fetchRefreshMatches(): List<RefreshMatchSchema>
}
