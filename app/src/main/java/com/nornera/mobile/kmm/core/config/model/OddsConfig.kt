/*
 * Odds settings decoded with kotlinx.serialization; every field has a default, so a missing key
 * decodes to an empty list or to one visible bookmaker.
 */
package com.nornera.mobile.kmm.core.config.model

import com.nornera.mobile.kmm.core.edition.model.Edition
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OddsConfig(
    val editions: List<Edition> = emptyList(),
    val countries: List<String> = emptyList(),
    @SerialName("bet_slip_editions")
    val betSlipEditions: List<Edition> = emptyList(),
    val visibleBookmakersPerMatch: Int = 1
)
