/*
 * Serializable area with uuid and name, both required when decoded.
 */
package com.nornera.mobile.kmm.feature.search.sportfeeds.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class AreaSchema(
    val uuid: String,
    val name: String,
)
