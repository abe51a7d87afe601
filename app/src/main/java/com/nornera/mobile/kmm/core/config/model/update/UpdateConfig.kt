/*
 * Update timing settings; absent keys fall back to 7 days and 23.
 */
package com.nornera.mobile.kmm.core.config.model.update

import kotlinx.serialization.Serializable

@Serializable
data class UpdateConfig(
    val suggestUpdateFrequencyInDays: Int = 7,
    val minimalSupportedSystemVersion: Int = 23,
)
