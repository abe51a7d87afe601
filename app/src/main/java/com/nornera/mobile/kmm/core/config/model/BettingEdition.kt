/*
 * Serializable entry that pairs a code with header and footer text.
 */
package com.nornera.mobile.kmm.core.config.model

import kotlinx.serialization.Serializable

@Serializable
data class BettingEdition(
    val code: String,
    val textHeader: String,
    val textFooter: String,
)
