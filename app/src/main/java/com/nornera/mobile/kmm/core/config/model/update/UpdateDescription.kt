/*
 * Per-system description lists, read from the snake_case keys supported_system and
 * unsupported_system; a list stays null when its key is absent, not empty.
 */
package com.nornera.mobile.kmm.core.config.model.update

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateDescription(
    @SerialName("supported_system")
    val supportedSystem: List<UpdateDescriptionItem>? = null,
    @SerialName("unsupported_system")
    val unsupportedSystem: List<UpdateDescriptionItem>? = null,
)
