/*
 * Holds nullable flags for an enabled switch and per-launch-source display; null defaults let
 * absent keys decode.
 */
package com.nornera.mobile.kmm.core.config.model

import kotlinx.serialization.Serializable

@Serializable
data class CmpConfigSchema(
    val isEnabled: Boolean? = null,
    val showFromNormalLaunch: Boolean? = null,
    val showFromPushNotification: Boolean? = null,
    val showFromSmartBanners: Boolean? = null,
    val showFromSeo: Boolean? = null,
)
