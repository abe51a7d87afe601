/*
 * Decodes one match with its identifier, a date-time string and two teams.
 */
package com.nornera.mobile.kmm.feature.search.sportfeeds.migration.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SportfeedsMatchListMatchSchema(
    val uuid: String,
    @SerialName(value = "date_time_utc") val isoDate: String,
    @SerialName(value = "team_A") val teamA: SportfeedsMatchListTeamSchema,
    @SerialName(value = "team_B") val teamB: SportfeedsMatchListTeamSchema,
)
