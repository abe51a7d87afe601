package com.nornera.mobile.kmm.core.config.model.enet

import kotlinx.serialization.Serializable

/**
 * The remote config's "enet" widget templates: the base URL a competition's enet id is appended to,
 * and the theme parameter for light and dark mode. A missing key reads as empty.
 */
@Serializable
data class EnetTemplates(
    val baseUrl: String = "",
    val lightTheme: String = "",
    val darkTheme: String = "",
)
