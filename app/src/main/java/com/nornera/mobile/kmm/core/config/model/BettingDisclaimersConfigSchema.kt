/*
 * Serializable configuration model holding a list of BettingEdition entries.
 */
package com.nornera.mobile.kmm.core.config.model

import kotlinx.serialization.Serializable

@Serializable
data class BettingDisclaimersConfigSchema(
    val editions: List<BettingEdition>
)
