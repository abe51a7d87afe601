/*
 * Serializable match list refresh intervals in seconds, falling back to 30 and 1800 when a key is
 * absent.
 */
package com.nornera.mobile.kmm.core.config.model

import kotlinx.serialization.Serializable

@Serializable
data class MatchListRefreshIntervalConfig(
    val refreshIntervalSeconds: Int = 30,
    val fullFetchIntervalSeconds: Int = 1800,
)
