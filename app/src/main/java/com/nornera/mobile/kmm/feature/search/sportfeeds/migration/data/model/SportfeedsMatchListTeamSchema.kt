/*
 * Decodes a team's identifier and display name, each required, so missing keys fail decoding.
 */
package com.nornera.mobile.kmm.feature.search.sportfeeds.migration.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SportfeedsMatchListTeamSchema(
    val uuid: String,
    @SerialName(value = "display_name") val displayName: String,
)
