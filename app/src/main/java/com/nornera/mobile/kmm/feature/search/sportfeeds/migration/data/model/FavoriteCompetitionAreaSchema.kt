/*
 * Decodes an area object holding only a uuid, nested in competitions.
 */
package com.nornera.mobile.kmm.feature.search.sportfeeds.migration.data.model

import kotlinx.serialization.Serializable

@Serializable
data class FavoriteCompetitionAreaSchema(
    val uuid: String,
)
