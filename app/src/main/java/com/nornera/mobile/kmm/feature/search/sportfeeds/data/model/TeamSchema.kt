/*
 * Decodes one team from JSON: the key display_name fills displayName, and a missing type becomes
 * null.
 */
package com.nornera.mobile.kmm.feature.search.sportfeeds.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeamSchema(
    val uuid: String,
    val name: String,
    @SerialName("display_name")
    val displayName: String,
    val type: String? = null,
)
