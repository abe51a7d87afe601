/*
 * Match loading keyed by MatchUuid: subscribe takes a request state and load type, observe returns
 * a NavItem, update adds a nullable matchList string. Only observe defaults useMonitor to true.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.match.MatchUuid

interface MatchLoader {
    fun subscribe(
        matchUuid: MatchUuid,
        requestState: MatchRequestState,
        loadType: PageTabType,
    )

    fun observe(
        matchUuid: MatchUuid,
        actualMatchList: Match? = null,
        requestState: PageTabType? = null,
        useMonitor: Boolean = true,
    ): NavItem

    fun update(
        matchUuid: MatchUuid,
        actualMatchList: Match? = null,
        matchList: String?,
        requestState: PageTabType? = null,
        useMonitor: Boolean,
    )
}
