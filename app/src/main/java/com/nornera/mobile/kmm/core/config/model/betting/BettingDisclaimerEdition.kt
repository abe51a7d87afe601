/*
 * Serializable record pairing an edition code with its disclaimer header and footer texts.
 */
package com.nornera.mobile.kmm.core.config.model.betting

import kotlinx.serialization.Serializable

@Serializable
data class BettingDisclaimerEdition(
    val code: String,
    val textHeader: String,
    val textFooter: String,
)
