/*
 * Holds one bottom tab entry's settings, decoded by kotlinx.serialization.
 */
package com.nornera.mobile.kmm.core.config.model

import kotlinx.serialization.Serializable

/**
 * Missing keys for the four non-null fields fail decoding; the five nullable ones default to null.
 */
@Serializable
data class OptionalBottomTabSchema(
    val name: String,
    val type: String,
    val icon: String,
    val allowed_country: List<String>,
    val url: String? = null,
    val uuid: String? = null,
    val tab_index: Int? = null,
    val startDate: String? = null,
    val endDate: String? = null
)
