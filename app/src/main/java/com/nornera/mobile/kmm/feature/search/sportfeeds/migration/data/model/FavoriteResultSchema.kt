/*
 * Decodes a favorites payload; an absent competitions or teams key yields null, not an empty list.
 */
package com.nornera.mobile.kmm.feature.search.sportfeeds.migration.data.model

import kotlinx.serialization.Serializable

@Serializable
data class FavoriteResultSchema(
    val competitions: List<FavoriteCompetitionSchema>? = null,
    val teams: List<FavoriteTeamSchema>? = null,
)
