/*
 * Top-level serializable schema wrapping the list of per-edition disclaimer entries.
 */
package com.nornera.mobile.kmm.core.config.model.betting

import kotlinx.serialization.Serializable

@Serializable
data class BettingDisclaimersConfigSchema(
    val editions: List<BettingDisclaimerEdition>,
)
