/*
 * Root of the decoded match list: areas, then competitions, then matches.
 */
package com.nornera.mobile.kmm.feature.search.sportfeeds.migration.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class SportfeedsMatchListResultSchema(
    val areas: List<SportfeedsMatchListAreaSchema>,
)
