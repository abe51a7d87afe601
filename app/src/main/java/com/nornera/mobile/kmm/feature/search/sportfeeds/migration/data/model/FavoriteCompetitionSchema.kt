/*
 * Decodes one favorite competition; a missing uuid, name or area makes decoding throw.
 */
package com.nornera.mobile.kmm.feature.search.sportfeeds.migration.data.model

import kotlinx.serialization.Serializable

@Serializable
data class FavoriteCompetitionSchema(
    val uuid: String,
    val name: String,
    val area: FavoriteCompetitionAreaSchema,
)
