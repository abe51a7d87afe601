/*
 * Update criteria; absent keys decode as an empty list and 1.
 */
package com.nornera.mobile.kmm.core.config.model.update

import kotlinx.serialization.Serializable

@Serializable
data class UpdateCriteria(
    val explicit: List<Int> = emptyList(),
    val olderThan: Int = 1,
)
