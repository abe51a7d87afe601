/*
 * Serializable banner heights; matchListBannerHeight may be absent and then decodes as null.
 */
package com.nornera.mobile.kmm.core.common.model.common

import kotlinx.serialization.Serializable

@Serializable
data class BettingConfig(
    val bannerHeight: Float,
    val matchListBannerHeight: Float? = null
)
