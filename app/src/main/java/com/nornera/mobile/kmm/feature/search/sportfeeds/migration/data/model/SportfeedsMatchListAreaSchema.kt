/*
 * Decodes one area of a match list, holding its competitions in order.
 */
package com.nornera.mobile.kmm.feature.search.sportfeeds.migration.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class SportfeedsMatchListAreaSchema(
    val competitions: List<SportfeedsMatchListCompetitionSchema>,
)
