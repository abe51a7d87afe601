/*
 * One code and description pair; either field decodes to null when absent.
 */
package com.nornera.mobile.kmm.core.config.model.update

import kotlinx.serialization.Serializable

@Serializable
data class UpdateDescriptionItem(
    val code: String? = null,
    val description: String? = null,
)
