/*
 * Wraps a serializable two-level map whose keys and values are all strings.
 */
package com.nornera.mobile.kmm.core.config.model

import kotlinx.serialization.Serializable

@Serializable
data class OpenWebSpotIds(
    val ids: Map<String, Map<String, String>>,
)
