/*
 * Serializable holder for one nullable location string, which may be absent.
 */
package com.nornera.mobile.kmm.core.locale.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class RealCountryLocationSchema(
    val location: String?
)
