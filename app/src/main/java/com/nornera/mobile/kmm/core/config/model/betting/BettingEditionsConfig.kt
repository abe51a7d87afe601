/*
 * Serializable list of supported Edition values; it compiles only if Edition itself is
 * serializable.
 */
package com.nornera.mobile.kmm.core.config.model.betting

import com.nornera.mobile.kmm.core.edition.model.Edition
import kotlinx.serialization.Serializable

@Serializable
data class BettingEditionsConfig(
    val supportedEditions: List<Edition>,
)
