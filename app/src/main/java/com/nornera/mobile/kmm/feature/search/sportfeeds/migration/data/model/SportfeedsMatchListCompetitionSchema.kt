/*
 * Decodes one competition, an area entry holding its list of matches.
 */
package com.nornera.mobile.kmm.feature.search.sportfeeds.migration.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class SportfeedsMatchListCompetitionSchema(
    val matches: List<SportfeedsMatchListMatchSchema>,
)
