/*
 * Explore payload holding team and competition lists, both required but possibly empty.
 */
package com.nornera.mobile.kmm.feature.search.sportfeeds.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ExploreDataSchema(
    val teams: List<TeamSchema>,
    val competitions: List<CompetitionSchema>,
)
