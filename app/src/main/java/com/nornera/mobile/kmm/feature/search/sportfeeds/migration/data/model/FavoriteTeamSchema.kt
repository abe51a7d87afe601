/*
 * Decodes one favorite team, reading the JSON key display_name into displayName; both fields are
 * required.
 */
package com.nornera.mobile.kmm.feature.search.sportfeeds.migration.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FavoriteTeamSchema(
    val uuid: String,
    @SerialName("display_name")
    val displayName: String,
)
