/*
 * A serializable record whose three fields all default to null, so absent keys still decode.
 */
package com.nornera.mobile.kmm.core.config.model

import kotlinx.serialization.Serializable

@Serializable
data class TopPlayerConfigSchema(
    val id: Int? = null,
    val uuid: String? = null,
    val name: String? = null
)
