/*
 * Sponsored predictor settings decoded with kotlinx.serialization; every missing field falls back
 * to an empty list or an empty string.
 */
package com.nornera.mobile.kmm.core.config.model

import com.nornera.mobile.kmm.core.edition.model.Edition
import kotlinx.serialization.Serializable

@Serializable
data class SponsoredPredictorConfig(
    val editions: List<Edition> = emptyList(),
    val countries: List<String> = emptyList(),
    val imageUrl: String = "",
    val ctaUrl: String = ""
)
