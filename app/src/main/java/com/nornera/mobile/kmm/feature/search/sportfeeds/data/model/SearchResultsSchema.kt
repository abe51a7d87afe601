/*
 * Search payload of teams, competitions and players; all three lists are required fields and may
 * be empty.
 */
package com.nornera.mobile.kmm.feature.search.sportfeeds.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class SearchResultsSchema(
    val teams: List<TeamSchema>,
    val competitions: List<CompetitionSchema>,
    val players: List<PlayerSchema>,
)
